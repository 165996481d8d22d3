package com.zoho.accounts

/**
 * Told the result of unlocking an account with the device's biometrics: success, or the
 * biometric prompt's error code and message.
 */
interface AppLockListener {
    fun onAuthenticationSuccess()
    fun onAuthenticationFailed(errorCode: Int, errorString: String)
}
