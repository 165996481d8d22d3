/*
 * Reloads the activity's contact and document for the current document id, then refreshes the CRM
 * status on the main thread.
 */
package com.zoho.android.documentscanner.activities

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BusinessCardDetailsActivity.updateData() {
    // Without an id, both lookups use -1.
    val documentId = documentid ?: -1L
    val contactFromDb = contactHelper.getContact(documentId)
    contact = contactFromDb

    val docFromDb = documentHelper.getDocumentById(documentId)
    document = docFromDb

    withContext(Dispatchers.Main) {
        updateCrmStatus()
    }
}
