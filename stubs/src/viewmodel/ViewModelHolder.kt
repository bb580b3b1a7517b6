// Stand-in for a library holder whose dispatcher RunnableDispatcher kind 7 uses.
package viewmodel

class ViewModelHolder {
    var dispatcher: Any? = null
}
