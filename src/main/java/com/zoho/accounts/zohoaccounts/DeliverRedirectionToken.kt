/*
 * Hands a fetched token to the registered enhance-token callback, choosing success or failure by
 * its error code.
 */
package com.zoho.accounts.zohoaccounts

internal suspend fun deliverRedirectionToken(
    response: IAMToken?,
) {
    //deliver the fetched token to the EnhanceTokenCallback
    val enhanceTokenCallback = IAMOAuth2SDKImpl.enhanceTokenCallback!!
    // Only IAMErrorCodes.OK counts as success.
    if (response!!.errorCode == IAMErrorCodes.OK) {
        enhanceTokenCallback.onSuccess(response)
    } else {
        enhanceTokenCallback.onFailure(response)
    }
}
