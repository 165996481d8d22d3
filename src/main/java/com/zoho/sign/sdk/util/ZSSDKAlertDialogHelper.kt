package com.zoho.sign.sdk.util

import androidx.fragment.app.FragmentManager
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.fragment.ZSSDKAlertDialogFragment

internal object ZSSDKAlertDialogHelper {

    /**
     * Looked up once, when the object is first used. Default-argument expressions using it run on
     * each call that omits that argument.
     */
    private val zsSDKUtil = ZSSDKUtil.getInstance()

    /**
     * Alert dialog has common theme style and used to display simple messages or errors.
     *
     * @param title Title of the dialog
     * @param message Message to be displayed.
     * @param positiveBtnTxt Button text
     * @param isCancelable Indicates whether the dialog can be cancelled using back key or clicking outside of the dialog window . Default is false
     * @param callback Callback invoked with the dialog result.
     * @param fragmentManager FragmentManager Required to showFragment
     */
    fun showAlertDialog(
        title: String =  zsSDKUtil.getStringResource(R.string.zsign_sdk_error),
        message: String,
        positiveBtnTxt: String = zsSDKUtil.getStringResource(R.string.zsign_sdk_ok),
        isCancelable: Boolean = false,
        callback: (() -> Unit)? = null,
        fragmentManager: FragmentManager
    ) {
        // A null negative text leaves only a positive button. The request code is -1, and wrapping
        // the callback turns a null callback into a no-op.
        ZSSDKAlertDialogFragment.show(
            title,
            message,
            null,
            positiveBtnTxt.getStringOrDefault(""),
            isCancelable,
            -1,
            { callback?.invoke() },
            fragmentManager,
            R.style.SignSdkBaseTheme_ZSSDKAlertDialogTheme
        )
    }

    /**
     * Confirmation dialog has common theme style and used to display simple confirmations.
     *
     * @param title Title of the dialog
     * @param message Message to be displayed.
     * @param negativeBtnTxt Negative button text
     * @param positiveBtnTxt Positive Button text
     * @param isCancelable Indicates whether the dialog can be cancelled using back key or clicking outside of the dialog window
     * @param requestCode Request code passed to the dialog
     * @param callback Callback invoked with the dialog result.
     */
    fun showConfirmationDialog(title: String, message: String, negativeBtnTxt: String,
                               positiveBtnTxt: String, isCancelable: Boolean, requestCode: Int, fragmentManager: FragmentManager,
                               callback: (Any) -> Unit) {
        // The theme differs from showAlertDialog's, and both button texts are passed through.
        ZSSDKAlertDialogFragment.show(
            title,
            message,
            negativeBtnTxt,
            positiveBtnTxt,
            isCancelable,
            requestCode,
            callback,
            fragmentManager,
            R.style.SignSdkBaseTheme_ZSSDKConfirmationDialogTheme
        )
    }

    /**
     * Confirmation dialog has common theme style and used to display simple confirmations.
     * It sets Dialog as not cancelable and sets -1 as requestCode if params are not provided.
     *
     * @param title Title of the dialog.
     * @param message Message to be displayed.
     * @param negativeBtnTxt Negative button text
     * @param positiveBtnTxt Positive Button text
     * @param isCancelable Indicates whether the dialog can be cancelled using back key or clicking outside of the dialog window . Default is false
     * @param callback Callback invoked with the dialog result.
     */
    fun showConfirmationDialogWithDefaults(
        title: String,
        message: String,
        negativeBtnTxt: String = zsSDKUtil.getStringResource(R.string.zsign_sdk_cancel),
        positiveBtnTxt: String = zsSDKUtil.getStringResource(R.string.zsign_sdk_ok),
        isCancelable: Boolean = false,
        fragmentManager: FragmentManager,
        callback: (Any?) -> Unit
    ) {
        // The request code is fixed at -1, the same value the alert dialog uses. A (Any?) -> Unit
        // callback fits the (Any) -> Unit parameter because function parameters are contravariant.
        showConfirmationDialog(
            title,
            message,
            negativeBtnTxt,
            positiveBtnTxt,
            isCancelable,
            -1,
            fragmentManager,
            callback
        )
    }

    /**
     *
     * Error dialog has common theme style and used to display simple errors.
     *
     * @param title Title of the dialog
     * @param message Message to be displayed.
     * @param positiveBtnTxt Button text
     * @param isCancelable Indicates whether the dialog can be cancelled. Default is false
     * @param fragmentManager Required to show dialog
     */
    fun showErrorDialog(
        title: String =  zsSDKUtil.getStringResource(R.string.zsign_sdk_error),
        message: String,
        positiveBtnTxt: String = zsSDKUtil.getStringResource(R.string.zsign_sdk_ok),
        isCancelable: Boolean = false,
        fragmentManager: FragmentManager
    ) {
        // Named arguments skip the callback parameter, which stays null, so closing the error
        // dialog triggers no action.
        showAlertDialog(title, message, positiveBtnTxt, isCancelable = isCancelable, fragmentManager = fragmentManager)
    }
}
