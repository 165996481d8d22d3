/*
 * Supplies a fixed set of onboarding pages to a ViewPager: the doc scanner page comes first only
 * when shown from outside the app, followed by the image-to-text, translate and sign pages. The
 * fragments are built once in init, and getItem returns those same instances.
 */
package com.zoho.android.documentscanner.adapters

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.zoho.android.documentscanner.fragments.OnboardingDocScannerFragment
import com.zoho.android.documentscanner.fragments.OnboardingImageToTextFragment
import com.zoho.android.documentscanner.fragments.OnboardingSignDocFragment
import com.zoho.android.documentscanner.fragments.OnboardingTranslateFragment

class OnboardingViewPagerAdapter(fragmentManager: FragmentManager, fromInsideTheApp: Boolean) : FragmentPagerAdapter(fragmentManager) {

    private val fragmentList = ArrayList<Fragment>()
    private val isFromInsideTheApp = fromInsideTheApp
    init {
        if (!fromInsideTheApp) fragmentList.add(OnboardingDocScannerFragment())
        val onboardingImageToTranslateFragment = OnboardingImageToTextFragment()
        val bundle = Bundle()
        // Passes the flag to the image-to-text page as an argument under the key
        // IsFromInsideTheApp.
        bundle.putBoolean("IsFromInsideTheApp", fromInsideTheApp)
        onboardingImageToTranslateFragment.arguments = bundle
        fragmentList.add(onboardingImageToTranslateFragment)
        fragmentList.add(OnboardingTranslateFragment())
        fragmentList.add(OnboardingSignDocFragment())
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    /**
     * Three pages when opened from inside the app, four otherwise.
     */
    override fun getCount(): Int {
        return fragmentList.size
    }
}
