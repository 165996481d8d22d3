package com.zoho.android.documentscanner.services.share

import android.content.ClipboardManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.content.Context
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.zoho.accounts.zohoaccounts.DBHelper
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.NewDocumentEditActivity
import com.zoho.android.documentscanner.activities.launchStart
import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.documentList.FolderDocument
import com.zoho.android.documentscanner.documentList.NewDocumentListFragment
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.fragments.PageEditFragment
import com.zoho.android.documentscanner.fragments.PageType
import com.zoho.android.documentscanner.jobs.galleryPhoto
import com.zoho.android.documentscanner.utils.AppPreferences
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import standins.StandIns
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

// The page editor's AI document features. Summarise: a page's menu offers "Page summary" to a
// signed-in user only (the gate: sign-in and the server's summary flag); it opens
// SummarizationBottomSheet with the page's summary, which the sheet copies. Document type: the
// type label opens the type list; the chosen type is stored on the page.
@RunWith(RobolectricTestRunner::class)
class PageAiFeaturesTest {

    private val context = RuntimeEnvironment.getApplication()

    @Before
    @After
    fun signOut() {
        // The sign-in SDK keeps its current user in a singleton that outlives a test.
        IAMOAuth2SDKImpl.getInstance(context).clearCurrentUser()
        DBHelper.getInstance(context).deleteUser("7001")
    }

