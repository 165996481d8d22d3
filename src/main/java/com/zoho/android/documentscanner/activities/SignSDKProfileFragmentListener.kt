/*
 * Gives the profile activity's click handler to each credential-update chooser bottom sheet as the
 * fragment manager attaches it, and ignores all other fragments. Because this runs on every
 * attach, a sheet that the fragment manager recreates also gets the handler.
 */
package com.zoho.android.documentscanner.activities

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import com.zoho.sign.sdk.util.fragment.CredentialUpdateChooserBottomSheet

class SignSDKProfileFragmentListener(private val activity: SignSDKProfileActivity) : FragmentOnAttachListener {

    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        if (fragment is CredentialUpdateChooserBottomSheet) {
            fragment.setOnItemClickListener(activity::onCredentialUpdateChooserClick)
        }
    }
}
