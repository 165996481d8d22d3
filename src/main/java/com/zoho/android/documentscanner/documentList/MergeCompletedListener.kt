/*
 * Updates the document list after a merge finishes. It records a sync entry for the merged
 * document and rebuilds the adapter's current list with every item deselected. It then drops the
 * source documents, appends the merged one and submits the list. Once the adapter commits that
 * list, the fragment refetches the current folder, and a toast names the new document.
 */
package com.zoho.android.documentscanner.documentList

import android.widget.Toast
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.merge.DocumentMerger
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Page
import java.util.ArrayList

class MergeCompletedListener(
    private val fragment: NewDocumentListFragment,
    private val selectedDocumentsToMerge: ArrayList<Document>
) : DocumentMerger.DocMergeListener {
    override fun onMergeCompleted(mergedDocument: Document, pages: List<Page>) {
        // Sync code 1005 is chosen when the merged document already has a remote file id;
        // otherwise 1000 is used.
        fragment.createSyncRecord("DOCUMENT", mergedDocument._id,
            if (mergedDocument.remoteDocFileId != null) 1005 else 1000
        )

        val currentItems = fragment.newDocumentListAdapter.currentList.map {
            when (it) {
                is FolderDocument.FolderItem -> FolderDocument.FolderItem(it.folder.copy(isSelected = false))
                is FolderDocument.DocumentItem -> FolderDocument.DocumentItem(it.document.copy(isSelected = false))
            }
        }.toMutableList()

        for (mergedDoc in selectedDocumentsToMerge) {
            // Source documents are matched by _id, and folders never match.
            currentItems.removeAll {
                it is FolderDocument.DocumentItem && it.document._id == mergedDoc._id
            }
        }

        currentItems.add(FolderDocument.DocumentItem(mergedDocument.copy(isSelected = false)))
        fragment.newDocumentListAdapter.submitList(
            currentItems
        ) { fragment.fetchAllItemsOfCurrentFolder() }

        Toast.makeText(
            fragment.mActivity,
            "${fragment.getString(R.string.pdf_created_name)} \"${mergedDocument.documentName}\"",
            Toast.LENGTH_SHORT
        ).show()
    }
}
