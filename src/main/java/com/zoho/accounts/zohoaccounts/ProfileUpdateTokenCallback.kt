/*
 * Wraps a caller's IAMTokenCallback around a profile-update response. When a token arrives, it
 * first checks the network response for errors. If there are none, it stores the new time zone on
 * the user, makes that user current and saves it, then passes the token on. Failures go to the
 * caller's callback, while start notices go to the SDK-wide tokenCallback.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.networking.IAMNetworkResponse
import org.json.JSONArray
import org.json.JSONObject

internal class ProfileUpdateTokenCallback(
    private val iamNetworkResponse: IAMNetworkResponse?,
    private val callback: IAMTokenCallback?,
    private val currentUser: UserData,
    private val timeZone: String,
    private val impl: IAMOAuth2SDKImpl,

    ) : IAMTokenCallback() {

    override fun onTokenFetchComplete(iamToken: IAMToken?) {
        val responseJson = iamNetworkResponse?.response
        // The message of the first entry in the "errors" array is mapped to an error code and
        // reported instead of the token.
        if (responseJson != null && responseJson.has("errors")) {
            val err: JSONArray? = iamNetworkResponse.response.optJSONArray("errors")
            val message = (err?.get(0) as JSONObject).optString("message")
            val retCode = Util.toErrorCode(message)
            retCode.trace = Throwable(message)
            callback?.onTokenFetchFailed(retCode)

            return
        }
        currentUser.timeZone = timeZone

        impl.updateCurrentUser(currentUser)

        IAMOAuth2SDKImpl.currentUser?.saveTo(
            appContext = impl.appContext
        )

        callback?.onTokenFetchComplete(iamToken!!)
    }

    override fun onTokenFetchFailed(iamErrorCodes: IAMErrorCodes?) {
        callback?.onTokenFetchFailed(iamErrorCodes)
    }

    override fun onTokenFetchInitiated() {
        IAMOAuth2SDKImpl.tokenCallback?.onTokenFetchInitiated()
    }
}
