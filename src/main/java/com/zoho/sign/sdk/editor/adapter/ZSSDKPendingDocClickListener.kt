/*
 * Callback that receives the document whose card was tapped.
 */
package com.zoho.sign.sdk.editor.adapter

import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails

interface ZSSDKPendingDocClickListener {

    fun onDocumentClick(documentDetails: DomainDocumentDetails)
}
