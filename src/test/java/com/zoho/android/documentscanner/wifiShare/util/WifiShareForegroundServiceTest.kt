/*
 * Starts the Wi-Fi share foreground service under Robolectric and talks to its web server over
 * real HTTP on localhost:2020, always from client threads. Each test starts the service with an
 * intent whose "service_status" extra is true, and stops the server in a finally block so the port
 * is free for the next test. Requests whose reply depends on the app's main-thread work go through
 * answer, which idles the main looper while the client waits. Downloaded bodies are read as
 * ISO-8859-1, where each byte maps to exactly one char, so PDF bytes survive the trip to a String
 * and back.
 */
package com.zoho.android.documentscanner.wifiShare.util

import android.Manifest
import android.content.Intent
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.WifiShareIntroActivity
import com.zoho.android.documentscanner.activities.deviceOnline
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import org.apache.pdfbox.Loader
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
import java.net.URLEncoder
import java.io.File
import org.robolectric.shadows.ShadowLooper
import com.zoho.android.documentscanner.jobs.background
import com.zoho.android.documentscanner.jobs.galleryPhoto
import com.zoho.android.documentscanner.jobs.waitFor
import kotlin.concurrent.thread

// Wi-Fi share: the start request (as the Wi-Fi share screen sends it) runs the web server on port 2020
// in a foreground service, which lists the phone's documents, takes a photo uploaded from the browser
// as a new document and serves its PDF (a name it doesn't have is not found, a PDF that doesn't open
// is refused); the notification's stop action ends both.
@RunWith(RobolectricTestRunner::class)
class WifiShareForegroundServiceTest {

    @Test
    fun startServesThePhoneOnPort2020AndTheNotificationStopsIt() {
        startProviders()
        val context = RuntimeEnvironment.getApplication()
        val document = DocumentHelper.createDocument(context, "Receipt", 0)
        // The tables are cleared first so the listing below holds only this document, which makes
        // index 0 "Receipt". The insert runs on its own thread, joined at once, to keep database
        // work off the main thread.
        thread {
            DocScannerDatabase.getOrCreateInstance()!!.clearAllTables()
            DocumentHelper.insertDocument(document)
        }.join()
        val start = Intent(context, WifiShareForegroundService::class.java).putExtra("service_status", true)
        // The start intent is delivered with startId 1, and the stop further down uses startId 2.
        val controller = Robolectric.buildService(WifiShareForegroundService::class.java, start).create().startCommand(0, 1)
        val service = controller.get()
        try {
            assertTrue(WifiShareForegroundService.isWifiShareActive)
            // The notification is kept now because its stop action is read from it after the
            // checks. The !! fails the test if the service posted no foreground notification.
            val notification = shadowOf(service).lastForegroundNotification!!
            // get uses a 2 s connect timeout and a 5 s read timeout, so a server that never
            // started fails the test instead of hanging it.
            val info = JSONObject(get("/getDeviceInfo"))
            assertTrue(info.has("deviceName"))
            // The web page lists the phone's documents as PDFs.
            val listing = JSONArray(get("/list?path=/"))
            // The served path is "/" plus the document name plus ".pdf", so "Receipt" becomes
            // "/Receipt.pdf".
            assertEquals("/Receipt.pdf", listing.getJSONObject(0).getString("path"))

            // A photo uploaded from the browser becomes a document with its PDF, which downloads.
            val (status, reply) = answer { upload(galleryPhoto(context, "whiteboard.jpg")) }
            // A successful upload replies 200 with an empty JSON object.
            assertEquals(200 to "{}", status to reply)
            // single with this filter fails unless the upload made exactly one new document.
            val imported = background { DocScannerDatabase.getOrCreateInstance()!!.getDocumentDao().getNotRemovedDocuments() }
                .single { it._id != document._id }
            assertEquals(1, background { DocScannerDatabase.getOrCreateInstance()!!.getPageDao().getPageListById(imported._id) }.size)
            // The PDF the app writes in the background is served: the photo's one page.
            val written = waitFor("the imported PDF") {
                File(File(context.filesDir, "pdf files"), "${imported.documentName}.pdf").takeIf { runCatching { Loader.loadPDF(it).close() }.isSuccess }
            }
            val served = answer { download("/${written.name}") }
            // Both sides are decoded as ISO-8859-1, so this compares the served body with the file
            // byte for byte.
            assertEquals(200 to String(written.readBytes(), Charsets.ISO_8859_1), served)
            // Encoding the body back to bytes with the same charset restores the PDF, which must
            // have exactly one page.
            assertEquals(1, Loader.loadPDF(served.second.toByteArray(Charsets.ISO_8859_1)).use { it.numberOfPages })
            // A name that matches no document gets 404.
            assertEquals(404, answer { download("/Missing.pdf") }.first)
            // A PDF that doesn't open is refused, and no document is made of it.
            val broken = File(context.cacheDir, "broken.pdf").apply { writeText("not a pdf") }
            assertEquals(500, answer { upload(broken) }.first)
            // Still two documents, the original and the photo, so the refused upload created
            // nothing.
            assertEquals(2, background { DocScannerDatabase.getOrCreateInstance()!!.getDocumentDao().getNotRemovedDocuments() }.size)

            // savedIntent is the intent wrapped by the notification's single action. Delivering it
            // as command 2 stands in for the user tapping stop.
            val stop = shadowOf(notification.actions.single().actionIntent).savedIntent
            controller.withIntent(stop).startCommand(0, 2)
            assertFalse(WifiShareForegroundService.isWifiShareActive)
            assertTrue(shadowOf(service).isForegroundStopped)
            // Once stopped, the connection must be refused: ConnectException maps to "refused",
            // and any reply or other error fails the assertion.
            assertEquals("refused", try { get("/getDeviceInfo") } catch (e: ConnectException) { "refused" })
        } finally {
            // Stopping the server here frees port 2020 even when an assertion above fails.
            service.mhttp.stopServer()
        }
    }

