/*
 * Shows one contact row with the name, the email and a coloured circle holding icon text taken
 * from the name. Holders are created through from, which inflates without attaching to the parent,
 * and are filled by bind. All holders share one ColorGenerator kept in the companion object.
 */
package com.zoho.sign.sdk.creator.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.databinding.ItemSignSdkContactBinding
import com.zoho.sign.sdk.extension.getContactIconText
import com.zoho.sign.sdk.extension.setCircleColor
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact
import com.zoho.sign.sdk.views.ColorGenerator

class SignSDKContactViewHolder private constructor(val binding: ItemSignSdkContactBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * The generator is shared by every holder, so all rows take their circle colours from the
         * same instance.
         */
        private val colorGenerator: ColorGenerator = ColorGenerator.Companion.materialColors

        fun from(parent: ViewGroup): SignSDKContactViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ItemSignSdkContactBinding.inflate(layoutInflater, parent, false)
            return SignSDKContactViewHolder(binding)
        }
    }

    fun bind(contact: DomainUserContact) {
        // The name must be non-null here, because !! throws NullPointerException for a contact
        // without a name.
        val initial = contact.name!!
        val firstInitial = initial.getContactIconText()
        // The circle colour is looked up from the icon text, not from the full name.
        val color = colorGenerator.getColor(firstInitial)
        binding.contactNameTxt.text = contact.name
        binding.contactEmailTxt.text = contact.email
        binding.contactIconTxt.text = firstInitial
        binding.contactIconLayout.setCircleColor(color)
    }

}
