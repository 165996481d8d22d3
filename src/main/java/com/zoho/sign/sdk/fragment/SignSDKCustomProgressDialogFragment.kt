/*
 * Shows a modal progress dialog with a message and an optional Cancel button that reports the
 * fragment's tag and a request code to a listener. newInstance packs the message, cancel flag and
 * request code into the arguments, and onCreateDialog reads them back to build an AlertDialog
 * around the inflated layout. The dialog ignores outside touches and swallows the back key, so the
 * only ways to close it are code or the Cancel button.
 */
package com.zoho.sign.sdk.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.LayoutSignSdkProgressDialogBinding
import com.zoho.sign.sdk.extension.getBoolValue
import com.zoho.sign.sdk.interfaces.SignSDKDialogOnClickListener

internal class SignSDKCustomProgressDialogFragment: DialogFragment() {

    private var binding: LayoutSignSdkProgressDialogBinding? = null
    private var dialogOnClickListener: SignSDKDialogOnClickListener? = null

    fun setListener(listener: SignSDKDialogOnClickListener){
        this.dialogOnClickListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // requireArguments throws if the fragment was built without newInstance, since only that
        // factory sets the arguments.
        val message = requireArguments().getString(MESSAGE)
        val isCancelButtonEnabled = requireArguments().getBoolean(IS_CANCEL_BUTTON_ENABLED)
        val requestCode = requireArguments().getInt(REQUEST_CODE)
        // Inflating against a throwaway LinearLayout without attaching lets the root resolve its
        // layout params before the builder takes the view.
        binding = LayoutSignSdkProgressDialogBinding.inflate(LayoutInflater.from(requireContext()),LinearLayout(requireContext()),false)
        binding?.sdkCustomProgressBarMessage?.text = message
        val builder = AlertDialog.Builder(requireActivity() as Context).apply {
            setView(binding?.root)
            setCancelable(false)
            if(isCancelButtonEnabled.getBoolValue()){
                setNegativeButton(R.string.zsign_sdk_cancel) { _, _ ->
                    dialogOnClickListener?.let {
                        // The tag is whatever the fragment was shown with, and requestCode is -1
                        // unless the caller supplied one, so a listener can tell several dialogs
                        // apart.
                        it.cancelClickListener(tag, requestCode)
                    }
                }
            }

        }
        val dialog = builder.create().apply {
            setCanceledOnTouchOutside(false)
            // Returning true consumes the back key; every other key returns false and is handled
            // normally.
            setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // disable
                    true
                } else {
                    // let event pass through
                    false
                }
            }
            window?.attributes?.windowAnimations = R.style.SignSdkDialogAnimation
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }

        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the binding and listener releases the view and the caller's object once the
        // fragment is destroyed.
        binding = null
        dialogOnClickListener = null
    }

    companion object{
        private const val MESSAGE = "message"
        private const val IS_CANCEL_BUTTON_ENABLED = "isCancelButtonEnabled"
        private const val REQUEST_CODE = "requestCode"
        const val TAG = "progressDialogFragment"
        /**
         * With the defaults, the dialog shows no message text, has no Cancel button, and reports
         * -1 as the request code.
         */
        fun newInstance(message: String? = null, isCancelButtonEnabled: Boolean = false, requestCode: Int = -1): SignSDKCustomProgressDialogFragment {
            val args = Bundle()
            args.putString(MESSAGE,message)
            args.putBoolean(IS_CANCEL_BUTTON_ENABLED,isCancelButtonEnabled)
            args.putInt(REQUEST_CODE,requestCode)
            val fragment = SignSDKCustomProgressDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
