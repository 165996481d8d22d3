/*
 * Dispatches clicks in the print-and-physically-sign sheet by action code: cancel, upload, file
 * picker, gallery picker, or the document scanner for any other code.
 */
package com.zoho.sign.sdk.editor.fragment

import android.view.View
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.extension.isNetworkAvailable
import com.zoho.sign.sdk.extension.showNoNetworkToast

internal class PrintClickListener(
    private val fragment: ZSSDKPrintAndPhysicallySignBottomSheetFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> fragment.notifyUploadCancelled()
            1 -> {
                // The upload starts only when online and is passed the localized uploading
                // message. Otherwise the offline toast appears.
                if (isNetworkAvailable()) {
                    fragment.viewModel.uploadSignerSignedDocument(
                        fragment.requireContext(),
                        fragment.getString(R.string.zsign_sdk_upload_signed_document_fragment_uploading_message)
                    )
                } else {
                    fragment.requireContext().showNoNetworkToast()
                }
            }

            2 -> fragment.openFilePicker()
            3 -> fragment.openGalleryPicker()
            else -> fragment.startDocumentScanner()
        }
    }
}
