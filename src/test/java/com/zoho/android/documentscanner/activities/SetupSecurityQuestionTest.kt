/*
 * Drives the security-question prompt screen under Robolectric and checks where its buttons lead.
 * Each test builds a fresh prompt. The setup test reads the intent the setup button records. The
 * rotation test feeds that same intent to a built lock screen, opens the question list there and
 * recreates the lock screen. The last test only checks that "later" finishes the prompt.
 */
package com.zoho.android.documentscanner.activities

import android.os.Looper
import android.view.View
import android.widget.Button
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.applock.AppLockActivity
import com.zoho.android.documentscanner.applock.AppLockConstants
import com.zoho.android.documentscanner.applock.securityqeustions.SecurityQuestionBottomsheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The security-question prompt's setup button opens the app lock's set-security-questions step
 * (a mandatory setup); on a phone "later" just closes the prompt.
 */
@RunWith(RobolectricTestRunner::class)
class SetupSecurityQuestionTest {

    @Test
    fun setupOpensTheAppLockSecurityQuestions() {
        // setup() runs create, start and resume, so the layout with the setup button exists before
        // the click.
        val activity = Robolectric.buildActivity(SetupSecurityQuestion::class.java).setup().get()

        activity.findViewById<Button>(R.id.setupButton).performClick()

        // Robolectric records the started intent without launching it, so the assertions read its
        // class and extras; the defaults -1 and false make a missing extra fail instead of pass.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AppLockActivity::class.java.name, next.component?.className)
        assertEquals(AppLockConstants.ACTION_SET_SECURITY_QUESTIONS, next.getIntExtra(AppLockConstants.KEY_ACTION_TYPE, -1))
        assertTrue(next.getBooleanExtra(AppLockConstants.KEY_IS_MANDATORY, false))
    }

    // The question list stays open when the lock screen is recreated, as on a rotation.
    @Test
    fun theQuestionListSurvivesARotation() {
        val prompt = Robolectric.buildActivity(SetupSecurityQuestion::class.java).setup().get()
        prompt.findViewById<Button>(R.id.setupButton).performClick()
        // The prompt's own intent is reused, so the lock screen starts in the
        // set-security-questions step with the mandatory flag already in its extras.
        val lock = Robolectric.buildActivity(AppLockActivity::class.java, shadowOf(prompt).nextStartedActivity).setup()
        // Idling runs the posted fragment transactions, so the security question row exists before
        // findViewById looks for it.
        shadowOf(Looper.getMainLooper()).idle()
        lock.get().findViewById<View>(R.id.securityQuestion).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // recreate() destroys the activity and rebuilds it from saved state, so the bottom sheet
        // can only be found again if the fragment manager restored it.
        lock.recreate()

        assertTrue(lock.get().supportFragmentManager.fragments.any { it is SecurityQuestionBottomsheet })
    }

    @Test
    fun laterClosesThePromptOnAPhone() {
        val activity = Robolectric.buildActivity(SetupSecurityQuestion::class.java).setup().get()

        activity.findViewById<android.view.View>(R.id.laterTv).performClick()

        // isFinishing turns true as soon as finish() is called, even though Robolectric does not
        // go on to destroy the activity.
        assertTrue(activity.isFinishing)
    }
}
