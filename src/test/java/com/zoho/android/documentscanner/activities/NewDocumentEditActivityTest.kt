/*
 * Seeds one top-level document with one page and opens it from the home list through the list
 * fragment's click handler. It builds NewDocumentEditActivity from the started intent, waits for
 * the editor's document to load, clicks the Photos control and waits for PageEditFragment to hold
 * a non-empty image list. Every step polls with waitFor, since the loads finish off the main
 * thread.
 */
package com.zoho.android.documentscanner.activities

import androidx.fragment.app.Fragment
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.documentList.FolderDocument
import com.zoho.android.documentscanner.documentList.NewDocumentListFragment
import com.zoho.android.documentscanner.fragments.PageEditFragment
import com.zoho.android.documentscanner.utils.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import kotlin.concurrent.thread

// A document tapped in the home list opens in NewDocumentEditActivity; its Photos tab shows the
// document's pages in the page editor.
@RunWith(RobolectricTestRunner::class)
class NewDocumentEditActivityTest {

    @Test
    fun tappingASavedDocumentOpensItsPages() {
        val context = RuntimeEnvironment.getApplication()
        AppPreferences(context).apply {
            setShowOnBoardingPreference(false)
            clearShowPreviousUsersOnBoarding()
        }
        // Room refuses the main thread; the database (a static) outlives earlier tests of this JVM.
        thread {
            DocScannerDatabase.getOrCreateInstance()!!.clearAllTables()
            val document = DocumentHelper.createDocument(context, "Lunch bill", 0L)
            DocumentHelper.saveDocument(document)
            // One page is saved, so the page editor's list should end with exactly one entry.
            PageHelper.savePage(PageHelper.createNewPage(context).apply { documentId = document._id })
        }.join()

        val home = launchStart()
        val list = shownFragments(home).filterIsInstance<NewDocumentListFragment>().single()
        val items = waitFor { list.newDocumentListAdapter.currentList.takeIf { it.isNotEmpty() } }
        val position = items.indexOfFirst { it is FolderDocument.DocumentItem && it.document.documentName == "Lunch bill" }
        list.onFolderDocumentClick(items[position], position)

        val opened = shadowOf(home).nextStartedActivity
        assertEquals(NewDocumentEditActivity::class.java.name, opened.component!!.className)
        val editor = Robolectric.buildActivity(NewDocumentEditActivity::class.java, opened).setup().get()
        // Reading editor.document may throw before the load finishes; runCatching turns that into
        // null so polling continues.
        val document = waitFor { runCatching { editor.document }.getOrNull() }
        assertEquals("Lunch bill", document.documentName)

        editor.mBinding.photos.performClick()
        // The fragment counts as ready only once docImageList is non-empty; docImageListSet treats
        // a throw on access as not ready.
        val pages = waitFor { pageEditor(editor)?.takeIf { docImageListSet(it) } }
        assertEquals(1, pages.docImageList.size)
    }

    /**
     * Null while no PageEditFragment is shown, which waitFor treats as not arrived yet.
     */
    private fun pageEditor(activity: NewDocumentEditActivity): PageEditFragment? =
        shownFragments(activity).filterIsInstance<PageEditFragment>().firstOrNull()

    private fun docImageListSet(fragment: Fragment): Boolean =
        runCatching { (fragment as PageEditFragment).docImageList.isNotEmpty() }.getOrDefault(false)

    // Loads run on Room's and the app's IO threads and arrive on the main looper.
    private fun <T> waitFor(read: () -> T?): T {
        // At most 100 polls of 50 ms, about five seconds, draining the main looper after each so
        // posted results land.
        for (i in 0 until 100) {
            read()?.let { return it }
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        return read() ?: throw AssertionError("nothing arrived")
    }
}
