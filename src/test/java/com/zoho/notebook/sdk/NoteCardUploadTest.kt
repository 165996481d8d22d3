/*
 * Signs a user in, then drives the notes SDK against NotebookStandIn, which records the notebooks
 * and cards it receives. The upload test makes a notebook, fetches an access token, runs
 * UploadNotebookFIleTask on a small PDF and compares the recorded card with the file and the
 * callback's item. The picker test opens NotebookListActivity for a user with no notebooks, lays
 * out its list until the default notebook's row appears, then clicks it and reads the activity
 * result. Every asynchronous step is awaited with waitFor, which returns the first non-null value
 * its lambda produces.
 */
package com.zoho.notebook.sdk

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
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
import com.zoho.notebook.sdk.ui.NotebookListActivity
import com.zoho.notebook.sdk.ui.NotebookSDK_UI
import com.zoho.notebook.sdk.ui.R
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standins.NotebookStandIn

/**
 * The app's save-to-notes upload of a file that isn't an image (UploadNotebookFIleTask -> the notes
 * SDK's card request) for a signed-in user, against the notes stand-in: a PDF becomes a file card
 * of the chosen notebook, and the created card comes back. The notes SDK's notebook picker, opened by
 * a user with no notebooks, makes the default notebook, lists it and hands the chosen one back.
 */
@RunWith(RobolectricTestRunner::class)
class NoteCardUploadTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Clears the signed-in user after each test, so the next test's sign-in starts fresh.
     */
    @After
    fun signedOut() = IAMOAuth2SDKImpl.getInstance(app).clearCurrentUser()

    @Test
    fun aPdfIsSentAsAFileCardOfTheChosenNotebookAndTheCreatedCardComesBack() {
        signInFromTheLauncher("li.wei@example.com")
        // The kit is set up before createNotebook is called.
        val kit = NotebookAPIKit.getInstance().apply { setUp(app, NotebookAPIKit.SDKParams()) }
        var notebook: APINotebook? = null
        kit.createNotebook("Taxes", object : NotebookSDKListener<APINotebook> {
            override fun onSuccess(response: APINotebook) { notebook = response }
            override fun onFailure(statusCode: StatusCode, message: String) = throw AssertionError(message)
        })
        // notebook_id!! fails the test if the created notebook came back without an id.
        val bookId = waitFor("the notebook") { notebook }.notebook_id!!
        var token: String? = null
        ZLoginHelper.getAccessToken(object : AccessTokenFetchListener {
            override fun onSuccess(value: String) { token = value }
            override fun onFailure(error: String) = throw AssertionError(error)
        }, app)
        waitFor("the access token") { token }

        // The content is only a short PDF-like text; the test compares it byte for byte and does
        // not parse it.
        val pdf = File.createTempFile("invoice", ".pdf").apply { writeText("%PDF-1.4 page") }
        // The "application/pdf" type marks the file as one that is not an image; the card must
        // carry this type and name unchanged.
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
        // Constructing the task is all it takes to send the upload; the result arrives through
        // callback.onNotebookCreated.
        UploadNotebookFIleTask(callback, token!!, file, bookId, false, "zoho.com")

        val item = waitFor("the created card") { created }
        // item.bookId is used as the card's id, as the equality at the end also requires; getValue
        // fails if no such card was recorded.
        val card = NotebookStandIn.cards.getValue(item.bookId)
        assertEquals(bookId, card.notebook)
        assertEquals("note/file", card.noteType)
        assertEquals("Invoice.pdf", card.fileName)
        assertEquals("application/pdf", card.fileType)
        // The card's bytes must equal the file's, so the content is not altered in transit.
        assertArrayEquals(pdf.readBytes(), card.bytes)
        // NoteBookItem equality checks the id, the name "Invoice.pdf" and the false flag together.
        assertEquals(NoteBookItem(card.id, "Invoice.pdf", false), item)
    }

    @Test
    fun aNewUsersNotebookPickerMakesTheDefaultNotebookAndReturnsItWhenChosen() {
        signInFromTheLauncher("amara.okafor@example.com")
        // The picker as auto upload and workflows open it, for a user with no notebooks yet.
        val picker = Robolectric.buildActivity(NotebookListActivity::class.java,
            Intent(app, NotebookListActivity::class.java).putExtra(NotebookSDK_UI.MODE, "PRODUCTION")).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.listView)
        val row = waitFor("My Notebook listed") {
            // The list is measured and laid out on each poll at 1080 x 1920, since RecyclerView
            // only creates row views during layout.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.notebookName).text == "My Notebook" }
        }
        // The next page is asked for too; it is empty, and the spinner stops.
        waitFor("the spinner stopped") { picker.findViewById<SwipeRefreshLayout>(R.id.swipeView).takeIf { !it.isRefreshing } }
        // single fails unless exactly one notebook belongs to this user, so opening the picker
        // made one notebook, not several.
        val made = NotebookStandIn.notebooks.values.single { it.owner == "amara.okafor@example.com" }
        assertTrue(made.isDefault)

        // Clicking the row is what sets the result below.
        row.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The result carries the id of the notebook that was made and its name "My Notebook".
        assertEquals(made.id, shadowOf(picker).resultIntent.getStringExtra(NotebookSDK_UI.NOTEBOOK_ID))
        assertEquals("My Notebook", shadowOf(picker).resultIntent.getStringExtra(NotebookSDK_UI.NOTEBOOK_NAME))
    }
}
