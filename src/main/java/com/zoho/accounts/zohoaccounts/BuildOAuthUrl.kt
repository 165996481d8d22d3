/*
 * Builds the Google native OAuth URL; the activity must be non-null.
 */
package com.zoho.accounts.zohoaccounts

import android.app.Activity

internal suspend fun AccountsHandler.buildOAuthUrl(
    activity: Activity?,
    authToken:String?
) = getGoogleNativeOAuthUrl(activity!!, authToken)
