/*
 * Declares three no-argument callbacks for the outcomes of a push verification.
 */
package com.zoho.accounts.zohoaccounts

interface OnVerifyPushListener {

    fun onVerified()
    fun onDenied()
    fun onDismiss()
}
