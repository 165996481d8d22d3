/*
 * Permanently deletes the page editor's document. It saves the document through addDocument,
 * records the deleted item id, marks the document modified and calls putLowRatingScore, then
 * leaves the screen on the main thread.
 */
package com.zoho.android.documentscanner.fragments

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteDocumentPermanentRoutine(
    private val fragment: PageEditFragment
) {

    suspend operator fun invoke() {
        fragment.documentHelper.addDocument(fragment.document)
        fragment.setDocumentDeletedItemId(fragment.mDocumentId)
        fragment.markDocumentModified()
        fragment.putLowRatingScore()
        withContext(Dispatchers.Main) {
            // A single-page document from the camera is dropped entirely, so its page list and id
            // are reset before going back.
            if (fragment.isFromCamera && fragment.docImageList.size == 1) {
                fragment.docImageList.clear()
                fragment.mDocumentId = 0L
            }
            fragment.mActivity?.onBackPressed()
        }
    }
}
