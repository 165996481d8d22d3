/*
 * Fetches a token on the IO dispatcher and saves it for the user. It then delivers the token to
 * the callback on the main thread.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun internalGetToken(
    accountsHandler: AccountsHandler,
    impl: IAMOAuth2SDKImpl,
    callback: IAMTokenCallback?,
    userData: UserData?
) {
    val itoken: IAMToken? = withContext(Dispatchers.IO) {
        accountsHandler.fetchToken(userData, false, false)
    }
    // With a null user, the token is not saved but is still delivered.
    if (userData != null) {
        withContext(Dispatchers.IO) {
            impl.saveToken(itoken, userData)
        }
    }
    withContext(Dispatchers.Main) {
        impl.onTokenReady(userData, itoken, callback)
    }
}
