/*
 * Renders one recipient row in a RecyclerView list. The secondary constructor inflates the item
 * layout and createBinding wires up each required child view. bind then fills the row from a
 * RecipientDetails in one of three ways: a host in-person signer, a signing group, or an ordinary
 * recipient. It derives the avatar initials and tint from whatever name text it set, picks an
 * action icon, and attaches drag, row-click and add-button listeners. Rows are recycled, so bind
 * first restores the visibilities and margins that the deleted-group case changes, using the
 * margins captured once in defaultDetailsMargins.
 */
package com.zoho.sign.sdk.creator.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.zoho.sign.sdk.AppResources
import com.zoho.sign.sdk.creator.adapter.ZSSDKRecipientClickListener
import com.zoho.sign.sdk.creator.model.RecipientDetails
import com.zoho.sign.sdk.databinding.LayoutZsSdkCreateRecipientItemBinding
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.RecipientActionType
import com.zoho.sign.sdk.extension.getActionTypeOrDefault
import com.zoho.sign.sdk.extension.getInitials
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.isNightMode
import com.zoho.sign.sdk.extension.setBackgroundColorTint
import com.zoho.sign.sdk.views.ColorGenerator
import ui.listeners3.RecipientClickListener
import ui.listeners3.ViewHolderTouchListener
import unnamed.ClickDispatcher

/**
 * The primary constructor takes a ready binding and is private, so callers must use the ViewGroup
 * constructor, which inflates and binds the layout itself.
 */
