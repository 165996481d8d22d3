/*
 * Routes a generic selection callback to its owning bottom sheet by callbackType.
 */
package com.zoho.android.documentscanner.utils.share

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.android.documentscanner.database.model.WorkFlow

class SheetSelectionCallback(
    val owner: BottomSheetDialogFragment,
    val callbackType: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        // Type 0 sends a String option to NewFileTypeQualitySizeBottomSheet and returns its
        // result. Any other type starts the chosen WorkFlow on NewShareBottomSheet and returns
        // Unit.
        return when (callbackType) {

            0 -> {
                (owner as NewFileTypeQualitySizeBottomSheet)
                    .onOptionSelected(value as String)
            }

            else -> {
                val selectedWorkFlow = value as WorkFlow
                (owner as NewShareBottomSheet)
                    .startWorkFlowAction(selectedWorkFlow)
                Unit
            }
        }
    }
}
