package com.zoho.android.documentscanner.jobs

import android.app.Activity
import android.content.Intent
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.NewDocumentEditActivity
import com.zoho.android.documentscanner.activities.launchStart
import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.adapters.TextOcrPageVPAdapter
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.documentList.FolderDocument
import com.zoho.android.documentscanner.documentList.NewDocumentListFragment
import com.zoho.android.documentscanner.fragments.TextOcrServiceFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

// Job: a document opened from the home list -> its OCR tab: each page without text is recognized
// on the device (a guest's pages) and shows its own text, and the home list's search then finds
// the document by a word of its second page. A blank page is recognized once, finds no text, and
// the tab then stays as it is instead of starting recognition again.
@RunWith(RobolectricTestRunner::class)
class OcrTabJobTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun eachPrintedPageShowsItsOwnTextAndIsFoundBySearch() {
        val app = RuntimeEnvironment.getApplication()
        startProviders()
        pastOnboarding(app)
        val document = savedDocument(app, "Notes", 2, listOf(listOf("Budget meeting on Monday"), listOf("Harbour lighthouse tours")))
        savedDocument(app, "Other", 1)

        val editor = Robolectric.buildActivity(NewDocumentEditActivity::class.java, openFromHome(document)).setup().get()
        editor.mBinding.ocr.performClick()
        val tab = waitFor("the OCR tab") { shownFragments(editor).filterIsInstance<TextOcrServiceFragment>().firstOrNull()?.takeIf { it.view != null } }
        val pager = tab.requireView().findViewById<ViewPager2>(R.id.ocrPages)
        fun text(position: Int) = ((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position) as? TextOcrPageVPAdapter.Holder)?.pageOcrTv?.text?.toString()
        waitFor("the first page's text") { text(0)?.takeIf { it == "Budget meeting on Monday" } }
        pager.setCurrentItem(1, false)
        waitFor("the second page's text") { text(1)?.takeIf { it == "Harbour lighthouse tours" } }

        // The home list's search box: a word only the second page holds.
        val home = launchStart() as FragmentActivity
        val list = shownFragments(home).filterIsInstance<NewDocumentListFragment>().single()
        homeItems(list, "both documents") { rows -> rows.count { it is FolderDocument.DocumentItem } == 2 }
        val search = home.findViewById<Toolbar>(R.id.toolBar).menu
            .let { menu -> (0 until menu.size()).firstNotNullOf { menu.getItem(it).actionView as? SearchView } }
        search.setQuery("lighthouse", false)
        val found = homeItems(list, "the search's result") { rows -> rows.count { it is FolderDocument.DocumentItem } == 1 }
        assertEquals(listOf("Notes"), found.filterIsInstance<FolderDocument.DocumentItem>().map { it.document.documentName })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun thePagesTextShowsAndABlankPageIsRecognizedOnce() {
        val app = RuntimeEnvironment.getApplication()
        startProviders()
        pastOnboarding(app)
        val document = savedDocument(app, "Invoice", 2, listOf(listOf("Invoice 2291, total 42.00")))

        val editor = Robolectric.buildActivity(NewDocumentEditActivity::class.java, openFromHome(document)).setup().get()
        editor.mBinding.ocr.performClick()
        val tab = waitFor("the OCR tab") { shownFragments(editor).filterIsInstance<TextOcrServiceFragment>().firstOrNull()?.takeIf { it.view != null } }
        val pager = tab.requireView().findViewById<ViewPager2>(R.id.ocrPages)
        fun text(position: Int) = ((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position) as? TextOcrPageVPAdapter.Holder)?.pageOcrTv?.text?.toString()
        waitFor("the first page's text") { text(0)?.takeIf { it == "Invoice 2291, total 42.00" } }

        // The run over the pages ends by reloading them once; after it the pages stay loaded.
        // (The run may end before the first page's text is seen, so it is waited for by its own state.)
        waitFor("the recognition run over the pages") { true.takeIf { tab.ocrFileDetailList.size == 2 && !tab.progressBar.isShowing } }
        repeat(40) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(50) }
        val reloaded = pager.adapter
        repeat(40) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(50) }
        assertSame(reloaded, pager.adapter)
        assertEquals(false, tab.progressBar.isShowing)
        assertEquals("Invoice 2291, total 42.00", text(0))
        // The blank page took the no-text path: no text stored, the tab's empty-text line shown.
        assertEquals("", background { PageHelper.getUnsyncedPages(document._id)!!.maxByOrNull { it.orderIndex }!!.textOcr })
        pager.setCurrentItem(1, false)
        assertEquals(app.getText(R.string.Empty_text).toString(), waitFor("the blank page") { text(1) })
    }

}

// The home list's tap on the document, as the user makes it: the screen it starts.
fun openFromHome(document: Document, home: Activity = launchStart()): Intent {
    val list = shownFragments(home as FragmentActivity).filterIsInstance<NewDocumentListFragment>().single()
    val items = homeItems(list, "the document in the home list") { rows -> rows.any { it is FolderDocument.DocumentItem && it.document._id == document._id } }
    val position = items.indexOfFirst { it is FolderDocument.DocumentItem && it.document._id == document._id }
    list.onFolderDocumentClick(items[position], position)
    return shadowOf(home).nextStartedActivity
}
