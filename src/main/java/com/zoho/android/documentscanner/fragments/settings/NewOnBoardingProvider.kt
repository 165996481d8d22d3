/*
 * Branches 0 and 1 build a ProgressDialog and AppPreferences from mActivity. Branches 2 and 3 show
 * the progress dialog, then start Zoho or Google sign-in with callbacks from the fragment. Any
 * other branch ends onboarding as a guest. Action branches return Unit.
 */
package com.zoho.android.documentscanner.fragments.settings

import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.widgets.ProgressDialog

/** Lazy values and button actions for NewOnBoardingFragment, selected by branch. */
class NewOnBoardingProvider(
    val fragment: NewOnBoardingFragment,
    val branch: Int,
) : Function0<Any> {
    override fun invoke(): Any = when (branch) {
        // mActivity must be set before invoke; otherwise the !! throws NullPointerException.
        0 -> ProgressDialog(fragment.mActivity!!)
        1 -> AppPreferences(fragment.mActivity!!)
        2 -> {
            fragment.showProgressDialog()
            ZLoginHelper.login(fragment.mActivity!!, fragment.loginForZoho())
            Unit
        }
        3 -> {
            fragment.showProgressDialog()
            ZLoginHelper.signInWithGoogle(fragment.mActivity!!, fragment.signInWithGoogle())
            Unit
        }
        else -> {
            // All three preferences are written before openDocumentList runs.
            fragment.appPref.setShowOnBoardingPreference(false)
            fragment.appPref.clearShowPreviousUsersOnBoarding()
            fragment.appPref.setGuestUser(true)
            fragment.openDocumentList()
            Analytics.trackEvent(ZAEvents.OnBoarding_Screen.CONTINUE_AS_GUEST)
            Unit
        }
    }
}
