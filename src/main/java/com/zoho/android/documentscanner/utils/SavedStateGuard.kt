/*
 * Measures a saved-state Bundle by writing it to a Parcel and, when it exceeds 500 KB, deletes
 * entries largest first until the excess is freed, then logs the removed keys with their sizes.
 * checkSize is the entry point. shrink works only through the Entries interface, and BundleEntries
 * adapts a Bundle to it, treating nested Bundles as children. Any exception during the check is
 * logged and swallowed.
 */
package com.zoho.android.documentscanner.utils

import android.os.Bundle
import android.os.Parcel
import android.util.Log

object SavedStateGuard {

    private const val TAG = "SavedStateGuard"
    const val LIMIT_BYTES = 500 * 1024   // 500 KB

    interface Entries {
        fun keys(): List<String>
        fun getChild(key: String): Entries?
        fun sizeOf(key: String): Int
        fun remove(key: String)
    }

    /**
     * All sizes are measured once, before any removal. A nested entry larger than what is still
     * needed is trimmed recursively first. If that is not enough, the whole entry is removed and
     * counted at its remaining size. For example, with 100 needed, a 300-byte child whose inner
     * pass frees 80 is then removed for 220 more, giving 300 freed. The returned total can exceed
     * the amount needed.
     */
    fun shrink(entries: Entries, needed: Int, prefix: String, removed: ArrayList<String>): Int {
        var freed = 0
        for (key in entries.keys().map { it to entries.sizeOf(it) }.sortedByDescending { it.second }) {

            if (freed >= needed) break

            var size = key.second
            val child = entries.getChild(key.first)
            if (child != null && size > needed - freed) {
                val inner = shrink(child, needed - freed, "$prefix${key.first}/", removed)
                freed += inner
                if (freed >= needed) return freed
                size -= inner
            }
            entries.remove(key.first)
            removed += "$prefix${key.first} ($size)"
            freed += size
        }
        return freed
    }

    /**
     * The amount to free is the size minus LIMIT_BYTES. The Parcel is recycled even if writing
     * fails.
     */
    fun checkSize(screen: String, outState: Bundle) {
        try {
            val parcel = Parcel.obtain()
            val size = try {
                parcel.writeBundle(outState)
                parcel.dataSize()
            } finally {
                parcel.recycle()
            }
            if (size > LIMIT_BYTES) {
                val removed = ArrayList<String>()
                shrink(BundleEntries(outState), size - LIMIT_BYTES, "", removed)
                Log.w(TAG, "$screen saved state $size bytes, dropped $removed")
            }
        } catch (e: Exception) {
            Log.w(TAG, "$screen saved state check failed: ${e.message}")
        }
    }

    class BundleEntries(private val bundle: Bundle) : Entries {
        override fun keys(): List<String> = bundle.keySet().toList()
        /**
         * Only Bundle values get children; every other value is removed as a single entry.
         */
        override fun getChild(key: String): Entries? = (bundle.get(key) as? Bundle)?.let { BundleEntries(it) }
        override fun sizeOf(key: String): Int {
            val p = Parcel.obtain()
            return try { p.writeValue(bundle.get(key)); p.dataSize() } finally { p.recycle() }
        }
        override fun remove(key: String) { bundle.remove(key) }
    }
}
