/*
 * Wraps one of two set backings as a Kotlin Collection. Case 0 owns a fresh k0.J_2 and passes
 * every query and change through to it. Case 1 views a parent BaseSet, answers queries from it,
 * and throws UnsupportedOperationException on every mutating call. Each method branches on
 * caseIndex and casts source to the matching type, so source must always agree with the caseIndex
 * set by the chosen constructor.
 */
package app.compose

import app.collection.ArrayIterator
import app.collection.BaseSet
import app.collection.ElementSequence
import app.collection.SetCursor

// caseIndex 0 wraps a set that can be changed; 1 is a read-only view of a parent set.
class CollectionWrapper private constructor(
    val caseIndex: Int,
    val source: Any
) : Collection<Any?> {
    constructor(parent: BaseSet): this(1, parent)
    /**
     * Case 0 starts with its own new k0.J_2, built with argument 6, and does not share it with any
     * caller.
     */
    constructor(): this(0, k0.J_2<Any?>(6))

    override val size: Int
        get() = when (caseIndex) {
            // For case 0, the size comes from the backing set's g field, and isEmpty uses that
            // same field.
            0 -> (source as k0.J_2<Any?>).g
            else -> (source as BaseSet).size
        }

    fun add(element: Any?): Boolean {
        return when (caseIndex) {
            0 -> (source as k0.J_2<Any?>).b(element)
            else -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
    }

    fun addAll(elements: Collection<Any?>): Boolean {
        return when (caseIndex) {
            // Each element is added before "|| changed" is evaluated, so every element is
            // attempted even after one succeeds. The result is true if at least one add reported a
            // change.
            0 -> elements.fold(false) { changed, e -> (source as k0.J_2<Any?>).b(e) || changed }
            else -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
    }

    fun clear() {
        when (caseIndex) {
            0 -> (source as k0.J_2<Any?>).c()
            else -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
    }

    fun remove(element: Any?): Boolean {
        return when (caseIndex) {
            0 -> (source as k0.J_2<Any?>).g(element)
            else -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
    }

    override fun containsAll(elements: Collection<Any?>): Boolean {
        return when (caseIndex) {
            // An empty argument collection gives true in both cases, because all has nothing to
            // check.
            0 -> elements.all {
                val set = source as k0.J_2<Any?>
                set.a(it)
            }
            else -> elements.all { (source as BaseSet).contains(it) }
        }
    }

    override fun isEmpty(): Boolean {
        return when (caseIndex) {
            0 -> (source as k0.J_2<Any?>).g == 0
            else -> (source as BaseSet).isEmpty()
        }
    }

    override fun iterator(): Iterator<Any?> {
        return when (caseIndex) {
            0 -> ArrayIterator(
                SetCursor(source as k0.J_2<Any?>)
            )
            else -> kotlin.sequences.iterator(ElementSequence(this, null))
        }
    }

    fun removeAll(elements: Collection<Any?>): Boolean {
        return when (caseIndex) {
            0 -> (source as k0.J_2<Any?>).g(elements)
            else -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
    }

    fun retainAll(elements: Collection<Any?>): Boolean {
        return when (caseIndex) {
            0 -> (source as k0.J_2<Any?>).i(elements)
            else -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
    }

    override fun contains(element: Any?): Boolean {
        return when (caseIndex) {
            0 -> (source as k0.J_2<Any?>).a(element)
            else -> (source as BaseSet).contains(element)
        }
    }

}
