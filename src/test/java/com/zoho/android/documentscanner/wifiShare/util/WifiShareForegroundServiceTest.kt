package com.zoho.android.documentscanner.wifiShare.util

import android.content.Intent
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

// Wi-Fi share: the start request (as the Wi-Fi share screen sends it) runs the web server on port 2020
// in a foreground service, which lists the phone's documents; the notification's stop action ends both.
@RunWith(RobolectricTestRunner::class)
class WifiShareForegroundServiceTest {

    @Test
    fun startServesThePhoneOnPort2020AndTheNotificationStopsIt() {
        startProviders()
        val context = RuntimeEnvironment.getApplication()
        val document = DocumentHelper.createDocument(context, "Receipt", 0)
        thread {
            DocScannerDatabase.getOrCreateInstance()!!.clearAllTables()
            DocumentHelper.insertDocument(document)
        }.join()
        val start = Intent(context, WifiShareForegroundService::class.java).putExtra("service_status", true)
        val controller = Robolectric.buildService(WifiShareForegroundService::class.java, start).create().startCommand(0, 1)
        val service = controller.get()
        try {
            assertTrue(WifiShareForegroundService.isWifiShareActive)
            val notification = shadowOf(service).lastForegroundNotification!!
            val info = JSONObject(get("/getDeviceInfo"))
            assertTrue(info.has("deviceName"))
            // The web page lists the phone's documents as PDFs.
            val listing = JSONArray(get("/list?path=/"))
            assertEquals("/Receipt.pdf", listing.getJSONObject(0).getString("path"))

            val stop = shadowOf(notification.actions.single().actionIntent).savedIntent
            controller.withIntent(stop).startCommand(0, 2)
            assertFalse(WifiShareForegroundService.isWifiShareActive)
            assertTrue(shadowOf(service).isForegroundStopped)
            assertEquals("refused", try { get("/getDeviceInfo") } catch (e: ConnectException) { "refused" })
        } finally {
            service.mhttp.stopServer()
        }
    }

    private fun get(path: String): String {
        val connection = URL("http://localhost:2020$path").openConnection() as HttpURLConnection
        connection.connectTimeout = 2000
        connection.readTimeout = 5000
        return connection.inputStream.bufferedReader().use { it.readText() }
    }
}
