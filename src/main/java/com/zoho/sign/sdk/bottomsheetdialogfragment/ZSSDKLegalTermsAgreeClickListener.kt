/*
 * Callback notified when the user agrees to the legal terms.
 */
package com.zoho.sign.sdk.bottomsheetdialogfragment

interface ZSSDKLegalTermsAgreeClickListener {
    fun onLegalTermsAgreed()
}