    @Test
    fun turningWifiShareOnShowsTheAddressToOpenInColour() {
        startProviders()
        deviceOnline()
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val screen = Robolectric.buildActivity(WifiShareIntroActivity::class.java).setup().get()
        screen.findViewById<SwitchCompat>(R.id.switch_start_web).performClick()
        // The cast fails if the intro line is plain text instead of styled text.
        val shown = screen.findViewById<TextView>(R.id.tv_first_point).text as Spanned
        val span = shown.getSpans(0, shown.length, ForegroundColorSpan::class.java).single()
        val coloured = shown.substring(shown.getSpanStart(span), shown.getSpanEnd(span))
        // The coloured part must be exactly what follows the intro string, so the line is the
        // intro text followed by the address.
        assertEquals(shown.toString().removePrefix(context.getString(R.string.wifi_share_intro_first_point)), coloured)
        assertTrue(coloured, coloured.startsWith(" http://") && coloured.endsWith(":2020"))
    }

    @Test
    fun aDocumentRenamedInTheBrowserToOtherCapitalsTakesTheNewName() {
        startProviders()
        val context = RuntimeEnvironment.getApplication()
        val document = DocumentHelper.createDocument(context, "receipt", 0)
        thread {
            DocScannerDatabase.getOrCreateInstance()!!.clearAllTables()
            DocumentHelper.insertDocument(document)
        }.join()
        val start = Intent(context, WifiShareForegroundService::class.java).putExtra("service_status", true)
        val controller = Robolectric.buildService(WifiShareForegroundService::class.java, start).create().startCommand(0, 1)
        try {
            // The rename only changes case, "receipt" to "Receipt". It is sent as the form fields
            // oldPath and newPath.
            val (status, _) = answer { post("/move", "oldPath=/receipt.pdf&newPath=/Receipt.pdf") }
            assertEquals(200, status)
            val names = background { DocScannerDatabase.getOrCreateInstance()!!.getDocumentDao().getNotRemovedDocuments() }.map { it.documentName }
            // Exactly one name is expected, so the rename neither leaves the old name behind nor
            // adds a second document.
            assertEquals(listOf("Receipt"), names)
        } finally {
            // Sending "service_status" false through the same controller stops the service, and it
            // runs even if the test fails.
            controller.withIntent(Intent(context, WifiShareForegroundService::class.java).putExtra("service_status", false)).startCommand(0, 2)
        }
    }

    // A form the web page posts.
    private fun post(path: String, form: String): Pair<Int, String> {
        val connection = URL("http://localhost:2020$path").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write(form.toByteArray()) }
        // Below 400 the body is on inputStream; otherwise it is on errorStream, which can be null,
        // and then the body becomes "".
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return connection.responseCode to (stream?.use { it.bufferedReader().readText() } ?: "")
    }

    // The server answers once the app's own work, which comes back on the main looper, is done.
    private fun answer(request: () -> Pair<Int, String>): Pair<Int, String> {
        // Stays null unless the request returns; if the request throws, the client thread dies and
        // the !! below fails the test.
        var result: Pair<Int, String>? = null
        val client = thread { result = request() }
        // Each pass runs the main looper's due work, so the server's main-thread step can finish,
        // then waits up to 20 ms for the client.
        while (client.isAlive) {
            ShadowLooper.idleMainLooper()
            client.join(20)
        }
        return result!!
    }

    private fun download(name: String): Pair<Int, String> {
        // The path is URL-encoded, so "/Missing.pdf" is sent as "%2FMissing.pdf".
        val connection = URL("http://localhost:2020/download?path=" + URLEncoder.encode(name, "UTF-8")).openConnection() as HttpURLConnection
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return connection.responseCode to (stream?.use { String(it.readBytes(), Charsets.ISO_8859_1) } ?: "")
    }

    // The web page's upload form: one file field.
    private fun upload(file: File): Pair<Int, String> {
        val connection = URL("http://localhost:2020/upload?path=/").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        // The boundary "XYZ" must match the markers written below: each part opens with "--XYZ"
        // and the body closes with "--XYZ--".
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=XYZ")
        connection.outputStream.use { out ->
            out.write("--XYZ\r\nContent-Disposition: form-data; name=\"file\"; filename=\"${file.name}\"\r\nContent-Type: application/octet-stream\r\n\r\n".toByteArray())
            out.write(file.readBytes())
            out.write("\r\n--XYZ--\r\n".toByteArray())
        }
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return connection.responseCode to (stream?.use { it.bufferedReader().readText() } ?: "")
    }

    private fun get(path: String): String {
        val connection = URL("http://localhost:2020$path").openConnection() as HttpURLConnection
        connection.connectTimeout = 2000
        connection.readTimeout = 5000
        // inputStream throws on an error status, and ConnectException when nothing listens, so
        // callers get an exception instead of a body.
        return connection.inputStream.bufferedReader().use { it.readText() }
    }
}
