/*
 * Token callback that OauthTokenFetchHandler passes to getToken. On a completed fetch, it builds
 * an OauthToken from the IAM token and gives it to the listener together with the current user's
 * K() value. A failure is only logged.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.IAMTokenCallback
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.utils.Log
import com.zoho.messenger.api.handler.OauthUpdateHandler
import com.zoho.wms.common.pex.credentials.OauthToken

class OauthTokenCallback(private val oauthTokenListener: OauthUpdateHandler.OauthTokenListener?, private val activity: BaseActivity) : IAMTokenCallback() {
    override fun onTokenFetchInitiated() {
    }

    override fun onTokenFetchComplete(iamToken: IAMToken?) {
        // With a null listener, a completed fetch does nothing.
        oauthTokenListener?.let {
            val userData = ZLoginHelper.getCurrentUser(activity)
            val accessToken = iamToken?.d()
            // If iamToken or its a() value is null, the `!!` throws a NullPointerException before
            // the listener is called.
            val token = OauthToken(iamToken?.a()!!, accessToken)
            it.a(userData?.K(), token)
        }
    }

    override fun onTokenFetchFailed(errorCodes: IAMErrorCodes?) {
        Log.logDebug("DocScanSync", "onTokenFetchFailed - " +  errorCodes?.description + "\n" +  errorCodes?.trace?.toString())
    }

}
