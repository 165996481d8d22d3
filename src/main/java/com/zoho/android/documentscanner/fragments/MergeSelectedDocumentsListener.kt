/*
 * Handles the end of a document merge. It queues a sync record for the merged document and removes
 * each source document from the fragment's list by unique name. It then refreshes the list and
 * opens the merged document in the editor. Inside a folder (folderId > 0), only the adapter is
 * updated with the new pages; otherwise the whole folder and document view is reloaded. A short
 * toast names the result.
 */
package com.zoho.android.documentscanner.fragments

import android.widget.Toast
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.merge.DocumentMerger
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Page

public class MergeSelectedDocumentsListener(
    private val fragment: DocumentListFragment,
    private val selectedDocumentsToMerge: ArrayList<Document>
) : DocumentMerger.DocMergeListener {

    public override fun onMergeCompleted(mergedDocument: Document, pages: List<Page>) {
        val applicationSyncHandler = DocScanApplication.syncHandler
        // The sync code depends on whether the merged document already has a remote file id.
        applicationSyncHandler?.createOrUpdateSyncRecord("DOCUMENT", mergedDocument._id, if (mergedDocument.remoteDocFileId != null) 1005 else 1000)
        for (x in selectedDocumentsToMerge) {
            fragment.clickedPosition = fragment.arrDocument.indexOf(mergedDocument)
            fragment.documentToBeEdited = mergedDocument
            fragment.clickedOnFolder = false

            // Matching on uniqueName finds the listed copy; a source not in the list is simply
            // skipped.
            val deleteDocument = fragment.arrDocument.find { it.uniqueName == x.uniqueName }
            deleteDocument?.let { fragment.arrDocument.remove(it) }

        }
        fragment.checkAndResetNoDocumentsLayout(false)
        fragment.putLowRatingScore()
        if (fragment.folderId > 0) {
            //Update page count
            fragment.documentPageMap.put(fragment.documentToBeEdited._id, pages)
            if (fragment.documentListAdapter != null) fragment.documentListAdapter!!.updateDocuments(fragment.arrDocument, fragment.arrSearchDocuments, fragment.documentPageMap, fragment.documentTagMap)
        } else {
            fragment.showAllFoldersAndDocuments()
        }
        fragment.openDocumentEditor(true, false)
        Toast.makeText(fragment.mActivity, "${fragment.getString(R.string.doc_merged)} \"${mergedDocument.documentName}\"", Toast.LENGTH_SHORT).show()
    }

}
