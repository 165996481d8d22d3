package app.runtime

/** A cache entry ordered by where it is stored. */
interface CacheEntry {
    val location: Long
}
