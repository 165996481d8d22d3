package com.zoho.sign.sdk.editor.fragment

import android.view.View
import com.zoho.sign.sdk.databinding.BottomSheetZsSdkPrintAndPhysicallySignBinding
import com.zoho.sign.sdk.databinding.FragmentZsSdkOtpFragmentBinding
import com.zoho.sign.sdk.extension.showKeyboard

/**
 * A general OnClickListener that handles click events for multiple different sheets and views.
 *
 * This listener uses a [type] Int to determine which action to perform when the view is clicked,
 * centralizing the click-handling logic using a `when` statement.
 *
 * @param target The object associated with the clicked view. The expected type of this object depends on the [type].
 * @param type An integer constant that defines the action to perform.
 */
class SheetClickListener(val target: Any?, val type: Int) : View.OnClickListener {
    /**
     * Handles the click event for the view.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View?) {
        // The type picks the cast for target; a target of any other class throws
        // ClassCastException on click.
        when (type) {
            0 -> (target as ZSSDKESignWebViewBottomSheetDialogFragment).dismiss()
            1 -> ZSSDKForwardRequestBottomSheetDialogFragment.submitRequest(target as ZSSDKForwardRequestBottomSheetDialogFragment)
            2 -> {
                val specialFragmentBinding = target as FragmentZsSdkOtpFragmentBinding
                // Only two cases act: an empty first field, or a filled sixth field. With the
                // first field filled and the sixth empty, the click does nothing.
                if(specialFragmentBinding.firstPasswordCode?.text.isNullOrEmpty()) {
                    // Touch mode needs focusableInTouchMode before focus is taken, so the second
                    // requestFocus below is the one that takes effect.
                    specialFragmentBinding.firstPasswordCode?.requestFocus()
                    specialFragmentBinding.firstPasswordCode?.isCursorVisible = true
                    specialFragmentBinding.firstPasswordCode?.isFocusableInTouchMode = true
                    specialFragmentBinding.firstPasswordCode?.requestFocus()
                    specialFragmentBinding.firstPasswordCode?.showKeyboard()
                }else if(!specialFragmentBinding.sixthPasswordCode?.text.isNullOrEmpty()) {
                    // All digits entered: put the cursor at the end of the last field
                    specialFragmentBinding.sixthPasswordCode?.isCursorVisible = true
                    specialFragmentBinding.sixthPasswordCode?.isFocusableInTouchMode = true
                    // This places the caret after the last character, e.g. text "7" gives
                    // selection 1.
                    specialFragmentBinding.sixthPasswordCode?.setSelection(specialFragmentBinding.sixthPasswordCode?.text.toString().length)
                    specialFragmentBinding.sixthPasswordCode?.requestFocus()
                    // Turned off only after requestFocus, so focus is taken first.
                    specialFragmentBinding.sixthPasswordCode?.isFocusableInTouchMode = false
                    specialFragmentBinding.sixthPasswordCode?.showKeyboard()
                }
            }
            3 -> (target as ZSSDKPaymentWebViewBottomSheet).dismiss()
            4 -> {
                val binding = target as BottomSheetZsSdkPrintAndPhysicallySignBinding
                binding.uploadCardContainer.visibility = View.GONE
                binding.uploadOptionsContainer.visibility = View.VISIBLE
            }
            5 -> ZSSDKSignViaBottomSheetFragment.confirmSelection(target as ZSSDKSignViaBottomSheetFragment)
            // The clicked view is passed on, unlike the other cases.
            6 -> ZSSDKSignedDocumentStatusBottomSheet.handleStatusSheetClick(target as ZSSDKSignedDocumentStatusBottomSheet, v)
            7 -> (target as ZSSDKSigningFragment).navigateBack()
            // Type 8 and every unlisted type do the same thing.
            8 -> (target as WitnessViewModelProvider).invoke()
            else -> (target as WitnessViewModelProvider).invoke()
        }
    }
}
