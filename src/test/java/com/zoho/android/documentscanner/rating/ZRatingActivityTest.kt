package com.zoho.android.documentscanner.rating

import android.content.Intent
import android.view.View
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.feedback.ZFeedbackActivity
import com.zoho.android.documentscanner.utils.UserPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

// The rating prompt: a user who picks the sad face and goes on is taken to the feedback screen; a
// happy one who goes on, to the store; either dismiss only closes it.
@RunWith(RobolectricTestRunner::class)
class ZRatingActivityTest {

    @Test
    fun anUnhappyUserIsSentToFeedback() {
        startProviders()
        val activity = Robolectric.buildActivity(ZRatingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()

        activity.findViewById<View>(R.id.sadbtn).performClick()
        activity.findViewById<View>(R.id.action_feedback).performClick()

        assertEquals(ZFeedbackActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    // Either panel's dismiss only closes the prompt: no store opens, and the user may be asked
    // again. A happy user's review opens the store.
    @Test
    fun dismissOnlyClosesThePromptAndReviewOpensTheStore() {
        startProviders()
        for (face in listOf(R.id.happybtn, R.id.sadbtn)) {
            val activity = Robolectric.buildActivity(ZRatingActivity::class.java).setup().get()
            ShadowLooper.idleMainLooper()
            activity.findViewById<View>(face).performClick()
            activity.findViewById<View>(if (face == R.id.happybtn) R.id.action_happy_dismiss else R.id.action_sad_dismiss).performClick()

            assertNull(shadowOf(activity).nextStartedActivity)
            assertFalse(UserPreferences(activity).isUserRated())
            assertTrue(activity.isFinishing)
        }

        val activity = Robolectric.buildActivity(ZRatingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.happybtn).performClick()
        activity.findViewById<View>(R.id.action_review).performClick()

        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=" + activity.packageName, store.dataString)
        assertTrue(activity.isFinishing)
    }
}
