/*
 * Moves both documents into the given folder and stamps all three objects with a fresh modified
 * date, also copied into their upload version fields. It then saves both documents, records a sync
 * entry for the dragged document and saves the folder.
 */
package com.zoho.android.documentscanner.fragments

import com.google.crypto.tink.shaded.protobuf.W_2
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Folder
import java.util.Date

fun DocumentListFragment.updateDropFolder(dragDoc: Document, folders: Folder, dropDoc: Document) {
    dragDoc.folderId = folders._id
    dropDoc.folderId = folders._id
    dragDoc.modifiedDate = Date()
    dragDoc.uploadDocLocalVer = dragDoc.modifiedDate
    dropDoc.modifiedDate = Date()
    dropDoc.uploadDocLocalVer = dropDoc.modifiedDate
    folders.modifiedDate = Date()
    folders.uploadFolderLocalVer = folders.modifiedDate
    documentHelper.updateDocument(dragDoc)
    documentHelper.updateDocument(dropDoc)
    createSyncRecord("FOLDER", dragDoc._id, 1001)
    folderHelper.updateFolder(folders)
}
