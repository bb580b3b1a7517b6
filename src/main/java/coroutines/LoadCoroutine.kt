/*
 * Suspending extension on d_2 returning whatever a.d() returns, typed Any?.
 */
package coroutines

import coroutines.d_2

suspend fun d_2.load(): Any? = a.d()
