/*
 * Receives permission, picker and scanner results for the print-and-physically-sign sheet,
 * choosing the handling by the delegate code, and reports failures in an alert. Each branch that
 * gets a document stores its Uri in viewModel.uploadFile, then calls updatePathFromUri and then
 * processSelectedDocument. This order lets the path be derived from the stored Uri before
 * processing starts.
 */
package com.zoho.sign.sdk.editor.fragment

import android.app.Activity
import android.net.Uri
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.util.ZSSDKAlertDialogHelper

internal class PrintResultCallback(
    private val fragment: ZSSDKPrintAndPhysicallySignBottomSheetFragment,
    private val delegate: Int
) : androidx.activity.result.ActivityResultCallback<Any?>, p8.d_2 {

    override fun onActivityResult(value: Any?) {
        when (delegate) {
            0 -> {
                // Codes 0 and the default are permission grants that open the file picker or the
                // gallery picker respectively. A denial only shows a toast.
                val hasPermission = value as Boolean
                fragment.signSDKUtil.notifySignCallback()
                if (hasPermission) {
                    fragment.openFilePicker()
                } else {
                    fragment.requireContext()
                        .showCustomToast(fragment.getString(R.string.zsign_sdk_permission_denied_message), 0)
                }
            }

            1 -> {
                val uri = value as Uri?
                fragment.signSDKUtil.notifySignCallback()
                // A null Uri means nothing was picked, so nothing is processed, though the sign
                // callback is still notified.
                if (uri != null) {
                    fragment.viewModel.uploadFile = uri
                    fragment.viewModel.updatePathFromUri()
                    fragment.processSelectedDocument()
                }
            }

            2 -> {
                val result = value as androidx.activity.result.ActivityResult
                fragment.signSDKUtil.notifySignCallback()
                // A result code other than RESULT_OK, or a missing intent, leaves the current
                // upload file unchanged.
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let {
                        fragment.viewModel.uploadFile = it.data
                        fragment.viewModel.updatePathFromUri()
                        fragment.processSelectedDocument()
                    }
                }
            }

            3 -> {
                val result = value as androidx.activity.result.ActivityResult
                // Unlike the other branches, the scanner result does not notify the sign callback.
                // The Uri is read from the "extra_scanning_result" parcelable, and processing is
                // skipped if that extra or its nested value is null.
                if (result.resultCode == Activity.RESULT_OK) {
                    val scannerResult =
                        result.data?.getParcelableExtra<fa.d_2>("extra_scanning_result")
                    scannerResult?.b?.let {
                        fragment.viewModel.uploadFile = it.a
                        fragment.viewModel.updatePathFromUri()
                        fragment.processSelectedDocument()
                    }
                }
            }

            else -> {
                val hasPermission = value as Boolean
                fragment.signSDKUtil.notifySignCallback()
                if (hasPermission) {
                    fragment.openGalleryPicker()
                } else {
                    fragment.requireContext()
                        .showCustomToast(fragment.getString(R.string.zsign_sdk_permission_denied_message), 0)
                }
            }
        }
    }

    override fun onFailure(e: Exception) {
        // The stack trace is printed and an alert shows the exception's message as text, which
        // becomes "null" when the exception has no message.
        e.printStackTrace()
        ZSSDKAlertDialogHelper.showAlertDialog(
            message = e.message.toString(),
            fragmentManager = fragment.childFragmentManager
        )
    }
}
