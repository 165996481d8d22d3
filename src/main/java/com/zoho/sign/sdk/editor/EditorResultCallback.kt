/*
 * Routes an activity result to the editor activity based on a kind number fixed at construction. A
 * permission outcome leads to a document download or a denial toast. A created credential is
 * handed to the editor view model. Other results go to static handlers on the activity.
 */
package com.zoho.sign.sdk.editor

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.profile.activityResults.ZSSDKCredentialCreationResultContract
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class EditorResultCallback(
    val kind: Int,
    val activity: ZSSDKEditorActivity,
) : ActivityResultCallback<Any?> {
    /** Kind 0 handles the storage permission, 2 the created credential, 1 and others forward activity results. */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                // The cast throws unless the launcher delivers a Boolean, so kind 0 fits only a
                // permission contract.
                val granted = result as Boolean
                // The sign callback is notified before the branch, so it runs whether permission
                // was granted or denied.
                activity.zsSdkUtil.notifySignCallback()
                if (granted) {
                    activity.downloadDocument()
                } else {
                    activity.showCustomToast(
                        activity.getString(R.string.zsign_sdk_permission_denied_message),
                        0
                    )
                }
            }

            // Kind 1 and every kind other than 0 and 2 cast the result to ActivityResult, and another type
            // throws.
            1 -> ZSSDKEditorActivity.onAttachmentActivityResult(activity, result as ActivityResult)
            2 -> {
                val credentialResult = result as ZSSDKCredentialCreationResultContract.CredentialResult
                activity.zsSdkUtil.notifySignCallback()
                activity.editorViewModel.credentialResultData.setValue(credentialResult)
            }
            else -> ZSSDKEditorActivity.handleFieldActivityResult(activity, result as ActivityResult)
        }
    }
}
