package com.zoho.android.documentscanner.fragments

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.DocumentEditActivity
import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

// The legacy document editor (DocumentEditActivity) shows a saved document's pages in
// OldPageEditFragment; a new title typed in its toolbar and confirmed is stored as the name (and
// handed back on Back), and a page selected in its grid is deleted.
@RunWith(RobolectricTestRunner::class)
class OldPageEditFragmentTest {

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

    // A saved two-page document opened in the legacy editor.
    private fun openSavedDocument(): Pair<Long, OldPageEditFragment> {
        startProviders()
        val context = RuntimeEnvironment.getApplication()
        var documentId = 0L
        // Room refuses the main thread; the database (a static) outlives earlier tests of this JVM.
        thread {
            DocScannerDatabase.getOrCreateInstance()!!.clearAllTables()
            val document = DocumentHelper.createDocument(context, "Lunch bill", 0L)
            DocumentHelper.saveDocument(document)
            documentId = document._id
            repeat(2) { index ->
                PageHelper.savePage(PageHelper.createNewPage(context).apply {
                    this.documentId = document._id
                    orderIndex = index + 1.0
                    originalPath = "/pages/page${index + 1}_original.jpg"
                    previewPath = "/pages/page${index + 1}.jpg"
                })
            }
        }.join()
        val intent = Intent(context, DocumentEditActivity::class.java).putExtra("DocumentID", documentId)
        val activity = Robolectric.buildActivity(DocumentEditActivity::class.java, intent).setup().get()
        val editor = waitFor {
            shownFragments(activity).filterIsInstance<OldPageEditFragment>().firstOrNull()
                ?.takeIf { it.docImageList.size == 2 && it.totalPage == 2 }
        }
        return documentId to editor
    }

    @Test
    fun savedDocumentShowsItsPagesAndTakesANewName() {
        val (documentId, editor) = openSavedDocument()
        assertEquals("Lunch bill", editor.document.documentName)
        assertEquals("1 of 2", editor.requireView().findViewById<TextView>(R.id.page_count).text.toString())
        assertEquals(2, editor.previewGridRecyclerView.adapter!!.itemCount)

        editor.toolBar_title!!.setText("Dinner bill")
        editor.toolBar_title!!.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val renamed = waitFor {
            var name: String? = null
            thread { name = DocumentHelper.getDocumentById(documentId)?.documentName }.join()
            name?.takeIf { it == "Dinner bill" }
        }
        assertEquals("Dinner bill", renamed)
        assertEquals("Dinner bill", waitFor { editor.savedTitle?.takeIf { it == "Dinner bill" } })

        // Back hands the change to the screen that opened the editor.
        val activity = editor.requireActivity()
        activity.onBackPressed()
        assertEquals(true, activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Dinner bill", shadowOf(activity).resultIntent.getStringExtra("savedTitle"))
    }

    @Test
    fun longPressedGridPageIsDeleted() {
        val (documentId, editor) = openSavedDocument()
        // The grid reports a long press on its second page; the toolbar then counts the selection.
        editor.onItemLongClick(1)
        assertEquals("1 " + editor.getString(R.string.selected), editor.toolBar_title_textView!!.text.toString())

        shadowOf(editor.requireActivity()).clickMenuItem(R.id.action_grid_delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        val left = waitFor {
            var pages: List<Page>? = null
            thread { pages = PageHelper.getUnsyncedPages(documentId) }.join()
            pages?.takeIf { it.size == 1 }
        }
        assertEquals("/pages/page1.jpg", left.single().previewPath)
        assertEquals(1, waitFor { editor.totalPage.takeIf { it == 1 } })
    }

    @Test
    fun markupClosedWithoutSavingLeavesThePages() {
        val (_, editor) = openSavedDocument()
        // The markup screen closed without saving hands back no markup path.
        editor.onActivityResult(1000, Activity.RESULT_CANCELED, Intent())
        assertEquals(2, editor.docImageList.size)
        assertEquals("1 of 2", editor.requireView().findViewById<TextView>(R.id.page_count).text.toString())
    }

    // Loads run on the app's background threads and arrive on the main looper.
    private fun <T> waitFor(read: () -> T?): T {
        for (i in 0 until 100) {
            read()?.let { return it }
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
        return read() ?: throw AssertionError("nothing arrived")
    }
}
