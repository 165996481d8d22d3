/*
 * Upserts a page-image sync row for a record known by its local id, storing the image type and
 * wait flag. An existing row is merged through resolveSyncConflict, and the winner's readiness
 * decides the start. A new row or a missing winner always asks for one.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync

internal suspend fun SyncHandler.createOrUpdatePageImageSyncRecordWork(
    id: Long,
    model: String,
    needToStartSync: Boolean,
    operation: Int,
    imageType: String,
    waitForParent: Boolean,
    priority: Int
) {
    // The lookup uses only id and model, so an existing row is matched whatever its imageType.
    val existingSyncModel = getSyncHelper().findSyncByLocalId(id, model)
    val newSync = Sync().apply {
        modelId = id
        // The parent id is set to the record's own local id rather than to a separate parent.
        parentId = id
        syncType = operation
        syncModel = model
        this.imageType = imageType
        this.waitForParent = waitForParent
        this.priority = priority
    }

    // Here a missing row means insertion, and the start is requested even if insertSync returns
    // null.
    val needsStart = if (existingSyncModel == null) {
        getSyncHelper().insertSync(newSync)?.let { newSync._id = it }
        true
    } else {
        val winner = resolveSyncConflict(existingSyncModel, newSync)
        if (winner != null) {
            val resetNeeded = isReadyToEnqueue(winner)
            // A status of zero or less is left unsaved. isReadyToEnqueue alone decides whether
            // to start.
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
