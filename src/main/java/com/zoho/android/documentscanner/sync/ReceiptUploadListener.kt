/*
 * Receives the outcome of one sync request, identified by requestId, and passes an error code to
 * the ApiCallListener. A failure is first logged with the request id and the server's code and
 * message. Success and failure both report -1.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.utils.Log
import okhttp3.Headers

class ReceiptUploadListener(
    private val apiCallListener: ApiCallListener,
    private val requestId: String
) :
    SyncListener {
    override fun onFailure(errorCode: Int?, errorMessage: String?) {
        Log.logDebug(
            "DocScanSync",
            "API CALL : createSubscription, " +
                    "REQUEST ID : $requestId, " +
                    "ERROR CODE : $errorCode, " +
                    "ERROR MESSAGE : $errorMessage"
        )
        apiCallListener.onErrorCode(-1)
    }

    override fun onSuccess(result: Any?, headers: Headers) {
        apiCallListener.onErrorCode(-1)
    }
}
