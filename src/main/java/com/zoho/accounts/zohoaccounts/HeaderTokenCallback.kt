/*
 * Adapts IAMTokenCallback to an optional HeaderHandler. On success it forwards the fetched token's
 * headers, and on failure the error code. Fetch start is ignored, and a null handler drops every
 * event.
 */
package com.zoho.accounts.zohoaccounts

internal class HeaderTokenCallback(private val callback : HeaderHandler?) : IAMTokenCallback() {
    override fun onTokenFetchInitiated() {

    }

    override fun onTokenFetchComplete(iamToken: IAMToken) {
        if(callback != null) {
            callback.onSuccess(iamToken.headers)
        }
    }

    override fun onTokenFetchFailed(errorCode: IAMErrorCodes) {
        if(callback != null) {
            callback.onFailure(errorCode)
        }
    }
}
