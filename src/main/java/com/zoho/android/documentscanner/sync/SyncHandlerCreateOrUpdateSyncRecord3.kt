/*
 * Upserts a remote-id sync row for an all-pages operation, always setting waitForParent. Unlike
 * the per-record variants, only a winner with a positive status is reset to -1, saved and checked
 * with isReadyToEnqueue. Every other outcome requests a start.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync

internal suspend fun SyncHandler.createOrUpdateAllPageSyncRecordWork(
    remoteId: String,
    model: String,
    needToStartSync: Boolean,
    operation: Int,
    waitForParent: Boolean,
    parentRemoteId: String? = null,
    priority: Int
) {
    val existingSync = getSyncHelper().findSyncByRemoteIdAndModel(remoteId, model)
    val newSync = Sync().apply {
        this.remoteId = remoteId
        syncType = operation
        syncModel = model
        this.waitForParent = waitForParent
        parentRemoteId?.let { this.parentRemoteId = it }
        this.priority = priority
    }

    val needsStart = if (existingSync == null) {
        getSyncHelper().insertSync(newSync)?.let { newSync._id = it }
        true
    } else {
        val winner = resolveSyncConflict(existingSync, newSync)
        // Both checks are combined here, so a winner with status 0 falls to the else branch and
        // returns true without calling isReadyToEnqueue.
        if (winner != null && winner.status > 0) {
            // This runs before the status is overwritten, so readiness is judged on the stored
            // status.
            val resetNeeded = isReadyToEnqueue(winner)
            winner.status = -1
            getSyncHelper().updateSync(winner)
            resetNeeded
        } else {
            true
        }
    }

    if (needsStart && needToStartSync) {
        startSyncForRecords()
    }
}
