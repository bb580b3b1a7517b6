// Stand-in for androidx.activity.result's ActivityResultCallback.
package androidx.activity.result

interface ActivityResultCallback {
    fun onActivityResult(result: Any?)
}
