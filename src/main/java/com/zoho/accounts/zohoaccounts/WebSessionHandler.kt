package com.zoho.accounts.zohoaccounts

import android.content.Context

/**
 * Opens pages of the accounts server for the signed-in account in the browser tab.
 */
class WebSessionHandler private constructor() {

    /**
     * Account closure is done on the accounts server's page; a closed account then comes back as
     * close_account from its next token check (see IAMOAuth2SDKImpl.handleCheckAndLogoutToken),
     * which reaches this callback.
     */
    fun closeAccount(context: Context, userData: UserData, tokenCallback: IAMTokenCallback?) {
        IAMOAuth2SDKImpl.tokenCallback = tokenCallback
        IAMOAuth2SDKImpl.getInstance(context).openUrl(userData.accountsUrl + "/home", 0, false, context)
    }

    companion object {
        private val handler by lazy { WebSessionHandler() }

        @JvmStatic
        fun getInstance(): WebSessionHandler = handler
    }
}
