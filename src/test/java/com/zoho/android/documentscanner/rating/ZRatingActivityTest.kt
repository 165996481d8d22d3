package com.zoho.android.documentscanner.rating

import android.view.View
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.feedback.ZFeedbackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

// The rating prompt: a user who picks the sad face and goes on is taken to the feedback screen.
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
}
