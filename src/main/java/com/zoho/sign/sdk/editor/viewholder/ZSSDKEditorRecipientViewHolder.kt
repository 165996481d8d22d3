/*
 * Renders one recipient row in a RecyclerView: bind derives an action or status label, a display
 * name, a second-line layout, an avatar and a selection marker from one RecipientInfo, then wires
 * the row tap. Every visibility that any branch hides is set again on the paths that show it,
 * because the holder is recycled and keeps the previous row's view state. The label is computed
 * first and reused by several layout branches further down. The tap callback passes only the
 * adapter position, so the listener looks up the recipient itself.
 */
package com.zoho.sign.sdk.editor.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.LayoutZsSdkEditorRecipientItemBinding
import com.zoho.sign.sdk.editor.adapter.ZSSDKEditorRecipientClickListener
import com.zoho.sign.sdk.editor.model.RecipientInfo
import com.zoho.sign.sdk.editor.util.ZSSDKEditorUtil
import com.zoho.sign.sdk.extension.ActionStatus
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.getStringResourceByKey

/**
 * View holder for a recipient row in the editor's recipient list.
 *
 * Renders the recipient's avatar, display name, action type (or signing-group summary), and a
 * selection indicator. The localized role/action/status text is resolved in [bind].
 *
 * @property binding the row's bindings, whose root view is passed to the base [RecyclerView.ViewHolder].
 */
