package com.zoho.sign.sdk.database

import androidx.lifecycle.LiveData

/**
 * The documents uploaded for the request being created (table UploadDocument, keyed by localId).
 * The suspend methods are called from coroutines. The non-suspend ones run on the calling thread.
 */
interface UploadDocumentDao {

    fun insertUploadDocuments(uploadDocumentModel: List<DatabaseUploadDocumentModel>)

    fun updateUploadDocument(uploadDocumentModel: DatabaseUploadDocumentModel)

    fun getUploadDocumentByKey(localId: String): DatabaseUploadDocumentModel?

    /**
     * Removes the rows of a document deleted on the server (by documentId).
     */
    suspend fun findUploadDocumentById(documentId: String)

    /**
     * The documents whose status is not the given one, in document order.
     */
    fun observeUploadDocument(status: String): LiveData<List<DatabaseUploadDocumentModel>>

    /**
     * Removes the rows at this document order.
     */
    suspend fun getUploadDocumentsByStatus(status: Int)

    suspend fun deleteUploadDocumentById(documentId: String)

    fun delete()

    /**
     * Removes every document that has not finished uploading.
     */
    fun deleteUnUploadedAttachments()

    fun getAllUploadDocuments(): List<DatabaseUploadDocumentModel>

    fun getUploadDocumentById(documentId: String): DatabaseUploadDocumentModel?

    /**
     * The documentSize of each row whose status is in the list.
     */
    fun getUploadDocumentsByIds(statusList: List<String>): List<Long>
}
