/*
 * Fills one recipient row in a RecyclerView from a SignSDKRecipientModel and connects its drag
 * handle and row click back to the list. bind stores the recipient, touch helper, listener and
 * drag flag in fields, then runs the setup steps. Those steps read the fields rather than
 * parameters, so bind must run before any of them or before any click. Host recipients get an
 * in-person signer layout, while others show their own name, email and action type.
 */
package com.zoho.sign.sdk.creator.adapter.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.creator.adapter.listener.RecipientManagerListener
import com.zoho.sign.sdk.creator.model.SignSDKRecipientModel
import com.zoho.sign.sdk.databinding.ItemSignSdkRecipientBinding
import com.zoho.sign.sdk.extension.ActionStatus
import com.zoho.sign.sdk.extension.getActionType
import com.zoho.sign.sdk.extension.getContactIconText
import com.zoho.sign.sdk.extension.getPrimaryColor
import com.zoho.sign.sdk.extension.setCircleColor
import com.zoho.sign.sdk.views.ColorGenerator

internal class SignSDKRecipientViewHolder private constructor(private val binding: ItemSignSdkRecipientBinding) : RecyclerView.ViewHolder(binding.root) {

    private var itemTouchHelper: ItemTouchHelper? = null
    private lateinit var recipientManagerListener: RecipientManagerListener
    private lateinit var recipient: SignSDKRecipientModel
    private lateinit var context: Context
    /**
     * Replaced on every bind and read only at touch time, so the drag handle follows the value
     * from the last bind.
     */
    private var isAllowToDrag: Boolean = true

    fun bind(recipient: SignSDKRecipientModel, itemTouchHelper: ItemTouchHelper?, recipientManagerListener: RecipientManagerListener, isAllowToDrag: Boolean) {
        this.itemTouchHelper = itemTouchHelper
        this.recipientManagerListener = recipientManagerListener
        this.recipient = recipient
        context = binding.root.context
        this.isAllowToDrag = isAllowToDrag

        setupBasicDetails()
        setupProfileIcon()
        setupAuthenticationIcon()
        setupPrivateNotes()
        setupListeners(recipientManagerListener)
    }

    private fun setupBasicDetails() {
        // Host rows name the in-person signer by trying role, then inPersonName, then "-". The
        // mail line wraps the host email in the host-name string.
        if (recipient.isHost) {
            if (!recipient.role.isNullOrEmpty()) {
                binding.recipientNameTxt.text = recipient.role
            } else {
                if (!recipient.inPersonName.isNullOrEmpty()) {
                    binding.recipientNameTxt.text = recipient.inPersonName
                } else {
                    binding.recipientNameTxt.text = "-"
                }
            }
            binding.recipientMailTxt.text = String.format(context.getString(R.string.zsign_sdk_recipient_host_name), getEmail(recipient.recipientEmail))
            binding.recipientTypeTxt.text = context.getString(R.string.zsign_sdk_recipient_action_in_person_signer)
        } else {
            // Role takes precedence over the recipient's own name, and a null name leaves the text
            // empty.
            if (!recipient.role.isNullOrEmpty()) {
                binding.recipientNameTxt.text = recipient.role
            } else {
                binding.recipientNameTxt.text = recipient.recipientName
            }
            binding.recipientMailTxt.text = getEmail(recipient.recipientEmail)
            binding.recipientTypeTxt.text = recipient.actionType.getActionType(context)
        }

    }

    private fun setupProfileIcon() {
        val role = recipient.role
        val recipientName = recipient.recipientName
        // Unlike the name line, the icon prefers recipientName over role. For example, name "Ann"
        // with role "Approver" shows "Approver" as the name but builds the icon text from "Ann".
        val iconText = if (!recipientName.isNullOrEmpty()) {
            recipientName.getContactIconText()
        } else {
            role?.let { it.getContactIconText() }
        }
        binding.recipietnIconProfileTxt.text = iconText

        // The circle is recoloured only when icon text exists; otherwise it keeps the colour it
        // already had.
        iconText?.let {
            val profileBackColor = ColorGenerator.materialColors.getColor(it)
            binding.profileIconContainer.setCircleColor(profileBackColor)
        }
    }

    private fun setupAuthenticationIcon() {
        // Recipients needing verification get the primary colour, and all others get the light
        // text colour, which dims the icon.
        if (recipient.verifyRecipient) {
            binding.recipientAuthenticationImg.setColorFilter(getPrimaryColor(context))
        } else {
            binding.recipientAuthenticationImg.setColorFilter(ContextCompat.getColor(context, R.color.sign_sdk_light_text_color))
        }
    }

    private fun setupPrivateNotes() {
        // The notes icon is dimmed for null or empty notes and tinted with the primary colour when
        // notes exist.
        if (recipient.privateNotes.isNullOrEmpty()) {
            binding.recipientMessageImg.setColorFilter(ContextCompat.getColor(context, R.color.sign_sdk_light_text_color))
        } else {
            binding.recipientMessageImg.setColorFilter(getPrimaryColor(context))
        }
    }

    private fun setupListeners(recipientManagerListener: RecipientManagerListener) {
        // A touch on the handle starts a drag only when dragging is allowed and a helper is set.
        // Returning true consumes every touch, even when dragging is disallowed.
        binding.draggerImg.setOnTouchListener { view, motionEvent ->
            if (isAllowToDrag) {
                itemTouchHelper?.startDrag(this)
            }
            true
        }
        binding.recipientLayout.setOnClickListener {
            val status = recipient.actionStatus
            // Statuses are compared as the raw action values of ActionStatus, and only statuses
            // outside these five open the recipient.
            val isInProgressOrCompleted = status == ActionStatus.SIGNED.action ||
                    status == ActionStatus.FORWARDED.action ||
                    status == ActionStatus.MANUALLY_SIGNED.action ||
                    status == ActionStatus.MANUAL_SIGNING_WAITING_FOR_APPROVAL.action
            // Signed, forwarded, pending-approval and rejected recipients are not editable
            if (!isInProgressOrCompleted && status != ActionStatus.REJECTED.action) {
                // adapterPosition is read at click time, so the listener gets the row's current
                // position after any moves.
                recipientManagerListener.onRecipientItemClicked(adapterPosition)
            }
        }
    }

    private fun getEmail(recipientEmail: String?) = if (recipientEmail == null || recipientEmail.trim().isEmpty()) {
        "-"
    } else {
        recipientEmail
    }

    companion object {
        fun from(parent: ViewGroup): SignSDKRecipientViewHolder {
            // attachToRoot is false because RecyclerView adds the row itself. The private
            // constructor makes this the only way to build a holder.
            val binding = ItemSignSdkRecipientBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SignSDKRecipientViewHolder(binding)
        }
    }
}
