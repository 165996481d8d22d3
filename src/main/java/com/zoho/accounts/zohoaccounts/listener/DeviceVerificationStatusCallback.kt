package com.zoho.accounts.zohoaccounts.listener

import com.zoho.accounts.zohoaccounts.IAMErrorCodes

/**
 * Told when a device verification completes or fails.
 */
interface DeviceVerificationStatusCallback {
    fun onComplete()
    fun onError(error: IAMErrorCodes)
}
