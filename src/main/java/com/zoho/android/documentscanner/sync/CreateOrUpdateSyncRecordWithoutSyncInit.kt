/*
 * Does the same insert-or-merge for any model, but matches the existing record by local id and
 * model only, whatever its operation, and never starts a sync run.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync

class CreateOrUpdateSyncRecordWithoutSyncInit internal constructor(
    private val handler: SyncHandler,
    private val id: Long,
    private val model: String,
    private val operation: Int,
    private val priority: Int,
    private val parentId: Long?,
    private val waitForParent: Boolean?,
) {
    fun run() {
        val existing = handler.getSyncHelper().findSyncByLocalId(id, model)
        val sync = Sync()
        sync.modelId = id
        sync.syncType = operation
        sync.syncModel = model
        sync.priority = priority
        // Parent id and wait flag are written only when given; otherwise the new record keeps the
        // Sync defaults.
        parentId?.let { sync.parentId = it }
        waitForParent?.let { sync.waitForParent = it }
        if (existing == null) {
            val insertId = handler.getSyncHelper().insertSync(sync)
            insertId?.let { sync._id = it.toLong() }
        } else {
            val resolved = handler.resolveSyncConflict(existing, sync)
            // There is no readiness check here, unlike the tag variant.
            if (resolved != null && resolved.status > 0) {
                resolved.status = -1
                handler.getSyncHelper().updateSync(resolved)
            }
        }
    }
}
