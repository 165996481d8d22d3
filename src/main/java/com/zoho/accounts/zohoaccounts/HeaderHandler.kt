package com.zoho.accounts.zohoaccounts

/**
 * Receives the headers to send with a request for an account (its Authorization header), or why
 * they could not be made.
 */
interface HeaderHandler {
    fun onSuccess(headers: HashMap<String, String>)
    fun onFailure(errorCode: IAMErrorCodes)
}
