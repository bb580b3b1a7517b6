// Stand-in for androidx.activity's OnBackPressedDispatcher: the last enabled callback gets the back press, else the fallback.
package androidx.activity

import androidx.lifecycle.LifecycleOwner

class OnBackPressedDispatcher(private val fallback: Runnable) {
    private val callbacks = ArrayList<OnBackPressedCallback>()

    /**
     * The owner is ignored; androidx drops the callback when the owner is destroyed.
     */
    fun addCallback(owner: LifecycleOwner, callback: OnBackPressedCallback) {
        callbacks.add(callback)
    }

    fun onBackPressed() {
        callbacks.lastOrNull { it.isEnabled }?.handleOnBackPressed() ?: fallback.run()
    }
}
