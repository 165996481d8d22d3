/*
 * Fetches the redirection token on the IO dispatcher, then delivers it to the enhance-token
 * callback on the main thread.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun IAMOAuth2SDKImpl.runRedirectionTokenFetch() {
    val response: IAMToken? =
        withContext(Dispatchers.IO) { fetchRedirectionToken() }

    withContext(Dispatchers.Main) {
        deliverRedirectionToken(response = response)
    }
}
