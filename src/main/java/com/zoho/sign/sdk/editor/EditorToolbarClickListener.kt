/*
 * Serves the editor toolbar's buttons from one class, with kind picking the action: 0 goes back, 1
 * runs the sign flow, and any other value saves or sends the draft.
 */
package com.zoho.sign.sdk.editor

import android.view.View
import com.zoho.sign.sdk.extension.ActionType

class EditorToolbarClickListener(
    val kind: Int,
    val activity: ZSSDKEditorActivity,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val defaultIndex = ZSSDKEditorActivity.DEFAULT_INDEX
                // Goes through the dispatcher so that registered back callbacks run just as for a
                // system back press.
                activity.onBackPressedDispatcher.onBackPressed()
            }

            1 -> {
                val defaultIndex = ZSSDKEditorActivity.DEFAULT_INDEX
                // Only the first action is checked; null details, null actions or an empty list
                // give null, so the manage step is skipped.
                if (activity.editorViewModel.getDocumentDetails()?.actions?.firstOrNull()?.actionType == ActionType.MANAGE.type) {
                    activity.editorViewModel.handleManageAction()
                }
                // Runs in both cases, after the manage step when there is one.
                activity.signingHandler.handleSignAction()
            }

            else -> {
                val defaultIndex = ZSSDKEditorActivity.DEFAULT_INDEX
                // The button reads Save when the draft may not be sent (the alternate option), else
                // Send or Finish.
                if (activity.editorViewModel.shouldShowAlternateOption()) {
                    activity.signingHandler.confirmSaveDraft()
                } else {
                    activity.signingHandler.validateAndSendDocument()
                }
            }
        }
    }
}
