/*
 * Three fragment extensions share one pattern. Off the main thread, each stamps every document in
 * the given list with the current time and saves it through documentHelper. Each then switches to
 * Dispatchers.Main for view work. The reminders and signed variants show their empty-state layout
 * and refresh the options menu when the fragment's own list is empty. The tagged variant also
 * creates a sync record for each document and leaves the empty-state check to
 * updateEmptyTaggedDocLayout.
 */
package com.zoho.android.documentscanner.fragments

import java.util.Date

import android.view.View
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.Document
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RemindersStatusFragment.deleteSelectedDocuments(duplicateDocList: ArrayList<Document>) {
    for (i in duplicateDocList.indices) {
        duplicateDocList[i].modifiedDate = Date()
        // Both fields get the same Date instance, so they hold equal values after the update.
        duplicateDocList[i].uploadDocLocalVer = duplicateDocList[i].modifiedDate
        documentHelper.updateDocument(duplicateDocList[i])
    }

    withContext(Dispatchers.Main) {
        // reminderDocuments must be non-null here, and only an empty list triggers the
        // options-menu refresh.
        if (reminderDocuments!!.size == 0) {
            mBinding.noRemindersLayout.visibility = View.VISIBLE
            mActivity?.invalidateOptionsMenu()
        }
    }
}

suspend fun SignedDocumentsFragment.deleteSelectedDocuments(duplicateDocList: ArrayList<Document>) {
            // Delete the selected documents
            for (index in duplicateDocList.indices)
            {
                duplicateDocList[index].modifiedDate = Date()
                duplicateDocList[index].uploadDocLocalVer = (duplicateDocList[index].modifiedDate)
                documentHelper.updateDocument(duplicateDocList[index])
            }
   withContext(Dispatchers.Main){
                if (signedDocumentList.size == 0) {
                    mBinding.emptySignedDocLayout.visibility = View.VISIBLE
                    mActivity?.invalidateOptionsMenu()
                }
            }
        }

internal suspend fun TaggedDocListFragment.deleteSelectedDocuments(duplicateDocList: ArrayList<Document>, selectedPosition: Int) {
    for (index in 0 until duplicateDocList.size) {
        duplicateDocList[index].modifiedDate = Date()
        duplicateDocList[index].uploadDocLocalVer = duplicateDocList[index].modifiedDate
        documentHelper.updateDocument(duplicateDocList[index])
        DocScanApplication.syncHandler?.createOrUpdateSyncRecord("DOCUMENT", duplicateDocList[index]._id, 1001)
    }

    withContext(Dispatchers.Main) {
        updateEmptyTaggedDocLayout()
    }
}
