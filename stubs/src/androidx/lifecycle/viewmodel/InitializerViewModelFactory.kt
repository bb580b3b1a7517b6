// Stand-in for androidx.lifecycle's InitializerViewModelFactory: makes a view model its initializers name.
package androidx.lifecycle.viewmodel

class InitializerViewModelFactory(private vararg val initializers: ViewModelInitializer) {
    fun create(modelClass: Class<*>): Any {
        require(initializers.any { it.modelClass == modelClass }) { "No initializer set for given class ${modelClass.name}" }
        // This stub calls the no-argument constructor; androidx runs the initializer's own code
        // instead.
        return modelClass.getDeclaredConstructor().newInstance()
    }
}
