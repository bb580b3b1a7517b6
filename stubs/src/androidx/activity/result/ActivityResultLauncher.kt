// Stand-in for androidx.activity.result's ActivityResultLauncher: starts the contract's intent for a result.
package androidx.activity.result

import android.app.Activity
import androidx.activity.result.contract.ActivityResultContract

class ActivityResultLauncher internal constructor(
    private val activity: Activity,
    internal val code: Int,
    internal val contract: ActivityResultContract,
    internal val callback: ActivityResultCallback,
) {
    @Suppress("DEPRECATION")
    fun launch(input: Any?) = activity.startActivityForResult(contract.createIntent(activity, input), code)
}
