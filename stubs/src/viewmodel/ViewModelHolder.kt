// Stand-in for an unknown renamed library holder whose dispatcher RunnableDispatcher kind 7 uses.
package viewmodel

class ViewModelHolder {
    var dispatcher: Any? = null
}
