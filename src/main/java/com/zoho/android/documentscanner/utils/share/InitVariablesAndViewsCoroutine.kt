package com.zoho.android.documentscanner.utils.share

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Loads the pages on the IO dispatcher, then fills the size/orientation and
 * type labels from the first page, stores its paper size and orientation as
 * the current selection, adds the page files and loads the file size.
 */
object InitVariablesAndViewsCoroutine {

    suspend operator fun invoke(scope: CoroutineScope, sheet: NewShareBottomSheet) {
        // Awaiting here means the labels below are only filled once the pages have been loaded.
        val pages = scope
            .async(Dispatchers.IO) { sheet.loadPagesFromDb() }
            .await()
        sheet.pagesList = pages

        sheet.binding.documentOrPageSize.text = sheet.pagesList?.get(0)?.pageResizePaperSize + ", " + sheet.pagesList?.get(0)?.pageResizeOrientation + ", "
        sheet.binding.documentOrPageType.text = (when (sheet.appPreferences.getShareFileType()) {
            0 -> sheet.typePdf
            else -> sheet.typeJpg
        }) + ", "

        // Falls back to an empty string when the list is null or the first page has no value.
        sheet.selectedDocumentSize = sheet.pagesList?.get(0)?.pageResizePaperSize ?: ""
        sheet.selectedOrientation = sheet.pagesList?.get(0)?.pageResizeOrientation ?: ""

        // Runs after pagesList is assigned, so the page files come from the freshly loaded pages.
        sheet.addPagesFiles()

        sheet.loadFileSize()
    }
}
