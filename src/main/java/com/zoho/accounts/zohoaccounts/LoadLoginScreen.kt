/*
 * Makes sure a device key pair exists, then opens the login screen for the given auth URL.
 */
package com.zoho.accounts.zohoaccounts

import androidx.fragment.app.FragmentActivity

/**
 * Prepares device keys and opens the login screen.
 */
internal suspend fun loadLoginScreen(
    impl: IAMOAuth2SDKImpl,
    authUrl: String,
    activity: FragmentActivity
) {
    CryptoUtil.generateKeyPairIfMissing(impl.context)
    // When the config requests a new task, the application context is passed instead of the
    // activity.
    val openInNewTask = IAMConfig.getInstance().openLoginActivityInNewTask
    impl.openLoginScreen(
        authUrl,
        0,
        true,
        if (openInNewTask) activity.applicationContext else activity
    )
}
