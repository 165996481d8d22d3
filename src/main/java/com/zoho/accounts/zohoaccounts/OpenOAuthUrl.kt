/*
 * Opens the URL through the SDK instance for a non-null activity.
 */
package com.zoho.accounts.zohoaccounts

import android.app.Activity

internal suspend fun openOAuthUrl(activity: Activity?, url:String?){
    IAMOAuth2SDKImpl.getInstance(activity!!).openUrl(
        url,
        2,
        true,
        null
    )
}
