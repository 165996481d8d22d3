/*
 * Resumes a scope enhancement after device verification. Success fetches the enhanced token on an
 * IO coroutine, and failure returns an error token directly.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.listener.DeviceVerificationStatusCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeviceVerificationCallback(
    private val omAuth2Handler: IAMOAuth2SDKImpl,
    private val userData: UserData,
    private val token: IAMToken,
    private val newScopes: String,
    private val callback: EnhanceTokenCallback
) : DeviceVerificationStatusCallback {

    override fun deviceVerified() {
        CoroutineScope(Dispatchers.IO).launch {
            val accountsHandler = AccountsHandler.getHandler(omAuth2Handler.context)
            // The network call stays on the IO dispatcher, and the result goes to
            // enhanceTokenScope on the main thread rather than straight to the callback.
            val newToken = accountsHandler.enhanceToken(omAuth2Handler.context!!, userData, token, newScopes)
            withContext(Dispatchers.Main) {
                omAuth2Handler.enhanceTokenScope(newToken, callback)
            }
        }
    }

    override fun onVerificationFailed(error: IAMErrorCodes) {
        callback.onTokenReceived(IAMToken(error))
    }
}
