/*
 * Once the privacy policy alert is accepted, tracks a privacy event and opens the privacy and
 * security screen from the settings fragment, expecting a result under the lock-status request
 * code.
 */
package com.zoho.android.documentscanner.fragments.settings

import android.content.Intent

import com.zoho.android.documentscanner.activities.PrivacyAndSecurityActivity
import com.zoho.android.documentscanner.applock.AppLockConstants
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.DocScannerConstants
import com.zoho.android.documentscanner.widgets.PrivacyPolicyAlert

class PrivacyAlertAcceptListener(val newSettingsFragment: NewSettingsFragment) : PrivacyPolicyAlert.PolicyAlertListener {
    override fun onAccept() {
        Analytics.trackEvent(ZAEvents.SETTINGS_PRIVACY.SETTINGS_PRIVACY)
        val intent = Intent(newSettingsFragment.mActivity!!, PrivacyAndSecurityActivity::class.java)
        // These flags ask the system to reuse an existing privacy screen rather than launch a
        // duplicate.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        intent.putExtra(AppLockConstants.KEY_COME_FROM_SETTING, false)
        // Because this is started from the fragment, the result comes back to the fragment's own
        // result handler with this request code.
        newSettingsFragment.startActivityForResult(intent, DocScannerConstants.REQUEST_CODE_TO_GET_LOCK_STATUS)
    }
}
