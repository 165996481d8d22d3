/*
 * Shows the privacy settings fragment inside the activity's container, applying the theme and
 * tablet setup in onCreate, and uses a closing animation chosen by SDK level when it finishes.
 */
package com.zoho.android.documentscanner.activities

import android.os.Build
import android.os.Bundle
import com.zoho.android.documentscanner.databinding.PrivacySettingsViewBinding
import com.zoho.android.documentscanner.fragments.settings.PrivacySettingsFragment
import com.zoho.android.documentscanner.utils.ThemeUtils

class PrivacyAndSecurityActivity : BaseActivity() {
    private lateinit var mBinding: PrivacySettingsViewBinding
    private lateinit var privacySettingsFragment: PrivacySettingsFragment

    override fun finish() {
        super.finish()
        // SDK 34 and above go through the helper; older versions use overridePendingTransition
        // with fixed animation resources.
        if (Build.VERSION.SDK_INT >= 34) {
            ActivityTransitionHelper.applyPrivacyFadeTransition(this)
        } else {
            overridePendingTransition(2130772061, 2130772078)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        startTransitionAnimationFromActivity(this)
        ThemeUtils.setAppTheme(this)
        super.onCreate(savedInstanceState)
        setForTabletDevices(this)
        privacySettingsFragment = PrivacySettingsFragment()
        mBinding = PrivacySettingsViewBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // A new fragment is created and handed to replaceFragment on every onCreate, including
        // after recreation.
        replaceFragment(privacySettingsFragment, mBinding.privacySettingsViewContainer.id)
    }
}
