/*
 * Orders pages by order index and compares creation times in milliseconds only when the indices
 * are equal.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.database.model.Page
import kotlin.comparisons.compareValues

internal class CreatedDateComparator(private val thenBy: OrderIndexComparator) :
    Comparator<Page> {
    override fun compare(o1: Page, o2: Page): Int {
        // A missing created date counts as 0, so an undated page sorts ahead of its dated ties.
        return thenBy.compare(o1, o2).takeIf { it != 0 } ?: compareValues(
            o1.createdDate?.time ?: 0L,
            o2.createdDate?.time ?: 0L
        )
    }
}
