/*
 * Renames the document off the main thread, then passes the result to the main thread through a
 * shared boolean holder. A rename happens only for a non-empty name that differs from the current
 * one and matches no stored document. An empty or unchanged name leaves everything as it was, with
 * the flag false.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date
import kotlin.jvm.internal.Ref

internal suspend fun TableEditActivity.saveDocumentName(name: String) {
    val isDocNameExists = Ref.BooleanRef()
    if (name.isNotEmpty() && tableDocument?.documentName != name) {
        val files = documentHelper.getDocumentsByName(name)
        if (files == null || files.size == 0) {
            // A sync record is written both before and after the database update, with different
            // codes, for the same document id.
            DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecord("DOCUMENT", mDocumentId, 1001)
            DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.updateDocumentName(mDocumentId, name, Date())
            DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecord("DOCUMENT", mDocumentId, 1002)
            markTableDocModified()
            putLowRatingScore()
            tableDocument?.let {
                it.documentName = name
            }
            setSavedTitle(name)
        } else {
            // A taken name changes nothing here; finishNameCheck shows the notice.
            isDocNameExists.element = true
        }
    }
    withContext(Dispatchers.Main) { finishNameCheck(name, isDocNameExists) }
}
