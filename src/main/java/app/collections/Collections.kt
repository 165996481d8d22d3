// A class of the libraries that R8 merged into app.camera.TaggedHolder, under the name the
// merged code gives it, with the members that code reads; the library builds its own.
package app.collections

/** The shared empty map. */
object EmptyMaps {
    val EMPTY: Map<Any?, Any?> = emptyMap()
}

/** An int array that grows, made with its first capacity. */
class GrowableIntArray(val capacity: Int)

/** Counts per key: [indexOf] finds a key, [values] holds the counts, [put] sets one. */
class IntCountMap {
    private val keys = ArrayList<Any?>()
    var values = IntArray(0)

    fun clear() {
        keys.clear()
        values = IntArray(0)
    }

    fun indexOf(key: Any?): Int = keys.indexOf(key)

    fun put(value: Int, key: Any?) {
        val index = keys.indexOf(key)
        if (index >= 0) {
            values[index] = value
        } else {
            keys.add(key)
            values = values.copyOf(keys.size)
            values[keys.size - 1] = value
        }
    }
}

/** An iterator that hands out another one. */
abstract class WrappedIterator : MutableIterator<Any?> {
    abstract val delegate: MutableIterator<Any?>
}
