package com.zoho.accounts.zohoaccounts.listener

/**
 * Told when the SDK's native library is missing for this device's ABI.
 */
interface SsoKitAbiErrorListener {
    fun onAbiError()
}
