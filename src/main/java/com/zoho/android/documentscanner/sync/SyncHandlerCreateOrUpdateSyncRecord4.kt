/*
 * Upserts a sync row for one image type of a page, keyed by remote id, model and imageType
 * together. An existing row is merged through resolveSyncConflict. A winner with a positive status
 * is reset to -1 and saved, and its readiness decides the start. Every other case, including a new
 * row, asks for a start when needToStartSync allows it.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync

internal suspend fun SyncHandler.createOrUpdatePageImageSyncRecordByRemoteIdWork(
    remoteId: String,
    model: String,
    imageType: String,
    needToStartSync: Boolean,
    operation: Int,
    waitForParent: Boolean,
    parentRemoteId: String? = null,
    priority: Int
){
    // Because imageType is part of the key, rows for different image types of the same remote id
    // stay separate.
    val existingSyncModelRemoteTypes = getSyncHelper().findSyncByRemoteIdAndTypes(remoteId, model, imageType)

    val newSync = Sync().apply {
        this.remoteId = remoteId
        syncType = operation
        syncModel = model
        this.waitForParent = waitForParent
        parentRemoteId?.let { this.parentRemoteId = it }
        this.imageType = imageType
        this.priority = priority
    }

    val needsStart = if (existingSyncModelRemoteTypes == null) {
        getSyncHelper().insertSync(newSync)?.let { newSync._id = it }
        true
    } else {
        val winner = resolveSyncConflict(existingSyncModelRemoteTypes, newSync)
        // A null winner, or a status of 0 or less, skips both the update and isReadyToEnqueue and
        // yields true.
        if (winner != null && winner.status > 0) {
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
