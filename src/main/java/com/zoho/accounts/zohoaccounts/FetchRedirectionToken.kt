/*
 * Requests a native, non-WMS token for the current user through the AccountsHandler instance.
 */
package com.zoho.accounts.zohoaccounts

internal suspend fun IAMOAuth2SDKImpl.fetchRedirectionToken(): IAMToken? = AccountsHandler
    .getInstance(appContext = appContext)
    .fetchToken(userData = IAMOAuth2SDKImpl.currentUser, isNative = true, isWMS = false)
