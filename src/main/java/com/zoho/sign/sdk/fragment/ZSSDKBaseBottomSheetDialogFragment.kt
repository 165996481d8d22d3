/*
 * Base bottom sheet fragment that chooses a dialog class by orientation and routes back presses
 * through the activity dispatcher. onCreateDialog, onResume and onDestroyView are final, so
 * subclasses adjust the sheet only through the isSendMailSheet and isFullyExpanded hooks. The back
 * callback is registered in each onResume with this fragment as lifecycle owner and removed again
 * in onDestroyView.
 */
package com.zoho.sign.sdk.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.sign.sdk.AppResources
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKSendMailBottomSheet
import com.zoho.sign.sdk.util.ZSSDKLandscapeCustomWidthBottomSheetDialog
import com.zoho.sign.sdk.util.ZSSDKUtil

open class ZSSDKBaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    val signSDKUtil: ZSSDKUtil = ZSSDKUtil.getInstance()

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // The callback removes itself before re-dispatching, so the dispatcher passes the
            // press to the next handler or the default instead of calling this callback again.
            remove()
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Orientation is checked only when the dialog is created, so a later rotation takes effect
        // only once the dialog is recreated.
        val bottomSheetDialog: Dialog = if (signSDKUtil.isLandscape()) {
            ZSSDKLandscapeCustomWidthBottomSheetDialog( requireContext(), theme)
        } else {
            object : BottomSheetDialog(requireContext(), theme) {}
        }
        // this piece of code is used
        // to perform an action once the BottomSheetDialog appears on screen
        if (isSendMailSheet()) {
            // The listener fires only if the dialog is a BottomSheetDialog, which is the only type
            // that exposes the design_bottom_sheet container.
            bottomSheetDialog.setOnShowListener { dialogInterface ->
                (dialogInterface as? BottomSheetDialog)
                    ?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                    ?.setBackgroundResource(android.R.color.transparent)
            }
        }
        if (isFullyExpanded()) {
            (bottomSheetDialog as? BottomSheetDialog)?.behavior?.apply {
                // With skipCollapsed, dragging down hides the sheet instead of stopping at the
                // collapsed height.
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        bottomSheetDialog.window?.attributes?.windowAnimations = AppResources.style.SignSdkTheme_ZSBottomSheetAnimation
        return bottomSheetDialog

    }

    final override fun onResume() {
        // The callback has to be added again on each resume because handleOnBackPressed removes it
        // after a single use.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        super.onResume()
    }

    final override fun onDestroyView() {
        // Removing the callback here stops the activity dispatcher from keeping it once the view
        // is gone.
        onBackPressedCallback.remove()
        super.onDestroyView()
    }

    /**
     * Whether an on-show listener is attached to the dialog;
     * subclasses may override this.
     */
    open fun isSendMailSheet(): Boolean {
        // By default this is true only for ZSSDKSendMailBottomSheet instances, including its
        // subclasses.
        return this is ZSSDKSendMailBottomSheet
    }

    /** Whether the sheet opens fully expanded; subclasses may override this. */
    open fun isFullyExpanded(): Boolean = false

}
