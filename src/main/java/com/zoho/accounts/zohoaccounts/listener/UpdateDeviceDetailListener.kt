package com.zoho.accounts.zohoaccounts.listener

import com.zoho.accounts.zohoaccounts.IAMErrorCodes

/**
 * Notifies the client of the result of a device detail update
 */
interface UpdateDeviceDetailListener {
    fun onSuccess()
    fun onError(errorObject: IAMErrorCodes)
}
