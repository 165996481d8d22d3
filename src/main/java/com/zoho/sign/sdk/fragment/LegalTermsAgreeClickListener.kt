package com.zoho.sign.sdk.fragment

/**
 * Callback interface for receiving notifications when the user agrees to the legal terms.
 */
internal fun interface LegalTermsAgreeClickListener {
    /**
     * Called when the user agrees to the legal terms.
     */
    fun onAgreeClicked()
}
