/*
 * Coroutine helpers on the SDK. getToken runs on the default dispatcher: it prepares the user,
 * fetches a token through the shared AccountsHandler, stores it on the IO dispatcher and then
 * returns it. The other two functions forward to existing token calls.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun IAMOAuth2SDKImpl.getToken(user: UserData) = withContext(Dispatchers.Default) {
    // the error code is not returned; the token is fetched either way
    if (!user.isSignedIn) {
        IAMErrorCodes.NETWORK_ERROR
    }
    prepareUser(user)
    val accountsHandler: AccountsHandler = AccountsHandler.getInstance(appContext)
    val token = accountsHandler.fetchIamToken(user, false, false)
    withContext(Dispatchers.IO) {
        storeToken(token, user)
    }
    return@withContext token
}
internal fun IAMOAuth2SDKImpl.continueWmsToken(user: UserData, token: IAMToken, callback: IAMTokenCallback) {
    handleWmsToken(user, token, callback)
}
/**
 * Same fetch as getToken but with the third flag set and a nullable user; it neither prepares the
 * user nor stores the result.
 */
internal suspend fun wmsIamToken(accountsHandler: AccountsHandler, user: UserData?) =
    accountsHandler.fetchIamToken(user, false, true)
