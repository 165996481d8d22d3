/*
 * Compares pages only by orderIndex, which is the first key of the comparator chain that ends in
 * IdComparator.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.database.model.Page
import kotlin.comparisons.compareValues

internal class OrderIndexComparator : Comparator<Page> {
    override fun compare(o1: Page, o2: Page): Int {
        return compareValues(o1.orderIndex, o2.orderIndex)
    }
}
