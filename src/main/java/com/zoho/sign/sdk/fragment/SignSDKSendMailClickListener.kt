package com.zoho.sign.sdk.fragment

import com.zoho.sign.sdk.views.ZSSDKChipsView

/**
 * Receives the chosen recipient chips with the request they belong to.
 */
interface SignSDKSendMailClickListener{
    /**
     * @param mailIds - recipient's mail in tagSpan
     * @param requestId - request id
     */
    fun selectedMailIds(mailIds: Array<ZSSDKChipsView.ChipSpan>, requestId: String)
}
