/*
 * Stores a coroutine context as a left-leaning chain: each node holds one element plus everything
 * added before it, ending in a non-combined context. Lookup, removal, equality and folding all
 * walk that chain.
 */
package coroutine

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

public class CombinedContext(
    public val element: Element,
    public val left: CoroutineContext
) : CoroutineContext, Serializable {

    /**
     * Checks nodes from newest to oldest, so the first match wins, and ends by delegating to the
     * chain's final non-combined context.
     */
    override operator fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    public fun size(): Int {
        var cur = this
        // Starts at 2 because this node's element and the final non-combined left each count once;
        // every further combined node adds one.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    override fun minusKey(key: Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Returning this when nothing was removed keeps the same instance; an empty remainder
            // collapses to the lone element.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    /**
     * Folds the left side first, so elements arrive oldest to newest: a chain of A then B prints
     * as [A, B].
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.size() == size() && other.containsAll(this)

    private fun contains(element: Element): Boolean =
        get(element.key) == element

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return contains(next as Element)
            }
        }
    }

    override fun hashCode() = left.hashCode() + element.hashCode()

    override fun toString() = "[${fold("") { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" }}]"
}
