// Stand-in for kotlin.coroutines' CoroutineContext types: the stdlib ones under the names CombinedContext uses.
package coroutine2

typealias CoroutineContext = kotlin.coroutines.CoroutineContext
typealias Element = kotlin.coroutines.CoroutineContext.Element
typealias Key<E> = kotlin.coroutines.CoroutineContext.Key<E>
typealias EmptyCoroutineContext = kotlin.coroutines.EmptyCoroutineContext
