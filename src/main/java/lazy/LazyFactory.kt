package lazy

object LazyFactory {
    @JvmStatic
    fun <T> create(initializer: () -> T): LazyValue<T> = LazyValue(initializer)
}