    @Test
    fun theSummaryOfAPageOpensFromItsMenuForASignedInUserOnly() {
        saveDocument("Lunch bill") { pageSummary = "Lunch for two, 42 euros." }
        val editor = openPages("Lunch bill")
        val pages = waitFor { shownFragments(editor).filterIsInstance<PageEditFragment>().firstOrNull() }
        val pageMenu = waitFor { pages.view?.findViewById<View>(R.id.pageMenu)?.takeIf { it.isAttachedToWindow } }

        // A guest's menu has no summary.
        pageMenu.performClick()
        assertFalse(menuTitles().contains(context.getString(R.string.page_summary)))
        shadowOf(context).latestPopupWindow.dismiss()

        val user = UserData("7001", "a@example.com", "A", false, "us", "scanner.all",
            "https://accounts.example.com", true, "0", false, false, "A", "B")
        DBHelper.getInstance(context).addUser(user)
        IAMOAuth2SDKImpl.getInstance(context).setCurrentUser(user)
        pageMenu.performClick()
        val list = shadowOf(context).latestPopupWindow.contentView as ListView
        val summaryRow = menuTitles().indexOf(context.getString(R.string.page_summary))
        list.performItemClick(null, summaryRow, list.adapter.getItemId(summaryRow))

        val sheet = waitFor {
            (editor.supportFragmentManager.findFragmentByTag("SummarizationBottomSheet") as SummarizationBottomSheet?)
                ?.takeIf { it.isResumed }
        }
        val text = sheet.requireView().findViewById<TextView>(R.id.summarizedText)
        assertEquals("Lunch for two, 42 euros.", text.text.toString())
        sheet.requireView().findViewById<View>(R.id.copySummary).performClick()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("Lunch for two, 42 euros.", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun theDocumentTypeChosenFromTheTypeLabelIsStoredOnThePageShown() {
        val (first, second) = saveDocument("Shop receipt", pages = 2) {}
        val editor = openPages("Shop receipt")
        val pages = waitFor {
            shownFragments(editor).filterIsInstance<PageEditFragment>().firstOrNull()?.takeIf { it.mBinding.documentPager.adapter?.itemCount == 2 }
        }
        // The editor moves the pager to the opened page 300 ms after the list arrives; then the user
        // moves to the second page.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        pages.mBinding.documentPager.setCurrentItem(1, false)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(1, pages.mBinding.documentPager.currentItem)

        pages.mBinding.type.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The list follows PageEditFragment's order: document, table, handwriting, receipt, ...
        dialog.listView.performItemClick(null, 3, 3L)

        assertEquals(context.getString(R.string.ocr_pagetype_receipt), pages.mBinding.type.text.toString())
        waitFor { pageType(second).takeIf { it == PageType.Receipt().dbValue } }
        assertEquals("null", pageType(first))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theTypeLabelFollowsThePageAndAnUnclassifiedPageOfASignedInUserIsAskedOfTheBackend() {
        // Pages as a scan stores them: each with its image file; the third is a till receipt.
        val (receipt, table, unclassified) = saveDocument("Expenses", pages = 3) {
            originalPath = galleryPhoto(context, "expenses_${System.nanoTime()}.jpg").path
        }
        thread {
            PageHelper.updatePage(PageHelper.getPageById(receipt)!!.apply { ocrPageType = PageType.Receipt().dbValue })
            PageHelper.updatePage(PageHelper.getPageById(table)!!.apply { ocrPageType = PageType.Table().dbValue })
            val till = Bitmap.createBitmap(900, 500, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
            Canvas(till).drawText("TOTAL 42.00", 60f, 260f, Paint().apply { textSize = 110f; color = Color.BLACK })
            File(PageHelper.getPageById(unclassified)!!.originalPath).outputStream().use { till.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        }.join()
        signIn()
        val editor = openPages("Expenses")
        val pages = waitFor {
            shownFragments(editor).filterIsInstance<PageEditFragment>().firstOrNull()?.takeIf { it.mBinding.documentPager.adapter?.itemCount == 3 }
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        fun label() = pages.mBinding.type.text.toString()

        // Each page shown has its summary asked and kept (blank pages: nothing to summarize); a page
        // shown again with its summary kept is not asked again.
        waitFor { summary(receipt) }
        pages.mBinding.documentPager.setCurrentItem(1, false)
        waitFor { label().takeIf { it == PageType.Table().uiValue } }
        waitFor { summary(table) }
        pages.mBinding.documentPager.setCurrentItem(0, false)
        waitFor { label().takeIf { it == PageType.Receipt().uiValue } }
        assertEquals(1, pages.currentPage)
        // No page waits for a summary still (an answer goes to the page that waits next).
        waitFor { true.takeIf { !pages.aiViewModel.documentSummaryValue.hasObservers() } }

        // The third page has no type yet: it is sent to the backend's detection, whose answer is
        // shown and stored.
        val asked = StandIns.requests.size
        pages.mBinding.documentPager.setCurrentItem(2, false)
        waitFor { pageType(unclassified).takeIf { it != "null" } }
        assertTrue(StandIns.requests.drop(asked).any { it.endsWith("/api/v1/ai/extractinfo") })
        assertEquals(PageType.Receipt().dbValue, pageType(unclassified))
        assertEquals(PageType.Receipt().uiValue, label())
        // Its summary is asked too and kept for the page's summary sheet.
        val summary = waitFor { summary(unclassified) }
        assertTrue(summary, summary.contains("42.00"))
        assertEquals(View.VISIBLE, pages.mBinding.typeLayout!!.visibility)
        assertEquals(PageType.Table().dbValue, pageType(table))
    }

    private fun signIn() {
        val user = UserData("7001", "a@example.com", "A", false, "us", "scanner.all",
            "https://accounts.example.com", true, "0", false, false, "A", "B")
        DBHelper.getInstance(context).addUser(user)
        IAMOAuth2SDKImpl.getInstance(context).setCurrentUser(user)
    }

    // One document with [pages] pages (each changed by [page]) in a cleared database; the pages' ids.
    private fun saveDocument(name: String, pages: Int = 1, page: Page.() -> Unit): List<Long> {
        // A returning user: no onboarding, and the editor's tips (delayed popups) already seen.
        AppPreferences(context).apply {
            setShowOnBoardingPreference(false)
            clearShowPreviousUsersOnBoarding()
            markPageEditBottomTooltipsShown()
            setShareTooltipShown(true)
        }
        var pageIds = listOf<Long>()
        // Room refuses the main thread; the database (a static) outlives earlier tests of this JVM.
        thread {
            DocScannerDatabase.getOrCreateInstance()!!.clearAllTables()
            val document = DocumentHelper.createDocument(context, name, 0L)
            DocumentHelper.saveDocument(document)
            repeat(pages) { index ->
                PageHelper.savePage(PageHelper.createNewPage(context).apply { documentId = document._id; orderIndex = index.toDouble(); page() })
            }
            pageIds = PageHelper.getUnsyncedPages(document._id!!)!!.map { it._id!! }
        }.join()
        return pageIds
    }

    private fun summary(pageId: Long): String? {
        var text: String? = null
        thread { text = PageHelper.getPageById(pageId)!!.pageSummary }.join()
        return text
    }

    private fun pageType(pageId: Long): String {
        var type = ""
        thread { type = PageHelper.getPageById(pageId)!!.ocrPageType }.join()
        return type
    }

    // The rows of the page menu just shown.
    private fun menuTitles(): List<String> {
        val list = shadowOf(context).latestPopupWindow.contentView as ListView
        return (0 until list.adapter.count).map { (list.adapter.getItem(it) as android.view.MenuItem).title.toString() }
    }

    // The home list's document tapped, then its Photos tab, as NewDocumentEditActivityTest does.
    private fun openPages(name: String): NewDocumentEditActivity {
        val home = launchStart()
        val list = shownFragments(home).filterIsInstance<NewDocumentListFragment>().single()
        val items = waitFor { list.newDocumentListAdapter.currentList.takeIf { it.isNotEmpty() } }
        val position = items.indexOfFirst { it is FolderDocument.DocumentItem && it.document.documentName == name }
        list.onFolderDocumentClick(items[position], position)
        val opened = shadowOf(home).nextStartedActivity
        val editor = Robolectric.buildActivity(NewDocumentEditActivity::class.java, opened).setup().get()
        waitFor { runCatching { editor.document }.getOrNull() }
        editor.mBinding.photos.performClick()
        return editor
    }

    // Loads run on Room's and the app's IO threads and arrive on the main looper.
    private fun <T> waitFor(read: () -> T?): T {
        for (i in 0 until 400) {
            read()?.let { return it }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        return read() ?: throw AssertionError("nothing arrived")
    }
}
