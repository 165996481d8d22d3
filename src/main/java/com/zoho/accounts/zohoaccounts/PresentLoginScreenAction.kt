/*
 * Action run with the chosen login model. It records the model's data center and the model itself
 * through IAMConfig builders. It then merges the caller's login params over the configured ones
 * and presents login.
 */
package com.zoho.accounts.zohoaccounts

import androidx.fragment.app.FragmentActivity
import java.util.HashMap

internal class PresentLoginScreenAction(
    private val impl: IAMOAuth2SDKImpl,
    private val activity: FragmentActivity,
    private val iamTokenCallback: IAMTokenCallback?,
    private val userLoginParams: Map<String, String>?
) : (ZIAMLoginModel) -> Unit {

    override fun invoke(loginModel: ZIAMLoginModel) {
        val dataCenter = loginModel.dataCenter
        IAMConfig
            .Builder
            .create()
            .setDataCenterLocation(dataCenter.location)
        IAMConfig
            .Builder
            .create()
            .setLoginModel(loginModel)
        // Caller entries replace configured ones with the same key; a null or empty map leaves the
        // configured params as built.
        var loginParams: HashMap<String, String> = IAMConfig.current().loginParams.build()
        if (!userLoginParams.isNullOrEmpty()) {
            loginParams.putAll(userLoginParams)
        }
        impl.presentLogin(activity, iamTokenCallback, hashMapOf(), loginParams)
    }
}
