/*
 * Wraps the document DAO of the shared DocScannerDatabase singleton in stateless calls that read,
 * search, create and save scanned documents. Each database call fetches the instance afresh and,
 * through safe calls, does nothing or returns null when there is none; insertDocument is the
 * exception and throws instead. moveDocument and moveDocumentToTrash stamp modifiedDate and copy
 * it into uploadDocLocalVer, which allDriveUnSyncedDocuments compares with the remote version to
 * pick documents for Drive upload. updateDocument keeps the stored remote ids and remote version
 * when the caller's copy lacks them.
 */
package com.zoho.android.documentscanner.database.utils

import android.content.Context
import android.text.TextUtils
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.utils.StorageUtils
import java.util.Date
import java.util.regex.Matcher
import java.util.regex.Pattern

object DocumentHelper {

    /**
     * Documents not yet backed up to Drive, or changed since: no remote file, no remote version,
     * or a local version newer than the remote one (removed documents and those already handled
     * for deletion are left out). Null without a database.
     */
    val allDriveUnSyncedDocuments: List<Document>?
        get() = DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.getNotRemovedDocuments()
            ?.filter { doc ->
                !doc.noNeedToDriveSync && (doc.remoteDocFileId == null || doc.uploadDocRemoteVer == null ||
                    (doc.uploadDocLocalVer?.after(doc.uploadDocRemoteVer) == true))
            }


    fun addDocument(document: Document) {
        DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.insertDocument(document)
    }

    fun getAllDocuments(): MutableList<Document>? {
        return DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.getNotRemovedDocuments()?.toMutableList()
    }

    fun getDocumentsByNameLike(docName: String): List<Document>? {
        // The term is wrapped in %, the SQL LIKE wildcard, so it can match anywhere in the name;
        // any % or _ typed by the user also acts as a wildcard.
        return DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.queryDocumentsByName("%$docName%")
    }

    fun getActiveDocuments(): List<Document>? {
        return DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.getActiveDocuments()
    }

    val activeDocuments: List<Document>?
        @JvmName("activeDocuments") get() = getActiveDocuments()

    val allDocuments: MutableList<Document>?
        @JvmName("allDocuments") get() = getAllDocuments()

    fun getDocumentForFolderId(folderId: Long) = getDocumentsInFolder(folderId)

    /**
     * Root-level documents with locked ones filtered out in memory after the query.
     */
    val documentsWithNoParentWithoutLock: List<Document>?
        get() = DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.queryRootDocuments()?.filter { !it.locked }

    fun saveDocument(doc: Document) = insertDocument(doc)

    fun trashDocument(document: Document) = moveDocumentToTrash(document)

    fun getDocumentById(id: Long): Document? {
        return DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.queryDocumentById(id)
    }

    fun getDocumentsByIds(_id: LongArray): List<Document>? {
        // Issues one query per id, keeps the input order and silently drops ids with no row, so
        // the list can be shorter than the array.
        return DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.let { dao -> _id.toList().mapNotNull { id -> dao.queryDocumentById(id) } }
    }

    fun getDocumentByRemoteFileId(remoteFileId: String): Document? {
        return DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.getByRemoteFileId(remoteFileId)
    }

    fun getDocumentsByName(docName: String): List<Document>? {
        return DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.getDocumentByDocumentName(docName)
    }

    fun getDocumentWithName(docName: String) = getDocumentsByName(docName)

    /**
     * Filters in memory after an exact-name query; a document at the root, whose folderId is null,
     * never matches a folderId argument.
     */
    fun getDocumentWithNameForFolderId(folderId: Long, docName: String) = getDocumentsByName(docName)?.filter { it.folderId == folderId }

    fun getDocumentsByType(type: String): List<Document>? {
        return DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.getDocumentsByOcrPageType(type)
    }

    fun getRecentDocuments(): List<Document>? {
        return DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.getNonTrashedDocumentsByCreatedDateDesc()

    }

    fun searchDocumentsByContent(searchString: String): List<Document>? {
        return DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.searchDocumentsByNameTagOrText("%$searchString%")
    }

    fun searchDocumentsByTitle(searchString: String): List<Document>? {
        return DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.queryDocumentsByName("%$searchString%")
    }

