/*
 * Makes a click listener for the upload sheet whose action is fixed by actionId when the listener
 * is created, not when it is clicked. Ids 0 to 4 open the file picker, the gallery, the scanner,
 * the upload options or the upload card. Any other id uploads the owner-signed document if a
 * network is available and otherwise shows a no-network toast.
 */
package com.zoho.sign.sdk.editor.fragment

import android.view.View
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.extension.isNetworkAvailable
import com.zoho.sign.sdk.extension.showNoNetworkToast

private fun ZSSDKUploadOwnerSignedDocumentBottomSheet.createUploadSheetClickListener(actionId: Int): View.OnClickListener {
    return View.OnClickListener {
        when (actionId) {
            0 -> openFilePicker()
            1 -> openGalleryPicker()
            2 -> startDocumentScan()
            3 -> showUploadOptions()
            4 -> showUploadCard()
            else -> {
                if (isNetworkAvailable()) {
                    viewModel.uploadOwnerSignedDocument(
                        requireContext(),
                        getString(R.string.zsign_sdk_upload_signed_document_fragment_uploading_message),
                        null
                    )
                } else {
                    requireContext().showNoNetworkToast()
                }
            }
        }
    }
}
