/*
 * Builds FragmentManager attach callbacks that connect a newly attached child sheet or dialog back
 * to its host fragment. Each callback checks the type of the attached fragment. On a match, it
 * registers the host, or one of the host's methods, as that child's listener. Any other fragment
 * is ignored. The callback only runs on attach, so it must be registered before the child attaches
 * or the child gets no listener.
 */
package com.zoho.sign.sdk.editor.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import com.zoho.sign.sdk.creator.fragment.ZSSDKCountryCodeBottomSheet
import com.zoho.sign.sdk.fragment.ZSSDKEditTextAlertDialogFragment
import com.zoho.sign.sdk.util.fragment.CredentialUpdateChooserBottomSheet

internal fun ZSSDKVisibleSignatureFragment.visibleSignatureFragmentListener(): FragmentOnAttachListener {
    return FragmentOnAttachListener { _: FragmentManager, fragment: Fragment ->

        if(fragment is CredentialUpdateChooserBottomSheet){
            // Credential choices go to a new CredentialSelectionHandler bound to this fragment,
            // not to the fragment itself.
            fragment.setOnItemClickListener(CredentialSelectionHandler(this))
        }else if(fragment is ZSSDKPredefinedReasonsBottomSheetFragment){
            fragment.setOnItemClickListener(this::setPredefinedReason)
        }
    }
}

private fun ZSSDKWitnessDetailsEntryBySignerBottomSheetFragment.witnessFragmentListener(): FragmentOnAttachListener {
    return FragmentOnAttachListener { _: FragmentManager, fragment: Fragment ->
        if (fragment is ZSSDKCountryCodeBottomSheet) {
            fragment.setWitnessCountryCodeSelectListener(this::setCountryCode)
        }
    }
}

private fun ZSSDKUploadOwnerSignedDocumentBottomSheet.uploadFragmentListener(): FragmentOnAttachListener {
    return FragmentOnAttachListener { _: FragmentManager, fragment: Fragment ->
        if (fragment is ZSSDKEditTextAlertDialogFragment) {
            // The host sheet is passed as the dialog's listener, so it must implement that
            // dialog's listener type.
            fragment.setListener(this)
        }
    }
}

private fun ZSSDKPrintAndPhysicallySignBottomSheetFragment.printAndSignFragmentListener(): FragmentOnAttachListener {
    return FragmentOnAttachListener { _: FragmentManager, fragment: Fragment ->
        if (fragment is ZSSDKEditTextAlertDialogFragment) {
            fragment.setListener(this)
        }
    }
}
