package com.zoho.accounts.zohoaccounts

/**
 * Told whether the accounts server issued a handshake id for the login.
 */
interface HandShakeHandler {
    fun onSuccess()
    fun onFailure()
}
