/*
 * Adapter for a token callback: once an IAM token arrives, its headers, plus the client id header
 * for IAM users, go to a JwtFetchBlock that is launched in GlobalScope together with the caller's
 * callback. Failures pass straight through, and the initiated event does nothing.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.HashMap

internal class JwtKeyTokenCallback(
    private val callback: IAMTokenCallback,
    private val params: HashMap<String, String>,
    private val zohoUser: UserData,
    private val sdk: IAMOAuth2SDKImpl
) : IAMTokenCallback() {

    override fun onTokenFetchComplete(iamToken: IAMToken) {
        val headers = iamToken.headers
        if (zohoUser.isIamUser) {
            headers["X-Client-Id"] = IAMConfig.getInstance().clientId
        }
        GlobalScope.launch { JwtFetchBlock(sdk, zohoUser, params, headers, callback)() }
    }

    override fun onTokenFetchFailed(errorCode: IAMErrorCodes) = callback.onTokenFetchFailed(errorCode)

    override fun onTokenFetchInitiated() {

    }
}
