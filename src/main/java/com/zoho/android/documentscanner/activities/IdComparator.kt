/*
 * Sorts pages by order index, then creation time, through the wrapped comparator, and breaks any
 * remaining tie by database id, where a null id counts as 0.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.database.model.Page
import kotlin.comparisons.compareValues

internal class IdComparator(private val thenBy: CreatedDateComparator) : Comparator<Page> {
    override fun compare(o1: Page, o2: Page): Int {
        return thenBy.compare(o1, o2).takeIf { it != 0 } ?: compareValues(
            o1._id ?: 0L,
            o2._id ?: 0L
        )
    }
}
