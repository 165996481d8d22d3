/*
 * Builds a confirmation alert from the arguments that newInstance writes: a title, a message added
 * to an inflated text field, button labels with OK and Cancel fallbacks, whether the cancel button
 * shows, and a request code that is echoed back. Button clicks reach the listener held in a plain
 * field, so setListener has to be called on the shown instance. The dialog can't be dismissed by
 * tapping outside it, and it asks for the soft keyboard when it opens.
 */
package com.zoho.sign.sdk.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.interfaces.SignSDKDialogOnClickListener

/**
 * Choose `newInstance` to instantiate the class.
 *
 */
class SignSDKConformationAlertDialogFragment : DialogFragment() {
    /**
     * Null until setListener is called; the safe calls in the button handlers then ignore clicks.
     */
    private var dialogOnClickListener: SignSDKDialogOnClickListener? = null
    private lateinit var messageText: TextView

    fun setListener(listener: SignSDKDialogOnClickListener) {
        this.dialogOnClickListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val title = requireArguments().getString(TITLE)
        val message = requireArguments().getString(MESSAGE)
        // Bundle.getString returns the fallback for a missing key or a null value, so
        // newInstance(positiveBtnText = null) gives a button labelled with zsign_sdk_ok.
        val positiveButtonText =
            requireArguments().getString(POSITIVE_BUTTON_TEXT, getString(R.string.zsign_sdk_ok))
        val cancelButtonText =
            requireArguments().getString(CANCEL_BUTTON_TEXT, getString(R.string.zsign_sdk_cancel))
        val isCancelEnable = requireArguments().getBoolean(IS_CANCEL_BUTTON_ENABLE, true)
        val requestCode = requireArguments().getInt(REQUEST_CODE, -1)

        // The throwaway LinearLayout supplies layout params for the inflated root, and
        // attachToRoot false keeps the view unattached so the builder can host it.
        val view = requireActivity().layoutInflater.inflate(
            R.layout.layout_sign_sdk_conformation_alert_dialog,
            LinearLayout(requireContext()),
            false,
        )

        messageText = view.findViewById(R.id.signSdkAlertMessageField)
        if (!message.isNullOrEmpty()) {
            // append adds the message after any text the layout already gives the field instead of
            // replacing it.
            messageText.append(message)
        }

        val builder = AlertDialog.Builder(requireContext())
        builder.setView(view)
        builder.setTitle(title)
        // The positive callback gets the field's current text at click time, which is why
        // messageText is kept as a property.
        builder.setPositiveButton(positiveButtonText) { _, _: Int ->
            dialogOnClickListener?.positiveClickListener(
                messageText.text.toString(),
                requestCode = requestCode,
            )
        }
        // tag is null if the fragment was shown without one.
        builder.setNegativeButton(cancelButtonText) { _, _: Int ->
            dialogOnClickListener?.cancelClickListener(tag, requestCode)
        }

        val alertDialog = builder.create()
        // Dialog buttons exist only once the dialog is shown, so the cancel button's visibility is
        // set here; GONE also removes its space.
        alertDialog.setOnShowListener {
            val negativeButton = (it as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE)
            negativeButton.visibility = if (isCancelEnable) View.VISIBLE else View.GONE
        }
        alertDialog.setCanceledOnTouchOutside(false)

        val layoutParams = alertDialog.window?.attributes
        layoutParams?.windowAnimations = R.style.SignSdkDialogAnimation
        alertDialog.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE,
        )

        return alertDialog
    }

    companion object {
        const val TAG = "sdkConformationAlertDialogFragment"
        const val REQUEST_CODE = "requestCode"
        const val TITLE = "title"
        const val MESSAGE = "message"
        const val POSITIVE_BUTTON_TEXT = "positiveButtonText"
        const val CANCEL_BUTTON_TEXT = "cancelButtonText"
        const val IS_CANCEL_BUTTON_ENABLE = "isCancelEnable"

        /**
         * Create an instance of SignSDKConformationAlertDialogFragment.
         */
        fun newInstance(
            title: String? = null,
            message: String? = null,
            positiveBtnText: String? = null,
            cancelBtnText: String? = null,
            isCancelButtonEnable: Boolean = true,
            requestCode: Int = -1,
        ) = SignSDKConformationAlertDialogFragment().apply {
            // Every key is written even when its value is null, so the fallbacks in onCreateDialog
            // apply to null texts as well.
            this.arguments = Bundle().apply {
                putString(TITLE, title)
                putString(MESSAGE, message)
                putString(POSITIVE_BUTTON_TEXT, positiveBtnText)
                putString(CANCEL_BUTTON_TEXT, cancelBtnText)
                putBoolean(IS_CANCEL_BUTTON_ENABLE, isCancelButtonEnable)
                putInt(REQUEST_CODE, requestCode)
            }
        }
    }
}
