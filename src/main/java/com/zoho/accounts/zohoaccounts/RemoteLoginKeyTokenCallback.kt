/*
 * Adapter that turns a fetched IAM token into a remote login key. On success it posts the params
 * with the token's headers to the user's accounts server on the IO dispatcher, then reports the
 * outcome to the wrapped callback on the main dispatcher. A failure of the first token fetch
 * passes straight through.
 */
package com.zoho.accounts.zohoaccounts

import android.net.Uri
import com.zoho.accounts.zohoaccounts.networking.NetworkingUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.HashMap

internal class RemoteLoginKeyTokenCallback(
    private val callback: IAMTokenCallback,
    private val params: HashMap<String, String>,
    private val zohoUser: UserData,
    private val sdk: IAMOAuth2SDKImpl
) : IAMTokenCallback() {

    override fun onTokenFetchComplete(iamToken: IAMToken) {
        val headers = iamToken.headers
        if (zohoUser.isIamUser)
            headers["X-Client-Id"] = IAMConfig.getInstance().clientId
        GlobalScope.launch {
            val response = withContext(Dispatchers.IO) {
                NetworkingUtil.getInstance(sdk.appContext)?.post(Uri.parse(zohoUser.accountsUrl + "/oauth/v2/mobile/internal/getremoteloginkey").toString(), params, headers)!!
            }

            withContext(Dispatchers.Main) {
                // A successful request still fails unless the JSON status is exactly "success";
                // then login_token is wrapped as the new token, and any other status reports
                // remote_token_error.
                if (response.isSuccess) {
                    val status = IAMErrorCodes.remote_token_error
                    val respJson = response.response
                    val statusFromRespJson = respJson.optString("status")
                    if (statusFromRespJson == "success") {
                        callback.onTokenFetchComplete(IAMToken(respJson.optString("login_token")))
                    } else {
                        callback.onTokenFetchFailed(status)
                    }
                } else {
                    // When the request itself fails, the response's own error code is reported,
                    // with its exception attached as the trace.
                    val error = response.iamErrorCodes
                    error.trace = response.exception
                    callback.onTokenFetchFailed(error)
                }
            }

        }

    }

    override fun onTokenFetchFailed(errorCode: IAMErrorCodes) = callback.onTokenFetchFailed(errorCode)

    override fun onTokenFetchInitiated() {

    }
}
