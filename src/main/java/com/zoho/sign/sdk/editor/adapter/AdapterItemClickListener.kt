/*
 * Sends one View click to one of many screen actions, chosen by an integer code fixed when the
 * listener is built. Two untyped slots carry the callback target and its argument, and each branch
 * casts them to the pair of types it expects. A caller must pair each code with matching objects,
 * or the cast throws ClassCastException only when the view is tapped. Codes 0, 1, 7, 10, 11 and
 * the fallback cast the listener as nullable and do nothing when it is null. Every other branch
 * casts it as non-null. For example, ZSSDkEditorCheckboxGroupListViewHolder builds code 0 with
 * itself and code 1 with its DomainSubField.
 */
package com.zoho.sign.sdk.editor.adapter

import android.view.View
import com.zoho.sign.sdk.bottomsheetdialogfragment.viewholder.ZSSDKSendMailContactItemClickListener
import com.zoho.sign.sdk.creator.model.CountryCode
import com.zoho.sign.sdk.creator.model.RecipientLanguageWithEmoji
import com.zoho.sign.sdk.databinding.BottomSheetPrintDocumentBinding
import com.zoho.sign.sdk.databinding.BottomSheetZsSdkDeclineRequestBinding
import com.zoho.sign.sdk.databinding.BottomSheetZsSdkPrintAndPhysicallySignBinding
import com.zoho.sign.sdk.databinding.FragmentVisibleSignatureBinding
import com.zoho.sign.sdk.databinding.FragmentZsSdkOtpFragmentBinding
import com.zoho.sign.sdk.editor.fragment.ZSSDKDeclineRequestBottomSheet
import com.zoho.sign.sdk.editor.fragment.ZSSDKOTPFragment
import com.zoho.sign.sdk.editor.fragment.ZSSDKPrintAndPhysicallySignBottomSheetFragment
import com.zoho.sign.sdk.editor.fragment.ZSSDKPrintDocumentBottomSheetFragment
import com.zoho.sign.sdk.editor.fragment.ZSSDKVisibleSignatureFragment
import com.zoho.sign.sdk.editor.model.DomainFieldModel
import com.zoho.sign.sdk.editor.viewholder.FieldItemClickListener
import com.zoho.sign.sdk.editor.viewholder.ZSSDKEditorRecipientViewHolder
import com.zoho.sign.sdk.extension.hideSystemBars
import com.zoho.sign.sdk.network.domainmodel.DomainSubField
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact

// Shared click listener: [type] picks the action and how [listener] and [viewHolder] are cast.
 class AdapterItemClickListener(
    val type: Int,
    val listener: Any?,
    val viewHolder: Any?
): View.OnClickListener {



    /**
     * The clicked view v is never read; everything comes from the three constructor values.
     */
    override fun onClick(v: View?) {
        when(type) {
            // Code 0 reads the row holder's adapterPosition at click time, not at bind time, so a
            // row that moved after binding reports its current index, or NO_POSITION (-1) if it is
            // detached.
            0 -> {
                listener as CheckboxGroupListAdapterListener?
                listener?.onRemoveClicked((viewHolder as ZSSDkEditorCheckboxGroupListViewHolder).adapterPosition)
            }
            // Code 1 keeps the DomainSubField itself in the viewHolder slot and passes only its id
            // on.
            1 -> {
                listener as CheckboxGroupListAdapterListener?
                listener?.onAddClicked((viewHolder as DomainSubField).id)
            }
            // Code 2 passes the sheet and its binding to the sheet's companion function
            // submitDeclineReason.
            2 -> ZSSDKDeclineRequestBottomSheet.submitDeclineReason(
                listener as ZSSDKDeclineRequestBottomSheet,
                viewHolder as BottomSheetZsSdkDeclineRequestBinding
            )

            // Code 3 hides the system bars, then validates the entered code through the fragment's
            // view model, then hides the cursor of the last code box.
            3 -> {
                (listener as ZSSDKOTPFragment).hideSystemBars()
                // listener is already smart-cast by the cast on the line above, so it is not cast
                // again.
                listener.viewModel.validateVerificationCode(listener.getEnteredCode())
                (viewHolder as FragmentZsSdkOtpFragmentBinding).sixthPasswordCode.isCursorVisible = false
            }
            // Code 4 clears the uploaded file, then returns the sheet to its empty state: the
            // upload card is shown, the detail card is hidden and the agree button is disabled.
            4 -> {
                (listener as ZSSDKPrintAndPhysicallySignBottomSheetFragment).viewModel.clearUploadedFile()
                val binding = (viewHolder as BottomSheetZsSdkPrintAndPhysicallySignBinding)
                binding.uploadCardContainer.visibility = View.VISIBLE
                binding.uploadDetailCardContainer.visibility = View.GONE
                binding.agreeAndUploadBtn.isEnabled = false
            }
            // Code 5 passes the sheet and its binding to the companion function onPrintClicked.
            5 -> ZSSDKPrintDocumentBottomSheetFragment.onPrintClicked(
                listener as ZSSDKPrintDocumentBottomSheetFragment,
                viewHolder as BottomSheetPrintDocumentBinding
            )

            // Unlike other branches, viewHolder holds the fragment (listener holds its binding).
            6 -> (viewHolder as ZSSDKVisibleSignatureFragment).saveSignature()

            // Code 7 passes the contact held in the viewHolder slot to the contact listener.
            7 -> {
                listener as ZSSDKSendMailContactItemClickListener?
                listener?.onContactClick(viewHolder as DomainUserContact)
            }
            // Codes 8 and 9 treat listener as a plain lambda and cast it as non-null, so a null
            // listener throws here instead of being skipped.
            8 -> {
                listener as ((CountryCode)->Unit)
                listener.invoke(viewHolder as CountryCode)
            }
            9 -> {
                listener as ((RecipientLanguageWithEmoji)->Unit)
                listener.invoke(viewHolder as RecipientLanguageWithEmoji)
            }
            // Code 10 reports the recipient row's position at click time, like code 0.
            10 -> {
                listener as ZSSDKEditorRecipientClickListener?
                listener?.onRecipientClick((viewHolder as ZSSDKEditorRecipientViewHolder).adapterPosition)
            }
            // Code 11 passes the field model held in the viewHolder slot.
            11 -> {
                listener as FieldItemClickListener?
                listener?.onFieldItemClick(viewHolder as DomainFieldModel)
            }
            else -> {
                // Any other code, including negative ones, treats listener as a String callback
                // and viewHolder as its String argument.
                listener as ((String)->Unit)?
                listener?.invoke(viewHolder as String)
            }

        }
    }

}
