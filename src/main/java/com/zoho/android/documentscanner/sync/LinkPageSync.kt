/*
 * Links an OCR sync record to its page's sync. The record is first saved as waiting on the page.
 * The page's PAGE sync record then decides the path: the OCR record is processed now, or the page
 * sync is raised to priority 30, or created when absent. The listener gets -1 whenever the record
 * is left waiting.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

/**
 * Makes the OCR sync record wait for its page and pushes the page's sync forward,
 * or processes the record right away when the page is already synced.
 */

internal fun SyncProcessor.linkPageSync(
    syncRecord: Sync,
    page: Page,
    userDetails: UserDetails,
    apiCallListener: ApiCallListener
) {
    syncHelper.updateSync(syncRecord.apply {
        status = -1
        waitForParent = true
        page._id?.let { parentId = it }
    })

    val pageSync = page._id?.let { syncHelper.findSyncByLocalId(it.toLong(), "PAGE") }
    if (pageSync != null) {
        val apiCall = getApiCall(pageSync.syncModel + "_" + pageSync._id)
        // A tracked call counts only if executed and not canceled; with no call, a remote page id
        // counts as done.
        val isExecuted = if (apiCall != null) apiCall.isExecuted && !apiCall.isCanceled else page.remotePageFileId != null
        if (isExecuted) {
            processSyncRecord(syncRecord, userDetails, apiCallListener, false)
        } else {
            syncHelper.updateSync(pageSync.apply {
                priority = 30
                status = -1
            })
            apiCallListener.onErrorCode(-1)
        }
    } else {
        DocScanApplication.syncHandler?.apply {
            createOrUpdateSyncRecord(
                "PAGE",
                syncRecord.modelId,
                1000,
                priority = 30
            )
        }
        apiCallListener.onErrorCode(-1)
    }
}
