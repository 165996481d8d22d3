/*
 * Collects the selected document ids, loads those documents, and either shows the empty-documents
 * message when none are found or fills and shows the fragment's share sheet. Lookup and size
 * computation stay on the caller's dispatcher; only the UI steps switch to Main. A null lookup
 * result ends the call with no effect.
 */
package com.zoho.android.documentscanner.fragments

import android.os.Bundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun showMultipleDocumentShareSheet(fragment: DocumentListFragment) {
    val selectedIds = fragment.collectSelectedDocumentsToMove().toLongArray()
    val selectedDocuments = selectedIds.let {
        fragment.documentHelper.getDocumentsByIds(it)
    }

    if (selectedDocuments != null) {
        if (selectedDocuments.isEmpty()) {
            withContext(
                Dispatchers.Main
            ) {
                fragment.showEmptyDocumentsMessage()
            }
        } else {
            fragment.fileShareSheet.computeDocumentSizes(selectedDocuments)
            // only_table is true only when every found document has type table.
            val filteredDocs =
                selectedDocuments.filter { it.documentType == "table" }
            val bundle = Bundle().apply {
                putBoolean(
                    "only_table",
                    selectedDocuments.size == filteredDocs.size
                )
                putLongArray(
                    "IMAGE_LIST",
                    selectedIds
                )
                putBoolean("isSelectedMultipleDocuments", true)
            }
            fragment.fileShareSheet.arguments = bundle
            withContext(
                Dispatchers.Main
            ) {
                val transaction = fragment.requireActivity().supportFragmentManager.beginTransaction()
                transaction.add(fragment.fileShareSheet, "MultipleDocumentShareSheet")
                // Allowing state loss lets the add commit even after state is saved; the selection
                // resets afterwards.
                transaction.commitAllowingStateLoss()
                fragment.resetSelection()
            }
        }
    }
}
