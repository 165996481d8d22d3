package com.zoho.apptics.analytics

import androidx.compose.runtime.mutableStateOf
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.compose.views.settings.PrivacyToggleListener
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.UserPreferences
import com.zoho.apptics.core.device.AppticsDeviceTrackingStateImpl
import com.zoho.apptics.core.di.AppticsCoreGraph
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

// With usage reports on, the events the app tracks are kept in memory and move to the analytics
// database once the buffer is full (the stored rows are synced later); with them off, none is kept.
@RunWith(RobolectricTestRunner::class)
class AnalyticsEventStoreTest {

    @Test
    fun eventsTheAppTracksAreStoredOnlyWhileUsageReportsAreOn() {
        startProviders()
        // The start's analytics reset (on a first run) ends by setting the default consent.
        waitFor { AppticsCoreGraph.appticsDeviceTrackingState.deviceTrackingState != AppticsDeviceTrackingStateImpl.NONE }
        // The privacy screen's "send usage reports" switch.
        val usageReports = PrivacyToggleListener(UserPreferences(RuntimeEnvironment.getApplication()), mutableStateOf(true), 1)
        usageReports.invoke(false)
        Analytics.trackEvent(ZAEvents.APP_LOCK.APP_LOCK_ON)
        usageReports.invoke(true)
        repeat(100) { Analytics.trackEvent(ZAEvents.ZOHO_ONE.USER_HAS_ZOHO_ONE) }

        assertTrue(waitFor { storedStats().any { it.contains("\"event\":\"USER_HAS_ZOHO_ONE\"") && it.contains("\"group\":\"ZOHO_ONE\"") } })
        assertTrue(storedStats().none { it.contains("APP_LOCK_ON") })
    }

    private fun storedStats(): List<String> = runBlocking {
        val dao = AppticsCoreGraph.appticsDB.getInstance().engagementDao()
        generateSequence(dao.getFirstEngagementStats()) { runBlocking { dao.nextEngagementStats(it.rowId) } }
            .map { it.statsJson }.toList()
    }

    // The SDK works on the IO dispatcher and resumes on the main thread in between.
    private fun waitFor(condition: () -> Boolean): Boolean {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (condition()) return true
            Thread.sleep(50)
        }
        return false
    }
}
