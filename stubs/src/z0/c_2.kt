// Stand-in for androidx.lifecycle's InitializerViewModelFactory (renamed): makes a view model its initializers name.
package z0

class c_2(private vararg val initializers: f_2) {
    fun create(modelClass: Class<*>): Any {
        require(initializers.any { it.modelClass == modelClass }) { "No initializer set for given class ${modelClass.name}" }
        return modelClass.getDeclaredConstructor().newInstance()
    }
}
