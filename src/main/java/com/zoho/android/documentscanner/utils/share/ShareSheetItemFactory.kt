/*
 * Acts as a zero-argument function that builds one share-sheet helper per call, chosen by
 * selector, from the owning bottom sheet's context or activity.
 */
package com.zoho.android.documentscanner.utils.share

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.android.documentscanner.services.email.SendEmailIntent
import com.zoho.android.documentscanner.services.localfolder.StorageFileWriter
import com.zoho.android.documentscanner.settings.workflow.WorkFlowExecution
import com.zoho.android.documentscanner.utils.AppPreferences

/**
 * Lazily creates the helpers used by the share bottom sheets; [selector] picks which one.
 */
class ShareSheetItemFactory(
    val owner: BottomSheetDialogFragment,
    val selector: Int,
) : () -> Any? {
    /**
     * Selectors 0 to 3 cast owner to NewShareBottomSheet. Any other value, including negatives,
     * casts it to NewFileTypeQualitySizeBottomSheet, and a mismatched owner throws
     * ClassCastException. requireContext and requireActivity throw if the sheet is not attached,
     * so invoke only while it is.
     */
    override fun invoke(): Any? = when (selector) {
        0 -> AppPreferences((owner as NewShareBottomSheet).requireContext())
        1 -> StorageFileWriter((owner as NewShareBottomSheet).requireContext(), null)
        2 -> SendEmailIntent(
            (owner as NewShareBottomSheet).requireActivity(),
            1019,
        )
        3 -> WorkFlowExecution((owner as NewShareBottomSheet).requireActivity())
        else -> AppPreferences((owner as NewFileTypeQualitySizeBottomSheet).requireContext())
    }
}
