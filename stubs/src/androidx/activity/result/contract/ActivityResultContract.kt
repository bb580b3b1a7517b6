// Stand-in for androidx.activity.result.contract's ActivityResultContract.
package androidx.activity.result.contract

import android.content.Context
import android.content.Intent

/**
 * Untyped, unlike androidx's generic contract.
 */
abstract class ActivityResultContract {
    abstract fun createIntent(context: Context, input: Any?): Intent
    abstract fun parseResult(resultCode: Int, intent: Intent?): Any?
}
