/*
 * Fetches a token for the given user on the IO dispatcher, then passes it with that user and
 * callback to deliverToken.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun IAMOAuth2SDKImpl.fetchAndDeliverWmsToken(
    accountsHandler: AccountsHandler,
    impl: IAMOAuth2SDKImpl,
    callback: IAMTokenCallback?,
    user: UserData,
) {
    val iamToken: IAMToken? =
        withContext(Dispatchers.IO) { accountsHandler.fetchIamToken(user) }
    // Delivery is switched to the Main dispatcher, so deliverToken runs on the main thread.
    withContext(Dispatchers.Main) {
        impl.deliverToken(
            fetchedToken = iamToken, userData = user, callback = callback,
        )
    }
}
