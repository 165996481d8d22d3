package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.requestHelper.ApiClient
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.jobs.waitFor
import standins.StandIns
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The AI config the home screen fetches at start (config/features) sets the summary, document
// detection and business-card flags the screens read. A guest's call goes to the backend's fixed
// host, answered here by the backend's stand-in, which serves the summary and type detection and
// not the card service.
@RunWith(RobolectricTestRunner::class)
class LatestAIConfigTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun theHomeScreenTakesTheAiFeaturesTheBackendServes() {
        val prefs = AppPreferences(context).apply {
            setDocumentSummaryPref(false)
            setDocumentDetectionPref(false)
            setBusinessCardServiceAvailablePref(true)
        }
        launchStart()

        waitFor("the config applied") { prefs.isDocumentSummary().takeIf { it } }
        assertTrue(StandIns.requests.toString(), "GET scanner.company.example/api/v1/config/features" in StandIns.requests)
        assertTrue(prefs.isDocumentDetection())
        assertFalse(prefs.isBusinessCardServiceAvailablePref())
    }

    @Test
    fun aSignedInUsersCallsGoToTheirDataCentreAndAGuestsToTheFixedHost() {
        val user = UserDetails().apply { baseDomain = "example.eu"; accessToken = "t" }
        assertEquals("https://scanner.example.eu/api/v1/", ApiClient(context).buildRetrofit(user, null).baseUrl().toString())
        assertEquals("https://scanner.company.example/api/v1/", ApiClient(context).buildRetrofit(null, null).baseUrl().toString())
    }
}