    fun createDocument(
        context: Context,
        docName: String,
        folderId: Long
    ): Document {
        // The document is only built here, not stored; the caller must insert it to get an _id.
        val document = Document()
        document.uniqueName = StorageUtils.generateUniqueId()
        document.createdDate = Date()
        document.modifiedDate = Date()
        // A new document starts with its local upload version equal to its modified time.
        document.uploadDocLocalVer = document.modifiedDate
        document.documentName = docName
        val localPrefs = LocalPrefs(context)
        if (localPrefs.isAutoUpload()) {
            // Stored as epoch milliseconds, and only when the auto-upload preference is on.
            document.autoUploadPdfLocalVersion = Date().time
        }
        // Zero means the root, so folderId keeps its default value.
        if (folderId != 0L) {
            document.folderId = folderId
        }
        return document
    }

    fun getDocumentsInFolder(folderId: Long): List<Document>? {
        return DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.queryDocumentsByFolder(folderId)
    }

    /**
     * Appends a number only when some document already has exactly templateName. The number is one
     * more than the largest digit run found in any listed document's name. For example, with
     * "Scan", "Scan 3" and "Invoice 12", the result is "Scan13", with no separator. A null or
     * empty list returns the template unchanged.
     */
    fun generateUniqueDocumentName(templateName: String, documents: List<Document>?): String {
        var suggestName = templateName
        var isContainSameName = false
        val numbers: ArrayList<Long> = ArrayList<Long>()
        if (documents != null) {
            for (doc in documents) {
                val p: Pattern = Pattern.compile("\\d+")
                val m: Matcher = p.matcher(doc.documentName)
                if (doc.documentName == suggestName) {
                    isContainSameName = true
                }
                // Digit runs are gathered from every document, not just those resembling the
                // template, so unrelated names raise the number.
                while (m.find()) {
                    if (!TextUtils.isEmpty(m.group())) {
                        // A digit run too long for a Long is skipped.
                        m.group().toLongOrNull()?.let { numbers.add(it) }
                    }
                }
            }
        }
        // Without an exact match the template is returned as is, even if "Scan1" already exists.
        if (isContainSameName) {
            if (numbers.size > 0) {
                numbers.sort()
                // After sorting, the last element is the maximum; with [3, 12] this gives 13.
                val num = numbers[numbers.size - 1] + 1
                suggestName += num
            } else {
                suggestName += "1"
            }
        }
        return suggestName
    }

    fun insertDocument(doc: Document) {
        // Writes the row id from the insert back onto the object; unlike the other methods, a
        // missing database or DAO throws a NullPointerException here.
        doc._id = DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.insertDocument(doc)!!
    }

    fun setDocumentFlag(docId: Long, isLocked: Boolean) {
        DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.setDocumentLocked(docId, Date(), isLocked)
    }

    fun moveDocumentToTrash(document: Document) {
        document.trashed = true
        document.modifiedDate = Date()
        // Moving uploadDocLocalVer past uploadDocRemoteVer marks the trashed document as changed
        // for Drive sync.
        document.uploadDocLocalVer = document.modifiedDate
        updateDocument(document)
    }

    /**
     * A null folderId moves the document to the root. Written like moveDocumentToTrash.
     */
    fun moveDocument(document: Document, folderId: Long?) {
        document.folderId = folderId
        document.modifiedDate = Date()
        // Same stamping as moveDocumentToTrash, so the move is picked up as an unsynced change.
        document.uploadDocLocalVer = document.modifiedDate
        updateDocument(document)
    }

    fun touchDocumentModifiedDate(docId: Long) {
        DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.updateModifiedDate(docId, Date())
    }

    fun updateDocumentSyncDate(docId: Long) {
        DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.updateSyncDate(docId, Date())
    }

    fun updateDocument(document: Document) {
        // The stored row is read first so that a caller holding an older copy, made before the
        // upload set these fields, does not erase remote ids or the remote version.
        val existingDocument = DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.queryDocumentById(document._id)
        if (existingDocument != null) {
            // TextUtils.isEmpty treats both null and "" as empty, so either value on the incoming
            // copy is replaced by the stored id.
            if (!TextUtils.isEmpty(existingDocument.remoteDocFileId) && TextUtils.isEmpty(document.remoteDocFileId)) {
                document.remoteDocFileId = existingDocument.remoteDocFileId
            }
            if (!TextUtils.isEmpty(existingDocument.remoteDocJsonFileId) && TextUtils.isEmpty(document.remoteDocJsonFileId)) {
                document.remoteDocJsonFileId = existingDocument.remoteDocJsonFileId
            }
            if (existingDocument.uploadDocRemoteVer != null && document.uploadDocRemoteVer == null) {
                document.uploadDocRemoteVer = existingDocument.uploadDocRemoteVer
            }
        }
        // If no row was found, the update still runs with the caller's fields unchanged.
        DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.updateDocument(document)
    }

    fun setDocumentSize(id: Long, size: String) {
        DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.updateSize(id, size)
    }
}
