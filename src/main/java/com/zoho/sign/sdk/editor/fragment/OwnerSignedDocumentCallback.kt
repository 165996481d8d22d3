/*
 * Routes permission, file-picker and scanner results back into the upload bottom sheet so that a
 * chosen document gets loaded. When a document Uri arrives, the branch stores it in the sheet's
 * view model, calls loadSelectedDocument and then calls onDocumentSelected, in that order. The two
 * permission branches instead open a picker or show a denied toast. Every branch except the
 * scanner one calls signSDKUtil.onExternalActivityResult before it looks at the value. onFailure
 * reports an exception as an alert shown through the sheet's child fragment manager.
 */
package com.zoho.sign.sdk.editor.fragment

import android.app.Activity
import android.net.Uri

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.util.ZSSDKAlertDialogHelper

/**
 * Each instance serves one callback, and kind decides how g reads value: 0 and any unlisted kind
 * expect a Boolean, 1 a nullable Uri, 2 and 3 an ActivityResult. A value of another type throws
 * ClassCastException.
 */
class OwnerSignedDocumentCallback(
    val sheet: ZSSDKUploadOwnerSignedDocumentBottomSheet,
    val kind: Int,
) : androidx.activity.result.ActivityResultCallback<Any?>,
    p8.d_2 {
    /**
     * Dispatches on kind, which is fixed at construction, so each instance follows only one
     * branch.
     */
    override fun onActivityResult(value: Any?) {
        when (kind) {
            0 -> { // permissionCallback
                // A false value leads to the denied toast instead of the file picker.
                val isGranted = value as Boolean
                // Runs before the grant is checked, so it happens whether or not permission was
                // given.
                sheet.signSDKUtil.onExternalActivityResult()
                if (isGranted) {
                    ZSSDKUploadOwnerSignedDocumentBottomSheet.openFilePicker(sheet)
                } else {
                    showCustomToast(
                        sheet.requireContext(),
                        sheet.getString(R.string.zsign_sdk_permission_denied_message),
                        android.widget.Toast.LENGTH_SHORT,
                    )
                }
            }

            1 -> { // fileCallback
                // A null Uri skips all three view-model and sheet calls, so the current selection
                // is left as it is.
                val uri = value as Uri?
                sheet.signSDKUtil.onExternalActivityResult()
                if (uri != null) {
                    sheet.viewModel.setSelectedDocumentUri(uri)
                    sheet.viewModel.loadSelectedDocument()
                    sheet.onDocumentSelected()
                }
            }

            2 -> { // filePickerCallback
                val result = value as androidx.activity.result.ActivityResult
                sheet.signSDKUtil.onExternalActivityResult()
                // Any result code other than RESULT_OK is ignored, and so is an OK result that
                // carries no Intent.
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let { intent ->
                        sheet.viewModel.setSelectedDocumentUri(intent.data)
                        sheet.viewModel.loadSelectedDocument()
                        sheet.onDocumentSelected()
                    }
                }
            }

            3 -> { // pdfCallback
                val result = value as androidx.activity.result.ActivityResult
                // Unlike the other branches, this one makes no onExternalActivityResult call.
                if (result.resultCode == Activity.RESULT_OK) {
                    val scanningResult =
                        result.data?.getParcelableExtra<fa.d_2>(
                            "extra_scanning_result",
                        )
                    // The document is loaded only when both the parcelable extra and its b
                    // property are non-null.
                    scanningResult?.b?.let { pdfResult ->
                        sheet.viewModel.setSelectedDocumentUri(pdfResult.a)
                        sheet.viewModel.loadSelectedDocument()
                        sheet.onDocumentSelected()
                    }
                }
            }

            else -> { // galleryPermissionCallback
                // Kinds 4 and above, and negative kinds, land here; on a grant this branch opens
                // the gallery picker rather than the file picker.
                val isGranted = value as Boolean
                sheet.signSDKUtil.onExternalActivityResult()
                if (isGranted) {
                    ZSSDKUploadOwnerSignedDocumentBottomSheet.openGalleryPicker(sheet)
                } else {
                    showCustomToast(
                        sheet.requireContext(),
                        sheet.getString(R.string.zsign_sdk_permission_denied_message),
                        android.widget.Toast.LENGTH_SHORT,
                    )
                }
            }
        }
    }

    /**
     * A null message shows as the text "null", because toString() is called on it.
     */
    override fun onFailure(e: Exception) {
        e.printStackTrace()
        ZSSDKAlertDialogHelper.showAlertDialog(
            message = e.message.toString(),
            parentFragmentManager = sheet.childFragmentManager,
        )
    }
}
