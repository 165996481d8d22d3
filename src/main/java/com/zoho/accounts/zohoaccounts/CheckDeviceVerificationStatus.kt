/*
 * Runs silent device verification. It fetches a device token within the configured timeout, then
 * fetches the user's OAuth token on the IO dispatcher. When both succeed it calls enhanceScope
 * with the URL-encoded device token and the wrapping callback. A failed device token leads to
 * notifyVerificationFailed, and a failed OAuth token goes straight to the outer callback.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.listener.DeviceVerificationStatusCallback
import com.zoho.accounts.zohoaccounts.pojo.SilentVerificationConfigs
import java.net.URLEncoder
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal suspend fun IAMOAuth2SDKImpl.checkDeviceVerificationStatus(
    userData: UserData,
    silentVerificationConfigs: SilentVerificationConfigs,
    internalCallback: CheckDeviceVerificationCallback,
    deviceVerificationStatusCallback: DeviceVerificationStatusCallback,
    shouldVerifyOnlyIfSeamless: Boolean
) {

    val iamToken = fetchDeviceToken(userData, silentVerificationConfigs.timeout)
    if (iamToken.status == IAMErrorCodes.OK) {
        // The async is awaited immediately, so this suspends until fetchToken returns, and any
        // exception it throws surfaces here.
        val token = CoroutineScope(coroutineContext).async(Dispatchers.IO) { fetchToken(userData) }.await()
        // Encoding happens before the OAuth token is checked, so it runs even when that fetch
        // failed.
        val encodedToken = URLEncoder.encode(iamToken.tokenValue, "UTF-8")

        if (Util.isSuccessful(token)) {
            AccountsHandler.getInstance(appContext).enhanceScope(
                token, userData, encodedToken, internalCallback
            )
        } else {
            // Unlike the device-token failure path, this branch skips notifyVerificationFailed and
            // hands the status straight to the outer callback.
            deviceVerificationStatusCallback.onError(token.status)
        }
    } else {
        notifyVerificationFailed(
            userData,
            silentVerificationConfigs.scope,
            deviceVerificationStatusCallback,
            shouldVerifyOnlyIfSeamless
        )
    }
}
