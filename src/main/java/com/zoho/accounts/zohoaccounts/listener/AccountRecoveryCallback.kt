/*
 * Receives an account recovery result: a string or an error code.
 */
package com.zoho.accounts.zohoaccounts.listener

import com.zoho.accounts.zohoaccounts.IAMErrorCodes

public interface AccountRecoveryCallback {
    fun onSuccess(value: String)
    fun onError(value: IAMErrorCodes)
}
