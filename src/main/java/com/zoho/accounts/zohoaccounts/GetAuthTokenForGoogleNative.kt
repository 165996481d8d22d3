/*
 * Fetches the Google native auth token for the auth code on the IO dispatcher, then passes the
 * response to the handler on the main thread with a non-null activity.
 */
package com.zoho.accounts.zohoaccounts

import android.app.Activity
import com.zoho.accounts.zohoaccounts.listener.GoogleNativeSignInCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AccountsHandler.getAuthTokenForGoogleNative(
    authCode: String?,
    activity: Activity?,
    callback:GoogleNativeSignInCallback
){
    val response = withContext(Dispatchers.IO) {
        fetchGoogleNativeAuthToken(authCode)
    }
    withContext(Dispatchers.Main) {
        handleGoogleNativeAuthTokenResponse(
            activity!!,
            callback,
            response
        )
    }
}
