/*
 * Binds a recipient list row that is either a single user contact or a signer group. The item
 * layout holds both forms, and bindContact shows the one matching the item type and hides the
 * other. Each row gets an icon made of the name's initials, tinted with a color that the shared
 * ColorGenerator picks from those initials and the current night-mode state.
 */
package com.zoho.sign.sdk.creator.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.ItemSignSdkContactBinding
import com.zoho.sign.sdk.extension.getInitials
import com.zoho.sign.sdk.extension.isNightMode
import com.zoho.sign.sdk.extension.setBackgroundColorTint
import com.zoho.sign.sdk.network.domainmodel.RecipientItem
import com.zoho.sign.sdk.views.ColorGenerator

class ZSSDKContactViewHolder(private val binding: ItemSignSdkContactBinding): RecyclerView.ViewHolder(binding.root) {

    companion object {

        /**
         * One generator serves every instance of this view holder, because it lives in the
         * companion object.
         */
        private val colorGenerator: ColorGenerator

        init {
            colorGenerator = ColorGenerator.getDefault()
        }
    }

    /**
     * Both branches set the visibility of both layouts, because a recycled holder may last have
     * shown the other row form.
     */
    fun bindContact(item: RecipientItem) {
        when(item) {
            is RecipientItem.UserContactItem -> {
                val user = item.userContact
                binding.apply {
                    contactListLayout.visibility = View.VISIBLE
                    signerListLayout.visibility = View.GONE
                    // user.name must be non-null; the initials serve both as the icon text and as
                    // the key for the tint color.
                    val name = user.name!!.getInitials()
                    val color = colorGenerator.getColor(name, binding.root.context.isNightMode())
                    contactIconTxt.text = name
                    contactIconLayout.setBackgroundColorTint(color)
                    contactNameTxt.text = user.name
                    contactEmailTxt.text = user.email
                }
            }
            is RecipientItem.SignerGroupItem -> {
                val signerGroup = item.signerGroup
                binding.apply {
                    signerListLayout.visibility = View.VISIBLE
                    contactListLayout.visibility = View.GONE
                    val name = signerGroup.signingGroupName!!.getInitials()
                    val color = colorGenerator.getColor(name, binding.root.context.isNightMode())
                    signerIconTxt.text = name
                    signerIconLayout.setBackgroundColorTint(color)
                    groupName.text = signerGroup.signingGroupName
                    // signingGroupCount is turned into text and inserted into the localized
                    // recipients-count string.
                    recipientsCount.text = root.context.getString(R.string.zsign_sdk_signer_group_recipients_count_text,signerGroup.signingGroupCount.toString())
                }
            }
            else -> {}
        }
    }
}
