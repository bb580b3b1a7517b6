// Stand-in for androidx.lifecycle's ViewModelProvider: get makes the model through the factory.
package androidx.lifecycle

import androidx.lifecycle.viewmodel.InitializerViewModelFactory

class ViewModelProvider(owner: ViewModelStoreOwner, private val factory: InitializerViewModelFactory) {
    /**
     * This stub makes a new model on each call and ignores the key; androidx caches the model by
     * key.
     */
    operator fun get(key: String, modelClass: Class<*>): Any = factory.create(modelClass)
}
