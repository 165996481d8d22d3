/*
 * Turns a user-details fetch into a password-reset request. A failed fetch goes straight to the
 * failure callback. A successful fetch logs a new request ID and enqueues the reset call, and
 * ResetUserPasswordListener routes the result to the same two callbacks.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.services.zoho_login.FetchUserDetailsListener
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.callbacks.BaseCallBack
import com.zoho.android.documentscanner.sync.response.BaseResponse
import com.zoho.android.documentscanner.utils.Log
import java.util.UUID

class ResetPasswordFetchListener(
    private val handler: SyncHandler,
    private val onFailedCallback: (code: Int?, errorMessage: String?) -> Unit,
    private val onSuccessCallback: (response: BaseResponse) -> Unit
): FetchUserDetailsListener{
    override fun onFailure(errMsg: String) {
        // The status code is null because this failure comes from the details fetch, not from an
        // API response.
        onFailedCallback(null, errMsg)
    }

    override fun onSuccess(bdtData: UserDetails) {
        val processor = handler.syncProcessor
        // The same ID goes to the log line, the listener and createSyncApi.
        val requestID = UUID.randomUUID().toString()
        // Log the API call and get the executor for this request
        val executor = run { Log.Companion.logDebug("DocScanSync", "API CALL : initiateResetPassword, REQUEST ID : " + requestID); processor.getSyncExecutor() }
        val listener = ResetUserPasswordListener(requestID, onFailedCallback, onSuccessCallback)
        // If createSyncApi returns null, the safe calls skip the request and neither callback
        // runs.
        executor.getApiClient().createSyncApi(bdtData, requestID)
            ?.initiatePasswordReset()
            ?.enqueue(BaseCallBack<BaseResponse>(listener))
    }
}
