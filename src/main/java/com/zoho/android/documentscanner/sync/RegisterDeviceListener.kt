package com.zoho.android.documentscanner.sync

import com.google.crypto.tink.shaded.protobuf.W_2
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.DeviceResponse
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.launch
import okhttp3.Headers

/**
 * Handles the register-device response for one sync record. Both outcomes report to
 * apiCallListener from processor's coroutine scope.
 */
internal class RegisterDeviceListener(
    private val syncRecord: Sync,
    private val processor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val requestID: String
) : SyncListener {
    override fun onFailure(statusCode: Int?, errorMessage: String?) {
        W_2.C(
            W_2.r(
                "API CALL : registerDevice, REQUEST ID : ",
                requestID,
                ", ERROR CODE : ",
                statusCode,
                ", ERROR MESSAGE : "
            ),
            errorMessage,
            Log.Companion,
            "DocScanSync"
        )
        processor.coroutineScope.launch {
            // Without a status code, 3980 is recorded instead.
            W_2.x(
                syncRecord, statusCode ?: 3980, processor.syncHelper, syncRecord
            )
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

    override fun onSuccess(response: Any?, headers: Headers) {
        // Any other response type, including null, neither deletes the record nor notifies the
        // listener.
        if (response is DeviceResponse) {
            response.registrationId?.let {
                // A null registration ID leaves the stored server ID as it is, but the record is
                // still deleted below.
                LocalPrefs(processor.context).setRegisteredServerId(it)
            }
            processor.coroutineScope.launch {
                processor.syncHelper.deleteSync(syncRecord)
                // Clears waitForParent on the matching record only if one exists.
                processor.syncHelper.findSync(
                    1023,
                    "PAYMENT",
                    0L
                )?.let {
                    it.waitForParent = false
                    processor.syncHelper.updateSync(it)
                }
                apiCallListener.onErrorCode(1018)
            }
        }
    }
}
