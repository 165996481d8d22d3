package com.zoho.android.documentscanner.fragments.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zoho.android.documentscanner.fragments.BaseFragment
import com.zoho.android.documentscanner.views.PrivacySettingsView

/**
 * The privacy and security settings page of PrivacyAndSecurityActivity: it shows
 * PrivacySettingsView, which holds the report switches, the policy links and the passcode entry,
 * and hands it the results that come back to this page.
 */
class PrivacySettingsFragment : BaseFragment() {
    private var privacySettingsView: PrivacySettingsView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = PrivacySettingsView(requireActivity())
        privacySettingsView = view
        return view
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        privacySettingsView?.onActivityResult(requestCode, resultCode, data)
    }
}
