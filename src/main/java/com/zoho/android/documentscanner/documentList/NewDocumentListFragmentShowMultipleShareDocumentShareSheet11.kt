/*
 * Opens the file-quality share sheet for several selected documents, or shows a "no documents
 * selected" toast when the list is empty. It first has the sheet compute sizes for the documents.
 * It then sets arguments saying whether every document is a table, the selected ids, and that
 * multiple documents are shared. Finally it adds the sheet to the activity and clears the
 * selection.
 */
package com.zoho.android.documentscanner.documentList

import android.os.Bundle
import android.widget.Toast
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.Document

internal class NewDocumentListFragmentShowMultipleShareDocumentShareSheet11(private val selectedDocuments: MutableList<Document>, private val fragment: NewDocumentListFragment, private val selectedDocumentIds: LongArray) {
    fun invoke() {
        if (!selectedDocuments.isEmpty()) {
            fragment.getFileQualityShareSheet().computeDocumentSizes(selectedDocuments)

            val hasTables = selectedDocuments.filter { it.documentType == "table" }
            val tableCount = hasTables.size
            // For example, 3 documents that are all tables give true, while 3 documents with 2
            // tables give false.
            val hasOnlyTables = selectedDocuments.size == tableCount

            val fileQualityArgs = Bundle().apply {
                putBoolean("only_table", hasOnlyTables)
                putLongArray("IMAGE_LIST", selectedDocumentIds)
                putBoolean("isSelectedMultipleDocuments", true)
            }

            fragment.getFileQualityShareSheet().arguments = fileQualityArgs
            // If mActivity is null the sheet is never added, yet the selection is still cleared
            // below.
            fragment.mActivity?.supportFragmentManager?.beginTransaction()?.add(fragment.getFileQualityShareSheet(), "MultipleDocumentShareSheet")?.commitAllowingStateLoss()

            fragment.clearSelection()

        } else {
            Toast.makeText(fragment.mActivity, fragment.getString(R.string.no_documents_selected), Toast.LENGTH_SHORT).show()
        }
    }
}
