package com.zoho.android.documentscanner.utils.share

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Loads the stored file size of the current document on the IO dispatcher.
 * If the sheet then has a size, the label is updated; otherwise the size is
 * calculated and saved.
 */
object LoadFileSizeFromDbCoroutine {

    suspend operator fun invoke(scope: CoroutineScope, sheet: NewShareBottomSheet) {
        val fileSizeJson = scope.async(Dispatchers.IO) {
            // Null when the document is not found or has no stored sizes.
            sheet.documentHelper.getDocumentById(sheet.documentId)?.sizeOfFiles
        }.await()
        sheet.fileSizeJson = fileSizeJson
        // The branch tests fileSizeJsonOf, read after fileSizeJson has been stored.
        if (sheet.fileSizeJsonOf != null) {
            sheet.updateFileSizeLabel()
        } else {
            // Skipped when the sheet has no context; the calculation runs in the sheet's
            // lifecycleScope.
            sheet.context?.let {
                sheet.lifecycleScope.launch {
                    sheet.calculateAndSaveFileSize(it)
                }
            }
        }
    }
}
