package we

/**
 * Builds hashCode() from the appended field values, in order (37 * total + hash, from 17).
 */
class RequestBody2 {
    var total: Int = 17
        private set

    fun append(value: Any?): RequestBody2 {
        total = total * 37 + (if (value is Array<*>) value.contentDeepHashCode() else value?.hashCode() ?: 0)
        return this
    }
}
