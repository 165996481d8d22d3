/*
 * This callback handles the answer from a dialog about one pending upload; the mode decides how
 * the data is read. Mode 0 expects the password typed for a protected file. Every other mode
 * expects a DialogListener from a confirm dialog and either uploads again with replacement or
 * discards the upload. If model is null, neither path does anything.
 */
package com.zoho.sign.sdk.creator

import com.zoho.sign.sdk.extension.DocumentUploadStatus
import com.zoho.sign.sdk.extension.showNoNetworkToast
import com.zoho.sign.sdk.extension.isNetworkAvailable
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel
import com.zoho.sign.sdk.util.DialogListener

class DocumentUploadCallback(val model: DomainUploadDocumentModel?, val activity: ZSSDKCreatorActivity, val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        when (mode) {
            0 -> {
                val password = data as String
                // Network is checked before the model is touched, so when offline the typed
                // password is thrown away and only a toast appears.
                if (isNetworkAvailable()) {
                    if (model != null) {
                        // A file that failed because it was protected is marked RETRY and handed
                        // back to the view model for insertion, rather than uploaded directly like
                        // the other statuses.
                        if (model.status == DocumentUploadStatus.PROTECTED_FILE_FAILURE.status) {
                            model.status = DocumentUploadStatus.RETRY.status
                            model.password = password
                            activity.viewModel.insertDocument(model)
                        } else {
                            model.password = password
                            activity.uploadDocument(model)
                        }
                    }
                } else {
                    activity.showNoNetworkToast()
                }
            }

            else -> {
                val dialogListener = data as DialogListener
                if (dialogListener.isPositiveClicked) {
                    if (model != null) {
                        // A positive answer sets deleteAndReplace before uploading again. Any
                        // other answer removes the model's uploading files through the view model.
                        model.deleteAndReplace = true
                        activity.uploadDocument(model)
                    }
                } else if (model != null) {
                    activity.viewModel.deleteUploadingFiles(model)
                }
            }
        }
    }
}
