package com.zoho.notebook.sdk

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.services.notebook.NoteBookItem
import com.zoho.android.documentscanner.services.notebook.NotebookClientService
import com.zoho.android.documentscanner.services.notebook.UploadNotebookFIleTask
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's save-to-notes upload (UploadNotebookFIleTask -> NoteAPIHelper -> the notes API's
 * Retrofit service) against a local stand-in of the notes server: the request it builds and the
 * note card it reports back.
 */
@RunWith(RobolectricTestRunner::class)
class NoteCardUploadTest {

    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)

    @After
    fun stop() {
        server.stop(0)
        RestClient.instance = null
    }

    @Test
    fun aPdfIsSentAsAFileCardOfTheChosenNotebookAndTheCreatedCardComesBack() {
        val received = CountDownLatch(1)
        var path = ""
        var auth = ""
        var body = ""
        server.createContext("/api/v1/") { exchange ->
            path = exchange.requestURI.path
            auth = exchange.requestHeaders.getFirst("Authorization")
            body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val reply = """{"notecard_id":"card-7","name":"Invoice.pdf"}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
            received.countDown()
        }
        server.start()
        // The notes API service as RestClient.init builds it, on the stand-in server's address.
        RestClient::class.java.getDeclaredField("api").apply { isAccessible = true }.set(
            RestClient.getInstance(),
            Retrofit.Builder().baseUrl("http://localhost:${server.address.port}/api/v1/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(APICalls::class.java),
        )

        val pdf = File.createTempFile("invoice", ".pdf").apply { writeText("%PDF-1.4 page") }
        val file = FileDetail().apply { fileType = "application/pdf"; filepath = pdf.path; fileName = "Invoice.pdf" }
        var created: NoteBookItem? = null
        var failed = false
        val callback = object : NotebookClientService.NoteBookServiceCallback {
            override fun onNotebookItemsLoaded(fromBack: Boolean, items: ArrayList<NoteBookItem>?) {}
            override fun onNotebookCreated(item: NoteBookItem) { created = item }
            override fun onOperationFailed() { failed = true }
            override fun onLogoutDone() {}
            override fun logFailed() {}
            override fun loginSuccess() {}
        }
        UploadNotebookFIleTask(callback, "TOKEN-1", file, "book-3", false, "example.com")

        assertTrue(received.await(10, TimeUnit.SECONDS))
        val deadline = System.currentTimeMillis() + 10_000
        while (created == null && !failed && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals("/api/v1/cards/resource", path)
        assertEquals("Zoho-oauthtoken TOKEN-1", auth)
        assertTrue(body, body.contains("name=\"JSONString\""))
        assertTrue(body, body.contains("\"note_type\":\"note/file\""))
        assertTrue(body, body.contains("\"notebook_id\":\"book-3\""))
        assertTrue(body, body.contains("filename=\"Invoice.pdf\""))
        assertTrue(body, body.contains("%PDF-1.4 page"))
        assertEquals(NoteBookItem("card-7", "Invoice.pdf", false), created)
    }
}
