/*
 * Raises a user's token to new scopes. It refreshes the IAM token and has AccountsHandler enhance
 * with it. A seamless-enhance failure goes to the impl's fallback, and any other result is
 * reported on the main thread.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.pojo.SilentVerificationConfigs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun internalEnhanceToken(
    impl: IAMOAuth2SDKImpl,
    userData: UserData,
    newScopes: String,
    silentVerificationConfigs: SilentVerificationConfigs?,
    shouldSeamlessEnhance: Boolean,
    callback: EnhanceTokenCallback?
) {
    val oAuthToken = impl.refreshIamToken(userData)
    // If the refresh returns null or a non-OK code, nothing further runs and the callback is not
    // called here.
    if (oAuthToken?.errorCode == IAMErrorCodes.OK) {
        var iamtoken: IAMToken

        AccountsHandler.getInstance(impl.context).enhance(impl.context!!, userData, oAuthToken, newScopes)
            .also { iamtoken = it }.let {

            // Only this error code takes the fallback path; success and every other error go to
            // notifyEnhanced.
            if (iamtoken.errorCode == IAMErrorCodes.seamless_enhance_failed) {
                impl.handleSeamlessEnhanceFailure(
                    silentVerificationConfigs,
                    userData,
                    oAuthToken,
                    newScopes,
                    shouldSeamlessEnhance,
                    callback
                )
            } else {
                withContext(Dispatchers.Main) {
                    impl.notifyEnhanced(iamtoken, callback)
                }
            }
        }
    }
}
