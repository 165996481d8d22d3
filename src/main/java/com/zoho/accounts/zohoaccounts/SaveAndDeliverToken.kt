/*
 * Passes the received token, the current user and the SDK-wide tokenCallback to onTokenReceived.
 */
package com.zoho.accounts.zohoaccounts

internal suspend fun IAMOAuth2SDKImpl.saveAndDeliverToken(response: IAMToken?) {
    val user: UserData? = IAMOAuth2SDKImpl.currentUser
    onTokenReceived(user = user, iamToken = response, iamTokenCallback = IAMOAuth2SDKImpl.tokenCallback)
}
