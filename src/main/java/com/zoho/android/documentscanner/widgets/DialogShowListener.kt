/*
 * Configures a dialog the moment it appears, with kind choosing the branch: 0 expands a bottom
 * sheet dialog, 1 focuses the text field of an edit-text binding, and any other value refreshes an
 * alert fragment's positive button. What target must be depends on kind, and a mismatched target
 * fails at the cast.
 */
package com.zoho.android.documentscanner.widgets

import android.content.DialogInterface
import android.view.WindowManager
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.utils.DisplayUtils
import com.zoho.sign.sdk.databinding.DialogEditTextBinding
import com.zoho.sign.sdk.extension.showKeyboard
import com.zoho.sign.sdk.fragment.ZSSDKEditTextAlertDialogFragment

// kind selects which dialog is configured once it is shown
class DialogShowListener(private val target: Any, private val kind: Int) :
    DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {
        when (kind) {
            0 -> {
                val bsd = di as BottomSheetDialog
                bsd.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                // The sheet frame inside the dialog's CoordinatorLayout, which the behavior belongs to.
                val bottomSheetInternal = bsd.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                // The !! throws if the dialog has no sheet frame with that id.
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetInternal!!)
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                // Using the sheet's own height as the peek height means the collapsed state still
                // shows the whole sheet.
                bottomSheetBehavior.setPeekHeight(bottomSheetInternal.height)
                // On tablets the window wraps its width instead of spanning the screen; target
                // must then be a fragment still attached to an activity.
                if (DisplayUtils.isTablet((target as BaseBottomSheetDialogFragment).activity!!)) bsd.window?.setLayout(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
            }
            1 -> {
                val binding = target as DialogEditTextBinding
                val textInput = binding.dialogET
                textInput.showKeyboard()
                // Puts the cursor after the existing text, e.g. "abc" gives 3; null text gives 0.
                val sel = textInput.text?.length ?: 0
                textInput.setSelection(sel)
            }
            else -> {
                ZSSDKEditTextAlertDialogFragment.updatePositiveButtonState(target as ZSSDKEditTextAlertDialogFragment)
            }
        }
    }
}