class ZSSDKRecipientViewHolder private constructor(
    private val binding: LayoutZsSdkCreateRecipientItemBinding
) :
    RecyclerView.ViewHolder(binding.rootView) {
    /**
     * Inflates with attachToRoot false, because RecyclerView attaches the item view itself.
     */
    constructor(parent: ViewGroup) : this(
        createBinding(
            LayoutInflater.from(parent.context).inflate(
                AppResources.layout.layout_zs_sdk_create_recipient_item,
                parent,
                false
            )
        )
    )
    /**
     * Captured as a (top, bottom) pair when the holder is built, before any bind can change the
     * margins, so every later bind can restore the layout's original spacing.
     */
    private val defaultDetailsMargins =
        (binding.recipientDetailsContainer.layoutParams as ViewGroup.MarginLayoutParams).let { it.topMargin to it.bottomMargin }
    /**
     * Called on every reuse of this holder, so each view it may change in one case is reset or
     * reassigned in all cases; dragStartListener may be null.
     */
    fun bind(
        recipientDetails: RecipientDetails,
        recipientClickListener: ZSSDKRecipientClickListener,
        dragStartListener: ItemTouchHelper?,
        dragEnabled: Boolean,
        addRecipientDisabled: Boolean
    ) {
        // The deleted-group case hides the mail and action views, so a recycled holder would keep
        // them hidden without this reset.
        binding.recipientMail.visibility = View.VISIBLE
        binding.recipientActionContainer.visibility = View.VISIBLE
        binding.recipientDetailsContainer.run {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = defaultDetailsMargins.first
            params.bottomMargin = defaultDetailsMargins.second
            layoutParams = params
        }
        // isHost is compared to true because it is nullable, so null is treated as not a host. The
        // name falls back from role to recipientName and then to "-".
        if (recipientDetails.isHost == true) {
            if (recipientDetails.role.isNullOrEmpty().not()) {
                binding.recipientName.text = recipientDetails.role
            } else if (recipientDetails.recipientName.isNullOrEmpty().not()) {
                binding.recipientName.text = recipientDetails.recipientName
            } else {
                binding.recipientName.text = "-"
            }
            // The host format string receives inPersonEmail, and a null or whitespace-only value
            // becomes "-"; for example, "  " trims to empty and shows "-".
            binding.recipientMail.text = String.format(
                binding.rootView.context.getString(AppResources.string.zsign_sdk_recipient_host_name),
                recipientDetails.inPersonEmail?.takeIf { it.trim().isNotEmpty() }
                    ?: "-"
            )
            binding.recipientAction.text =
                binding.rootView.context.getString(AppResources.string.zsign_sdk_recipient_action_in_person_signer)

        } else if (recipientDetails.isSigningGroup) {
            // A group with a name shows that name plus the formatted member count; without a name,
            // the row collapses to a single placeholder line.
            if (recipientDetails.signingGroup?.signingGroupName.isNullOrEmpty().not()){
              binding.recipientName.text= recipientDetails.signingGroup?.signingGroupName
                binding.recipientMail.text=String.format(
                    binding.rootView.context.getString(AppResources.string.zsign_sdk_signer_group_and_recipient_count),
                    recipientDetails.signingGroup?.signingGroupCount.toString()
                )
                binding.recipientAction.setText(getActionTypeOrDefault(recipientDetails.actionType).displayName)
            }else{
                // The signing group no longer exists: show a single placeholder line.
                binding.recipientDetailsContainer.run {
                    val params=layoutParams as ViewGroup.MarginLayoutParams
                    // Replaces only the top and bottom margins, setting them to 32 pixels, and
                    // keeps the start and end margins; the reset at the top of bind undoes this on
                    // the next bind.
                    params.setMargins(params.marginStart,32,params.marginEnd,32)
                    layoutParams=params
                }

                binding.recipientName.text=String.format(binding.rootView.context.getString(AppResources.string.zsign_sdk_deleted_signer_group_and_recipient_count))
                binding.recipientMail.let {
                    it.visibility=View.GONE
                }
                binding.recipientActionContainer.let {
                    it.visibility=View.GONE
                }
            }
        } else {
            // The role is preferred over the recipient's own name; if both are missing, the name
            // view may end up empty, and the initials step below then passes "*" as the default.
            if (recipientDetails.role.isNullOrEmpty().not()) {
                binding.recipientName.text = recipientDetails.role
            } else {
                binding.recipientName.text = recipientDetails.recipientName
            }
            // A null or blank email is shown as "-", the same as in the host case.
            binding.recipientMail.text = recipientDetails.recipientEmail?.takeIf { it.trim().isNotEmpty() }
                ?: "-"
            binding.recipientAction.setText(
                getActionTypeOrDefault(recipientDetails.actionType).displayName)
        }
        // Initials come from the trimmed text already shown in the name view, so a role, a group
        // name or the deleted-group label drives the avatar rather than the raw recipient name.
        val recipientName = getStringOrDefault(binding.recipientName.text.trim().toString(),"*").getInitials()
        binding.recipientPlaceHolderText.text = recipientName
        val generator = ColorGenerator.getInstance()
        // The tint is chosen from the initials together with whether night mode is on.
        val color = generator.getColor(
            recipientName,binding.rootView.context.isNightMode()
        )
        binding.recipientPlaceHolderContainer.setBackgroundColorTint(color)
        // Any action type not listed here, including a plain signer, gets the signer icon.
        when (recipientDetails.actionType) {
            RecipientActionType.APPROVER -> {
                binding.recipientNameImage.setImageResource(AppResources.drawable.ic_action_approver)
            }
            RecipientActionType.VIEW -> {
                binding.recipientNameImage.setImageResource(AppResources.drawable.ic_action_receives_a_copy)
            }
            RecipientActionType.INPERSONSIGN -> {
                binding.recipientNameImage.setImageResource(AppResources.drawable.ic_action_in_person)
            }
            RecipientActionType.WITNESSSIGN -> {
                binding.recipientNameImage.setImageResource(AppResources.drawable.ic_action_witness_sign)
            }
            RecipientActionType.MANAGE -> {
                binding.recipientNameImage.setImageResource(AppResources.drawable.ic_action_manages_recipient)
            }
            else -> {
                binding.recipientNameImage.setImageResource(AppResources.drawable.ic_action_signer)
            }
        }
        binding.addRecipientBtn.run {
            // The add button appears only for witness-sign or manage rows with fewer than two
            // sub-actions (null counts as 0) when adding is not disabled. For example, MANAGE with
            // one sub-action shows it, and MANAGE with two hides it.
            visibility = if (((recipientDetails.actionType.type == ActionType.WITNESSSIGN.type || recipientDetails.actionType.type == ActionType.MANAGE.type) && (recipientDetails.subActions?.size ?: 0) < 2 && addRecipientDisabled.not())) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Witness rows get the add-witness label; every other row gets the generic
            // add-recipient label, even though the button is hidden for them.
            text = if(recipientDetails.actionType.type == ActionType.WITNESSSIGN.type) binding.rootView.context.getString(
                AppResources.string.zsign_sdk_recipient_details_list_add_witness_text
            ) else binding.rootView.context.getString(
                AppResources.string.zsign_sdk_add_recipient_btn_text
            )
        }
        // The security and note indicators follow verifyRecipient and whether privateNotes is
        // non-empty.
        binding.recipientSecurity.isVisible = recipientDetails.verifyRecipient
        binding.recipientNote.isVisible = recipientDetails.privateNotes.isNullOrEmpty().not()
        binding.recipientDrag.visibility = if (dragEnabled) View.VISIBLE else View.GONE
        // A new touch listener is set on every bind with the current dragEnabled and this holder,
        // so dragging follows the present flag rather than one from an earlier bind.
        binding.recipientDrag.setOnTouchListener(
            ViewHolderTouchListener(
                dragEnabled,
                dragStartListener,
                this,
                0
            )
        )
        // The whole row's click goes through ClickDispatcher, built with the details now bound, so
        // a recycled row never reports the item it showed before.
        binding.recipientContainer.setOnClickListener(
            ClickDispatcher(
                recipientDetails,
                this,
                recipientClickListener,
                12
            )
        )
        // The add button reports to the same click listener with the current details.
        binding.addRecipientBtn.setOnClickListener(
            RecipientClickListener(
                recipientClickListener,
                recipientDetails,
                0
            )
        )

    }
    companion object {
        const val DEFAULT_VIEW_TYPE = 0
        /**
         * Searches the inflated view for the id and casts it to whatever type the caller expects;
         * a missing view throws NullPointerException naming the resource.
         */
        private fun <T : View> findRequired(view: View, id: Int): T {
            return ViewBindings.findChildViewById(view, id)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                    id
                )}")
        }
        // Binds the inflated item layout, failing if any required child view is missing.
        private fun createBinding(view: View): LayoutZsSdkCreateRecipientItemBinding {
            // The root must be a ConstraintLayout, or the cast throws; it is passed twice, as the
            // binding's root and as recipientContainer, the view that receives row clicks in bind.
            val recipientContainer = view as ConstraintLayout
            return LayoutZsSdkCreateRecipientItemBinding(
                recipientContainer,
                findRequired(view, AppResources.ViewIds.addRecipientBtn),
                findRequired(view, AppResources.ViewIds.recipient_action),
                findRequired(view, AppResources.ViewIds.recipient_action_container),
                recipientContainer,
                findRequired(view, AppResources.ViewIds.recipient_details_container),
                findRequired(view, AppResources.ViewIds.recipient_drag),
                findRequired(view, AppResources.ViewIds.recipient_mail),
                findRequired(view, AppResources.ViewIds.recipient_name),
                findRequired(view, AppResources.ViewIds.recipient_name_image),
                findRequired(view, AppResources.ViewIds.recipient_note),
                findRequired(view, AppResources.ViewIds.recipient_place_holder_container),
                findRequired(view, AppResources.ViewIds.recipient_place_holder_text),
                findRequired(view, AppResources.ViewIds.recipient_security),
            )
        }
    }
}
