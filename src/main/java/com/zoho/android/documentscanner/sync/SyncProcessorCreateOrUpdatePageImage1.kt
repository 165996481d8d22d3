/*
 * Handles a page-image sync record by setting its status to -1 and delegating to the page's PAGE
 * sync record. Before processing, a PAGE record at status -2 is reset to -1 if no API call is
 * registered under its key or that call was cancelled. When no PAGE record exists, a warning is
 * logged, one is requested through the application's sync handler, and the listener receives -1.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.utils.Log

internal suspend fun SyncProcessor.createOrUpdatePageImage1(page: Page, syncRecord: Sync, userDetails: UserDetails, apiCallListener: ApiCallListener) {
    SyncHelper.updateSyncStatus(-1, syncRecord._id)
    // Check if the sync record already exists for this page
    val synchForPage = page._id?.let { syncHelper.findSyncByLocalId(it, "PAGE") }

    if (synchForPage != null) {
        // A record left in progress without a live call is reset so it can be processed again
        if (synchForPage.status == -2) {
            // The key has the form syncModel_id; for example, syncModel PAGE and _id 7 give
            // "PAGE_7".
            val networkCallKey = "" + synchForPage.syncModel + "_" + synchForPage._id
            val apiCall = getApiCall(networkCallKey)
            if(apiCall == null || apiCall.isCanceled) {
                Log.logWarning(
                    "DocScanSync",
                    "SYNC_DELEGATE_RESET child=PAGE_IMAGE parent=PAGE modelId=${synchForPage.modelId} from=IN_PROGRESS"
                )
                syncHelper.updateSyncStatus(-1, synchForPage._id)
                // The in-memory copy is updated as well, so processSyncRecord sees -1 rather than
                // the stale -2.
                synchForPage.status = -1
            }
        }
        processSyncRecord(synchForPage, userDetails, apiCallListener, false)
    } else {
        Log.logWarning(
            "DocScanSync",
            "SYNC_DELEGATE_MISSING child=PAGE_IMAGE parent=PAGE modelId=${page._id}"
        )
        page._id?.let {
            DocScanApplication.syncHandler?.createOrUpdateSyncRecord(
                "PAGE", it, 1000, priority = 30
            )
        }
        apiCallListener.onErrorCode(-1)
    }
}
