/*
 * Chains values from PageTable.ranges to get from start to end. Each step takes the farthest key
 * still within range, and the walk returns null when no step is possible.
 */
package api.responsemeta

import androidx.room.g_2
import paging.PageTable

fun collectPages(
    self: PageTable,
    start: Int,
    end: Int
): List<Any>? {
    if (start == end) return emptyList()
    val ascending = end > start
    var current = start
    val result = mutableListOf<Any>()

    // Walk from start towards end, always taking the farthest step that stays within range
    while (if (ascending) current < end else current > end) {
        val pairMap = if (ascending) {
            val map = self.ranges[current]
            // Keys are tried from largest down. For example, if ranges[1] holds keys 2 and 3 and
            // end is 3, one step reaches 3.
            map?.let { it to map.descendingKeySet() }
        } else {
            val map = self.ranges[current]
            map?.let { it to map.keys }
        } ?: return null

        val (map, keyIter) = pairMap
        var found = false
        for (candidate in keyIter) {
            val inRange = if (ascending) candidate in (current + 1)..end
                          else candidate < current && candidate >= end
            if (inRange) {
                result.add(map[candidate]!!)
                current = candidate
                found = true
                break
            }
        }
        if (!found) return null
    }

    return result
}

fun shouldFetch(config: g_2, currentVersion: Int, targetVersion: Int): Boolean {
    // A downgrade is refused when config.l is set; otherwise config.k must be set and config.m
    // must not contain currentVersion.
    if (targetVersion < currentVersion && config.l) return false
    return config.k && (config.m?.contains(currentVersion) != true)
}
