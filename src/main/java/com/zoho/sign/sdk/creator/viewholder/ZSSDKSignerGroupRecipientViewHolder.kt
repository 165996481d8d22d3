package com.zoho.sign.sdk.creator.viewholder

import android.graphics.drawable.Drawable
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.AppResources
import com.zoho.sign.sdk.databinding.LayoutZsSdkSignerGroupRecipentItemBinding
import com.zoho.sign.sdk.editor.util.ZSSDKEditorUtil
import com.zoho.sign.sdk.extension.ActionStatus
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.resolveThemeColor
import com.zoho.sign.sdk.network.domainmodel.DomainRecipientDetails

/**
 * Row for one member of a signer group, optionally showing that member's action status.
 */
class ZSSDKSignerGroupRecipientViewHolder(private val binding: LayoutZsSdkSignerGroupRecipentItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        recipient: DomainRecipientDetails,
        showStatus: Boolean
    ) {
        binding.recipientEmail.text = recipient.recipientEmail
        binding.recipientName.text = recipient.recipientName
        // The phone row and its dot separator appear only for a non-empty number.
        binding.recipientPhoneNumber.isVisible = recipient.recipientPhoneNumber.isNotEmpty()
        // Status views are touched only when showStatus is true.
        if (showStatus) {
            binding.dotView.isVisible = recipient.recipientPhoneNumber.isNotEmpty()
            binding.recipientStatus.isVisible = true
            // Maps actionStatus to a label and colour. MAILED, UNOPENED and any unknown status all
            // read "yet to view", and DECLINED and REJECTED share the rejected label.
            val statusText: Pair<String, Int?> = when (recipient.actionStatus) {
                ActionStatus.MAILED.action -> {
                    Pair(
                        binding.root.context.getString(AppResources.string.zsign_sdk_recipient_status_yet_to_view),
                        binding.root.context.getColor(AppResources.color.in_progress_color),
                    )
                }

                ActionStatus.VIEWED.action -> {
                    Pair(
                        binding.root.context.getString(AppResources.string.zsign_sdk_recipient_status_yet_to_sign),
                        binding.root.context.getColor(AppResources.color.in_progress_color),
                    )
                }

                ActionStatus.UNOPENED.action -> {
                    Pair(
                        binding.root.context.getString(AppResources.string.zsign_sdk_recipient_status_yet_to_view),
                        binding.root.context.getColor(AppResources.color.in_progress_color),
                    )
                }

                ActionStatus.DECLINED.action, ActionStatus.REJECTED.action -> {
                    Pair(
                        binding.root.context.getString(AppResources.string.zsign_sdk_recipient_action_status_rejected),
                        binding.root.context.getColor(AppResources.color.declined_color),
                    )
                }

                ActionStatus.SIGNED.action -> {
                    Pair(
                        binding.root.context.getString(AppResources.string.zsign_sdk_recipient_status_signed_text),
                        binding.root.context.getColor(AppResources.color.completed_color),
                    )
                }

                ActionStatus.NOACTION.action -> {
                    Pair(
                        binding.root.context.getString(AppResources.string.zsign_sdk_recipient_status_no_action_text),
                        binding.root.context.resolveThemeColor(AppResources.attr.in_queue_color),
                    )
                }

                ActionStatus.SIGNING_INITIATED.action -> {
                    Pair(
                        binding.root.context.getString(AppResources.string.zsign_sdk_recipient_status_signing_initiated),
                        binding.root.context.getColor(AppResources.color.in_progress_color),
                    )
                }

                ActionStatus.OFFLINE_SIGNED.action -> {
                    Pair(
                        binding.root.context.getString(AppResources.string.zsign_sdk_request_operation_type_offline_signed),
                        binding.root.context.resolveThemeColor(AppResources.attr.offline_signed_color),
                    )
                }

                else -> {
                    Pair(
                        binding.root.context.getString(AppResources.string.zsign_sdk_recipient_status_yet_to_view),
                        binding.root.context.getColor(AppResources.color.in_progress_color),
                    )
                }
            }
            binding.recipientStatus.text=statusText.first
            // The !! throws NullPointerException if resolving a theme colour gave null.
            binding.recipientStatus.setTextColor(statusText.second!!)
        }
        // When the number is empty the old text stays, but the view was hidden above.
        if (recipient.recipientPhoneNumber.isNotEmpty()) {
            binding.recipientPhoneNumber.text = recipient.recipientPhoneNumber
        }
        // The avatar uses the name, with the email given as the default. The first element of the
        // result is cast to Drawable and throws ClassCastException if it is anything else.
        getStringOrDefault(recipient.recipientName, recipient.recipientEmail).let {
            binding.recipientNameImage.setImageDrawable(ZSSDKEditorUtil.getAvatarTextAndColor(binding.recipientNameImage.context, it).first as Drawable)

        }
    }
}
