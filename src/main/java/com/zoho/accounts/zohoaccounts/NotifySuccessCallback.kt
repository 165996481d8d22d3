/*
 * Passes a fetched token to the registered success callback, doing nothing when none is set.
 */
package com.zoho.accounts.zohoaccounts

internal fun IAMOAuth2SDKImpl.notifySuccessCallback(iamToken: IAMToken) {
    IAMOAuth2SDKImpl.successCallback()?.onTokenFetchComplete(iamToken)
}
