package com.zoho.android.documentscanner.inAppPurchase

import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.activities.startProviders
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

// Plans: the subscription screen opens on the plans; a user the store knows no purchase of stays on
// the free plan (no plan name, only the free plan's id).
@RunWith(RobolectricTestRunner::class)
class InAppSubscriptionsActivityTest {

    @Test
    fun withoutAPurchaseTheUserStaysOnTheFreePlan() {
        startProviders()
        val activity = Robolectric.buildActivity(InAppSubscriptionsActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        assertTrue(shownFragments(activity).toString(), shownFragments(activity).any { it is NewInAppSubsFragment })

        val plans = SubscriptionManager.getInstance(activity).apply { resetPurchasedPlans() }
        assertNull(plans.userPurchasedPlans)
        assertEquals(listOf("com.zoho.documentscanner.free"), plans.currentUserPlans)
    }
}
