/*
 * Passes a password-reset API call's result to two caller-supplied lambdas. A failure is logged
 * with the request id, and its code and message are passed on unchanged. A success is forwarded
 * only when the response is a BaseResponse.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.BaseResponse
import com.zoho.android.documentscanner.utils.Log
import okhttp3.Headers

internal class ResetUserPasswordListener(
    private val requestID: String,
    private val onFailed: (Int?, String?) -> Unit,
    private val onSuccess: (BaseResponse) -> Unit
) : SyncListener {
    override fun onFailure(statusCode: Int?, errorMessage: String?) {
        Log.Companion.logError("DocScanSync", StringBuilder("API CALL : initiateResetPassword, REQUEST ID : ").append(requestID).append(", ERROR CODE : ").append(statusCode).append(", ERROR MESSAGE : ").append(errorMessage).toString())
        onFailed(statusCode, errorMessage)
    }

    /**
     * Any other response, including null, is dropped, so neither lambda runs.
     */
    override fun onSuccess(response: Any?, headers: Headers) {
        (response as? BaseResponse)?.let(onSuccess)
    }
}
