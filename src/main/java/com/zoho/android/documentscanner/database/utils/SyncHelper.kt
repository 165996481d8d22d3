package com.zoho.android.documentscanner.database.utils

import com.zoho.android.documentscanner.database.model.Sync

 /**
  * Every call runs on the caller's thread; with no database instance, lookups give null and writes
  * do nothing.
  */
 object SyncHelper {

    fun insertSync(sync: Sync): Long? {
       // Null when no database instance is available, else the DAO's insert result.
       return DocScannerDatabase.getOrCreateInstance()?.getSyncDao()?.insert(sync)
    }

    fun  deleteSync(sync: Sync) {
        DocScannerDatabase.getOrCreateInstance()?.getSyncDao()?.delete(sync)
    }

    fun updateSyncById(l: Long, syncModel: String) {
        DocScannerDatabase.getOrCreateInstance()?.getSyncDao()?.updateRemoteId(l, syncModel)
    }

    fun updateRemoteId(syncModel: String, remoteId: String) {
        DocScannerDatabase.getOrCreateInstance()?.getSyncDao()?.updateRemoteIdByParent(syncModel, remoteId)
    }

    fun countSyncs(): Int {
       // Zero also when no database instance is available.
       return DocScannerDatabase.getOrCreateInstance()?.getSyncDao()?.count() ?: 0
    }

    fun findSync(i : Int, syncModel: String, l: Long): Sync? {
        // The DAO takes the id before the model, the reverse of this method's parameters.
        return DocScannerDatabase.getOrCreateInstance()?.getSyncDao()?.getByTypeModelAndImage(i, l, syncModel)
    }

    fun  findSyncByLocalId(l: Long, syncModel: String): Sync? {
        return DocScannerDatabase.getOrCreateInstance()?.getSyncDao()?.getFirstByModelAndId(syncModel, l)
    }

    fun findSyncByRemoteIdAndTypes(
        remoteId: String,
        syncModel: String,
        syncImageTypes: String
    ): Sync? {
        return DocScannerDatabase.getOrCreateInstance()?.getSyncDao()?.getByModelAndRemote(remoteId, syncModel, syncImageTypes)
    }

    fun findSyncByRemoteIdAndModel(remoteId: String, syncModel: String): Sync? {
       return DocScannerDatabase.getOrCreateInstance()?.getSyncDao()?.getFirstByModel(remoteId, syncModel)
    }

    fun getAllSyncs(): List<Sync>? {
        return DocScannerDatabase.getOrCreateInstance()?.getSyncDao()?.getAllPending()
    }

    fun deleteSyncByLocalId(l: Long, syncModel: String) {
        DocScannerDatabase.getOrCreateInstance()?.getSyncDao()?.updateParentRemoteId(l, syncModel)
    }

    fun updateSync(sync: Sync) {
        DocScannerDatabase.getOrCreateInstance()?.getSyncDao()?.update(sync)
    }

    fun updateSyncStatus(i: Int, l: Long) {
        DocScannerDatabase.getOrCreateInstance()?.getSyncDao()?.updateStatus(i, l)
    }
}
