package com.zoho.android.documentscanner.database.dao

import com.zoho.android.documentscanner.database.model.Sync

/**
 * Single-row lookups return a nullable Sync and multi-row ones return a List. getAll,
 * getAllPending, getAllWaiting and getAllNeedingChild return a MutableList instead.
 */
interface SyncDao {

    fun insert(sync: Sync): Long

    fun update(sync: Sync)

    fun delete(sync: Sync)

    fun getById(id: Long): Sync?

    fun getByModel(syncModel: String): List<Sync>

    fun getByModelAndId(syncModel: String, modelId: Long?): List<Sync>

    /**
     * Returns one Sync or null rather than a list.
     */
    fun getFirstByModelAndId(syncModel: String, modelId: Long?): Sync?

    fun getByStatus(status: Int): List<Sync>

    fun getByPriority(priority: Int): List<Sync>

    fun getChildren(parentId: Long): List<Sync>

    /**
     * modelId is a String here, whereas getByModelAndId and getFirstByModelAndId take a Long?.
     */
    fun getByModelAndRemote(syncModel: String, modelId: String, remoteId: String): Sync?

    fun getNextPending(): Sync?

    fun getAll(): MutableList<Sync>

    fun getAllPending(): MutableList<Sync>

    fun getAllWaiting(): MutableList<Sync>

    fun getAllNeedingChild(): MutableList<Sync>

    fun getByTypeModelAndImage(type: Int, itemLocalId : Long?, imageType: String): Sync?

    fun getByTypeAndModel(type: Int, itemLocalId: String, id : Long): List<Sync>

    fun getByImageType(imageType: String): List<Sync>

    fun updateRemoteId(id: Long, remoteId: String)

    fun updateParentId(id: Long, parentId : Long)

    fun updateParentRemoteId(id: Long, parentRemoteId: String)

    fun updateRemoteIdByParent( remoteId : String, parentRemoteId: String)

    fun getLatest(): Sync?

    fun updateStatus(status: Int, id : Long)

    fun deleteById(id: Long)

    fun deleteByModel(syncModel: String)

    fun getFirstByModel(syncModel: String, modelId: String): Sync?

    fun countChildren(parentId: Long): Int

    fun count(): Int

    fun observeAll(): kotlinx.coroutines.flow.Flow<List<Sync>>

    fun observePending(): kotlinx.coroutines.flow.Flow<List<Sync>>

    fun getByStatusAndId(status: Int, id: Long): List<Sync>

}
