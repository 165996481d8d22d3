/*
 * Hooks each fragment that attaches to the host's FragmentManager up to the host activity, so the
 * fragment's callbacks land back in that screen. The kind chosen at construction decides which
 * screen the host is cast to: 0 for ZSSDKEditorActivity, any other value for
 * ZSSDKFieldsEditActivity. Within that branch, the fragment's runtime type picks the wiring. The
 * listener is the activity itself, a method reference on the activity, or one on its
 * signingHandler. Because the hook runs on attach, a fragment that the FragmentManager restores by
 * itself also gets its listeners set again.
 */
package com.zoho.sign.sdk.editor

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import com.zoho.sign.sdk.activity.ZSSDKBaseActivity
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKSendMailBottomSheet
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKTermsAndConditionsBottomSheet
import com.zoho.sign.sdk.creator.fragment.ZSSDKDatePickerBottomSheet
import com.zoho.sign.sdk.editor.fragment.ZSSDKDeclineRequestBottomSheet
import com.zoho.sign.sdk.editor.fragment.ZSSDKESignWebViewBottomSheetDialogFragment
import com.zoho.sign.sdk.editor.fragment.ZSSDKEditorDropDownBottomSheetDialogFragment
import com.zoho.sign.sdk.editor.fragment.ZSSDKEditorFieldsCountBottomSheetFragment
import com.zoho.sign.sdk.editor.fragment.ZSSDKEditorSpinnerBottomSheet
import com.zoho.sign.sdk.editor.fragment.ZSSDKForwardRequestBottomSheetDialogFragment
import com.zoho.sign.sdk.editor.fragment.ZSSDKOTPReaderDialogFragment
import com.zoho.sign.sdk.editor.fragment.ZSSDKPaymentWebViewBottomSheet
import com.zoho.sign.sdk.editor.fragment.ZSSDKPrintAndPhysicallySignBottomSheetFragment
import com.zoho.sign.sdk.editor.fragment.ZSSDKPrintDocumentBottomSheetFragment
import com.zoho.sign.sdk.editor.fragment.ZSSDKSignViaBottomSheetFragment
import com.zoho.sign.sdk.editor.fragment.ZSSDKSignedDocumentStatusBottomSheet
import com.zoho.sign.sdk.editor.fragment.ZSSDKWitnessDetailsEntryBySignerBottomSheetFragment
import com.zoho.sign.sdk.fragment.ZSSDKEditTextAlertDialogFragment
import com.zoho.sign.sdk.util.fragment.CredentialUpdateChooserBottomSheet

// kind 0 wires fragments of the editor screen, any other value those of the fields edit screen
class EditorFragmentAttachListener(
    val activity: ZSSDKBaseActivity,
    val kind: Int,
) : FragmentOnAttachListener {
    /**
     * Runs once per attach; a fragment whose type no branch names is left with no listener set.
     */
    override fun onAttachFragment(fm: FragmentManager, fragment: Fragment) {
        when (kind) {
            0 -> {
                val defaultIndex = ZSSDKEditorActivity.DEFAULT_INDEX
                // The cast runs before the type match, so with kind 0 a host that is not a
                // ZSSDKEditorActivity throws ClassCastException on the first fragment to attach,
                // even one that no branch handles.
                val editorActivity = activity as ZSSDKEditorActivity
                // The when takes the first is-check that matches, so a fragment is wired at most
                // once per attach.
                when (fragment) {
                    is ZSSDKDatePickerBottomSheet -> {
                        fragment.setDatePickListener(editorActivity)
                    }

                    is ZSSDKEditorFieldsCountBottomSheetFragment -> {
                        // This is a bound reference, so the fragment calls selectFieldToFocus on
                        // this very activity instance.
                        fragment.setItemClickListener(editorActivity::selectFieldToFocus)
                    }

                    is CredentialUpdateChooserBottomSheet -> {
                        // The lambda forwards both values unchanged and adds the editor activity
                        // as the first argument of the companion's launchCredentialCreation.
                        fragment.setOnItemClickListener { from, credentialFor -> ZSSDKEditorActivity.launchCredentialCreation(editorActivity, from, credentialFor) }
                    }

                    is ZSSDKSignViaBottomSheetFragment -> {
                        // The receiver of a bound reference is evaluated here, so the fragment
                        // keeps the signingHandler object that the activity holds at attach time.
                        fragment.setOnItemClickListener(editorActivity.signingHandler::startSelfSigning)
                    }

                    is ZSSDKEditTextAlertDialogFragment -> {
                        fragment.setListener(editorActivity)
                    }

                    is ZSSDKTermsAndConditionsBottomSheet -> {
                        fragment.setListener(editorActivity)
                    }

                    is ZSSDKEditorDropDownBottomSheetDialogFragment -> {
                        fragment.setListener(editorActivity)
                    }

                    is ZSSDKForwardRequestBottomSheetDialogFragment -> {
                        fragment.setItemClickListener(editorActivity::forwardRequestClick)
                    }

                    is ZSSDKDeclineRequestBottomSheet -> {
                        fragment.setItemClickListener(editorActivity::declineRequestClick)
                    }

                    is ZSSDKPrintAndPhysicallySignBottomSheetFragment -> {
                        fragment.setListener(editorActivity)
                    }

                    is ZSSDKSignedDocumentStatusBottomSheet -> {
                        fragment.setListener(editorActivity)
                    }

                    is ZSSDKSendMailBottomSheet -> {
                        fragment.setListener(editorActivity)
                    }

                    is ZSSDKESignWebViewBottomSheetDialogFragment -> {
                        fragment.setListener(editorActivity)
                    }

                    is ZSSDKPaymentWebViewBottomSheet -> {
                        fragment.setListener(editorActivity)
                    }

                    is ZSSDKPrintDocumentBottomSheetFragment -> {
                        // Unlike the sheets above that take the whole activity, this one gets only
                        // printForCompletedDocument.
                        fragment.setPrintDocumentListener(editorActivity::printForCompletedDocument)
                    }

                    is ZSSDKWitnessDetailsEntryBySignerBottomSheetFragment -> {
                        // Like the sign-via sheet, this binds to the signingHandler instance read
                        // at attach time.
                        fragment.setOnSaveListener(editorActivity.signingHandler::submitWitnessDetails)
                    }

                    is ZSSDKOTPReaderDialogFragment -> {
                        fragment.setListener(editorActivity)
                    }
                }
            }

            else -> {
                val companion = ZSSDKFieldsEditActivity.Companion
                // The same precondition holds as in the editor branch: any kind other than 0 needs
                // a ZSSDKFieldsEditActivity host, or this cast throws.
                val fieldsEditActivity = activity as ZSSDKFieldsEditActivity
                // Only these two sheets are wired on this screen; every other fragment type passes
                // through untouched.
                when (fragment) {
                    is ZSSDKEditorSpinnerBottomSheet -> {
                        fragment.setListener(fieldsEditActivity)
                    }

                    is ZSSDKDatePickerBottomSheet -> {
                        // The date picker sheet is shared with the editor screen; here the fields
                        // edit activity is set as its date pick listener.
                        fragment.setDatePickListener(fieldsEditActivity)
                    }
                }
            }
        }
    }
}
