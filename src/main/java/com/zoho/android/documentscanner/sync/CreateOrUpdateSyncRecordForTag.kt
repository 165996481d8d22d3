/*
 * Records a pending sync for a tag attached to a document. It looks up an existing record by
 * operation, the "TAG" model and the tag id. It inserts a new record when none exists, otherwise
 * merges the two through the handler's conflict resolution, and may then trigger a sync run.
 * Because the lookup key includes the operation, the same tag under another operation gets its own
 * record.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync

class CreateOrUpdateSyncRecordForTag internal constructor(
    private val handler: SyncHandler,
    private val tagId: Long,
    private val operation: Int,
    private val startSync: Boolean,
    private val documentId: Long,
    private val needToGetChild: Boolean,
    private val waitForParent: Boolean,
    private val priority: Int,
) {
    fun run() {
        val existing = handler.getSyncHelper().findSync(operation, "TAG", tagId)
        val sync = Sync()
        sync.modelId = tagId
        sync.parentId = documentId
        sync.syncType = operation
        sync.syncModel = "TAG"
        sync.needToGetChild = needToGetChild
        sync.waitForParent = waitForParent
        sync.priority = priority
        // An insert keeps the caller's flag, but a merged record that is not ready to enqueue
        // stops the run; a null merge result leaves the flag unchanged.
        var shouldStartSync = startSync
        if (existing == null) {
            val id = handler.getSyncHelper().insertSync(sync)
            id?.let { sync._id = it.toLong() }
        } else {
            val resolved = handler.resolveSyncConflict(existing, sync)
            if (resolved != null) {
                if (!handler.isReadyToEnqueue(resolved)) shouldStartSync = false
                // Records already picked up are queued again
                if (resolved.status > 0) {
                    resolved.status = -1
                    handler.getSyncHelper().updateSync(resolved)
                }
            }
        }
        if (shouldStartSync) handler.startSyncForRecords()
    }
}
