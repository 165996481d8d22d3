package com.zoho.sign.sdk.adapter

import androidx.recyclerview.widget.DiffUtil
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact

internal class SignSDKEmailContactDiffUtil : DiffUtil.ItemCallback<DomainUserContact>() {
    override fun areItemsTheSame(oldItem: DomainUserContact, newItem: DomainUserContact): Boolean {
        // A contact is known by its email and name, as in the send-mail sheet's contact list.
        return oldItem.email == newItem.email && oldItem.name == newItem.name
    }

    override fun areContentsTheSame(oldItem: DomainUserContact, newItem: DomainUserContact): Boolean {
        return oldItem == newItem
    }
}
