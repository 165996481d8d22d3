/*
 * Runs fetchToken(user, true, false) on the IO dispatcher and returns its result to the suspending
 * caller.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun IAMOAuth2SDKImpl.fetchTokenForCheckAndLogout(accountsHandler: AccountsHandler, user: UserData) = withContext(Dispatchers.IO) {
    accountsHandler.fetchToken(user, true, false)
}
