package com.zoho.android.documentscanner.activities

import com.sun.net.httpserver.HttpServer
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.callbacks.ConfigFeaturesCallback
import com.zoho.android.documentscanner.sync.requestHelper.ApiClient
import com.zoho.android.documentscanner.sync.requestHelper.SyncApi
import com.zoho.android.documentscanner.utils.AppPreferences
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The AI config the home screen fetches at start (config/features) sets the summary, document
// detection and business-card flags the screens read. ApiClient's base URL is https on
// scanner.<data centre> (a fixed host for guests), which no local server answers: the config call
// goes through ApiClient's own Retrofit (headers, JSON reading) with only the base URL moved to a
// local stand-in of the server.
@RunWith(RobolectricTestRunner::class)
class LatestAIConfigTest {

    private val context = RuntimeEnvironment.getApplication()
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)

    @After
    fun stop() = server.stop(0)

    @Test
    fun onlyACode200ConfigChangesTheFlagsAndAMissingFlagKeepsItsValue() {
        val replies = ArrayDeque(listOf(
            """{"code":500,"message":"busy","features":{"scanner_ai":{"document_summary":{"enabled":false}}}}""",
            """{"code":200,"status":"success","features":{"scanner_ai":{"document_summary":{"enabled":false},"document_detect":{"enabled":true}}}}""",
        ))
        var path = ""
        var requestId: String? = null
        var auth: String? = "unset"
        server.createContext("/api/v1/") { exchange ->
            path = exchange.requestURI.path
            requestId = exchange.requestHeaders.getFirst("X-ZOHO-Request-ID")
            auth = exchange.requestHeaders.getFirst("Authorization")
            val reply = replies.removeFirst().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        server.start()
        val prefs = AppPreferences(context).apply {
            setDocumentSummaryPref(true)
            setDocumentDetectionPref(false)
            setBusinessCardServiceAvailablePref(true)
        }
        val home = Robolectric.buildActivity(DocumentListActivity::class.java).get()
        val api = ApiClient(context).buildRetrofit(null, "req-1").newBuilder()
            .baseUrl("http://localhost:${server.address.port}/api/v1/").build().create(SyncApi::class.java)

        // The listener DocumentListActivity gives the guest's config call, as Retrofit calls back.
        fun fetchConfig() = api.getConfigFeatures().let { call ->
            ConfigFeaturesCallback(GetLatestAIConfigSyncListener("req-1", home)).onResponse(call, call.execute())
        }

        fetchConfig()
        assertTrue(prefs.isDocumentSummary())
        assertFalse(prefs.isDocumentDetection())

        fetchConfig()
        assertEquals("/api/v1/config/features", path)
        assertEquals("req-1", requestId)
        assertNull(auth)
        assertFalse(prefs.isDocumentSummary())
        assertTrue(prefs.isDocumentDetection())
        assertTrue(prefs.isBusinessCardServiceAvailablePref())
    }

    @Test
    fun aSignedInUsersCallsGoToTheirDataCentreAndAGuestsToTheFixedHost() {
        val user = UserDetails().apply { baseDomain = "example.eu"; accessToken = "t" }
        assertEquals("https://scanner.example.eu/api/v1/", ApiClient(context).buildRetrofit(user, null).baseUrl().toString())
        assertEquals("https://scanner.company.example/api/v1/", ApiClient(context).buildRetrofit(null, null).baseUrl().toString())
    }
}
