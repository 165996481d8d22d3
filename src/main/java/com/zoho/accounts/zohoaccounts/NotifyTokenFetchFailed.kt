/*
 * Routes a token-fetch failure to one of two callbacks chosen by urlFor.
 */
package com.zoho.accounts.zohoaccounts

internal suspend fun IAMOAuth2SDKImpl.notifyTokenFetchFailed(urlFor: String?, errorCode: IAMErrorCodes) {
    // "GSignIn" and "GSignUp" go to gSignTokenCallback; any other value, null included, goes to
    // tokenCallback.
    when (urlFor) {
        "GSignIn", "GSignUp" -> IAMOAuth2SDKImpl.gSignTokenCallback?.onTokenFetchFailed(errorCode)
        else -> IAMOAuth2SDKImpl.tokenCallback?.onTokenFetchFailed(errorCode)
    }
}
