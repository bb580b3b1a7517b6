// Stand-in for androidx.lifecycle's ViewModelInitializer (renamed).
package z0

class f_2(val modelClass: Class<*>)
