/*
 * Handles the result of a device-registration API call for one sync record. On failure it logs the
 * request, saves the status code and the current time on the record, and reports the record's sync
 * type to the listener. On success with a DeviceResponse it saves any returned registration id in
 * local preferences and deletes the sync record. It then releases a matching waiting record and
 * reports code 1018.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper

import java.util.Date

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.DeviceResponse
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.launch
import okhttp3.Headers

internal class RegisterDeviceListener(
    private val syncRecord: Sync,
    private val processor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val requestID: String
) : SyncListener {
    override fun onFailure(statusCode: Int?, errorMessage: String?) {
        Log.Companion.logError("DocScanSync", StringBuilder("API CALL : registerDevice, REQUEST ID : ").append(requestID).append(", ERROR CODE : ").append(statusCode).append(", ERROR MESSAGE : ").append(errorMessage).toString())
        processor.coroutineScope.launch {
            // A null status code is stored as 3980. The write runs in a coroutine on the
            // processor's scope, so it finishes after onFailure has returned.
            run { syncRecord.status = statusCode ?: 3980; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

    override fun onSuccess(response: Any?, headers: Headers) {
        // A response of any other type is ignored: the record stays stored and the listener is
        // never called.
        if (response is DeviceResponse) {
            response.registrationId?.let {
                LocalPrefs(processor.context).setRegisteredServerId(it)
            }
            processor.coroutineScope.launch {
                processor.syncHelper.deleteSync(syncRecord)
                // This lookup runs after the deletion in the same coroutine. If a record matches
                // 1023, "PAYMENT" and 0L, its waitForParent flag is cleared and saved; if none
                // matches, nothing happens.
                processor.syncHelper.findSync(
                    1023,
                    "PAYMENT",
                    0L
                )?.let {
                    it.waitForParent = false
                    processor.syncHelper.updateSync(it)
                }
                // Success is reported through onErrorCode with the fixed code 1018, not the sync
                // type.
                apiCallListener.onErrorCode(1018)
            }
        }
    }
}
