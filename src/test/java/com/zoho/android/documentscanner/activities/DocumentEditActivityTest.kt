package com.zoho.android.documentscanner.activities

import android.app.Activity
import android.content.Intent
import com.zoho.android.documentscanner.applock.AppLockActivity
import com.zoho.android.documentscanner.applock.AppLockConstants
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.fragments.OldPageEditFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

// A locked document opened in the legacy editor from its reminder notification (the extras the
// reminder notification carries) asks for the passcode first; its pages show only once the
// passcode screen answers RESULT_OK, and a cancelled passcode closes the editor.
@RunWith(RobolectricTestRunner::class)
class DocumentEditActivityTest {

    // The editor opens its first page with a GestureViews transition, which reads the activity's
    // display: Robolectric gives activities a display-bound context (as a device does) only with this.
    @Before
    fun activityContextsWithDisplay() {
        System.setProperty("robolectric.createActivityContexts", "true")
    }

    @After
    fun defaultActivityContexts() {
        System.clearProperty("robolectric.createActivityContexts")
    }

    @Test
    fun lockedDocumentFromNotificationShowsItsPagesAfterThePasscode() {
        val editor = openLockedDocumentFromNotification()
        val passcode = shadowOf(editor).nextStartedActivityForResult
        shadowOf(editor).receiveResult(passcode.intent, Activity.RESULT_OK, Intent())

        val pages = waitFor { editorFragment(editor)?.takeIf { it.docImageList.size == 2 } }
        assertEquals("Rent receipt", editor.docName)
        assertEquals(2, pages.viewPager2.adapter!!.itemCount)
    }

    @Test
    fun cancelledPasscodeClosesTheEditor() {
        val editor = openLockedDocumentFromNotification()
        val passcode = shadowOf(editor).nextStartedActivityForResult
        shadowOf(editor).receiveResult(passcode.intent, Activity.RESULT_CANCELED, null)

        assertTrue(editor.isFinishing)
        assertEquals(null, editorFragment(editor))
    }

    @Test
    fun aDocumentNoLongerStoredClosesTheEditor() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DocumentEditActivity::class.java)
            .putExtra("comeFromNotification", true)
            .putExtra("DocumentID", Long.MAX_VALUE)
        val editor = Robolectric.buildActivity(DocumentEditActivity::class.java, intent).setup().get()

        waitFor { editor.isFinishing.takeIf { it } }
        assertEquals(null, editorFragment(editor))
    }

    // Returns the editor once it has read the document and asked for the passcode, with no page
    // editor shown yet.
    private fun openLockedDocumentFromNotification(): DocumentEditActivity {
        val context = RuntimeEnvironment.getApplication()
        var documentId = 0L
        // Room refuses the main thread; the database (a static) outlives earlier tests of this JVM.
        thread {
            DocScannerDatabase.getOrCreateInstance()!!.clearAllTables()
            val document = DocumentHelper.createDocument(context, "Rent receipt", 0L).apply { locked = true }
            DocumentHelper.saveDocument(document)
            repeat(2) { PageHelper.savePage(PageHelper.createNewPage(context).apply { this.documentId = document._id }) }
            documentId = document._id
        }.join()

        val intent = Intent(context, DocumentEditActivity::class.java)
            .putExtra("comeFromNotification", true)
            .putExtra("DocumentID", documentId)
        val editor = Robolectric.buildActivity(DocumentEditActivity::class.java, intent).setup().get()
        val passcode = waitFor { shadowOf(editor).peekNextStartedActivityForResult() }
        assertEquals(AppLockActivity::class.java.name, passcode.intent.component!!.className)
        assertTrue(passcode.intent.getBooleanExtra(AppLockConstants.FOLDER_OR_DOCUMENT_LOCKED, false))
        assertEquals(null, editorFragment(editor))
        return editor
    }

    private fun editorFragment(editor: DocumentEditActivity): OldPageEditFragment? =
        editor.supportFragmentManager.fragments.filterIsInstance<OldPageEditFragment>().firstOrNull()

    // Loads run on the app's IO threads and arrive on the main looper.
    private fun <T> waitFor(read: () -> T?): T {
        for (i in 0 until 100) {
            read()?.let { return it }
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
        return read() ?: throw AssertionError("nothing arrived")
    }
}
