/*
 * Builds PrivacyAndSecurityActivity twice under Robolectric, idles the main looper so
 * PrivacySettingsFragment is attached, and works on that fragment's view. The first test compares
 * the crash-report switch with UserPreferences before and after flipping it. The second clicks the
 * passcode row and reads the intent the activity recorded for a result.
 */
package com.zoho.android.documentscanner.fragments.settings

import android.view.View
import com.zoho.android.documentscanner.inAppPurchase.InAppSubscriptionsActivity
import com.zoho.android.documentscanner.jobs.pastOnboarding
import org.robolectric.Shadows.shadowOf
import android.content.Intent
import androidx.appcompat.widget.SwitchCompat
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.PrivacyAndSecurityActivity
import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.utils.UserPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

// Privacy and security (settings' "Privacy & security" entry): the crash-report switch shows the
// stored choice, and turning it stores the new one; the passcode row is closed to a free user.
@RunWith(RobolectricTestRunner::class)
class PrivacySettingsFragmentTest {

    @Test
    fun theCrashReportSwitchStoresTheChoice() {
        val context = RuntimeEnvironment.getApplication()
        startProviders()
        val activity = Robolectric.buildActivity(PrivacyAndSecurityActivity::class.java, Intent(context, PrivacyAndSecurityActivity::class.java))
            .setup().get()
        ShadowLooper.idleMainLooper()
        // single() fails the test if the fragment is missing or attached more than once.
        val view = shownFragments(activity).filterIsInstance<PrivacySettingsFragment>().single().requireView()
        val crashReports = view.findViewById<SwitchCompat>(R.id.sendCrashReportBtn)
        // The stored value is not fixed by the test; it reads whatever is there and flips it, so
        // it holds for either default.
        val before = UserPreferences(context).preferredSendCrashReports
        assertEquals(before, crashReports.isChecked)

        // Setting isChecked fires the switch's change listener just as a tap would, and that
        // listener is the path by which the fragment stores the choice.
        crashReports.isChecked = !before
        ShadowLooper.idleMainLooper()
        // A fresh UserPreferences reads the stored value, not an in-memory copy the fragment might
        // hold.
        assertEquals(!before, UserPreferences(context).preferredSendCrashReports)
    }

    // Locking is a paid feature here: a free user's passcode row opens the plans instead.
    @Test
    fun aFreeUsersPasscodeRowOpensThePlans() {
        val context = RuntimeEnvironment.getApplication()
        // Runs before the activity is built so its preferences are in place at creation.
        pastOnboarding(context)
        startProviders()
        val activity = Robolectric.buildActivity(PrivacyAndSecurityActivity::class.java, Intent(context, PrivacyAndSecurityActivity::class.java))
            .setup().get()
        ShadowLooper.idleMainLooper()
        shownFragments(activity).filterIsInstance<PrivacySettingsFragment>().single().requireView()
            .findViewById<View>(R.id.passcodeSettingsBtn).performClick()
        // The plans screen is started for a result, so it is read from the for-result record; this
        // fails with null if nothing was started that way.
        val plans = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(InAppSubscriptionsActivity::class.java.name, plans.component?.className)
        // purchaseAction names the feature that led to the plans screen; here it must be the lock
        // one.
        assertEquals("action_lock", plans.getStringExtra("purchaseAction"))
    }
}
