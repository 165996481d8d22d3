/*
 * Renames a saved document after checking that no stored document already has the new name. It
 * updates the in-memory copies, the stored record, a sync record and the PDF file. Then, on the
 * main thread, it either shows a name-exists error or refreshes the row.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.services.utils.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

internal suspend fun DocumentListFragment.updateDocumentName(document: Document, newName: String, position: Int) {

    var isDocNameExists = false

    // The loop runs once, and each break jumps straight to the UI step below.
    do {
        // if this is already saved document then only update document name
        if (document._id == 0L) {
            break
        }

        // if newName already exists, show error message
        val savedDocList = documentHelper.getDocumentsByName(newName)
        if (savedDocList != null && savedDocList.isNotEmpty()) {
            isDocNameExists = true
            break
        }

        // The old name is kept so that the PDF file can be renamed from it.
        val docName = document.documentName

        // update document name
        document.documentName = newName
        (position - folderList.size).takeIf { it in arrDocument.indices }?.let {
            arrDocument[it].documentName = newName
        }

        val savedDocument = documentHelper.getDocumentById(document._id)
        savedDocument?.let {
            it.modifiedDate = Date()
            it.documentName = newName
            it.uploadDocLocalVer = it.modifiedDate
            createSyncRecord("DOCUMENT", savedDocument._id, 1001)
            documentHelper.updateDocument(it)

            FileUtils.renamePdfFile(docName, newName)
        }

    } while (false)

    withContext(Dispatchers.Main) {

        if (isDocNameExists) { // if newName already exists, show error message
            var error = resources.getString(R.string.document_name_exists, newName)
            showErrorDialog(error, position)
        } else {
            // notify adapter to update document name
            documentListAdapter?.notifyItemChanged(position)
        }
        putLowRatingScore()
    }
}
