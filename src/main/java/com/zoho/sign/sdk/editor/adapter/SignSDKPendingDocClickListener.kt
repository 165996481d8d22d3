/*
 * Callback that receives the DomainDocumentDetails of a tapped pending-document row.
 */
package com.zoho.sign.sdk.editor.adapter

import com.zoho.sign.sdk.editor.domainmodel.DomainDocumentDetails

interface SignSDKPendingDocClickListener {
    fun onClicked(documentDetails: DomainDocumentDetails)
}
