package com.zoho.android.documentscanner.compose.views.settings

/**
 * Told when the account manager screen closes, or the user signs out from it.
 */
interface ManageAccountViewCallback {
    fun onClosed()
    fun onSignedOut()
}
