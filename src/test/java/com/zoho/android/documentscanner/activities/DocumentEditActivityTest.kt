package com.zoho.android.documentscanner.activities

import android.content.Intent
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.fragments.OldPageEditFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import kotlin.concurrent.thread

// The legacy document editor, started with a saved document the way a document tap starts an
// editor (FolderID, DocumentID …), shows the document's pages in its page editor.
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
    fun openingASavedDocumentShowsItsPages() {
        val context = RuntimeEnvironment.getApplication()
        var documentId = 0L
        // Room refuses the main thread; the database (a static) outlives earlier tests of this JVM.
        thread {
            DocScannerDatabase.getOrCreateInstance()!!.clearAllTables()
            val document = DocumentHelper.createDocument(context, "Rent receipt", 0L)
            DocumentHelper.saveDocument(document)
            repeat(2) { PageHelper.savePage(PageHelper.createNewPage(context).apply { this.documentId = document._id }) }
            documentId = document._id
        }.join()

        val intent = Intent(context, DocumentEditActivity::class.java)
            .putExtra("FolderID", 0L)
            .putExtra("isCalledFromFolder", false)
            .putExtra("DocumentID", documentId)
        val editor = Robolectric.buildActivity(DocumentEditActivity::class.java, intent).setup().get()

        val pages = waitFor {
            editor.supportFragmentManager.fragments.filterIsInstance<OldPageEditFragment>().firstOrNull()
                ?.takeIf { runCatching { it.docImageList.isNotEmpty() }.getOrDefault(false) }
        }
        assertEquals("Rent receipt", editor.docName)
        assertEquals(2, pages.docImageList.size)
        assertEquals(2, pages.viewPager2.adapter!!.itemCount)
    }

    // Loads run on the app's IO threads and arrive on the main looper.
    private fun <T> waitFor(read: () -> T?): T {
        for (i in 0 until 100) {
            read()?.let { return it }
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        return read() ?: throw AssertionError("nothing arrived")
    }
}
