package com.zoho.accounts.zohoaccounts

/**
 * Token callback used by the login flow. If the login was for
 * the current user, the in-memory user is reloaded from DB after token fetch.
 */
class LoginUserCallback(
    private val callback: IAMTokenCallback?,
    private val userData: UserData,
    private val impl: IAMOAuth2SDKImpl,
) : IAMTokenCallback() {

    override fun onTokenFetchComplete(token: IAMToken) {
        // Reload the current user so that the updated token data is reflected.
        if (userData.isCurrentUser) {
            // Read the stored entry for this zuid again.
            val dbHelper = DBHelper.getInstance(impl.context)
            IAMOAuth2SDKImpl.currentUser = dbHelper.getUser(userData.zuid)
        }
        // Forwarded after the reload so the caller sees the refreshed current user.
        callback?.onTokenFetchComplete(token)
    }

    override fun onTokenFetchFailed(codes: IAMErrorCodes) {
        // With a null callback, failures are dropped.
        callback?.onTokenFetchFailed(codes)
    }

    override fun onTokenFetchInitiated() {
        callback?.onTokenFetchInitiated()
    }
}
