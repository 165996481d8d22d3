/*
 * Gives one fragment several no-argument callbacks through a single class, where the id chosen at
 * construction decides what invoke does. Ids 0 and 1 build and return a dependency. Ids 2 to 4,
 * and every other id, act on the fragment and return Unit.
 */
package com.zoho.android.documentscanner.fragments.settings

import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.widgets.ProgressDialog

/* Lazy initializers and actions of OldUserOnboardingFragment, selected by id. */
class OldUserOnboardingLambda(val fragment: OldUserOnboardingFragment, val id: Int) : () -> Any {

    /**
     * Each call re-runs its branch, so ids 0 and 1 yield a fresh ProgressDialog or AppPreferences
     * per call, and every branch that reads mActivity throws if it is null.
     */
    override fun invoke(): Any {
        val oldUserOnboardingFragment = this.fragment
        when (this.id) {
            0 -> {
                return ProgressDialog(oldUserOnboardingFragment.mActivity!!)
            }
            1 -> {
                return AppPreferences(oldUserOnboardingFragment.mActivity!!)
            }
            2 -> {
                // The progress dialog is shown before the sign-in request starts, and the listener
                // is handed the same fragment.
                oldUserOnboardingFragment.showProgressDialog()
                ZLoginHelper.signInWithGoogle(oldUserOnboardingFragment.mActivity!!, SignInWithGoogleListener(oldUserOnboardingFragment))
                return Unit
            }
            3 -> {
                oldUserOnboardingFragment.showProgressDialog()
                ZLoginHelper.login(oldUserOnboardingFragment.mActivity!!, AccountLoginListener(oldUserOnboardingFragment))
                return Unit
            }
            4 -> {
                // Both preference changes and the analytics event happen before openDocumentList
                // runs.
                oldUserOnboardingFragment.appPref.setGuestUser(true)
                oldUserOnboardingFragment.appPref.clearShowPreviousUsersOnBoarding()
                Analytics.trackEvent(ZAEvents.OnBoarding_Screen.CONTINUE_AS_GUEST)
                oldUserOnboardingFragment.openDocumentList()
                return Unit
            }
            else -> {
                // This matches id 4 except for the guest flag and the tracked event.
                oldUserOnboardingFragment.appPref.setGuestUser(false)
                oldUserOnboardingFragment.appPref.clearShowPreviousUsersOnBoarding()
                Analytics.trackEvent(ZAEvents.OnBoarding_Screen.OLD_USER_CONTINUE)
                oldUserOnboardingFragment.openDocumentList()
                return Unit
            }
        }
    }
}
