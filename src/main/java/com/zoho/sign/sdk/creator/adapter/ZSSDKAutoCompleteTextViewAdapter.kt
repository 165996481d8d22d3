/*
 * Supplies a dropdown of recipient suggestions that mixes two kinds of header with two kinds of
 * entry. Callers replace the whole list through updateItems, and getItemViewType maps each entry
 * to one of four type numbers. getView then either rebinds a recycled view through the holder kept
 * in its tag, or inflates a fresh layout and stores the new holder in that tag.
 */
package com.zoho.sign.sdk.creator.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import com.zoho.sign.sdk.creator.viewholder.ZSSDKContactViewHolder
import com.zoho.sign.sdk.creator.viewholder.ZSSDKHeaderViewHolder
import com.zoho.sign.sdk.databinding.ItemSignSdkContactBinding
import com.zoho.sign.sdk.databinding.LayoutSignSdkHeaderBinding
import com.zoho.sign.sdk.network.domainmodel.RecipientItem

/**
 * Resource id 0 is passed because getView inflates its own bindings. ArrayAdapter and this class
 * hold the same list object, so changes made in place are seen by both.
 */
internal class ZSSDKAutoCompleteTextViewAdapter(
    context: Context, private var adapterList: ArrayList<RecipientItem>
) : ArrayAdapter<RecipientItem>(context, 0, adapterList) {

    override fun getItem(position: Int): RecipientItem {
        return adapterList[position]
    }

    /**
     * Clears and refills the shared list in place rather than replacing the reference, then tells
     * attached views to redraw.
     */
    fun updateItems(recipientItemList: List<RecipientItem>) {
        adapterList.clear()
        adapterList.addAll(recipientItemList)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = adapterList.size

    companion object {
        const val VIEW_TYPE_CONTACT_HEADER = 0
        const val VIEW_TYPE_SIGNER_HEADER = 1
        const val VIEW_TYPE_CONTACT_ITEM = 2
        const val VIEW_TYPE_SIGNER_ITEM = 3
    }

    override fun getItemViewType(position: Int): Int {
        return when (adapterList[position]) {
            is RecipientItem.SignerGroupItem -> VIEW_TYPE_SIGNER_ITEM
            is RecipientItem.UserContactItem -> VIEW_TYPE_CONTACT_ITEM
            is RecipientItem.SignerGroupHeader -> VIEW_TYPE_SIGNER_HEADER
            is RecipientItem.UserContactHeader -> VIEW_TYPE_CONTACT_HEADER
        }
    }

    /**
     * Must equal the number of type constants, because the list view requires every type from
     * getItemViewType to lie in the range 0 to 3.
     */
    override fun getViewTypeCount(): Int = 4

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val viewType = getItemViewType(position)
        val item = getItem(position)

        // A recycled view is only offered back for the same type, so its tag already holds a
        // matching holder and only a rebind is needed. The two header types share one layout and
        // holder, and so do the two entry types.
        return convertView?.also { v ->
            when (viewType) {
                VIEW_TYPE_CONTACT_HEADER, VIEW_TYPE_SIGNER_HEADER -> (v.tag as ZSSDKHeaderViewHolder?)?.bindHeader(
                    item
                )

                VIEW_TYPE_CONTACT_ITEM, VIEW_TYPE_SIGNER_ITEM -> (v.tag as ZSSDKContactViewHolder?)?.bindContact(
                    item
                )
            }
        } ?: when (viewType) {
            VIEW_TYPE_CONTACT_HEADER, VIEW_TYPE_SIGNER_HEADER -> {
                val binding = LayoutSignSdkHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                val holder = ZSSDKHeaderViewHolder(binding)
                holder.itemView.tag = holder
                holder.bindHeader(item)
                holder.itemView
            }

            VIEW_TYPE_CONTACT_ITEM, VIEW_TYPE_SIGNER_ITEM -> {
                val binding = ItemSignSdkContactBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                val holder = ZSSDKContactViewHolder(binding)
                holder.itemView.tag = holder
                holder.bindContact(item)
                holder.itemView
            }

            else -> throw NullPointerException()
        }
    }
}
