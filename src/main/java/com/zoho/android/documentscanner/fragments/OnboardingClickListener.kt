/*
 * Handles onboarding button clicks, choosing an action from the actionIndex fixed at construction.
 * Index 0 starts Zoho login, 1 starts Google sign-in, and 2 opens the Zoho sign-up screen. Each of
 * these first shows the fragment's progress dialog, then passes a callback that wraps the
 * fragment. These paths need mActivity to be set, because a null value makes !! throw.
 */
package com.zoho.android.documentscanner.fragments

import android.view.View
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.android.documentscanner.services.zoho_login.SignUpWithZohoCallback
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper

class OnboardingClickListener(private val onboardingFragment: OnboardingFragment, private val actionIndex: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when(actionIndex) {
            0 -> {
                onboardingFragment.showProgressDialog()
                ZLoginHelper.login(onboardingFragment.mActivity!!, LoginForZohoCallback(onboardingFragment))
            }
            1 -> {
                onboardingFragment.showProgressDialog()
                ZLoginHelper.signInWithGoogle(onboardingFragment.mActivity!!, SignInWithGoogleCallback(onboardingFragment))
            }
            2 -> {
                onboardingFragment.showProgressDialog()
                onboardingFragment.apply {
                    val activity = mActivity!!
                    IAMOAuth2SDK.getInstance(activity)
                        .presentSignUpScreen(
                            activity,
                            SignUpWithZohoCallback(
                                activity,
                                SignUpForZohoCallback(this@apply)
                            )
                        )
                }
            }
            else -> {
                // Any other index switches to guest mode by turning off the onboarding preference
                // and marking the user as a guest; it shows no dialog and starts no navigation.
                onboardingFragment.apply {
                    appPref.setShowOnBoardingPreference(false)
                    appPref.setGuestUser(true)
                }
            }
        }
    }
}
