package com.zoho.android.documentscanner.inAppPurchase

import android.content.Intent
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.zoho.accounts.zohoaccounts.ChromeTabActivity
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.SettingsActivity
import com.zoho.android.documentscanner.activities.WifiShareIntroActivity
import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.activities.launchStart
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.database.model.FeatureMetaData
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.inAppPurchase.iaplibrary.GuestPlanStatusUpdater
import com.zoho.android.documentscanner.inAppPurchase.iaplibrary.PaidUtils
import com.zoho.android.documentscanner.jobs.background
import com.zoho.android.documentscanner.jobs.pastOnboarding
import com.zoho.android.documentscanner.jobs.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

// Plans: a user the store knows no purchase of stays on the free plan, whose features come from the
// bundled free template and hold none of the paid ones; the settings' Wi-Fi share row sends such a
// user to the plans (the free and paid plans the backend sells, with their features), whose price
// row asks a signed-out user to sign in. A subscriber (the plan's feature row as the account sync
// stores it) goes straight to Wi-Fi share.
@RunWith(RobolectricTestRunner::class)
class InAppSubscriptionsActivityTest {

    private val context = RuntimeEnvironment.getApplication()
    private val dao get() = DocScannerDatabase.getOrCreateInstance()!!.getFeatureMetaDataDao()

    @Test
    fun aFreeUserIsSentToThePlansAndStaysClosed() {
        pastOnboarding(context)
        launchStart()
        // The guest's plan: the free template bundled with the app.
        background { runBlocking { GuestPlanStatusUpdater(null, PaidUtils()).update() } }
        val scans = waitFor("the free plan's features") { background { runBlocking { dao.getByKey("com.zoho.scanner.document") } } }
        assertEquals("FREE", scans.source)
        val plans = SubscriptionManager.getInstance(context).apply { resetPurchasedPlans() }
        assertNull(plans.userPurchasedPlans)
        assertEquals(listOf("com.zoho.documentscanner.free"), plans.currentUserPlans)
        for (paid in listOf(plans.scannerFeature, plans.getLockFeature(), plans.getRemindersFeature(), plans.getSignDocumentsFeature(), plans.workFlowFeature)) {
            assertTrue(paid == null || !paid.featureEnabled)
        }

        val settings = openSettings()
        settings.findViewById<View>(R.id.scanner_web).performClick()
        val toPlans = shadowOf(settings).nextStartedActivityForResult
        assertEquals(InAppSubscriptionsActivity::class.java.name, toPlans.intent.component!!.className)
        assertEquals("scanner_web", toPlans.intent.getStringExtra("purchaseAction"))

        val subscriptions = Robolectric.buildActivity(InAppSubscriptionsActivity::class.java, toPlans.intent).setup().get()
        ShadowLooper.idleMainLooper()
        assertTrue(shownFragments(subscriptions).any { it is NewInAppSubsFragment })
        assertTrue(SubscriptionManager.getInstance(context).scannerFeature == null)
        // The plans on sale, free and paid, each a tab listing its features.
        val perYear = subscriptions.findViewById<View>(R.id.llPerYear)
        waitFor("the plans") { perYear.hasOnClickListeners().takeIf { it } }
        assertEquals(2, subscriptions.findViewById<TabLayout>(R.id.inapp_tab_layout).tabCount)
        // The yearly price row asks the signed-out user to sign in before buying.
        perYear.performClick()
        ShadowLooper.idleMainLooper()
        val started = generateSequence { shadowOf(subscriptions).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.contains(ChromeTabActivity::class.java.name))
    }

    @Test
    fun aSubscriberOpensWifiShare() {
        pastOnboarding(context)
        startProviders()
        background { runBlocking { dao.insert(FeatureMetaData(feature_id = "com.zoho.scanner.web", source = "PAID", feature_enabled = true, end_date = -1L)) } }
        val settings = openSettings()
        settings.findViewById<View>(R.id.scanner_web).performClick()
        assertEquals(WifiShareIntroActivity::class.java.name, shadowOf(settings).nextStartedActivityForResult.intent.component!!.className)
    }

    // The settings screen as the Wi-Fi share notification opens it.
    private fun openSettings(): SettingsActivity {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, Intent(context, SettingsActivity::class.java)).setup().get()
        ShadowLooper.idleMainLooper()
        return settings
    }
}
