package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * [deliverRedirectionRefresh] fetches the current user's token on the IO dispatcher and delivers it to the app on the main dispatcher
 */
internal suspend fun IAMOAuth2SDKImpl.deliverRedirectionRefresh() {
    val iamToken = withContext(Dispatchers.IO) {
        val handler = AccountsHandler.getInstance(appContext)
        // The !! throws on the IO thread if no user is signed in.
        handler.getToken(IAMOAuth2SDKImpl.currentUserData()!!, true, false)
    }
    withContext(Dispatchers.Main) {
        // The callback is invoked on the main dispatcher.
        updateToken(IAMOAuth2SDKImpl.currentUserData(), iamToken, IAMOAuth2SDKImpl.tokenCallback())
    }
}
