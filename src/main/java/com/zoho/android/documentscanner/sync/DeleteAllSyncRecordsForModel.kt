/*
 * Removes every sync record stored for one model and local id, whatever its operation or status,
 * reading the rows from the DAO and deleting each through the sync helper; with no database or DAO
 * nothing is deleted.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.DocScannerDatabase

class DeleteAllSyncRecordsForModel internal constructor(
    private val handler: SyncHandler,
    private val id: Long,
    private val model: String,
) {
    fun run() {
        val database = DocScannerDatabase.getOrCreateInstance()
        val rows = database?.getSyncDao()?.getByModelAndId(model, id)
        rows?.forEach { sync -> handler.getSyncHelper().deleteSync(sync) }
    }
}
