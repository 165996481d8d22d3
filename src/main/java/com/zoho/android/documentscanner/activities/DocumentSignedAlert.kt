/*
 * Saves the current table document, records it for sync and clears its pages' signature image
 * paths, then, on the main thread, routes the chosen bottom navigation item to its matching
 * handler.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TableEditActivity.showDocumentSignedAlert(itemId: Int) {
    // With no table document nothing is saved or cleared, but the item is still dispatched below.
    tableDocument?.let { document ->
        documentHelper.updateDocument(document)
        DocScanApplication.syncHandler?.createOrUpdateSyncRecord("DOCUMENT", document._id, 1001)
        // Clears the signature image of the document's pages
        DocScannerDatabase.getOrCreateInstance()?.getPageDao()?.clearSignImgPath(document._id)
    }
    // The handlers touch the UI, so the switch runs on the main dispatcher after the database
    // work.
    withContext(Dispatchers.Main) {
        // Bottom navigation item ids
        when (itemId) {
            2131364167 -> {
                docDetailsBottomSheetListener.handleEditBottomNavItemSelected()
            }
            2131364180 -> {
                docDetailsBottomSheetListener.handleDetailsBottomNavItemSelected()
            }
            2131364183 -> {
                docDetailsBottomSheetListener.handleShareBottomNavItemSelected()
            }
            else -> {
                handlePhotoBottomNav(itemId)
            }
        }
    }
}
