/*
 * Fills one recipient row of a RecyclerView list from a RecipientDetails: the shown name, email,
 * action label and icon, plus a drag handle and a row click. The layout is inflated once per
 * holder, and bindRecipient runs on every bind. Each call replaces both listeners, so they always
 * capture the current recipient and flags. Drag starts go through the ItemTouchHelper passed in.
 * Clicks report the holder's adapter position to the listener.
 */
package com.zoho.sign.sdk.creator.viewholder

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.creator.adapter.ZSSDKRecipientClickListener
import com.zoho.sign.sdk.creator.model.RecipientDetails
import com.zoho.sign.sdk.databinding.LayoutZsSdkWitnessRecipientItemBinding
import com.zoho.sign.sdk.extension.RecipientActionType
import com.zoho.sign.sdk.extension.getActionTypeOrDefault

class ZSSDKWitnessViewHolder(parent: ViewGroup): RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(
        R.layout.layout_zs_sdk_witness_recipient_item, parent, false
    )
) {
    private val binding = LayoutZsSdkWitnessRecipientItemBinding.bind(itemView)
    fun bindRecipient(
        recipient: RecipientDetails,
        recipientClickListener: ZSSDKRecipientClickListener?,
        itemTouchHelper: ItemTouchHelper?,
        isRecipientClickEnabled: Boolean,
        isNonSigningUserEnabled: Boolean
    ) {
        // Falls back from role to recipient name, then to a witness hint or a dash
        val roleName =
            if (!recipient.role.isNullOrEmpty() && (recipient.actionType != RecipientActionType.WITNESS || isNonSigningUserEnabled)) {
                // The role is shown unless the recipient is a WITNESS and non-signing users are
                // disabled. For example, a WITNESS with role "Lead" and isNonSigningUserEnabled
                // false falls through to recipientName.
                recipient.role
            } else if (recipient.recipientName.isNullOrEmpty().not()) {
                recipient.recipientName
            } else {
                if (recipient.actionType == RecipientActionType.WITNESS) binding.root.context.getString(
                    R.string.zsign_sdk_signer_enters_witness_details_text
                )
                else
                    "-"
            }
        binding.witnessName.text = roleName
        // A null or blank email shows a dash.
        binding.witnessMail.text =
            if (recipient.recipientEmail.isNullOrBlank()) "-" else recipient.recipientEmail
        // The email line is hidden when the recipient is not specified, even though its text is
        // still set.
        binding.witnessMail.isVisible = recipient.recipientSpecified
        val name = getActionTypeOrDefault(recipient.actionType).displayName
        binding.witnessActionType.text = binding.root.context.getString(name)
        // The handle is hidden when clicks are disabled, and the touch listener checks the same
        // flag.
        binding.witnessDrag.isGone = !isRecipientClickEnabled
        when (recipient.actionType) {
            RecipientActionType.APPROVER -> binding.witnessNameActionImage.setImageResource(R.drawable.ic_action_approver)
            RecipientActionType.WITNESS -> binding.witnessNameActionImage.setImageResource(R.drawable.ic_action_witness_sign)
            else -> binding.witnessNameActionImage.setImageResource(R.drawable.ic_action_signer)
        }
        binding.witnessDrag.setOnTouchListener { _, event ->
            // Pressing the drag handle starts dragging this row
            if (isRecipientClickEnabled && event.actionMasked == MotionEvent.ACTION_DOWN) {
                // Nothing happens when no ItemTouchHelper was supplied.
                itemTouchHelper?.startDrag(this)
            }
            // Returning false leaves the touch event unconsumed, so other handlers still receive
            // it.
            false
        }
        // The position is read when the click happens, so it reflects any reordering made after
        // binding.
        binding.witnessContainer.setOnClickListener { recipientClickListener?.onRecipientClick(bindingAdapterPosition, recipient) }

    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
