/*
 * Queues a sync operation for a record known by its local id and model. If no sync row exists yet,
 * a new one is inserted and always counts as needing a start. Otherwise resolveSyncConflict merges
 * the old and new rows, and isReadyToEnqueue on the winner decides. Syncing begins only when that
 * result and needToStartSync are both true.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync

internal suspend fun SyncHandler.createOrUpdateSyncRecordWork(
    id: Long,
    model: String,
    needToStartSync: Boolean,
    operation: Int,
    priority: Int,
    parentId: Long? = null,
    waitForParent: Boolean? = null
) {
    val existingSyncModel = getSyncHelper().findSyncByLocalId(id, model)
    val newSync = Sync().apply {
        modelId = id
        syncType = operation
        syncModel = model
        this.priority = priority
        // Optional arguments change the new Sync only when they are non-null, so null keeps the
        // model's defaults.
        parentId?.let { this.parentId = it }
        waitForParent?.let { this.waitForParent = it }
    }

    val needsStart = if (existingSyncModel == null) {
        // The generated row id is copied back only when insertSync returns a non-null id.
        getSyncHelper().insertSync(newSync)?.let { newSync._id = it }
        true
    } else {
        val winner = resolveSyncConflict(existingSyncModel, newSync)
        if (winner != null) {
            val resetNeeded = isReadyToEnqueue(winner)
            // A positive status is reset to -1 and saved, but the start decision still comes from
            // isReadyToEnqueue.
            if (winner.status > 0) {
                winner.status = -1
                getSyncHelper().updateSync(winner)
            }
            resetNeeded
        } else {
            // With no winner, the record is still treated as needing a start.
            true
        }
    }

    if (needsStart && needToStartSync) {
        startSyncForRecords()
    }
}
