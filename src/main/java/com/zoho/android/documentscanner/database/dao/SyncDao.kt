/*
 * Declares the queue operations over Sync records. These cover inserts, deletes and updates;
 * status and remote-id updates; lookups by id, model, type, priority, status and parent; counts;
 * and a reset that takes a staleBefore time. Every member is a plain non-suspending function, so
 * each returns its result synchronously to the caller.
 */
package com.zoho.android.documentscanner.database.dao

import com.zoho.android.documentscanner.database.model.Sync
import kotlinx.coroutines.flow.Flow

interface SyncDao {

    fun insert(sync: Sync): Long

    fun delete(sync: Sync): Unit

    fun update(sync: Sync): Unit

    fun getNextPending(): Sync?

    fun getAllPending(): List<Sync>

    fun updateStatus(status: Int, id: Long): Unit

    fun updateRemoteId(id: Long, syncModel: String): Unit

    fun updateParentRemoteId(id: Long, syncModel: String): Unit

    fun getById(id: Long): Sync?

    fun updateLastSyncTime(id: Long, time: Long): Unit

    fun getFirstByModel(modelId: String, syncModel: String): Sync?

    fun getByModelAndRemote(modelId: String, syncModel: String, syncImageTypes: String): Sync?

    fun getByTypeModelAndImage(status: Int, modelId: Long?, syncModel: String): Sync?

    fun updateRemoteIdByParent(syncModel: String, remoteId: String): Unit

    fun getAllNeedingChild(): List<Sync>

    fun count(): Int

    fun getAllWaiting(): List<Sync>

    fun getByType(syncModel: String): List<Sync>

    /**
     * observeAll and observePending are the only members that return a Flow. observePending emits
     * a nullable List<Sync>, unlike observeAll.
     */
    fun observeAll(): Flow<List<Sync>>

    fun getSyncsBySyncType(syncType: Int): List<Sync>

    fun getLatest(): Sync?

    fun getChildren(parentId: Long): List<Sync>

    fun observePending(): Flow<List<Sync>?>

    fun getByPriority(modelId: Int): List<Sync>

    fun deleteById(id: Long): Unit

    fun getByModelAndId(syncModel: String, modelId: Long?): List<Sync>

    fun deleteByModel(remoteParentId: String): Unit

    fun getAll(): List<Sync>

    fun getFirstByModelAndId(syncModel: String, modelId: Long?): Sync?

    fun getByImageType(parentRemoteId: String): List<Sync>

    fun getByStatusAndId(syncType: Int, parentId: Long): List<Sync>

    fun getByTypeAndModel(syncType: Int, model: String, parentId: Long): List<Sync>

    fun resetStaleInProgress(staleBefore: Long): Int
}
