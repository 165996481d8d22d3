package hashing

/** The steps of a data class's generated hashCode. */
object Hashes {
    /** Adds a Long field's hash to the running hash, then scales it for the next field. */
    @JvmStatic
    fun mixLong(hash: Int, value: Long, multiplier: Int): Int = (hash + value.hashCode()) * multiplier
}
