/*
 * Sets a section header's label from the kind of recipient header item: one string for user
 * contacts and another for signer groups.
 */
package com.zoho.sign.sdk.creator.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.LayoutSignSdkHeaderBinding
import com.zoho.sign.sdk.network.domainmodel.RecipientItem

class ZSSDKHeaderViewHolder(private val binding: LayoutSignSdkHeaderBinding): RecyclerView.ViewHolder(binding.root) {

    companion object

    /**
     * Item types other than the two header types leave headerText with its previous value.
     */
    fun bindHeader(item: RecipientItem) {
        when(item) {
            is RecipientItem.UserContactHeader -> {
                binding.apply {
                    headerText.text = root.context.getString(R.string.zsign_sdk_recipient_label_text)
                }
            }
            is RecipientItem.SignerGroupHeader -> {
                binding.apply {
                    headerText.text = root.context.getString(R.string.zsign_sdk_signer_groups_header)
                }
            }
            else -> {}
        }
    }
}
