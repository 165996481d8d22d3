/*
 * Wraps two callbacks in one Function1 picked by kind: 0 passes an Int position to
 * CenterSelectorView.setSelected on target; any other kind treats target as a FilterBottomSheet
 * and arg as a FilterCategories, then reports it and closes the sheet.
 */
package com.zoho.android.documentscanner.utils

import com.zoho.android.documentscanner.documentList.FilterCategories

class DispatchingLambda(
    val target: Any,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                // position: Int -> CenterSelectorView.setSelected(position)
                CenterSelectorView.setSelected(target as CenterSelectorView, arg as Int)
            }
            else -> {
                // selectedCategory: FilterCategories -> BottomSheet callback & dismiss
                val category = arg as FilterCategories
                val sheet = target as FilterBottomSheet
                // Safe cast: if the target fragment is not a listener, the choice is dropped but
                // the sheet still closes.
                val context = sheet.targetFragment as? FilterBottomSheet.FilterBottomSheetListener
                context?.onFilterSelected(category)
                sheet.dismiss()

                Unit
            }
        }
    }
}
