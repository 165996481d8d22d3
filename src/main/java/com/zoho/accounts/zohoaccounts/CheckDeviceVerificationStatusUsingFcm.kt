package com.zoho.accounts.zohoaccounts

import android.util.Base64
import com.zoho.accounts.zohoaccounts.listener.DeviceVerificationStatusCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.nio.charset.StandardCharsets

// Fetches the user's token on the IO dispatcher and verifies the device status with it.
// The FCM token is sent Base64-encoded, or as an empty string when there is none.
// If the token fetch fails, its status is reported to the callback.
internal suspend fun checkDeviceVerificationStatusUsingFcm(
    impl: IAMOAuth2SDKImpl,
    fcmToken: String?,
    userData: UserData,
    deviceVerificationStatusCallback: DeviceVerificationStatusCallback,
) {
    // The token fetch runs on the IO dispatcher; this function suspends until it returns, and any
    // exception from it propagates to the caller.
    val token = withContext(Dispatchers.IO) { fetchFcmUserToken(impl, userData) }
    val isSuccess = Util.isSuccess(token)
    if (isSuccess) {
        if (fcmToken != null) {
            // Base64.DEFAULT wraps long output and ends it with a newline, so the sent value
            // carries line breaks.
            val base64FcmToken = Base64.encodeToString(fcmToken.toByteArray(StandardCharsets.UTF_8), Base64.DEFAULT)
            // The !! throws NullPointerException if impl.context is null.
            AccountsHandler.getInstance(impl.context).verifyDeviceStatus(userData, token, (impl.context)!!, base64FcmToken, deviceVerificationStatusCallback,false)
        } else {
            AccountsHandler.getInstance(impl.context).verifyDeviceStatus(userData,token,(impl.context)!!,"",deviceVerificationStatusCallback,false)
        }
    } else {
        // On a failed fetch, verifyDeviceStatus is never called; only the fetch status reaches the
        // callback.
        deviceVerificationStatusCallback.onError(token.status)
    }
}
