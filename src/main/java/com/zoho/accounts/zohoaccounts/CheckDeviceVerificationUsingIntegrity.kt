package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.listener.DeviceVerificationStatusCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.net.URLEncoder

// Verifies the device with a Play Integrity token. The integrity token is fetched first;
// if its status is not OK, that status is reported to the callback. Otherwise the user's
// token is fetched on the IO dispatcher and used with the URL-encoded integrity token,
// falling back to a fresh token fetch when that fetch did not succeed.
internal suspend fun checkDeviceVerificationUsingIntegrity(
    impl: IAMOAuth2SDKImpl,
    coroutineScope: CoroutineScope,
    userData: UserData,
    cloudProjectId: Long,
    deviceVerificationStatusCallback: DeviceVerificationStatusCallback,
) {
    val integrityToken = impl.fetchIntegrityToken(userData, cloudProjectId)
    val isSuccess = integrityToken.status == IAMErrorCodes.OK
    if (isSuccess) {
        // Awaited at once, so this suspends until the IO fetch finishes, and await rethrows any
        // exception from it.
        val flowParallel = coroutineScope.async(Dispatchers.IO) {
            fetchIntegrityUserToken(impl, userData)
        }
        val fetchTokenResult = flowParallel.await()
        // URL-encoding escapes characters such as "+", "/" and "=" so the token survives as a
        // request parameter value.
        val encodedToken = URLEncoder.encode(integrityToken.token, "UTF-8")
        val isUserSuccess = Util.isSuccess(fetchTokenResult)
        if (isUserSuccess) {
            AccountsHandler.getInstance(impl.context).verifyIntegrityStatus(fetchTokenResult, userData, encodedToken, deviceVerificationStatusCallback)
        } else {
            // This retry runs on the caller's dispatcher, and its result is passed on even if it
            // also failed.
            val fetchTokenInAppResult = impl.fetchToken(userData)
            AccountsHandler.getInstance(impl.context).verifyIntegrityStatus(fetchTokenInAppResult, userData, encodedToken, deviceVerificationStatusCallback)
        }
    } else {
        // The user token is never fetched when the integrity token failed.
        deviceVerificationStatusCallback.onError(integrityToken.status)
    }
}
