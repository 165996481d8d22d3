/*
 * Handles the result of a user profile request. Failure is logged and handed to
 * UserProfileFailureTask on the processor's coroutine scope. Success stores zsoid and zuid in
 * LocalPrefs and applies the user preferences. A coroutine then deletes this sync record, clears
 * waitForParent on the matching DEVICE_REGISTRATION sync, and reports code 1020 to the listener.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.sync.converters.UserPrefConverter
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.ProfileResponse
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.launch
import okhttp3.Headers

/**
 * Sync listener for the getUserProfile API call.
 */
internal class UserProfileSyncListener(
    private val syncRecord: Sync,
    private val processor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val requestId: String
) : SyncListener {

    override fun onFailure(errorCode: Int?, errorMessage: String?) {
        Log.logError("DocScanSync", "API CALL : getUserProfile, REQUEST ID : $requestId, ERROR CODE : $errorCode, ERROR MESSAGE : $errorMessage")
        processor.coroutineScope.launch {
            UserProfileFailureTask(syncRecord, processor, apiCallListener, errorCode).run()
        }
    }

    override fun onSuccess(response: Any?, headers: Headers) {
        // A null response or one of another type returns at once, so the sync record is neither
        // deleted nor reported.
        val profile = response as? ProfileResponse ?: return
        // Each value is written only when present, so a missing field leaves the stored value as
        // it was.
        profile.zsoid?.let { LocalPrefs(processor.context).setZsoid(it) }
        profile.zuid?.let { LocalPrefs(processor.context).setZuid(it) }
        profile.userPreference?.let { UserPrefConverter().applyUserPrefResponse(it) }
        processor.coroutineScope.launch {
            processor.syncHelper.deleteSync(syncRecord)
            // Release the device registration sync that waits on this one
            processor.syncHelper.findSync(1018, "DEVICE_REGISTRATION", 0L)?.let { deviceRegistrationSync ->
                deviceRegistrationSync.waitForParent = false
                processor.syncHelper.updateSync(deviceRegistrationSync)
            }
            apiCallListener.onErrorCode(1020)
        }
    }
}
