// Stand-in for androidx.lifecycle's ViewModelProvider (renamed): t = get(class, key).
package e

import androidx.lifecycle.r0_2

class c_2(owner: r0_2, private val factory: z0.c_2) {
    fun t(modelClass: Class<*>, key: String): Any = factory.create(modelClass)
}
