/*
 * Handles the two outcomes of the rooted-device dialog: proceeding reopens the sign-up screen with
 * the stored activity and callback, and dismissing reports a rooted_device failure.
 */
package com.zoho.accounts.zohoaccounts

import androidx.fragment.app.FragmentActivity
import com.zoho.accounts.zohoaccounts.listener.RootedDeviceDialogListener

class InternalPresentSignUpScreenListener(
    impl: IAMOAuth2SDKImpl,
    activity: FragmentActivity,
    iamTokenCallback: IAMTokenCallback) : RootedDeviceDialogListener {

    private var impl: IAMOAuth2SDKImpl = impl
    private var activity: FragmentActivity = activity
    private var iamTokenCallback: IAMTokenCallback = iamTokenCallback

    override fun onRootedDeviceProceed() {
        impl.presentSignUpScreen(activity, iamTokenCallback, null, false)
    }

    /**
     * Reports through the SDK's static callback rather than the stored iamTokenCallback, so if
     * that static callback is null nothing is reported.
     */
    override fun onRootedDeviceDismiss() {
        (IAMOAuth2SDKImpl.getCallback()?.onTokenFetchFailed(IAMErrorCodes.rooted_device))
    }
}
