package com.zoho.android.documentscanner.services.zoho_login

import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMToken

/**
 * Told the result of a sign-in.
 */
interface LoginCallback {
    fun onLoginSuccess(iamToken: IAMToken)
    fun onLoginFailure(errorCode: IAMErrorCodes)
}
