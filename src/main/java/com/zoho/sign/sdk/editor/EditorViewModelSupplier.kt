/*
 * Acts as a no-argument supplier for the editor activity, where the kind fixed at construction
 * decides what invoke yields. It either gets one of the activity's view models through an
 * activity-scoped ViewModelProvider, or performs a side effect and yields Unit. Kinds 2 to 5 pass
 * the activity's editorViewModel into their factories, so that view model must be reachable when
 * they run.
 */
package com.zoho.sign.sdk.editor

import com.zoho.sign.sdk.util.ZSSDKUtil
import androidx.lifecycle.ViewModelProvider
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKEditorDownloadViewModel
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKEditorReceivedDocViewModel
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKEditorSentDocViewModel
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKEditorSigningViewModel
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKEditorTemplateViewModel
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKEditorViewModel

class EditorViewModelSupplier(
    val kind: Int,
    val activity: ZSSDKEditorActivity,
) : () -> Any {
    /** Kinds 0-5 create the editor view models, 6 closes the editor, any other kind resumes signing. */
    override fun invoke(): Any = when (kind) {
        // An activity-scoped ViewModelProvider returns the instance already stored for this class,
        // so repeated invocations share one view model.
        0 -> with(activity) { ViewModelProvider(this)[ZSSDKEditorViewModel::class.java] }
        1 -> with(activity) { ViewModelProvider(this)[ZSSDKEditorDownloadViewModel::class.java] }
        2 -> activity.run {
            val factory = ZSSDKEditorSigningViewModel.Factory(editorViewModel)
            ViewModelProvider(this, factory)[ZSSDKEditorSigningViewModel::class.java]
        }
        3 -> activity.run {
            val factory = ZSSDKEditorSentDocViewModel.Factory(editorViewModel)
            ViewModelProvider(this, factory)[ZSSDKEditorSentDocViewModel::class.java]
        }
        4 -> activity.run {
            val factory = ZSSDKEditorReceivedDocViewModel.Factory(editorViewModel)
            ViewModelProvider(this, factory)[ZSSDKEditorReceivedDocViewModel::class.java]
        }
        5 -> activity.run {
            val factory = ZSSDKEditorTemplateViewModel.Factory(editorViewModel)
            ViewModelProvider(this, factory)[ZSSDKEditorTemplateViewModel::class.java]
        }
        6 -> activity.run {
            zsSdkUtil.dismissErrorDialog()
            ZSSDKUtil.dismissProgressDialog(supportFragmentManager)
            finish()
            // Unit is returned explicitly so every branch yields a value of type Any.
            Unit
        }

        else -> activity.run {
            // With no signingHandler nothing is done, and Unit is still returned.
            if (signingHandler != null) {
                signingHandler.handleSignAction()
            }
            Unit
        }
    }
}
