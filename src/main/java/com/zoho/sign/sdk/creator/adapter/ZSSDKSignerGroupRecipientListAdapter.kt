/*
 * Shows the recipients of a signer group in a RecyclerView, with rows fed through ListAdapter's
 * submitList. The diff callback matches rows by recipientId and redraws a row only when equals
 * reports a change. Each row holder is inflated from its item layout and bound with its item and
 * the isFromDetailsPage flag, which is fixed at construction.
 */
package com.zoho.sign.sdk.creator.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.zoho.sign.sdk.creator.viewholder.ZSSDKSignerGroupRecipientViewHolder
import com.zoho.sign.sdk.databinding.LayoutZsSdkSignerGroupRecipentItemBinding
import com.zoho.sign.sdk.network.domainmodel.DomainRecipientDetails

internal class ZSSDKSignerGroupRecipientListAdapter(
    private val isFromDetailsPage: Boolean
) : ListAdapter<DomainRecipientDetails, ZSSDKSignerGroupRecipientViewHolder>(DIFF_UTIL) {

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<DomainRecipientDetails>() {

            override fun areContentsTheSame(
                oldItem: DomainRecipientDetails,
                newItem: DomainRecipientDetails
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: DomainRecipientDetails,
                newItem: DomainRecipientDetails
            ): Boolean {
                // Identity is recipientId alone, so a recipient whose other fields change keeps
                // its row and is rebound rather than removed and re-added.
                return oldItem.recipientId == newItem.recipientId
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ZSSDKSignerGroupRecipientViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ZSSDKSignerGroupRecipientViewHolder(
            LayoutZsSdkSignerGroupRecipentItemBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ZSSDKSignerGroupRecipientViewHolder, position: Int) {
        holder.bind(getItem(position), isFromDetailsPage)
    }
}
