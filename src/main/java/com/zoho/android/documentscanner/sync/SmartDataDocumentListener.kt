package com.zoho.android.documentscanner.sync

import com.google.crypto.tink.shaded.protobuf.W_2
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.utils.Log
import api.responsemeta.CoroutineLauncher
import okhttp3.Headers

/**
 * Callback for the smart-data request of one sync record. Both outcomes end by passing the
 * record's sync type to the listener.
 */
internal class SmartDataDocumentListener(
    private val syncRecord: Sync,
    private val syncProcessor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val requestID: String
) : SyncListener {

    override fun onFailure(code: Int?, message: String?) {
        W_2.C(
            W_2.r("API CALL : createSmartDataForDocument, REQUEST ID : ", requestID, ", ERROR CODE : ", code, ", ERROR MESSAGE : "),
            message,
            Log.Companion,
            "DocScanSync"
        )
        CoroutineLauncher.launch(syncProcessor.coroutineScope) {
            // 5031 is used when the failure carries no error code
            W_2.x(
                syncRecord,
                code ?: 5031,
                syncProcessor.syncHelper,
                syncRecord
            )
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

    /**
     * The sync record is deleted on success so it is not sent again. The listener is told only
     * after the deletion, inside the same coroutine.
     */
    override fun onSuccess(response: Any?, headers: Headers) {
        CoroutineLauncher.launch(syncProcessor.coroutineScope) {
            syncProcessor.syncHelper.deleteSync(syncRecord)
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }
}
