// Stand-in for androidx.activity's OnBackPressedCallback.
package androidx.activity

abstract class OnBackPressedCallback(var isEnabled: Boolean) {
    abstract fun handleOnBackPressed()
}
