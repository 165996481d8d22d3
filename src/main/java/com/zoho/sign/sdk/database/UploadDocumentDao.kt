package com.zoho.sign.sdk.database

import androidx.lifecycle.LiveData

interface UploadDocumentDao {

    /**
     * The suspend methods are called from coroutines. The non-suspend ones run on the calling
     * thread.
     */
    suspend fun getUploadDocumentsByRequestId(requestId: String): List<DatabaseUploadDocumentModel>

    fun insertUploadDocuments(list: List<DatabaseUploadDocumentModel>)

    fun updateUploadDocument(uploadDocument: DatabaseUploadDocumentModel)

    /**
     * Single-row lookups declare non-null return types.
     */
    fun getUploadDocumentByKey(key: String): DatabaseUploadDocumentModel

    suspend fun findUploadDocumentById(id: String): DatabaseUploadDocumentModel

    fun observeUploadDocument(id: String): LiveData<DatabaseUploadDocumentModel>

    suspend fun getUploadDocumentsByStatus(status: Int): List<DatabaseUploadDocumentModel>

    fun delete()

    fun getAllUploadDocuments(): List<DatabaseUploadDocumentModel>

    fun getUploadDocumentById(id: String): DatabaseUploadDocumentModel

    fun getUploadDocumentsByIds(ids: List<String>): List<DatabaseUploadDocumentModel>

}
