/*
 * Supplies the WorkDrive SDK with OAuth tokens and an application context taken from the app's
 * signed-in account. getAccessToken returns the current user's token from the accounts SDK
 * synchronously, or null when no user is found. getOAuthToken registers a token callback with the
 * accounts SDK and answers through callBack: a prefixed token on success, and an empty string when
 * signed out, on a non-OK status or on a fetch failure. getContext always returns the application
 * context, so no activity is held.
 */
package com.zoho.android.documentscanner.services.zworkdrive

import android.content.Context
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.IAMTokenCallback
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.utils.Log
import com.zoho.workdrive.webservice.WorkDriveSdkHelper

object WorkDriveHelper: WorkDriveSdkHelper {
    const val WORKDRIVE_LOCAL_URL = "https://dev-server.example"
    const val WORKDRIVE_URL = "https://workdrive.zoho.com"
    override fun getAccessToken(): String? {
        val currentUser = ZLoginHelper.getCurrentUser(DocScanApplication.getContext())
        return currentUser?.let { IAMOAuth2SDK.getInstance(DocScanApplication.getContext()).getTokenForUser(it)?.token }
    }

    override fun getOAuthToken(callBack: (accessToken: String) -> Unit) {
        if (ZLoginHelper.isSignedIn(DocScanApplication.getContext())){
            val oauthSDKInstance = IAMOAuth2SDK.getInstance(DocScanApplication.getContext())
            oauthSDKInstance.registerCallback(object : IAMTokenCallback() {
                override fun onTokenFetchComplete(iamToken: IAMToken?) {
                    if (iamToken?.status == IAMErrorCodes.OK) {
                        // The token is passed with the "Zoho-oauthtoken " prefix so it can serve
                        // as an authorization header value.
                        callBack("Zoho-oauthtoken ${iamToken.token}")
                    } else {
                        callBack("")
                    }
                }

                override fun onTokenFetchFailed(errorCode: IAMErrorCodes?) {
                    // The error description and trace are logged together. The caller only gets an
                    // empty token.
                    val message = errorCode?.description + "\n" + errorCode?.trace
                    Log.logDebug("WORKDRIVE_LOG", "onTokenFetchFailed - $message")
                    callBack("")
                }

                override fun onTokenFetchInitiated() { /*no-op*/
                }
            })
        }else {
            callBack("")
        }
    }

    override fun getContext(): Context {
        return DocScanApplication.getContext()
    }
}
