/*
 * Lists recipients in a bottom sheet. Each row has a label line, a role or status line and a
 * coloured initials icon, and the row at selectedPosition is highlighted. setListener and
 * setDataToAdapter must be called before binding, since the listener is lateinit and the label and
 * status rules read isFromTemplate and requestStatus. Tapping a row dismisses the dialog and
 * reports that row's position and label.
 */
package com.zoho.sign.sdk.editor.adapter

import android.content.Context
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.SignSdkRecipientLayoutItemBinding
import com.zoho.sign.sdk.editor.fragment.SignSDKEditorRecipientBottomSheetDialogFragment
import com.zoho.sign.sdk.editor.model.RecipientInfo
import com.zoho.sign.sdk.extension.ActionStatus
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.getColorFromAttribute
import com.zoho.sign.sdk.extension.getContactIconText
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.extension.selectedItemColor
import com.zoho.sign.sdk.extension.setCircleColor
import com.zoho.sign.sdk.views.ColorGenerator

/**
 * RecyclerView Adapter class that contains the list of recipients to be displayed
 * along with its information.
 */

class SignSDKEditorRecipientAdapter(
    private val context: Context,
    private val dialogFragment: SignSDKEditorRecipientBottomSheetDialogFragment
) :
    ListAdapter<RecipientInfo, SignSDKEditorRecipientViewHolder>(SignSDKEditorRecipientDiffCallback()) {

    /**
     * Lateinit, used only in the row click handler, so a tap before setListener throws.
     */
    private lateinit var listenerSignSDK: SignSDKRecipientSelectedListener
    /**
     * Row to highlight; NO_POSITION leaves every row plain.
     */
    private var selectedPosition = RecyclerView.NO_POSITION
    private var isFromTemplate = false
    /**
     * Compared on each bind against the manually-signing-correction status to choose what the
     * second line shows.
     */
    private var requestStatus: String = ""

    /**
     * Sets the listener to get the details about the clicked items position in the RecyclerView.
     */

    fun setListener(listenerSignSDK: SignSDKRecipientSelectedListener) {
        this.listenerSignSDK = listenerSignSDK
    }

    /**
     * Sets the information from Fragment to Adapter.
     *
     * @param selectedPosition  Sets the position which is by default selected.
     * @param isFromTemplate To determine whether Fragment is called from request flow or template flow.
     */

    fun setDataToAdapter(selectedPosition: Int, isFromTemplate: Boolean, requestStatus: String) {
        this.selectedPosition = selectedPosition
        this.isFromTemplate = isFromTemplate
        this.requestStatus = requestStatus
    }

    /**
     * Creates the ViewHolder class for the currently using view in the Adapter.
     *
     */

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SignSDKEditorRecipientViewHolder {
        val binding = SignSdkRecipientLayoutItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SignSDKEditorRecipientViewHolder(binding)
    }

    /**
     * Binds the data to the View.
     *
     */

    override fun onBindViewHolder(holder: SignSDKEditorRecipientViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            // Label chosen by role and flow. For role 2 in the template flow it is recipientRole
            // if non-empty, else inPersonName, else email. For example, an empty recipientRole and
            // inPersonName "Signer A" give "Signer A". For role 2 in the request flow it is
            // inPersonName alone, possibly null. Other roles use recipientRole falling back to
            // email in the template flow, and email in the request flow.
            var itemINFO: String? = null
            // Indexed by role for roles 0 to 3, so this array needs at least four entries.
            val arr: Array<out String> = context.resources.getStringArray(R.array.signSdkRecipientActions)
            if (item.role == 2) {
                if (isFromTemplate) {
                    itemINFO = item.inPersonName
                    if (item.recipientRole != null && item.recipientRole!!.isNotEmpty()) {
                        itemINFO = item.recipientRole
                    } else if (itemINFO == null || itemINFO.isEmpty()) {
                        itemINFO = item.email
                    }
                } else {
                    itemINFO = item.inPersonName
                }
            } else {
                if (isFromTemplate) {
                    itemINFO = item.recipientRole
                    if (itemINFO == null || itemINFO.isEmpty()) {
                        itemINFO = item.email
                    }
                } else {
                    itemINFO = item.email
                }
            }
            holder.rowOne.text = itemINFO
            // During a manually-signing correction, a recipient with no action yet shows its role
            // name. Any other status shows forwarded, approved, or signed for every remaining
            // value.
            holder.rowTwo.text = if (requestStatus == RequestStatus.MANUALLY_SIGNING_CORRECTION.status) {
                if (item.status == ActionStatus.NOACTION.action) {
                    // Roles outside 0 to 3 get an empty line rather than indexing past the array.
                    if (item.role == 0 || item.role == 1 || item.role == 2 || item.role == 3) {
                        context.getStringValue(arr[item.role])
                    } else ""
                } else {
                    when (item.status) {
                        ActionStatus.FORWARDED.action -> {
                            context.getString(R.string.zsign_sdk_recipient_status_forwarded)
                        }

                        RequestStatus.APPROVED.status -> {
                            context.getString(R.string.zsign_sdk_recipient_status_approved_text)
                        }

                        else -> {
                            context.getString(R.string.zsign_sdk_recipient_status_signed_text)
                        }
                    }
                }
            } else {
                if (item.role == 0 || item.role == 1 || item.role == 2 || item.role == 3) {
                    context.getStringValue(arr[item.role])
                } else ""
            }

            // A null label yields no icon text, which also skips the icon, colour and highlight
            // below.
            val iconString = if (itemINFO == null) {
                null
            } else {
                itemINFO?.getContactIconText()
            }

            // Background and selection are reset before every bind so a recycled holder does not
            // keep a previous row's highlight.
            holder.itemView.background = null
            holder.itemView.isSelected = false
            if (iconString != null) {
                // The two-character LengthFilter also applies to setText, so longer icon text is
                // cut to its first two characters.
                holder.iconText.filters = arrayOf(InputFilter.LengthFilter(2))
                holder.iconText.text = iconString
                val color = ColorGenerator.materialColors.getColor(iconString)
                holder.iconLayout.setCircleColor(color)
                // The highlight is applied only inside the icon branch, so the selected row is not
                // highlighted when its label is null.
                if (selectedPosition == position) {
                    holder.itemView.background = selectedItemColor(
                        context.getColorFromAttribute(R.attr.colorPrimary)
                    )
                    holder.itemView.isSelected = true
                }
            }

            // position is captured at bind time, not read from adapterPosition at click time. The
            // dialog is dismissed before the listener receives that position and the label.
            holder.itemView.setOnClickListener {
                dialogFragment.dismiss()
                listenerSignSDK.selectedPosition(position, itemINFO)
            }
        }
    }
}
