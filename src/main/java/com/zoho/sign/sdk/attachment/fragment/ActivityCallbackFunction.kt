/*
 * Routes a one-argument callback to the activity handler picked by kind, casting the value to the
 * type that handler takes: kinds 0 to 3 forward upload and download states, the loaded attachment
 * list or an intent sender, and every other kind is read as a dialog result.
 */
package com.zoho.sign.sdk.attachment.fragment

import android.content.IntentSender
import com.zoho.sign.sdk.editor.model.DomainAttachmentModel
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.util.DialogListener

class ActivityCallbackFunction(
    private val activity: ZSSDKAttachmentActivity,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> ZSSDKAttachmentActivity.onUploadStateChanged(activity, value as NetworkState)
            1 -> ZSSDKAttachmentActivity.onDownloadStateChanged(activity, value as NetworkState)
            2 -> ZSSDKAttachmentActivity.onAttachmentsLoaded(activity, value as List<DomainAttachmentModel>)
            3 -> ZSSDKAttachmentActivity.onIntentSenderReceived(activity, value as IntentSender)
            else -> {
                val result = value as DialogListener
                // Only a positive answer acts: the upload job is stopped first, then cancelUploads
                // runs with a callback that finishes the screen.
                if (result.isPositiveClicked()) {
                    activity.attachmentViewModel().uploadAttachmentJob?.cancel(null)
                    activity.attachmentViewModel().cancelUploads(ViewModelInitializer(activity, 0))
                }
                Unit
            }
        }
}
