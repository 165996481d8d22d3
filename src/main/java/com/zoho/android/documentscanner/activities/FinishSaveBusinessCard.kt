/*
 * Dismisses the progress indicator and then opens the saved document by its id.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.edit.utils.ProgressIndicator

internal fun EditBusinessCardDetailsActivity.finishSaveBusinessCard(document: Document) {
    ProgressIndicator.dismiss()
    openSavedDocument(document._id)
}
