package app.compose

import java.util.UUID

/** String and map helpers shared by several callers. */
object HashCombiner {
    /** The message followed by the value, e.g. an invalid tag after its error text. */
    @JvmStatic
    fun combine(value: Any?, message: String): String = message + value

    @JvmStatic
    fun combine(prefix: String, middle: String?, suffix: String): String = prefix + middle + suffix

    @JvmStatic
    fun combinePath(parent: String?, separator: String, name: String?): String = parent + separator + name

    @JvmStatic
    fun joinPathSegments(parent: String?, separator: String, name: String?): String = parent + separator + name

    @JvmStatic
    fun joinNames(first: String?, separator: String, last: String?): String = first + separator + last

    /** A new random request id; [message] names the value for the null check. */
    @JvmStatic
    fun newRequestId(message: String): String {
        val id = UUID.randomUUID().toString()
        checkNotNull(id) { message }
        return id
    }

    /** Puts two keys into [map], each with its own value. */
    @JvmStatic
    fun putBoth(firstValue: Int, map: MutableMap<String, Int>, firstKey: String, secondValue: Int, secondKey: String) {
        map[firstKey] = firstValue
        map[secondKey] = secondValue
    }
}
