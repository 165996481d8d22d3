/*
 * Saves the document and updates the rating score on a background coroutine, then finishes the
 * activity on the main thread.
 */
package com.zoho.android.documentscanner.activities

import androidx.lifecycle.lifecycleScope
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.Document
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun BusinessCardDetailsActivity.deleteDocument(doc: Document) {
    lifecycleScope.launch(Dispatchers.Default) {
        // With no sync handler, no sync record is written, but the save still runs.
        DocScanApplication.getSyncHandler()?.let { syncHandler ->
            syncHandler.createOrUpdateSyncRecord(
                "DOCUMENT",
                doc._id,
                1002
            )
        }
        documentHelper!!.updateDocument(doc)
        putLowRatingScore()
        withContext(Dispatchers.Main) {
            finish()
        }
    }
}
