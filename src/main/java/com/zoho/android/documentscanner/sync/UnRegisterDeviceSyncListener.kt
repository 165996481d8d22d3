package com.zoho.android.documentscanner.sync

import com.google.crypto.tink.shaded.protobuf.W_2
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.launch
import okhttp3.Headers

/**
 * Same unregister handling as UnRegisterDeviceCallbackListener, but tied to a stored sync record.
 */
internal class UnRegisterDeviceSyncListener (val syncRecord: Sync,
                                             private val processor: SyncProcessor,
                                             val apiCallListener: ApiCallListener, val requestId: String)
    : SyncListener {
    override fun onFailure(code: Int?, message: String?) {

        W_2.C(W_2.r("API CALL : unRegisterDevice, REQUEST ID : ", requestId, ", ERROR CODE : ", code, ", ERROR MESSAGE : "), message, Log.Companion, "DocScanSync")

        val coroutineScope = processor.getCoroutineScope()

        coroutineScope.launch {
            // 5031 is used when the server gave no error code
            W_2.x(syncRecord, code ?: 5031, processor.syncHelper, syncRecord)
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

    override fun onSuccess(success: Any?, headers: Headers) {

        // Prefs are cleared on the calling thread; only the record deletion and the listener call
        // run in the coroutine.
        val localPrefs = LocalPrefs(processor.getContext())

        localPrefs.setRegisteredServerId(null)
        localPrefs.setZsoid(null)
        localPrefs.setRegistrationValue(null)
        localPrefs.setOrgid(null)
        localPrefs.setEmail(null)

        val coroutineScope = processor.getCoroutineScope()

        coroutineScope.launch {
            processor.syncHelper.deleteSync(syncRecord)
            // Reports the fixed code 1019 rather than syncRecord.syncType, unlike the failure
            // path.
            apiCallListener.onErrorCode(1019)
        }

    }
}
