/*
 * Stores the activity's current OCR text on a page. It first records an OCR sync entry when the
 * application has a sync handler, then writes the text by the page's unique_name, and finally
 * shows the saved state on the main thread.
 */
package com.zoho.android.documentscanner.activities

import com.google.crypto.tink.shaded.protobuf.W_2
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TextOcrServiceActivity.saveOcrPage(page: Page, activity: TextOcrServiceActivity) {
    Log.logDebug("DocScanSync_OCR", "Service activity extractOcrInBg")
    val syncHandler = DocScanApplication.syncHandler

    if (syncHandler != null) {
        syncHandler.createOrUpdateSyncRecord(
            "OCR",
            W_2.g(page), 1001
        )
    }

    // This database write runs on the caller's dispatcher.
    PageHelper.updateEditedOcrWithoutFlag(
        pageHelper,
        page.unique_name,
        getOcrPageText(activity)
    )
    withContext(Dispatchers.Main) { pageHelper.showSavedOcr() }
}
