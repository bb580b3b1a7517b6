// Stand-in for androidx.lifecycle's ViewModelInitializer.
package androidx.lifecycle.viewmodel

class ViewModelInitializer(val modelClass: Class<*>)
