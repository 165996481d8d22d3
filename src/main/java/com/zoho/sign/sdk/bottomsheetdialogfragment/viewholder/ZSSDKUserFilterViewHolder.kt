/*
 * Renders one user in the filter bottom sheet as a FilterBaseViewHolder over DomainUserContact: a
 * generated avatar, name, email and a selected marker. The selected email is fixed when the holder
 * is built, and a row is marked when the user's email equals it.
 */
package com.zoho.sign.sdk.bottomsheetdialogfragment.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKFilterBaseBottomSheetDialogFragment
import com.zoho.sign.sdk.databinding.ListItemSignUserBinding
import com.zoho.sign.sdk.extension.getAvatarDrawable
import com.zoho.sign.sdk.extension.getInitials
import com.zoho.sign.sdk.extension.isNightMode
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact
import com.zoho.sign.sdk.views.ColorGenerator

internal class ZSSDKUserFilterViewHolder(private val binding: ListItemSignUserBinding, private var selectedEmail:String?) :
    ZSSDKFilterBaseBottomSheetDialogFragment.FilterBaseViewHolder<DomainUserContact>(binding.root) {

    constructor(parent: ViewGroup, selectedEmail: String?) : this(ListItemSignUserBinding.inflate(
        LayoutInflater.from(parent.context), parent, false),selectedEmail)

    override fun bind(item: DomainUserContact?) {
        val user = item ?: return
        binding.apply {
            selectedItem.isVisible = user.email == selectedEmail
            // A user without a name gets "*" as avatar text. ColorGenerator picks the avatar
            // colour from that text and the night-mode flag, and getAvatarDrawable draws it.
            val avatarText = user.name?.getInitials() ?: "*"
            val color = ColorGenerator.getInstance().getColor(avatarText, root.context.isNightMode())
            avatar.setImageDrawable(avatar.context.getAvatarDrawable(avatarText, color))
            userName.text = user.name
            userEmail.text = user.email
        }
    }
}
