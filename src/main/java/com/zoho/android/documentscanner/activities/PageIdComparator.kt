/*
 * Orders pages by the wrapped comparator first and uses _id only to break its ties. A null _id
 * counts as 0, so such pages sort before any page with a positive id.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.database.model.Page

import kotlin.comparisons.compareValues

class PageIdComparator(
    private val thisThenBy: Comparator<Page>,
) : Comparator<Page> {

    override fun compare(first: Page, second: Page): Int {
        val retVal = thisThenBy.compare(first, second)
        if(retVal != 0) return retVal
        return compareValues(first._id ?: 0L, second._id ?: 0L)
    }
}
