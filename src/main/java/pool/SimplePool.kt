/*
 * Keeps up to a fixed number of released objects in an array used as a stack, handing back the
 * most recently released one first. Mode 0 accepts anything while there is room, even the same
 * object twice; any other mode scans the stored objects and throws if the instance is already
 * there.
 */
package pool

import androidx.core.util.Pools

private const val UNCHECKED: Int = 0

public open class SimplePool(maxPoolSizeSize: Int, public val mode: Int) : Pools.Pool<Any?> {
    public var size: Int = 0
    public val pool: Array<Any?>

    init {
        if (maxPoolSizeSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        } else {
            pool = arrayOfNulls(maxPoolSizeSize)
        }
    }

    override fun release(instance: Any?): Boolean {
        when (mode) {
            UNCHECKED -> {
                if (size < pool.size) {
                    pool[size] = instance
                    ++size
                    return true
                }
            }
            // Every other mode refuses an instance that is already pooled
            else -> {
                for (i in 0 until size) {
                    if (pool[i] === instance) {
                        throw IllegalStateException("Already in the pool!")
                    }
                }

                if (size < pool.size) {
                    pool[size] = instance
                    ++size
                    return true
                }
            }
        }

        return false
    }

    /**
     * The vacated slot is cleared so the pool keeps no reference to a handed-out object; an empty
     * pool returns null.
     */
    override fun acquire(): Any? {
        var result: Any? = null
        if (size > 0) {
            --size
            result = pool[size]
            pool[size] = null
        }

        return result
    }
}
