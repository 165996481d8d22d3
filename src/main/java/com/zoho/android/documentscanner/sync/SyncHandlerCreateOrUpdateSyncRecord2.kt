/*
 * Does the same upsert as the local-id variant, but keys the sync row by remote id and model. It
 * records an optional parent remote id and child-fetch flag. A new row, or a conflict with no
 * winner, always asks for a start. A winner asks for one only if isReadyToEnqueue accepts it, and
 * a positive status on the winner is saved back as -1.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync

internal suspend fun SyncHandler.createOrUpdateSyncRecordByRemoteIdWork(
    remoteId: String,
    model: String,
    needToStartSync: Boolean,
    operation: Int,
    priority: Int,
    parentRemoteId: String? = null,
    needToGetChild: Boolean? = null
){
    val existingSyncModelRemote = getSyncHelper().findSyncByRemoteIdAndModel(remoteId, model)

    val newSync = Sync().apply {
        this.remoteId = remoteId
        syncType = operation
        syncModel = model
        this.priority=priority
        // A null argument leaves the Sync default in place rather than clearing it.
        parentRemoteId?.let { this.parentRemoteId = it }
        needToGetChild?.let { this.needToGetChild = it }
    }

    val needsStart = if (existingSyncModelRemote == null) {
        getSyncHelper().insertSync(newSync)?.let { newSync._id = it }
        true
    } else {
        val winner = resolveSyncConflict(existingSyncModelRemote, newSync)
        if (winner != null) {
            // Readiness is checked before the status reset, so it sees the winner's original
            // status.
            val resetNeeded = isReadyToEnqueue(winner)
            if (winner.status > 0) {
                winner.status = -1
                getSyncHelper().updateSync(winner)
            }
            resetNeeded
        } else {
            true
        }
    }
    if (needsStart && needToStartSync) {
        startSyncForRecords()
    }
}
