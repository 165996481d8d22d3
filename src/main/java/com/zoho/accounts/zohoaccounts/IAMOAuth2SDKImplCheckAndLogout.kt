/*
 * Fetches a token for the user on the IO dispatcher. Then, on the main thread, it records a
 * close_account event and passes the token to sendTokenToApp, whose SendTokenCallback carries the
 * logout callback.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.utils.CheckAndLogoutCallBack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun IAMOAuth2SDKImpl.checkAndLogout(user: UserData, checkAndLogoutCallBack: CheckAndLogoutCallBack) {
    val accountsHandler = AccountsHandler.getInstance(appContext)
    val iamToken = withContext(Dispatchers.IO) {
        accountsHandler.fetchToken(user, true, false)
    }
    withContext(Dispatchers.Main) {
        // The event is recorded only when the fetch succeeded, but a failed token is still sent to
        // the app.
        if (iamToken.errorCode == IAMErrorCodes.OK) {
            DBHelper.getInstance(appContext).insertUserEvent(
                user.userId,
                "close_account",
                System.currentTimeMillis()
            )
        }
        sendTokenToApp(
            user,
            iamToken,
            SendTokenCallback(
                iamToken,
                this@checkAndLogout,
                user,
                "close_account",
                checkAndLogoutCallBack
            )
        )
    }
}
