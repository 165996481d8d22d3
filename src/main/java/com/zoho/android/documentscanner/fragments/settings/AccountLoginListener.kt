/*
 * Handles the result of an account sign-in started from the old-user onboarding screen. Either
 * outcome first hides the progress dialog. On success the user is marked as not a guest, the
 * previous-users onboarding flag is cleared, a sign-in event is tracked and the document list
 * opens.
 */
package com.zoho.android.documentscanner.fragments.settings

import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.utils.Analytics

class AccountLoginListener(val fragment: OldUserOnboardingFragment,) : ZLoginHelper.LoginListener {
    override fun onLoginSuccess(token: String, baseDomain: String) {
        OldUserOnboardingFragment.hideProgressDialog(fragment)
        fragment.appPref.setGuestUser(false)
        fragment.appPref.clearShowPreviousUsersOnBoarding()
        Analytics.trackEvent(ZAEvents.OnBoarding_Screen.SIGN_IN)
        fragment.openDocumentList()
    }

    override fun onLoginFailure(errMsg: String) {
        OldUserOnboardingFragment.hideProgressDialog(fragment)
    }
}
