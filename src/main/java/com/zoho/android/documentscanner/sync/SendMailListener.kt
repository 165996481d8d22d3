/*
 * Reports the result of a send-mail call. Success and failure both end in onErrorCode(-1), so the
 * listener cannot tell them apart; a failure also logs the request id, code and message.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.utils.Log
import okhttp3.Headers

class SendMailListener(
    private val apiCallListener: ApiCallListener,
    private val requestId: String,
) : SyncListener {
    override fun onSuccess(data: Any?, headers: Headers) {
        apiCallListener.onErrorCode(-1)
    }

    override fun onFailure(code: Int?, message: String?) {
        // A null code or message appears as the text null in this log line.
        Log.logDebug("DocScanSync",
            "API CALL : sendEmail, " +
                    "REQUEST ID : $requestId, " +
                    "ERROR CODE : $code, " +
                    "ERROR MESSAGE : $message"
        )
        apiCallListener.onErrorCode(-1)
    }
}
