/*
 * Forwards each token event to a wrapped IAMTokenCallback; completion and failure are skipped when
 * it is null.
 */
package com.zoho.accounts.zohoaccounts

internal class AddNewAccountTokenCallback(private val callback:IAMTokenCallback?) : IAMTokenCallback() {
    override fun onTokenFetchComplete(token: IAMToken) {
        callback?.onTokenFetchComplete(token)
    }

    override fun onTokenFetchFailed(errorCode: IAMErrorCodes) {
        callback?.onTokenFetchFailed(errorCode)
    }

    override fun onTokenFetchInitiated() {
        // Initiation, unlike the other events, requires a non-null wrapped callback.
        callback!!.onTokenFetchInitiated()
    }
}
