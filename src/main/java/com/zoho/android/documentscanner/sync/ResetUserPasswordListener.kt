package com.zoho.android.documentscanner.sync

import com.google.crypto.tink.shaded.protobuf.W_2
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.BaseResponse
import com.zoho.android.documentscanner.utils.Log
import okhttp3.Headers

/**
 * Passes results to the given lambdas and touches no sync records.
 */
internal class ResetUserPasswordListener(
    private val requestID: String,
    private val onFailed: (Int?, String?) -> Unit,
    private val onSuccess: (BaseResponse) -> Unit
) : SyncListener {
    override fun onFailure(statusCode: Int?, errorMessage: String?) {
        W_2.C(
            W_2.r(
                "API CALL : initiateResetPassword, REQUEST ID : ",
                requestID,
                ", ERROR CODE : ",
                statusCode,
                ", ERROR MESSAGE : "
            ),
            errorMessage,
            Log.Companion,
            "DocScanSync"
        )
        onFailed(statusCode, errorMessage)
    }

    /**
     * A null response or one that is not a BaseResponse calls neither lambda.
     */
    override fun onSuccess(response: Any?, headers: Headers) {
        (response as? BaseResponse)?.let(onSuccess)
    }
}
