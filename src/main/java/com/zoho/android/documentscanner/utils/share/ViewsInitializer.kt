/*
 * Loads the sheet's page on the IO dispatcher and fills the size and type labels. It records the
 * paper size and orientation, then adds the single page file and starts size loading.
 */
package com.zoho.android.documentscanner.utils.share

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class ViewsInitializer(private val sheet: NewShareBottomSheet) {
    suspend fun run(lifecycleScope: CoroutineScope) {
        sheet.page = lifecycleScope.async(
            Dispatchers.IO,
        ) { PageByIdLoader(sheet).load() }.await()

        sheet.binding.documentOrPageSize.text =
            sheet.page?.pageResizePaperSize + ", " +
                sheet.page?.pageResizeOrientation + ", "

        sheet.binding.documentOrPageType.text =
            (
                if (sheet.appPreferences.getShareFileType() == 0) {
                    sheet.typePdf
                } else {
                    sheet.typeJpg
                }
            ) + ", "

        // An empty string is kept when no page was found.
        sheet.selectedDocumentSize = sheet.page?.pageResizePaperSize ?: ""
        sheet.selectedOrientation = sheet.page?.pageResizeOrientation ?: ""

        sheet.addSinglePageFile()
        sheet.loadFileSize()
    }
}
