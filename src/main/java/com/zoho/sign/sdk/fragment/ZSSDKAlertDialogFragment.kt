/*
 * Shows a themed alert dialog. Its texts, cancel behaviour, request code and theme are carried in
 * the fragment arguments, read back in onCreate and used by onCreateDialog. Button clicks are not
 * delivered to a listener on the fragment: they go through the single callback held in
 * CallbackManager as a DialogListener. That listener carries true for positive or false for
 * negative, together with the request code. The show helper stores the callback, removes any
 * dialog already shown under TAG, and then shows the new one, so a later show call replaces the
 * callback that earlier dialogs report to.
 */
package com.zoho.sign.sdk.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zoho.sign.sdk.AppResources
import com.zoho.sign.sdk.util.DialogListener
import androidx.appcompat.app.AlertDialog

class ZSSDKAlertDialogFragment : DialogFragment() {

    private var title: String? = null
    private var message: String? = null
    private var negativeBtnTxt: String? = null
    private var positiveBtnTxt: String? = null
    private var isCancelable: Boolean = false
    /**
     * Stays -1 when no arguments were supplied, so results from such a dialog carry -1.
     */
    private var requestCode = -1
    private var themeResource = AppResources.style.SignSdkBaseTheme_ZSSDKAlertDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString(DIALOG_TITLE)
            message = it.getString(DIALOG_MESSAGE)
            negativeBtnTxt = it.getString(DIALOG_NEGATIVE_BTN_TXT)
            positiveBtnTxt = it.getString(DIALOG_POSITIVE_BTN_TXT)
            isCancelable = it.getBoolean(DIALOG_IS_CANCELABLE, false)
            requestCode = it.getInt(DIALOG_REQUEST_CODE, -1)
            // Bundle.getInt returns 0 for a missing key, so the theme default above survives only
            // when arguments is null.
            themeResource = it.getInt(THEME_RESOURCE)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), themeResource)
        builder.setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveBtnTxt) { _, _ ->
                notifyPositiveClick(this)
            }
            .setNegativeButton(negativeBtnTxt) { _, _ ->
                notifyNegativeClick(this)
            }
        val alertDialog = builder.create()
        if (isCancelable.not()) {
            // Swallow the back key so a non-cancelable dialog stays open
            alertDialog.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        }
        // Touching outside follows the same flag as the back key, so a non-cancelable dialog
        // closes only through its buttons.
        alertDialog.setCanceledOnTouchOutside(isCancelable)

        // If the content view is not found, the safe call leaves the background unchanged.
        alertDialog.findViewById<ViewGroup>(android.R.id.content)?.setBackgroundColor(
            requireContext().getColor(AppResources.color.zs_sdk_dialog_bg_color)
        )

        return alertDialog
    }

    companion object {
        /**
         * The same tag is used both to find an existing dialog in show and to add the new one.
         */
        const val TAG = "zs_sdk_alert_dialog"
        fun notifyPositiveClick(dialog: ZSSDKAlertDialogFragment) {
            // With no callback stored, the click only dismisses the dialog and reports nothing.
            CallbackManager.getCallback()?.invoke(DialogListener(true, dialog.requestCode))
        }

        fun notifyNegativeClick(dialog: ZSSDKAlertDialogFragment) {
            CallbackManager.getCallback()?.invoke(DialogListener(false, dialog.requestCode))
        }

        private const val DIALOG_TITLE = "title"
        private const val DIALOG_MESSAGE = "message"
        private const val DIALOG_NEGATIVE_BTN_TXT = "negativeBtnTxt"
        private const val DIALOG_POSITIVE_BTN_TXT = "positiveBtnTxt"
        private const val DIALOG_IS_CANCELABLE = "isCancelable"
        private const val DIALOG_REQUEST_CODE = "requestCode"
        private const val THEME_RESOURCE = "theme_resource"

        fun show(
            title: String,
            message: String,
            negativeBtnTxt: String?,
            positiveBtnTxt: String,
            isCancelable: Boolean,
            requestCode: Int,
            callback: (DialogListener) -> Unit,
            fragmentManager: FragmentManager,
            themeResource: Int
        ) {
            // A dialog already shown under TAG is removed first, so at most one of these dialogs
            // stays attached. The removal commit is asynchronous, but it is queued ahead of the
            // show transaction below.
            if (fragmentManager.findFragmentByTag(TAG) != null) {
                val fragment = fragmentManager.findFragmentByTag(TAG) as Fragment
                val fragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.remove(fragment)
                fragmentTransaction.commit()
            }
            val bundle = Bundle().apply {
                putString(DIALOG_TITLE, title)
                putString(DIALOG_MESSAGE, message)
                putString(DIALOG_NEGATIVE_BTN_TXT, negativeBtnTxt)
                putString(DIALOG_POSITIVE_BTN_TXT, positiveBtnTxt)
                putBoolean(DIALOG_IS_CANCELABLE, isCancelable)
                putInt(DIALOG_REQUEST_CODE, requestCode)
                putInt(THEME_RESOURCE, themeResource)
            }
            val alertDialogFragment = ZSSDKAlertDialogFragment()
            alertDialogFragment.arguments = bundle
            // The callback is stored before showing, so it is in place before any button can be
            // clicked. It overwrites whatever an earlier dialog registered.
            CallbackManager.setCallback(callback)
            alertDialogFragment.show(fragmentManager, TAG)
        }
    }
}
