/*
 * Sorts pages ascending by order index; comparing indexes 7 and 9 returns negative, so 7 comes
 * first.
 */
package com.zoho.android.documentscanner.documentList

import com.zoho.android.documentscanner.database.model.Page
import java.util.Comparator
import kotlin.comparisons.compareValues

class PageOrderIndexComparator4 : Comparator<Page> {
    override fun compare(first: Page, second: Page): Int {
        return compareValues(first.orderIndex, second.orderIndex)
    }
}
