package com.zoho.android.documentscanner.fragments

import android.app.Activity
import android.content.Context
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.IAMTokenCallback
import com.zoho.android.documentscanner.services.receiver.InternetStateReceiver
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper

/** Where the onboarding pager's sign-in and sign-up were started from. */
object InvoiceAnalyticsConstants {
    const val StartFrom_Order = "Order"
}

/** Network check of the onboarding pager: a validated internet connection. */
object NetworkConnectivity {
    fun isConnected(context: Context?): Boolean =
        context != null && InternetStateReceiver.isInternetAvailable(context)
}

/**
 * Sign-in and sign-up of the onboarding pager, through the app's sign-in helper. [startFrom] names
 * the place the flow was started from.
 */
object LoginV3 {
    fun openLogin(activity: Activity?, startFrom: String, listener: ZLoginHelper.LoginListener) {
        activity ?: return
        ZLoginHelper.login(activity, listener)
    }

    /** The sign-in SDK's sign-up page; a new account then completes as a sign-in does. */
    fun signupToZoho(activity: Activity?, startFrom: String, listener: ZLoginHelper.LoginListener) {
        activity ?: return
        IAMOAuth2SDK.getInstance(activity).presentSignUpScreen(activity, object : IAMTokenCallback() {
            override fun onTokenFetchComplete(iamToken: IAMToken) {
                ZLoginHelper.onTokenFetchCompleted(activity, iamToken, listener)
            }

            override fun onTokenFetchFailed(iamErrorCodes: IAMErrorCodes) {
                listener.onLoginFailure(iamErrorCodes.description)
            }
        })
    }
}
