/*
 * A Function0 factory for the onboarding fragment: index 0 builds a ProgressDialog and any other
 * index builds AppPreferences, both on mActivity, which must be non-null.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.widgets.ProgressDialog

class OnboardingProvider(private val onboardingFragment: OnboardingFragment, private val providerIndex: Int) : Function0<Any> {
    override fun invoke() = when (providerIndex) {
        0 -> ProgressDialog(onboardingFragment.mActivity!!)
        else -> AppPreferences(onboardingFragment.mActivity!!)
    }
}
