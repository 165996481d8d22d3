package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Page
import java.util.Timer
import kotlin.concurrent.schedule

/**
 * Saves text updated when edit conflict
 *
 * This function updates the OCR text for the specified [currPage] using the [pageHelper],
 * then reloads the page data of the current document after a short delay.
 *
 * Parameters:
 * @param currPage The page currently being edited or viewed.
 * @param currentText The new OCR text to save for the page.
 */
suspend fun TextOcrServiceFragment.saveConflictedText(currPage: Page, currentText: String) {
    pageHelper.updateEditedOcrWithoutFlag(currPage.unique_name, currentText)
    // The reload runs about 100 ms later on a Timer thread, so this function returns before the
    // page data is reloaded.
    val delay = Timer()
    delay.schedule(100) {
        getPageForId(documentID)
        delay.cancel()
    }
}
