/*
 * Remembers, per document name, the quality of the last shared file and whether the document
 * changed since, for at most five documents. putEntry records a share, markDirty or markEntryDirty
 * flags a change, and isCachedWithQuality says whether the cached file can be reused. The map is
 * in access order, so the least recently used name is dropped when a sixth is added.
 */
package com.zoho.android.documentscanner.pdf

import java.util.LinkedHashMap

object ShareCacheManager {
    private const val MAX_CACHE_SIZE = 5

    class CacheEntry(val quality: Int) {
        var isDirty = false
            private set

        fun markDirty() {
            isDirty = true
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CacheEntry) return false

            if (quality != other.quality) return false
            // Dirtiness takes part in equality, so an entry changes its equals and hashCode result
            // once marked dirty.
            if (isDirty != other.isDirty) return false

            return true
        }

        override fun hashCode(): Int {
            var result = quality
            result = 31 * result + isDirty.hashCode()
            return result
        }

        override fun toString(): String {
            return "CacheEntry(quality=$quality, isDirty=$isDirty)"
        }
    }

    /**
     * The true flag orders entries by access, so reads through get also make an entry recent;
     * removeEldestEntry runs after each put and drops the least recent once size reaches 6.
     */
    private val cache = object : LinkedHashMap<String, CacheEntry>(MAX_CACHE_SIZE, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, CacheEntry>?): Boolean {
            return size > MAX_CACHE_SIZE
        }
    }

    fun putEntry(quality: Int, documentName: String) {
        // Replacing an entry clears its dirty state, since the new entry starts clean.
        cache[documentName] = CacheEntry(quality)
    }

    fun isCachedWithQuality(quality: Int, documentName: String): Boolean {
        val entry = cache[documentName]
        // A reuse needs an entry that is present, clean and of the same quality; asking for a
        // different quality returns false.
        return entry != null && !entry.isDirty && entry.quality == quality
    }

    /** The document's pages changed: its cached share file no longer counts. */
    fun markDirty(documentName: String) = markEntryDirty(documentName)

    fun markEntryDirty(documentName: String) {
        // A name with no entry is ignored.
        cache[documentName]?.markDirty()
    }
}
