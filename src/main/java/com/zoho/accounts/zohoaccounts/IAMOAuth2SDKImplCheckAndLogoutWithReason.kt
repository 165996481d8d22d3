/*
 * Passes a token the caller already has to sendTokenToApp. The SendTokenCallback is tagged with
 * the reason's name rather than close_account, and no token is fetched or event recorded here.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.constants.ForceTokenReason
import com.zoho.accounts.zohoaccounts.utils.CheckAndLogoutCallBack

internal fun IAMOAuth2SDKImpl.checkAndLogoutWithReason(user: UserData, iamToken: IAMToken, checkAndLogoutCallBack: CheckAndLogoutCallBack, forceTokenReason: ForceTokenReason) {
    sendTokenToApp(
        user,
        iamToken,
        SendTokenCallback(
            iamToken,
            this,
            user,
            forceTokenReason.name,
            checkAndLogoutCallBack
        )
    )
}
