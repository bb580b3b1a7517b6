/*
 * Exposes a suspending fetch of a request through the holder's repository.
 */
package coroutine

import kotlinx.coroutines.CoroutineScope
import request.Request

suspend fun CoroutineScope.suspendAction(holder: ServiceHolder, request: Request): Any? {
    return holder.repository.fetch(request)
}
