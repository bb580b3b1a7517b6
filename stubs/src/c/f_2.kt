// Stand-in for androidx.activity's PickVisualMedia contract (renamed): the image picker, as GET_CONTENT of images.
package c

import android.content.Context
import android.content.Intent
import contract.SingleContentContract

class f_2 : SingleContentContract(0) {
    override fun createIntent(context: Context, input: Any?): Intent = super.createIntent(context, "image/*")
}
