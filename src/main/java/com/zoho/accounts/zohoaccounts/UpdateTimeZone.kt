package com.zoho.accounts.zohoaccounts

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Call this from a background dispatcher, because the profile request stays on the caller's
 * context.
 */
internal suspend fun IAMOAuth2SDKImpl.runUpdateTimeZone(
    accountsHandler: AccountsHandler,
    context: Context,
    currentUser: UserData,
    token: IAMToken,
    profileObj: JSONObject,
    timeZone: String,
    iamTokenCallback: IAMTokenCallback
) {
    // Runs on the caller's dispatcher; only the result is delivered on the main thread
    val response = accountsHandler.sendProfileUpdate(context, currentUser, token, profileObj)
    // The callback is reached only through applyTimeZone, on the main thread.
    withContext(Dispatchers.Main) {
        applyTimeZone(token, currentUser, timeZone, iamTokenCallback, response)
    }
}
