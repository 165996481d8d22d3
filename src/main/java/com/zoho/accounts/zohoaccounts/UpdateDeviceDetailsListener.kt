/*
 * Records how a device-details update ended. Success stores the version values under zuid-prefixed
 * keys and sets status 0. An error sets status 10 and logs the error's trace.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context
import com.zoho.accounts.zohoaccounts.listener.UpdateDeviceDetailListener

class UpdateDeviceDetailsListener(
    val context: Context,
    private val impl: IAMOAuth2SDKImpl,
    val iamToken:IAMToken,
    val user:UserData
):UpdateDeviceDetailListener {
    override fun onSuccess() {
        val appVersion = Util.getAppVersion(context)
        // Versions are stored only when an app version was found; for example, zuid 123 writes
        // 123_app_version.
        if(appVersion.isNotEmpty()) {
            PreferenceHelper.putString(impl.context, user.getZuid()+"_ssokit_version", "6.4.6-beta9")
            PreferenceHelper.putString(impl.context, user.getZuid()+"_app_version", appVersion)
        }
        Util.updateDeviceDetailsStatus(context, iamToken, 0)
        LogUtil.log(Exception("success"))
    }

    override fun onError(errorCodes: IAMErrorCodes) {
        Util.updateDeviceDetailsStatus(context, iamToken, 10)
        LogUtil.logException(Exception(errorCodes.trace), impl.context)
    }
}
