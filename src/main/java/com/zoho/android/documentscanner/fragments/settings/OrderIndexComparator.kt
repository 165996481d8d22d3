/*
 * Sorts workflow items by ascending orderIndex; compareValues puts a null index, if allowed,
 * first.
 */
package com.zoho.android.documentscanner.fragments.settings

import com.zoho.android.documentscanner.database.model.WorkFlowItems

internal object OrderIndexComparator : Comparator<WorkFlowItems> {
    override fun compare(a: WorkFlowItems, b: WorkFlowItems): Int {
        return compareValues(a.orderIndex, b.orderIndex)
    }
}
