package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.documentList.NewDocumentListFragment
import com.zoho.android.documentscanner.fragments.settings.NewOnBoardingFragment
import com.zoho.android.documentscanner.utils.AppPreferences
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The launch: onboarding for a new user, the home document list once onboarding is done.
@RunWith(RobolectricTestRunner::class)
class DocumentListActivityTest {

    @Test
    fun aNewUserSeesOnboarding() {
        val activity = launchStart()

        assertTrue(activity is DocumentListActivity)
        assertTrue(shownFragments(activity).toString(), shownFragments(activity).any { it is NewOnBoardingFragment })
    }

    @Test
    fun aUserPastOnboardingSeesTheDocumentList() {
        // What signing in on the onboarding screen stores.
        AppPreferences(RuntimeEnvironment.getApplication()).apply {
            setShowOnBoardingPreference(false)
            clearShowPreviousUsersOnBoarding()
        }

        val shown = shownFragments(launchStart())

        assertTrue(shown.toString(), shown.any { it is NewDocumentListFragment })
        assertTrue(shown.none { it is NewOnBoardingFragment })
    }
}
