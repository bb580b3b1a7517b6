// Stand-in for a fragment-library holder whose callback RunnableDispatcher's default kind answers.
package androidx.fragment.app

class CallbackHost {
    var callback: Any? = null
}
