/*
 * Puts pages in ascending order of their order index, so indexes 5 and 2 sort as 2, 5.
 */
package com.zoho.android.documentscanner.documentList

import com.zoho.android.documentscanner.database.model.Page
import java.util.Comparator
import kotlin.comparisons.compareValues

class PageOrderIndexComparator3 : Comparator<Page> {
    override fun compare(first: Page, second: Page): Int {
        return compareValues(first.orderIndex, second.orderIndex)
    }
}
