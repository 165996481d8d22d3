package com.zoho.accounts.zohoaccounts.listener

/**
 * The user's answer to the warning shown on a rooted device: go on, or give up.
 */
interface RootedDeviceDialogListener {
    fun onRootedDeviceProceed()
    fun onRootedDeviceDismiss()
}
