/*
 * Fetches the documents whose ids are currently selected, asserting that the helper's result is
 * not null.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Document

internal suspend fun SignedDocumentsFragment.loadSelectedDocuments(): List<Document> {
    val ids = getSelectedDocumentIds()
    return documentHelper.getDocumentsByIds(ids.toTypedArray().toLongArray())!!
}
