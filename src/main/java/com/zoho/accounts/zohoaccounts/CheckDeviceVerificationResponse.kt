/*
 * Turns a device-verification status response into an error for the callback, or runs device
 * verification and checks the status again. An RA102 code or an invalid_password_token error
 * starts verification through IAMOAuth2SDK; on success the status check is launched again with
 * isRetry true. Any other response becomes INVALID_OAUTHTOKEN or device_verification_failed.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context
import com.zoho.accounts.zohoaccounts.listener.DeviceVerificationStatusCallback
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

internal suspend fun AccountsHandler.checkDeviceVerificationResponse(
    response: JSONObject,
    callback: DeviceVerificationStatusCallback,
    isRetry:Boolean,
    context: Context,
    iamUser:UserData,
    iamToken: IAMToken,
    fcmToken:String
){
    if (response?.optString("code") == "RA102" || response?.optString("error") == "invalid_password_token") {
        // With seamless enhancement enabled, the password-token case is reported at once and
        // verification is never attempted.
        if(IAMConfig.getInstance().isSeamlessEnhancementEnabled()){
            callback?.onError(IAMErrorCodes.seamless_enhance_failed)
        }else{
            // A retried check must not start device verification again
            if(isRetry){
                val iamError = IAMErrorCodes.device_verification_failed
                iamError.setDescription("Stopped process to prevent infinite looping")
                callback?.onError(iamError)
            }else{
                val iamO = IAMOAuth2SDK.getInstance(context)
                iamO.verifyDevice(iamUser, object : IAMTokenCallback() {
                    override fun onTokenFetchInitiated() {

                    }

                    override fun onTokenFetchComplete(token: IAMToken) {
                        // This callback is not suspending, so the suspending status check is
                        // launched in GlobalScope with isRetry true.
                        GlobalScope.launch {
                            checkDeviceVerificationStatus(
                                iamUser,
                                iamToken,
                                context,
                                fcmToken,
                                callback,
                                true
                            )
                        }
                    }

                    override fun onTokenFetchFailed(iamErrorCode: IAMErrorCodes?) {
                        // A null error code falls back to scope_enhancement_failed.
                        callback?.onError(iamErrorCode ?: IAMErrorCodes.scope_enhancement_failed)
                    }

                })
            }
        }
    } else if(response?.optString("cause") == IAMErrorCodes.INVALID_OAUTHTOKEN.name){
        callback?.onError(IAMErrorCodes.INVALID_OAUTHTOKEN)
    } else {
        val iamError = IAMErrorCodes.device_verification_failed
        // The description comes from cause, then error, then the whole JSON; for example
        // {"error":"x"} with no cause gives x.
        if(response.has("cause"))
            iamError.setDescription(response.getString("cause"))
        else if(response.has("error"))
            iamError.setDescription(response.getString("error"))
        else
            iamError.setDescription(response.toString())
        callback?.onError(iamError)
    }
}
