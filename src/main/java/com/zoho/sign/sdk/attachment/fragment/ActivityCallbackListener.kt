/*
 * Dispatches results to the attachment activity by kind, casting each value to the type its
 * handler takes; kind 1 and any unlisted kind go to the upload-enabled handler. Kind 2 unpacks a
 * scan result itself and opens its PDF, and failures are logged and shown as an error message.
 */
package com.zoho.sign.sdk.attachment.fragment

import android.app.Activity
import com.zoho.sign.sdk.editor.model.DomainAttachmentModel
import scan.model.ScanResult
import h.Action
import h.ResultCallback
import p8.OnFailureListener

class ActivityCallbackListener(
    private val activity: ZSSDKAttachmentActivity,
    private val kind: Int,
) : ResultCallback<Any?>, OnFailureListener {
    override fun onResult(value: Any?) {
        when (kind) {
            0 -> ZSSDKAttachmentActivity.onConnectionChanged(activity, value as Boolean)
            2 -> {
                val result = value as Action
                // Nothing opens unless the result code is OK and the data carries a scan result
                // with a PDF.
                if (result.resultCode == Activity.RESULT_OK) {
                    val scanData = result.data
                    val scanResult = scanData?.getParcelableExtra<ScanResult>("extra_scanning_result")
                    scanResult?.pdf?.let { activity.openScannedPdf(it.uri) }
                }
            }
            3 -> ZSSDKAttachmentActivity.onPermissionResult(activity, value as Boolean)
            4 -> ZSSDKAttachmentActivity.onActivityResult(activity, value as Action)
            5 -> ZSSDKAttachmentActivity.onAttachmentsChanged(activity, value as List<DomainAttachmentModel>)
            else -> ZSSDKAttachmentActivity.onUploadEnabledChanged(activity, value as Boolean)
        }
    }

    override fun onFailure(e: Exception) {
        e.printStackTrace()
        // A null message becomes the text "null" through toString.
        val exception = e.message.toString()
        activity.showError(exception)
    }
}
