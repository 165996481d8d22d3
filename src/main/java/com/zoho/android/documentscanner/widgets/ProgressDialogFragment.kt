/*
 * Shows a full-screen progress dialog inside a DialogFragment, built from ProgressDialogBinding,
 * that the user cannot dismiss, with its message read from the fragment arguments.
 */
package com.zoho.android.documentscanner.widgets

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.ProgressDialogBinding

class ProgressDialogFragment : DialogFragment() {

    companion object {
        /**
         * Key under which the message is read. Missing arguments or a missing key give an empty
         * message.
         */
        private const val ARG_MESSAGE = "arg_message"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogBinding = ProgressDialogBinding.inflate(layoutInflater)

        val dialog = Dialog(requireContext())
        dialog.setContentView(dialogBinding.root)

        dialog.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawableResource(R.drawable.bg_progress_dialog_fragment)
        }

        // The fragment flag and both dialog flags are set, so neither the back key nor a touch
        // outside can close it.
        isCancelable = false
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        // Optional dynamic message
        dialogBinding.progressText.text = arguments?.getString(ARG_MESSAGE) ?: ""

        return dialog
    }
}
