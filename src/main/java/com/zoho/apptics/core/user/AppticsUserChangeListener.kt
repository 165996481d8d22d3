package com.zoho.apptics.core.user

/**
 * Told when the current user changes.
 */
internal interface AppticsUserChangeListener {
    fun onUserChange()
}
