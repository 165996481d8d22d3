package com.zoho.accounts.zohoaccounts

/**
 * [notifyCallback] Deliver success token
 * @param tokenCallback [IAMTokenCallback]
 * @param iamToken [IAMToken]
 */
internal fun IAMOAuth2SDKImpl.notifyCallback(
    tokenCallback: IAMTokenCallback?,
    iamToken: IAMToken
) {
    // A null callback drops the token without notice.
    tokenCallback?.onTokenFetchComplete(iamToken)
}
