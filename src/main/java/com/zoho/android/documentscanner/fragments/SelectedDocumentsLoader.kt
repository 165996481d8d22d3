/*
 * Looks up the documents whose IDs the fragment currently has selected, through its document
 * helper, and returns that result unchanged, which may be null.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Document

class SelectedDocumentsLoader(private val fragment: RemindersStatusFragment) {
    suspend fun execute(): List<Document>? {
        val selectedList = fragment.selectedDocumentIds
        return fragment.getDocumentHelper().getDocumentsByIds(selectedList.toLongArray())
    }
}
