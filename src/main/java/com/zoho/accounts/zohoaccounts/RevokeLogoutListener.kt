/*
 * Wraps a logout listener so the user's local data is removed on logout. Because removeFromServer
 * is always false, a failure with a listener present also removes the data and reports onLogout.
 */
package com.zoho.accounts.zohoaccounts

internal class RevokeLogoutListener(
    private val handler: AccountsHandler,
    private val user: UserData,
    private val logoutListener: IAMOAuth2SDK.OnLogoutListener?
) : IAMOAuth2SDK.OnLogoutListener {

    private val removeFromServer = false

    override fun onLogout() {
        handler.removeUserData(user)
        logoutListener?.onLogout()
    }

    override fun onLogoutFailed() {
        if (logoutListener != null && !removeFromServer) {
            handler.removeUserData(user)
            logoutListener.onLogout()
        } else {
            logoutListener?.onLogoutFailed()
        }
    }
}
