package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * [fetchAndDeliverRedirectionToken] fetches the current user's token on the IO dispatcher and sends it to the app on the main dispatcher
 */
internal suspend fun IAMOAuth2SDKImpl.fetchAndDeliverRedirectionToken() {
    val iamToken = withContext(Dispatchers.IO) {
        val handler = AccountsHandler.getInstance(appContext)
        // The !! throws NullPointerException on the IO thread if no user is signed in.
        handler.getToken(IAMOAuth2SDKImpl.currentUserData()!!, true, false)
    }
    withContext(Dispatchers.Main) {
        // The current user is read again here, not reused from the fetch step.
        updateToken(IAMOAuth2SDKImpl.currentUserData(), iamToken, IAMOAuth2SDKImpl.tokenCallback())
    }
}
