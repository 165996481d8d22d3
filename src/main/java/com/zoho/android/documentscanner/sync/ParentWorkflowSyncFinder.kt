/*
 * Finds the WORKFLOW sync row whose remote id matches this record's parent remote id, or returns
 * null.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync

fun SyncProcessor.findParentWorkflowSync(syncRecord: Sync): Sync? {
    return syncHelper.findSyncByRemoteIdAndModel(
        syncRecord.parentRemoteId, "WORKFLOW"
    )
}
