package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * [onRedirectionRefresh] fetches the current user's token on the IO dispatcher and delivers it to the app on the main dispatcher
 */
internal fun IAMOAuth2SDKImpl.onRedirectionRefresh() {
    // GlobalScope ties this work to no caller's lifetime, so this function returns before the
    // token is fetched.
    GlobalScope.launch {
        val accessToken = withContext(Dispatchers.IO) {
            val handler = AccountsHandler.getInstance(appContext)
            // The !! throws inside the coroutine if no user is signed in.
            handler.getToken(IAMOAuth2SDKImpl.currentUserData()!!, true, false)
        }
        withContext(Dispatchers.Main) {
            updateToken(IAMOAuth2SDKImpl.currentUserData(), accessToken, IAMOAuth2SDKImpl.tokenCallback())
        }
    }
}
