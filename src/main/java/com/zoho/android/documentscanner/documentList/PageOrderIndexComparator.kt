/*
 * Sorts pages ascending by order index, so pages with indexes 3, 1, 2 come out as 1, 2, 3.
 */
package com.zoho.android.documentscanner.documentList

import com.zoho.android.documentscanner.database.model.Page
import java.util.Comparator
import kotlin.comparisons.compareValues

class PageOrderIndexComparator : Comparator<Page> {
    override fun compare(first: Page, second: Page): Int {
        return compareValues(first.orderIndex, second.orderIndex)
    }
}
