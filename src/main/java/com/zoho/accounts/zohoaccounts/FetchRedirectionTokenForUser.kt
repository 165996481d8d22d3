/*
 * Makes the same native, non-WMS token request as fetchRedirectionToken, but currentUser must
 * already be set.
 */
package com.zoho.accounts.zohoaccounts

internal suspend fun IAMOAuth2SDKImpl.fetchRedirectionTokenForUser(): IAMToken? {
    return AccountsHandler
        .getInstance(appContext = appContext)
        .fetchToken(userData = IAMOAuth2SDKImpl.currentUser!!, isNative = true, isWMS = false)
}
