/*
 * Builds the Google native sign-in URL on the IO dispatcher, then hands it to
 * showGoogleNativeToken on the main dispatcher.
 */
package com.zoho.accounts.zohoaccounts

import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AccountsHandler.fetchOAuthTokenForGoogleNative(activity: Activity, authToken: String) {
    val url =
        withContext(Dispatchers.IO) {
            buildGoogleNativeUrl(activity, authToken)
        }

    withContext(Dispatchers.Main) {
        showGoogleNativeToken(activity, url)
    }
}
