/*
 * Diffs document details for a ListAdapter: rows are matched by myRequestId and redrawn only when
 * the objects are no longer equal.
 */
package com.zoho.sign.sdk.editor.adapter

import androidx.recyclerview.widget.DiffUtil

import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails

class DiffUtilCallback : DiffUtil.ItemCallback<DomainDocumentDetails>() {
    override fun areContentsTheSame(oldItem: DomainDocumentDetails, newItem: DomainDocumentDetails): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: DomainDocumentDetails, newItem: DomainDocumentDetails): Boolean {
        // Equal myRequestId means the same row even if other fields changed; areContentsTheSame
        // then decides whether it is rebound.
        return oldItem.myRequestId == newItem.myRequestId
    }
}
