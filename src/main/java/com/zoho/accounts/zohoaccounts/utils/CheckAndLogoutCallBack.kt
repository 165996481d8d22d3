package com.zoho.accounts.zohoaccounts.utils

import com.zoho.accounts.zohoaccounts.IAMToken

/**
 * Told the outcome of checking whether an account is still open before it is used: still active
 * (with its token), closed (its data has then been removed here), or the check failed.
 */
interface CheckAndLogoutCallBack {
    /** No check was due; the account is taken as active. */
    fun onSuccess() {}

    /** The check finished with this token. */
    fun onComplete(token: IAMToken) {}

    fun onUserActive(token: IAMToken?) {}

    fun onUserLoggedOut() {}

    fun onAccountClosed() {}

    fun onTokenError(error: IAMToken) {}
}
