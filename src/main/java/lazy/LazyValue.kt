package lazy

/** A value made by [initializer] on first use and kept. */
open class LazyValue<T>(initializer: () -> T) : Lazy<T> by lazy(initializer) {
    fun get(): T = value
}
