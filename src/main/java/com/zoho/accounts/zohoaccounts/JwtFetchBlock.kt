/*
 * Fetches a remote JWT for a user from the accounts server and reports it through an
 * IAMTokenCallback. The request runs on the IO dispatcher and the callback on the main dispatcher.
 * Success needs a successful transport result and a JSON status of "success", and the jwt_token
 * value then becomes a new IAMToken.
 */
package com.zoho.accounts.zohoaccounts

import android.net.Uri
import com.zoho.accounts.zohoaccounts.networking.NetworkingUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class JwtFetchBlock(private val sdk : IAMOAuth2SDKImpl,
                    private val zohoUser: UserData,
                    private val params: HashMap<String, String>,
                    private val headers: HashMap<String, String>,
                    private val callback: IAMTokenCallback) {
    suspend operator fun invoke(){
        val networkUtil = withContext(Dispatchers.IO) {
            // The endpoint path is appended to the user's accounts base URL.
            val url = Uri.parse(zohoUser.getAccountsUrl() + "/oauth/v2/mobile/getremotejwt")
                .toString()
            // A null instance or response throws here, so the callback is not called in that case.
            NetworkingUtil.getInstance1(sdk.context)?.sendRequest(url, params, headers)!!
        }
        withContext(Dispatchers.Main){
            if (networkUtil.isSuccess) {
                val errorCode = IAMErrorCodes.remote_token_error
                val jsonObject = networkUtil.response
                // Any other or missing status value fails with remote_token_error.
                if (jsonObject.optString("status") == "success") {
                    val iamToken = IAMToken(jsonObject.optString("jwt_token"))
                    callback.onTokenFetchComplete(iamToken)
                } else {
                    callback.onTokenFetchFailed(errorCode)
                }
            } else {
                // Transport failures pass on the networking error code with the caught exception
                // attached as its trace.
                val errorCode = networkUtil.iamErrorCodes
                errorCode.trace = networkUtil.exception
                callback.onTokenFetchFailed(errorCode)
            }
        }
    }
}
