package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.edit.utils.ProgressIndicator

/**
 * Dismisses the progress indicator first, then reports that the document with docId was updated.
 */
internal fun EditBusinessCardDetailsActivity.finishBusinessCardUpdate(docId: Long) {
    // finish business card update
    ProgressIndicator.dismiss()
    notifyDocumentUpdated(docId)
}
