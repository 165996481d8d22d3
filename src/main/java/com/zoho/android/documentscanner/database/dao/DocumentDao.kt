package com.zoho.android.documentscanner.database.dao

import com.zoho.android.documentscanner.database.model.Document
import java.util.Date

/**
 * Every method that does not return LiveData runs synchronously. Room rejects such calls on the
 * main thread unless the database was built to allow main-thread queries.
 */
interface DocumentDao {

    fun getDocumentsByFolderId(folderId: Long?): List<Document>

    fun setDocumentLocked(id: Long, modifiedDate: Date?, isLocked: Boolean): Unit

    fun queryUnsyncedDocumentsByFolderId(folderId: Long?): List<Document>

    fun queryUnsyncedDocumentsWithTagsAndReminders(): List<Document>

    fun searchDocumentsInFolder(folderId: Long?, searchText: String): List<Document>

    fun insertDocument(document: Document): Long

    fun deleteDocument(document: Document): Unit

    fun restoreDocumentsInFolder(folderId: Long, timestamp: Date): Unit

    fun queryDocumentsByFolder(id: Long?): List<Document>

    fun searchDocumentsByNameTagOrText(nameTagOrText: String): List<Document>

    fun getDocumentByDocumentName(documentName: String): List<Document>

    fun getTrashedDocumentsWithOutDSize(): List<Document>

    fun getNotRemovedDocuments(): List<Document>

    /** Trashed documents that are not removed, read through [getNotRemovedDocuments]. */
    fun getTrashedDocuments(): List<Document> = getNotRemovedDocuments().filter { it.trashed }

    fun trashByFolderId(modifiedDate: Date, folderid: Long)

    fun unlockAll(modifiedDate: Date)

    fun getActiveDocuments(): List<Document>

    fun getDocumentsWithActiveReminders(): List<Document>

    fun getRemovedDocuments(): List<Document>

    fun updateDocumentNameAndModifiedDate(documentId: Long, newName: String, modifiedDate: Date)

    fun queryRootDocuments(): List<Document>

    fun updateUploadRemoteVer(date: Date?, uniqueName: String)

    fun queryDocumentsWithUpcomingReminders(current: Long): List<Document>

    fun getBusinessCards(): List<Document>

    fun searchDocumentsInFolder2(folderId: Long, search: String): List<Document>

    fun getByRemoteFileId(remoteFileId: String): Document?

    fun trashDocument(date: Date, docId: Long)

    fun getPendingAutoUploadPdfDocuments(): List<Document>

    fun getNonTrashedDocumentsByCreatedDateDesc(): List<Document>

    fun markFolderDocumentsRemoved(modifiedDate: Date, folderId: Long)

    fun getDocumentsByOcrPageType(ocrPageType: String): List<Document>

    fun queryDocumentById(id: Long?): Document?

    fun queryUnsyncedRootDocuments(): List<Document>

    fun queryDocumentsBySearch(searchQuery: String): List<Document>

    fun queryDocumentsByName(name: String): List<Document>

    fun querySignedDocuments(): List<Document>

    fun queryDocumentsWithDueReminders(reminder_time: Long): List<Document>

    fun updateDocument(document: Document)

    fun updateModifiedDate(id: Long, modifiedDate: Date)

    fun updateSyncDate(id: Long, syncDate: Date)

    fun updateTrashed(id: Long, trashed: Boolean)

    fun updateSize(id: Long, size: String)
}
