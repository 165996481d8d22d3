/*
 * Lists contacts in the send-mail sheet, inflating one contact layout per row and handing each row
 * its contact and the click listener set through setListener.
 */
package com.zoho.sign.sdk.bottomsheetdialogfragment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKSendMailBottomSheet
import com.zoho.sign.sdk.bottomsheetdialogfragment.viewholder.ZSSDKSendMailContactItemClickListener
import com.zoho.sign.sdk.bottomsheetdialogfragment.viewholder.ZSSDKSendMailContactViewHolder
import com.zoho.sign.sdk.databinding.LayoutSignSdkMailContactItemBinding
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact

internal class ZSSDKSendMailContactListAdapter() : ListAdapter<DomainUserContact, ZSSDKSendMailContactViewHolder>(
    DIFF_UTIL
) {

    private var listener: ZSSDKSendMailContactItemClickListener? = null

    /**
     * The bottom sheet is stored as the item-click listener type, and until this is called, rows
     * are bound with a null listener.
     */
    fun setListener(listener: ZSSDKSendMailBottomSheet){
        this.listener = listener
    }

    override fun onBindViewHolder(holder: ZSSDKSendMailContactViewHolder, position: Int) {
        holder.bindContact(getItem(position), listener)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ZSSDKSendMailContactViewHolder {

        val binding = LayoutSignSdkMailContactItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ZSSDKSendMailContactViewHolder(binding)
    }

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<DomainUserContact>() {
            override fun areItemsTheSame(
                oldItem: DomainUserContact,
                newItem: DomainUserContact
            ): Boolean {
                // A row counts as the same contact only if both email and name match, so renaming
                // a contact that keeps its email shows as a removal plus an insertion rather than
                // an in-place change.
                return oldItem.email == newItem.email && oldItem.name == newItem.name
            }

            override fun areContentsTheSame(
                oldItem: DomainUserContact,
                newItem: DomainUserContact
            ): Boolean {
                // Relies on the contact's equals, so a difference in any field it compares rebinds
                // the row.
                return oldItem == newItem
            }
        }
    }
}
