/*
 * Orders pages by ascending order index; a page with index 0 comes before a page with index 4.
 */
package com.zoho.android.documentscanner.documentList

import com.zoho.android.documentscanner.database.model.Page
import java.util.Comparator
import kotlin.comparisons.compareValues

class PageOrderIndexComparator2 : Comparator<Page> {
    override fun compare(first: Page, second: Page): Int {
        return compareValues(first.orderIndex, second.orderIndex)
    }
}
