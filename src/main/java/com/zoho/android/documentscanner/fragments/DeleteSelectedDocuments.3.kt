package com.zoho.android.documentscanner.fragments

import com.google.crypto.tink.shaded.protobuf.W_2
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.Document
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TaggedDocListFragment.deleteSelectedDocuments(duplicateDocList: ArrayList<Document>, selectedPosition: Int) {
    for (index in 0 until duplicateDocList.size) {
        W_2.w(duplicateDocList[index])
        // Each document's upload version takes its modified date before the update is saved and
        // its sync record is queued.
        duplicateDocList[index].uploadDocLocalVer = duplicateDocList[index].modifiedDate
        documentHelper.updateDocument(duplicateDocList[index])
        DocScanApplication.syncHandler?.createOrUpdateSyncRecord("DOCUMENT", duplicateDocList[index]._id, 1001)
    }

    // The empty-layout check touches views, so it runs on the main thread after every document is
    // updated.
    withContext(Dispatchers.Main) {
        updateEmptyTaggedDocLayout()
    }
}
