package com.zoho.android.documentscanner.services.zoho_login

/**
 * Told whether a sign-out went through.
 */
interface LogoutCallback {
    fun onLogoutSuccess()
    fun onLogoutFailure()
}
