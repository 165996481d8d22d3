package com.zoho.android.documentscanner.activities

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.documentList.NewDocumentListFragment
import com.zoho.android.documentscanner.fragments.settings.NewOnBoardingFragment
import com.zoho.android.documentscanner.fragments.settings.NewOnBoardingProvider
import com.zoho.android.documentscanner.utils.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The launcher at a first start: a new user gets onboarding with the toolbar hidden; continuing
 * as a guest leaves onboarding for the document list, whose bottom navigation switches to the
 * contacts segment.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentListStartTest {

    @Test
    fun newUserContinuesAsGuestToDocumentList() {
        val context = RuntimeEnvironment.getApplication()
        // The providers run first, as at a process start (WorkManager and Firebase need them).
        startProviders()
        val controller = Robolectric.buildActivity(DocumentListActivity::class.java).setup()
        val activity = controller.get()
        ShadowLooper.idleMainLooper()
        val onboarding = activity.supportFragmentManager.fragments.filterIsInstance<NewOnBoardingFragment>().single()
        assertTrue(onboarding.isVisible)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.toolBar).visibility)

        // The "Continue as guest" action.
        NewOnBoardingProvider(onboarding, 4).invoke()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DocumentListActivity::class.java.name, next.component?.className)
        assertFalse(AppPreferences(context).getShowOnBoardingPreference())
        controller.newIntent(next)
        ShadowLooper.idleMainLooper()

        assertTrue(activity.supportFragmentManager.fragments.any { it is NewDocumentListFragment && it.isVisible })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.toolBar).visibility)
        val navigation = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        assertNotNull(navigation.menu.findItem(R.id.contactFragment))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.document_layout).visibility)

        navigation.selectedItemId = R.id.contactFragment
        // The segments slide for 300 ms; the outgoing one is hidden when its slide ends.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.contactsContentLayout).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.document_layout).visibility)
    }
}
