package com.zoho.sign.sdk.editor.adapter

import androidx.recyclerview.widget.DiffUtil
import com.zoho.sign.sdk.editor.domainmodel.DomainDocumentDetails

internal class SignSDKPendingDocumentDiffUtilCallback : DiffUtil.ItemCallback<DomainDocumentDetails>() {
    override fun areItemsTheSame(oldItem: DomainDocumentDetails, newItem: DomainDocumentDetails): Boolean {
        // A pending request is known by its request id, as in DiffUtilCallback.
        return oldItem.myRequestId == newItem.myRequestId
    }

    override fun areContentsTheSame(oldItem: DomainDocumentDetails, newItem: DomainDocumentDetails): Boolean {
        return oldItem == newItem
    }
}
