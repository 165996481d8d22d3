package com.zoho.sign.sdk.editor.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.google.crypto.tink.shaded.protobuf.W_2
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.LayoutFieldsCountRecipientItemBinding
import com.zoho.sign.sdk.editor.model.FieldRowCount
import com.zoho.sign.sdk.editor.util.ZSSDKEditorUtil
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.getRecipientActionType
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.util.ZSSDKUtil

/**
 * View holder for a recipient or signing-group row in the fields-count list, showing the
 * recipient's name, action and field count.
 *
 * The row's binding is built by hand from `layout_fields_count_recipient_item`; a missing view
 * throws a `NullPointerException` naming the missing resource.
 *
 * On [bind] the row shows the display name, colors an avatar placeholder from the name, and shows
 * a per-action icon + localized action label. When the row is for a signer group, the per-action
 * icon is hidden and the action label switches to the group's member count.
 *
 * @property binding the inflated `layout_fields_count_recipient_item` binding.
 */
class ZSSDKEditorFieldsCountViewHolder private constructor(private val binding: LayoutFieldsCountRecipientItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Inflates the row's view from a parent [ViewGroup] so callers can construct the holder
     * directly inside `onCreateViewHolder`.
     */
    constructor(parent: ViewGroup) : this(inflateBinding(parent)) {}

    /**
     * Populates this row from a [FieldRowCount] entry — the recipient/signer-group label with its
     * action icon, the localized action label (or group member count for signer-group rows), the
     * count of fields, and a colored avatar placeholder derived from the display name.
     */
    fun bind(fieldRowCount: FieldRowCount) {

        with(binding) {
            // Signer-group rows use the group name, or an empty string without a group. Other rows
            // prefer the role label over the recipient name, except an unnamed witness.
            val recipientName = if (fieldRowCount.isSigningGroup) {
                fieldRowCount.signerGroup?.signingGroupName ?: ""
            } else {
                // Only the WITNESS action gets the "witness for" text; an unnamed WITNESSSIGN row
                // falls through to role or name.
                if (fieldRowCount.recipientName.isEmpty() && fieldRowCount.actionType == ActionType.WITNESS.type) {
                    root.context.getString(
                        R.string.zsign_sdk_editor_recipient_bottom_sheet_witness_for_text,
                        fieldRowCount.nameOfWitnessFor
                    )
                } else {
                    val sign_recipient_name =
                        if (fieldRowCount.recipientRole.isNullOrEmpty()) fieldRowCount.recipientName
                        else fieldRowCount.recipientRole.getStringOrDefault("")
                    sign_recipient_name
                }
            }
            binding.recipientName.text = recipientName
            // WITNESS and WITNESSSIGN share one icon, and any unlisted action type shows the
            // signer icon.
            recipientNameImage.setImageResource(
                when (fieldRowCount.actionType) {
                    ActionType.SIGN.type -> R.drawable.ic_action_signer
                    ActionType.VIEW.type -> R.drawable.ic_action_receives_a_copy
                    ActionType.INPERSONSIGN.type -> R.drawable.ic_action_in_person
                    ActionType.WITNESSSIGN.type -> R.drawable.ic_action_witness_sign
                    ActionType.WITNESS.type -> R.drawable.ic_action_witness_sign
                    ActionType.APPROVER.type -> R.drawable.ic_action_approver
                    ActionType.MANAGE.type -> R.drawable.ic_action_manages_recipient
                    else -> R.drawable.ic_action_signer
                }
            )

            // Signer-group rows overwrite this label with the member count further down.
            recipientAction.text =
                ZSSDKUtil.getInstance()
                    .getStringResource(fieldRowCount.actionType.getRecipientActionType().displayName)
            fieldsCountText.text = fieldRowCount.count.toString()
            // The avatar is derived from the trimmed name, with "*" passed as the default to
            // getStringOrDefault.
            val trimmedName = recipientName?.trim().toString().getStringOrDefault("*")
            recipientPlaceHolderImageView.setImageDrawable(
                with(ZSSDKEditorUtil) { recipientPlaceHolderImageView.context.getAvatarTextAndColor(trimmedName) }.first
            )

            // Runs after the shared setup so the group's count text replaces the action label.
            // With no signerGroup, the count reads as the text "null".
            if (fieldRowCount.isSigningGroup) {
                recipientNameImage.visibility = View.GONE
                recipientAction.text =
                    root.context.getString(
                        R.string.zsign_sdk_signer_group_and_recipient_count,
                        fieldRowCount.signerGroup?.signingGroupCount.toString()
                    )
            }
        }
    }


    private companion object {
        /**
         * Inflates `layout_fields_count_recipient_item` from [parent] (non-attached) and resolves
         * its child views into a [LayoutFieldsCountRecipientItemBinding]. Each lookup uses
         * Elvis-throw via [missingView] so a missing id throws a `NullPointerException` with a
         * descriptive resource-name message instead of returning null.
         */
        private fun inflateBinding(
            parent: ViewGroup
        ): LayoutFieldsCountRecipientItemBinding {
            // attachToRoot stays false because RecyclerView adds the row itself, and a view that
            // already has a parent cannot be added again.
            val root = W_2.h(parent, "parent")
                .inflate(
                    R.layout.layout_fields_count_recipient_item,
                    parent,
                    /* attachToRoot = */ false
                )
            // The layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            val rootView = root as ConstraintLayout
            // Arguments must follow the binding constructor's order. The root view fills both of
            // the first two arguments.
            return LayoutFieldsCountRecipientItemBinding(
                rootView,
                rootView,
                ViewBindings.findChildViewById<MaterialTextView>(root, R.id.fields_count_text) ?: missingView(root, R.id.fields_count_text),
                ViewBindings.findChildViewById<MaterialTextView>(root, R.id.recipient_action) ?: missingView(root, R.id.recipient_action),
                ViewBindings.findChildViewById<LinearLayout>(root, R.id.recipient_action_container) ?: missingView(root, R.id.recipient_action_container),
                ViewBindings.findChildViewById<MaterialTextView>(root, R.id.recipient_name) ?: missingView(root, R.id.recipient_name),
                ViewBindings.findChildViewById<ShapeableImageView>(root, R.id.recipient_name_image) ?: missingView(root, R.id.recipient_name_image),
                ViewBindings.findChildViewById<ShapeableImageView>(root, R.id.recipient_place_holder_image_view) ?: missingView(root, R.id.recipient_place_holder_image_view)
            )
        }

        /**
         * Thrown when an expected view id is missing from [v], naming the missing resource.
         */
        private fun missingView(v: View, id: Int): Nothing {
            // getResourceName throws Resources.NotFoundException instead when the id itself is
            // unknown.
            throw NullPointerException("Missing required view with ID: ".plus(v.resources.getResourceName(id)))
        }
    }
}
