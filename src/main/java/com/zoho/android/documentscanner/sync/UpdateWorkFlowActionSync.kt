/*
 * Handles a workflow-action sync by first processing the sync record of its parent workflow.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

internal suspend fun updateWorkFlowActionSync(
    processor: SyncProcessor,
    syncRecord: Sync,
    workFlow: WorkFlow,
    userDetails: UserDetails,
    apiCallListener: ApiCallListener
) {
    // Sets this record's status to -1 before it looks up the workflow's own record.
    SyncHelper.updateSyncStatus(-1, syncRecord._id)
    // Looks up the WORKFLOW sync row by the workflow's local id. When no such row exists, nothing
    // further happens.
    processor.syncHelper
        .findSyncByLocalId(
            workFlow._id.toLong(),
            "WORKFLOW"
        )?.let {
            processor.processSyncRecord(it, userDetails, apiCallListener, false)
        }
}
