package com.zoho.android.documentscanner.services.zoho_login

import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMToken

/**
 * Told the result of a sign-in with a Google account.
 */
interface GoogleSignInCallback {
    fun onSignInSuccess(iamToken: IAMToken)
    fun onSignInFailure(errorCode: IAMErrorCodes)
}
