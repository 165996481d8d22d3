/*
 * Shows contacts as rows with name, email, up to two initials in a colored circle and a tick when
 * selected, and lets a tap select or unselect a row. A tap selects an unselected contact only
 * while chipCount is below 3, and unselects a selected one regardless, and the listener hears of
 * every tap. deSelectItem clears one contact by email and asks the listener to store it.
 * setListener must run before any tap or deSelectItem, as the listener is lateinit.
 */
package com.zoho.sign.sdk.adapter

import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.zoho.sign.sdk.databinding.SignSdkRecipientLayoutItemBinding
import com.zoho.sign.sdk.extension.getContactIconText
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.extension.setCircleColor
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact
import com.zoho.sign.sdk.views.ColorGenerator

class SignSDKEmailContactListAdapter :
    ListAdapter<DomainUserContact, SignSDKEmailContactViewHolder>(SignSDKEmailContactDiffUtil()) {

    private lateinit var listener: SignSDKEmailContactSelectedListener
    /**
     * Set from outside and never changed here; for example at 3, tapping an unselected contact
     * leaves it unselected.
     */
    private var chipCount = 0

    fun setListener(listener: SignSDKEmailContactSelectedListener) {
        this.listener = listener
    }

    fun setChipCount(chipCount: Int) {
        this.chipCount = chipCount
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): SignSDKEmailContactViewHolder {
        val binding: SignSdkRecipientLayoutItemBinding = SignSdkRecipientLayoutItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SignSDKEmailContactViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SignSDKEmailContactViewHolder, position: Int) {
        val userContact = getItem(position)
        holder.itemView.setOnClickListener {

            if (chipCount < 3 && userContact.isSelected.not()) {
                userContact.isSelected = !userContact.isSelected
            } else if (userContact.isSelected) {
                userContact.isSelected = !userContact.isSelected
            }
            // Called on every tap, even when the chip limit left the selection unchanged.
            listener.selectedPosition(userContact)
            // The position is read from the holder at click time.
            val currentPosition = holder.adapterPosition
            // Skips the refresh when the holder is no longer bound to a position.
            if (currentPosition != RecyclerView.NO_POSITION) {
                notifyItemChanged(currentPosition)
            }
        }
        holder.selectedIcon.visibility =
            if (userContact.isSelected) View.VISIBLE else View.GONE
        holder.recipientName.text = userContact.name
        holder.recipientMail.text = userContact.email
        val iconText = userContact.name?.getContactIconText().getStringValue()
        holder.iconText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(2))
        holder.iconText.text = iconText
        val iconColor = ColorGenerator.materialColors.getColor(iconText)
        holder.iconLayout.setCircleColor(iconColor)
    }

    /**
     * Only the first contact with that email is changed, in place; with no match or an unselected
     * contact nothing happens.
     */
    fun deSelectItem(deselectedEmail: String) {
        val deselectedUserContact: DomainUserContact? =
            currentList.firstOrNull { it.email == deselectedEmail }
        deselectedUserContact?.let {
            if (it.isSelected) {
                val position = currentList.indexOf(deselectedUserContact)
                currentList[position].isSelected = false
                listener.updateUserContactsInDB(currentList[position])
                // The item is changed in place, not replaced, so the list diff sees no change and
                // the row is refreshed by hand.
                notifyItemChanged(position)
            }
        }
    }
}
