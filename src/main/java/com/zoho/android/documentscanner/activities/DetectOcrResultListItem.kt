/*
 * Saves edited recognition text for one page. It records an OCR sync entry for the page, stores
 * the activity's current text without changing flags, and then rebuilds the view on the main
 * thread.
 */
package com.zoho.android.documentscanner.activities

import com.google.crypto.tink.shaded.protobuf.W_2
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun detectOcrResultListItem(page: Page, activity: TextOcrServiceActivity) {
    Log.logDebug("DocScanSync_OCR", "Service activity detectOCr")
    val syncHandler = DocScanApplication.getSyncHandler()
    // When no sync handler exists, no record is made, but the text is still stored.
    syncHandler?.createOrUpdateSyncRecord("OCR", W_2.g(page), 1001)
    activity.pageHelper.updateEditedOcrWithoutFlag(page.unique_name, activity.ocrPageText)
    // Moves to Dispatchers.Main because this runs from the IO scope and initView works on the UI.
    withContext(Dispatchers.Main) {
        detectOcrResultListInner(activity)
    }
}
