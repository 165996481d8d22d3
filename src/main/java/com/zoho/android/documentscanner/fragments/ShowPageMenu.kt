/*
 * Looks up the last OCR-selected unsynced page of the document and shows its summary sheet on the
 * main thread.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Page
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PageEditFragment.showPageMenu() {

    // A null page list yields a null page.
    val page: Page? = this.pageHelper.getUnsyncedPages(this.mDocumentId)?.get(
        this.lastSelectedPositionForOCR
    )

    withContext(
        Dispatchers.Main
    ) {
        showSummarySheet(page, this@showPageMenu)
    }
}
