// Stand-in for privacysandbox ads-adservices' TopicsManagerFutures implementation: holds the topics repository.
package coroutine

import request.Request

class ServiceHolder(val repository: Repository) {
    interface Repository {
        suspend fun fetch(request: Request): Any?
    }
}
