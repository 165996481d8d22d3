/*
 * A successful get-all-actions-for-workflow call only deletes the pending sync record.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync

suspend fun getAllActionsForWorkflowOnSuccess(syncRecord: Sync, syncProcessor: SyncProcessor) {
    syncProcessor.syncHelper.deleteSync(syncRecord)
}
