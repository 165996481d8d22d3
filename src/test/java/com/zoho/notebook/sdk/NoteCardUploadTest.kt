package com.zoho.notebook.sdk

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.android.documentscanner.activities.signInFromTheLauncher
import com.zoho.android.documentscanner.jobs.waitFor
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.services.notebook.NoteBookItem
import com.zoho.android.documentscanner.services.notebook.NotebookClientService
import com.zoho.android.documentscanner.services.notebook.UploadNotebookFIleTask
import com.zoho.android.documentscanner.services.zoho_login.AccessTokenFetchListener
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.notebook.sdk.models.APINotebook
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standins.NotebookStandIn

/**
 * The app's save-to-notes upload of a file that isn't an image (UploadNotebookFIleTask -> the notes
 * SDK's card request) for a signed-in user, against the notes stand-in: a PDF becomes a file card
 * of the chosen notebook, and the created card comes back.
 */
@RunWith(RobolectricTestRunner::class)
class NoteCardUploadTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun signedOut() = IAMOAuth2SDKImpl.getInstance(app).clearCurrentUser()

    @Test
    fun aPdfIsSentAsAFileCardOfTheChosenNotebookAndTheCreatedCardComesBack() {
        signInFromTheLauncher("li.wei@example.com")
        val kit = NotebookAPIKit.getInstance().apply { setUp(app, NotebookAPIKit.SDKParams()) }
        var notebook: APINotebook? = null
        kit.createNotebook("Taxes", object : NotebookSDKListener<APINotebook> {
            override fun onSuccess(response: APINotebook) { notebook = response }
            override fun onFailure(statusCode: StatusCode, message: String) = throw AssertionError(message)
        })
        val bookId = waitFor("the notebook") { notebook }.notebook_id!!
        var token: String? = null
        ZLoginHelper.getAccessToken(object : AccessTokenFetchListener {
            override fun onSuccess(value: String) { token = value }
            override fun onFailure(error: String) = throw AssertionError(error)
        }, app)
        waitFor("the access token") { token }

        val pdf = File.createTempFile("invoice", ".pdf").apply { writeText("%PDF-1.4 page") }
        val file = FileDetail().apply { fileType = "application/pdf"; filepath = pdf.path; fileName = "Invoice.pdf" }
        var created: NoteBookItem? = null
        val callback = object : NotebookClientService.NoteBookServiceCallback {
            override fun onNotebookItemsLoaded(fromBack: Boolean, items: ArrayList<NoteBookItem>?) {}
            override fun onNotebookCreated(item: NoteBookItem) { created = item }
            override fun onOperationFailed() = throw AssertionError("upload failed")
            override fun onLogoutDone() {}
            override fun logFailed() {}
            override fun loginSuccess() {}
        }
        UploadNotebookFIleTask(callback, token!!, file, bookId, false, "zoho.com")

        val item = waitFor("the created card") { created }
        val card = NotebookStandIn.cards.getValue(item.bookId)
        assertEquals(bookId, card.notebook)
        assertEquals("note/file", card.noteType)
        assertEquals("Invoice.pdf", card.fileName)
        assertEquals("application/pdf", card.fileType)
        assertArrayEquals(pdf.readBytes(), card.bytes)
        assertEquals(NoteBookItem(card.id, "Invoice.pdf", false), item)
    }
}
