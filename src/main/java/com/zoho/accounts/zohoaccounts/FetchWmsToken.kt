/*
 * Requests a WMS, non-native token for the current user, who must already be set.
 */
package com.zoho.accounts.zohoaccounts

internal suspend fun IAMOAuth2SDKImpl.fetchWmsToken(): IAMToken? = AccountsHandler
    .getInstance(appContext = appContext)
    .fetchToken(userData = IAMOAuth2SDKImpl.currentUser!!, isNative = false, isWMS = true)
