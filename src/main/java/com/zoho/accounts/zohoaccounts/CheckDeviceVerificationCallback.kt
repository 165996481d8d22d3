/*
 * Wraps the outer status callback for the enhanceScope step of device verification. Errors are
 * routed to notifyVerificationFailed using the user, scope and seamless flag given at
 * construction, while completion is forwarded unchanged.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.listener.DeviceVerificationStatusCallback
import com.zoho.accounts.zohoaccounts.pojo.SilentVerificationConfigs

class CheckDeviceVerificationCallback(
    private val deviceVerificationStatusCallback: DeviceVerificationStatusCallback,
    private val impl : IAMOAuth2SDKImpl,
    private val userData: UserData,
    private val silentVerificationConfigs: SilentVerificationConfigs,
    private val shouldVerifyOnlyIfSeamless: Boolean
) : DeviceVerificationStatusCallback {
    /**
     * The incoming error code is ignored, and failure handling uses only the values supplied to
     * the constructor.
     */
    override fun onError(error: IAMErrorCodes) {
        impl.notifyVerificationFailed(
            userData,
            silentVerificationConfigs.scope,
            deviceVerificationStatusCallback,
            shouldVerifyOnlyIfSeamless
        )
    }

    override fun onComplete() {
        deviceVerificationStatusCallback.onComplete()
    }

}
