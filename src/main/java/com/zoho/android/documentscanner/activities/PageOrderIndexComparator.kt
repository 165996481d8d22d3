/*
 * Sorts pages ascending by orderIndex alone. Equal indexes compare as 0, which lets the wrapping
 * comparators break the tie.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.database.model.Page

import kotlin.comparisons.compareValues

class PageOrderIndexComparator : Comparator<Page> {
    override fun compare(first: Page, second: Page): Int {
        return compareValues(first.orderIndex, second.orderIndex)
    }
}
