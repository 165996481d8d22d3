/*
 * Holds back a timezone update until a token is fetched. The token goes to updateTimeZoneWithToken
 * along with the stored user and timezone, and that call is handed the wrapped callback.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context

class TimeZoneTokenCallback internal constructor(
    private val impl: IAMOAuth2SDKImpl,
    private val context: Context,
    private val currentUserData: UserData,
    private val timezone: String,
    private val callback: IAMTokenCallback
) : IAMTokenCallback() {

    override fun onTokenFetchInitiated() {
        callback.onTokenFetchInitiated()
    }

    override fun onTokenFetchComplete(iamToken: IAMToken) {
        impl.updateTimeZoneWithToken(context, currentUserData, timezone, iamToken, callback)
    }

    override fun onTokenFetchFailed(errorCode: IAMErrorCodes) {
        val iamToken = IAMToken(errorCode)
        // The SDK handles the failure before the wrapped callback is told of it.
        impl.handleTokenFailure(currentUserData, iamToken, callback)
        callback.onTokenFetchFailed(errorCode)
    }
}
