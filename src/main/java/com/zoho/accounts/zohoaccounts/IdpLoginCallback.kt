package com.zoho.accounts.zohoaccounts

/**
 * Told the result of a sign-in through an identity provider.
 */
interface IdpLoginCallback {
    fun onSuccess(iamToken: IAMToken)
    fun onFailure(errorCode: IAMErrorCodes)
}
