package com.zoho.android.documentscanner.database.dao

import androidx.lifecycle.LiveData
import com.zoho.android.documentscanner.database.model.Document
import java.util.Date

/**
 * Every method that does not return LiveData runs synchronously. Room rejects such calls on the
 * main thread unless the database was built to allow main-thread queries.
 */
interface DocumentDao {

    fun insertAndGetId(document: Document): Long

    fun saveDocument(document: Document)

    fun getAll(): List<Document>

    fun getDocuments(): List<Document>

    /**
     * Room re-queries LiveData results whenever an observed table is invalidated and delivers them
     * only to active observers.
     */
    fun observeDocuments(): LiveData<List<Document>>

    fun observeAll(): LiveData<List<Document>>

    fun findByName(name: String): List<Document>

    fun findByUniqueName(uniqueName: String): List<Document>

    fun getDocumentsByKey(key: String): List<Document>

    fun findByIdAndName(id: Long, name: String): List<Document>

    fun getIdByUniqueName(uniqueName: String): Long?

    fun getChildren(parentId: Long): List<Document>

    fun getDocumentsById(id: Long): List<Document>

    fun getChildrenOf(parentId: Long?): List<Document>

    fun getPagesOf(parentId: Long?): List<Document>

    /**
     * The result is nullable, so callers must handle null as well as zero.
     */
    fun countByParentId(parentId: Long?): Int?

    fun findByParentId(parentId: Long?): List<Document>

    fun findDocumentById(id: Long?): Document?

    fun findDocumentByUniqueName(uniqueName: String): Document?

    fun findByParentUniqueName(parentUniqueName: String): List<Document>

    fun findByIds(ids: LongArray): List<Document>

    fun findByCrmOrg(crmOrgId: String): List<Document>

    fun findByIdAndOrg(id: Long, orgId: String): List<Document>

    fun updateDocument(document: Document)

    fun updateUniqueName(id: Long, uniqueName: String)

    fun updateParentId(id: Long, parentId: Long)

    fun renameDocument(uniqueName: String, name: String)

    fun updateStatus(status: Int, id: Long)

    fun updateOrgId(uniqueName: String, orgId: String)

    /**
     * Date parameters bind only through a TypeConverter registered for the database. Without one,
     * Room's processor rejects this DAO.
     */
    fun updateModifiedTime(id: Long, time: Date)

    fun updateCreatedTime(id: Long, time: Date)

    fun updateTimeForDocuments(documents: List<Document>, time: Date)

    fun getAllSynced(): List<Document>

    fun getUnsynced(): List<Document>

    fun getTrashed(): List<Document>

    fun getFavourites(): List<Document>

    fun deleteAll()

    fun updateDateByUniqueName(uniqueName: String, date: Date)

    fun updateDateById(id: Long, date: Date)

    fun updateNameAndTime(id: Long, name: String, time: Date)

    fun updateTextAndTime(id: Long, text: String, time: Date)

    fun updateRemoteId(id: Long, remoteId: String)

    fun countDocuments(): Int?

    fun getAllNotSynced(): List<Document>

    fun updateSyncTime(id: Long, time: Date)

    fun updateTime(time: Date)

    fun clearSyncFlags()

    fun updateDeletedFlag(id: Long, deleted: Boolean)

    fun updateFlagAndTime(id: Long, deleted: Boolean, time: Date)

    fun deleteDocument(id: Long)

    fun deleteById(id: Long)

    fun getPendingSync(): List<Document>

    fun getPendingUploads(): List<Document>

    fun getDocumentsInFolder(parentId: Long): List<Document>

    fun getAllForSync(): List<Document>

    fun deleteByUniqueName(uniqueName: String)

    fun getEmptyDocuments(): List<Document>

    fun observeByNameAndParent(name: String, parentId: Long?): LiveData<List<Document>>
}
