/*
 * Starts sign-up: it ensures a key pair exists and builds the auth URL. It then sets the
 * preference flag to 1 and opens the auth flow with that value.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context

internal suspend fun internalPresentSignUp(
    impl: IAMOAuth2SDKImpl,
    isIDPLogin: Boolean,
    context: Context
) {
    CryptoUtil.generateKeyPairIfMissing(impl.context)
    val authentication =
        URLUtils.buildAuthUrl(impl.context, isIDPLogin)
    IAMOAuth2SDKImpl.getPreferences(context)
        .setFlag(context, 1)
    impl.startAuthFlow(authentication, 1, false, null)
}
