/*
 * Ends the logout check by giving the callback a token with error code OK.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.utils.CheckAndLogoutCallBack

internal fun completeCheckAndLogout(checkAndLogoutCallBack: CheckAndLogoutCallBack) {
    checkAndLogoutCallBack.onComplete(IAMToken(IAMErrorCodes.OK))
}
