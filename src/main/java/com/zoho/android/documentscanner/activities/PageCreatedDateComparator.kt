/*
 * Orders pages by the wrapped comparator first and uses the creation time only to break its ties.
 * A null createdDate counts as 0 milliseconds, so it sorts before any date after the epoch.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.database.model.Page

import kotlin.comparisons.compareValues

class PageCreatedDateComparator(
    private val thisThenBy: Comparator<Page>,
) : Comparator<Page> {

    override fun compare(first: Page, second: Page): Int {
        val retVal = thisThenBy.compare(first, second)
        if(retVal != 0) return retVal
        return compareValues(first.createdDate?.time ?: 0L, second.createdDate?.time ?: 0L)
    }
}
