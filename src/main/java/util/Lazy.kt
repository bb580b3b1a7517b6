package util

typealias Lazy<T> = lazy.LazyValue<T>
