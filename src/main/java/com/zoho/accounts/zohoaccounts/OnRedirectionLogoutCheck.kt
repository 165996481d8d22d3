package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.utils.CheckAndLogoutCallBack
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * [onRedirectionLogoutCheck] runs the logout check for the current user and reports the result to the token callback
 */
internal fun IAMOAuth2SDKImpl.onRedirectionLogoutCheck() {
    // The !! throws here, before any coroutine starts, if no user is signed in.
    val user = IAMOAuth2SDK.getInstance(appContext!!).getCurrentUser()!!
    val callback = object : CheckAndLogoutCallBack {
        override fun onTokenError(error: IAMToken) {
            IAMOAuth2SDKImpl.tokenCallback()?.onTokenFetchFailed(error.errorCode)
        }

        override fun onAccountClosed() {
            // A closed account is reported as a completed fetch carrying close_account, not
            // through onTokenFetchFailed.
            IAMOAuth2SDKImpl.tokenCallback()?.onTokenFetchComplete(IAMToken(IAMErrorCodes.close_account))
        }
    }
    // This function returns before the check finishes.
    GlobalScope.launch {
        checkAndLogout(user, callback)
    }
}
