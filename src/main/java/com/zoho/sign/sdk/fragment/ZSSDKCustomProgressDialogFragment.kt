/*
 * Shows a blocking progress dialog as an AlertDialog built around a custom layout with a message.
 * The companion showProgressDialog removes any dialog already under TAG and passes the message, a
 * disabled cancel flag and request code -1 as arguments. onCreateDialog reads those arguments
 * back. Outside touches and the back key cannot close the dialog. A cancel button appears only
 * when the flag is true, and it reports the request code to dialogOnClickListener. onDestroy
 * releases the binding and the listener.
 */
package com.zoho.sign.sdk.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.LayoutZsSdkProgressDialogBinding
import com.zoho.sign.sdk.interfaces.ZSSDKDialogOnClickListener
import androidx.appcompat.app.AlertDialog

class ZSSDKCustomProgressDialogFragment : DialogFragment() {

    private var binding: LayoutZsSdkProgressDialogBinding? = null

    private var dialogOnClickListener: ZSSDKDialogOnClickListener? = null

    companion object {
        const val TAG = "progressDialogFragment"
        private const val IS_CANCEL_BUTTON_ENABLED = "isCancelButtonEnabled"
        private const val MESSAGE = "message"
        private const val REQUEST_CODE = "requestCode"

        fun showProgressDialog(
            fragmentManager: FragmentManager,
            message: String?
        ) {
            // Keeps a single progress dialog per FragmentManager. The removal is committed before
            // show() commits its own transaction, so the two run in that order.
            fragmentManager.findFragmentByTag(TAG)?.let {
                fragmentManager.beginTransaction()
                    .remove(it)
                    .commit()
            }
            val bundle = Bundle().apply {
                putString(MESSAGE, message)
                putBoolean(
                    IS_CANCEL_BUTTON_ENABLED,
                    false
                )
                putInt(REQUEST_CODE, -1)
            }
            val dialog = ZSSDKCustomProgressDialogFragment().apply {
                arguments = bundle
            }
            dialog.show(fragmentManager, TAG)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws if the fragment was created without arguments, as happens when
        // it is not shown through showProgressDialog.
        val isCancelButtonEnabled = requireArguments().getBoolean(IS_CANCEL_BUTTON_ENABLED)
        val requestCode = requireArguments().getInt(REQUEST_CODE)
        val activity = activity ?: throw IllegalStateException("Activity cannot be null")
        binding = LayoutZsSdkProgressDialogBinding.inflate(activity.layoutInflater)
        isCancelable = false
        binding?.sdkCustomProgressBarMessage?.text = requireArguments().getString(MESSAGE)

        // A theme id of 0 makes the builder use the alert dialog theme resolved from the activity.
        val builder = AlertDialog.Builder(activity, 0).apply {
            setView(binding?.root)
            setIcon(0)
            if (isCancelButtonEnabled) {
                setNegativeButton(R.string.zsign_sdk_cancel) { _, _ ->
                    notifyDialogClick(this@ZSSDKCustomProgressDialogFragment, requestCode)
                }

            }
        }

        return builder.create().apply {
            setCanceledOnTouchOutside(false)
            // Returning true for KEYCODE_BACK consumes both its down and up events; every other
            // key is passed on.
            setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
            window?.attributes?.windowAnimations = R.style.SignSdkDialogAnimation
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
    }

    /**
     * Does nothing when no listener is set.
     */
    fun notifyDialogClick(fragment: ZSSDKCustomProgressDialogFragment, requestCode: Int) {
        fragment.dialogOnClickListener?.onDialogDismiss(requestCode)
    }

    /**
     * Clears the binding and listener so the destroyed fragment holds no view or callback
     * references.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
        dialogOnClickListener = null
    }
}
