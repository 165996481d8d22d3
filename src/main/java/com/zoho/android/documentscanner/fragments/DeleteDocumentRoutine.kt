/*
 * Removes a page from the page editor's document and persists the result with the given sync type.
 * It then records the deleted item id, marks the document modified, calls putLowRatingScore and
 * navigates back on the main thread.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.DocScanApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteDocumentRoutine(
    private val fragment: PageEditFragment,
    private val syncType: Int
) {

    suspend operator fun invoke() {
        // A single-page camera document is saved through addDocument with no sync record. Any
        // other document gets a sync record and is updated in place.
        if (fragment.isFromCamera && fragment.docImageList.size == 1) {
            fragment.documentHelper.addDocument(fragment.document)
        } else {
            // Record the change for sync before updating the document locally
            DocScanApplication.syncHandler?.createOrUpdateSyncRecord(
                "DOCUMENT", fragment.document._id, syncType
            )
            fragment.documentHelper.updateDocument(fragment.document)
        }
        fragment.setDocumentDeletedItemId(fragment.mDocumentId)
        fragment.markDocumentModified()
        fragment.putLowRatingScore()
        // The page list reset and back navigation run on the main thread, whatever dispatcher
        // invoke was called from.
        withContext(Dispatchers.Main) {
            if (fragment.isFromCamera && fragment.docImageList.size == 1) {
                fragment.docImageList.clear()
                fragment.mDocumentId = 0L
            }
            fragment.mActivity?.onBackPressed()
        }
    }
}
