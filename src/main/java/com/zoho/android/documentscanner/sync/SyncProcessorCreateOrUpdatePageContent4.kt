/*
 * Handles a page-content sync record by setting its status to -1 and then delegating the work to
 * the PAGE sync record of the same page. If that parent record exists, it is processed directly.
 * Otherwise, a warning is logged, a PAGE record is requested through the application's sync
 * handler, and the listener receives -1.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.utils.Log

internal suspend fun SyncProcessor.createOrUpdatePageContent4(page: Page, syncRecord: Sync, userDetails: UserDetails, apiCallListener: ApiCallListener) {
    SyncHelper.updateSyncStatus(-1, syncRecord._id)

    // The page content is synced through the parent page's sync record
    val sync1 = page._id?.let { syncHelper.findSyncByLocalId(it, "PAGE") }
    if (sync1 != null) {
        processSyncRecord(sync1, userDetails, apiCallListener, false)
    } else {
        Log.logWarning(
            "DocScanSync",
            "SYNC_DELEGATE_MISSING child=PAGE_CONTENT parent=PAGE modelId=${page._id}"
        )
        // This is skipped when the page has no _id, so no parent record gets queued.
        page._id?.let {
            DocScanApplication.syncHandler?.createOrUpdateSyncRecord(
                "PAGE", it, 1000, priority = 30
            )
        }
        apiCallListener.onErrorCode(-1)
    }
}