class ZSSDKEditorRecipientViewHolder(private val binding: LayoutZsSdkEditorRecipientItemBinding) :
    RecyclerView.ViewHolder(binding.root) {


    /**
     * DEFAULT_VIEW_TYPE is 0, the single view type this holder declares.
     */
    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }


    /**
     * Binds one recipient row.
     *
     * @param recipient the recipient (or signing-group) entry to render.
     * @param recipientSelectedPosition the currently-selected position; the row whose
     *   [getAdapterPosition] matches shows the selection indicator, others hide it.
     * @param isCorrectionMode passed on to [ZSSDKEditorUtil.getRecipientDisplayName] when building
     *   the display name of a recipient that is not a signing group.
     * @param listener notified when the row is tapped.
     * @param requestStatus the current request status, used to decide status vs. action-type text.
     */
    fun bind(
        recipient: RecipientInfo,
        recipientSelectedPosition: Int,
        isCorrectionMode: Boolean,
        listener: ZSSDKEditorRecipientClickListener?,
        requestStatus: String
    ) {

        with(binding) {
            // Role 5 skips the status logic and always shows the witness-for text built from
            // nameOfWitnessFor.
            val actionStatusOrActionType = if (recipient.role == 5) root.context.getString(
                    R.string.zsign_sdk_editor_recipient_bottom_sheet_witness_for_text,
                    recipient.nameOfWitnessFor)
            else root.context.let { context_r ->

                val action_status = recipient.status.getStringOrDefault("")

                // The array is indexed directly by role, so it must hold at least seven entries in
                // role order for roles 0 to 6.
                val recipient_action_status_list =
                    context_r.resources.getStringArray(R.array.signSdkRecipientActions)

                // Only in manual signing correction does the recipient's own status replace the
                // role label. A recipient with no action yet still shows its role label.
                if (requestStatus == RequestStatus.MANUALLY_SIGNING_CORRECTION.status) {
                    if (action_status == ActionStatus.NOACTION.action) {

                        // Roles outside 0 to 6 get an empty label rather than an out-of-range
                        // array index.
                        when (recipient.role) {

                            0, 1, 2, 3, 4, 5, 6,
                            -> getStringResourceByKey(
                                context_r, recipient_action_status_list[recipient.role]
                            )

                            else -> ""
                        }

                    } else if (action_status == ActionStatus.FORWARDED.action) {
                        context_r.getString(
                            R.string.zsign_sdk_recipient_status_forwarded
                        )
                    } else if (action_status == RequestStatus.APPROVED.status) context_r.getString(
                        R.string.zsign_sdk_recipient_status_approved_text
                    ) else {
                        // Any status other than no action, forwarded or approved falls through to
                        // the signed text.
                        context_r.getString(
                            R.string.zsign_sdk_recipient_status_signed_text
                        )
                    }

                } else {
                    // Outside correction mode the label is always the localized role label,
                    // whatever the recipient's status.
                    when (recipient.role) {

                        0, 1, 2, 3, 4, 5, 6,
                        -> getStringResourceByKey(
                            context_r, recipient_action_status_list[recipient.role]
                        )

                        else -> ""
                    }
                }


            }

            // Role 5 with neither a name nor a role text gets its own second-line text at the
            // branch below.
            val witnessNameNotEntered: Boolean =
                recipient.role == 5 && recipient.recipientName.isNullOrEmpty() && recipient.recipientRole.isNullOrEmpty()

            // Reset first, because only the nameless signing-group case hides this container.
            secondLineContainer.visibility = View.VISIBLE
            val recipientName: String?
            if (recipient.isSigningGroup) {
                // A signing group with no name falls back to its member count, for example "3"
                // formatted into the count string. The second line is then hidden, since it would
                // show the same count.
                recipientName = recipient.signingGroup?.signingGroupName.let{ value ->
                    if(value.isNullOrEmpty()) {
                        root.context.getString(
                            R.string.zsign_sdk_signer_group_and_recipient_count,
                            recipient.signingGroup?.signingGroupCount.toString()
                        ).also {
                            secondLineContainer.visibility = View.GONE
                        }
                    }
                    else{
                        value
                    }
                }
            } else {
                // Non-group names come from ZSSDKEditorUtil, which also receives the correction
                // flag.
                recipientName = ZSSDKEditorUtil.getRecipientDisplayName(
                    recipient, isCorrectionMode
                ).toString()
            }
            recipientEmail.text = recipientName

            // Role 2 is checked first, so it always shows the action label, even when the witness
            // or group conditions also hold.
            if (recipient.role == 2) {
                recipientActionType.visibility = View.VISIBLE
                recipientActionType.text = actionStatusOrActionType
            } else if (witnessNameNotEntered) {
                recipientActionType.visibility = View.VISIBLE
                recipientActionType.text =
                    root.context.getString(R.string.zsign_sdk_signer_enters_witness_details_text)
            } else {

                // For groups the second line shows only the member count. The name and dot are
                // hidden and the guideline moves to 1f instead of 0.5f.
                if (recipient.isSigningGroup) {
                    recipientActionType.visibility = View.VISIBLE
                    recipientActionType.text =
                        root.context.getString(
                            R.string.zsign_sdk_signer_group_and_recipient_count,
                            recipient.signingGroup?.signingGroupCount.toString()
                        )
                    binding.recipientName.visibility = View.GONE
                    dotSeparator.visibility = View.GONE
                    separatorGuideline.run{
                        layoutParams
                        setGuidelinePercent(1f)
                    }
                } else {
                    // When recipientName is null or empty, the name and dot separator are hidden
                    // and only the label remains.
                    if (recipient.recipientName?.isNotEmpty() == true) {
                        binding.recipientName.visibility = View.VISIBLE
                        binding.recipientName.text = recipient.recipientName
                        dotSeparator.visibility = View.VISIBLE
                        recipientActionType.visibility = View.VISIBLE
                        recipientActionType.text = actionStatusOrActionType
                    } else {
                        binding.recipientName.visibility = View.GONE
                        dotSeparator.visibility = View.GONE
                        recipientActionType.visibility = View.VISIBLE
                        recipientActionType.text = actionStatusOrActionType
                    }
                    separatorGuideline.run {
                        layoutParams
                        setGuidelinePercent(0.5f)
                    }
                }
            }

            // The avatar text prefers recipientRole. Otherwise it uses the group name or recipient
            // name, with the text already shown in recipientEmail as the default.
            val recipientName__ = recipient.recipientRole.let {
                if (it.isNullOrEmpty()) {
                    if (recipient.isSigningGroup) recipient.signingGroup?.signingGroupName.getStringOrDefault(
                        recipientEmail.text.toString()
                    ) else recipient.recipientName.getStringOrDefault(
                        recipientEmail.text.toString()
                    )
                } else {
                    it.getStringOrDefault("*")
                }
            }
            // getAvatarTextAndColor returns a pair, and only its first element, the drawable, is
            // used.
            recipientNameImage.setImageDrawable(
                with(ZSSDKEditorUtil) { recipientNameImage.context.getAvatarTextAndColor(recipientName__) }.first
            )

            // Only the row whose adapterPosition equals the selected position shows the check, so
            // the adapter must rebind rows when the selection changes.
            recipientSelectedImage.visibility =
                if (recipientSelectedPosition == adapterPosition) View.VISIBLE else View.GONE

            recipientContainer.setOnClickListener {
                // adapterPosition is read at tap time, not bind time, so the listener gets the
                // row's current position.
                listener?.onRecipientClick(adapterPosition)
            }
        }
    }

}
