/*
 * Binds a DomainUserContact into a mail-contact row: email, name, an initials badge and a tinted
 * badge background. Taps go to an optional listener. The badge colour comes from ColorGenerator,
 * keyed on the initials text and whether the context is in night mode, and is applied as a
 * background tint.
 */
package com.zoho.sign.sdk.bottomsheetdialogfragment.viewholder

import android.text.InputFilter
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.databinding.LayoutSignSdkMailContactItemBinding
import com.zoho.sign.sdk.extension.getInitials
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.isNightMode
import com.zoho.sign.sdk.extension.setBackgroundColorTint
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact
import com.zoho.sign.sdk.views.ColorGenerator

class ZSSDKSendMailContactViewHolder(private val binding: LayoutSignSdkMailContactItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindContact(
        userContact: DomainUserContact,
        listener: ZSSDKSendMailContactItemClickListener?,
    ) {
        binding.apply {
            this.contactItemContainer.setOnClickListener {
                listener?.onContactClick(userContact)
            }

            this.contactMail.text = userContact.email
            this.contactName.text = userContact.name

            val placeHolderText = getStringOrDefault(userContact.name?.getInitials(), "")
            // The length filter trims the displayed initials to two characters, so "ABC" shows as
            // "AB". The colour below is still computed from the full placeHolderText.
            this.contactPlaceHolderText.filters = arrayOf(InputFilter.LengthFilter(2))
            this.contactPlaceHolderText.text = placeHolderText

            val colorGenerator = ColorGenerator.getInstance()
            val color = colorGenerator.getColor(placeHolderText, root.context.isNightMode())
            this.contactPlaceHolderContainer.setBackgroundColorTint(color)
        }
    }
}
