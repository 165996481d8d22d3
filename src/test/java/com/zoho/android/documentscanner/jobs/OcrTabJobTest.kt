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
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.android.documentscanner.activities.composeRoot
import com.zoho.android.documentscanner.activities.nodes
import com.zoho.android.documentscanner.activities.signInFromTheLauncher
import com.zoho.android.documentscanner.compose.SettingsActivityV2
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.OcrLanguageHelper
import org.robolectric.annotation.GraphicsMode
import standins.StandIns
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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

    // Signed in, the user chooses Settings > Text recognition > Malay, a language the backend reads
    // (its stand-in: tesseract's): each printed page of a three-page document comes back from the
    // backend's OCR with its own text as it is shown, and the blank page is asked for once and stays empty.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aServerLanguageChosenInSettingsReadsEachPageOnTheBackendOnce() {
        val app = RuntimeEnvironment.getApplication()
        background { DocScannerDatabase.getOrCreateInstance()!!.clearAllTables() }
        val home = signInFromTheLauncher("ocr.reader@example.com")
        try {
            val settings = Robolectric.buildActivity(SettingsActivityV2::class.java, Intent(app, SettingsActivityV2::class.java)).setup().get()
            tap(settings, app.getString(R.string.label_settings_text_recognition))
            val malay = waitFor("Malay among the languages") { background { OcrLanguageHelper.getAllLanguages() }?.indexOfFirst { it.languageName == "Malay" }?.takeIf { it >= 0 } }
            waitFor("the language list") { node(settings, null) { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null } }
                .config[SemanticsActions.ScrollToIndex].action!!.invoke(malay)
            waitFor("Malay shown") { node(settings, "Malay") }
            tap(settings, "Malay")
            waitFor("Malay chosen") { background { OcrLanguageHelper.getSelectedLanguages() }?.singleOrNull()?.takeIf { it.languageName == "Malay" && it.isZLabsLanguage == true } }

            val document = savedDocument(app, "Notes", 3)
            background { PageHelper.getUnsyncedPages(document._id)!!.sortedBy { it.orderIndex } }.zip(listOf("Selamat pagi", "Terima kasih"))
                .forEach { (page, words) -> printed(File(page.previewPath), words) }
            val asked = StandIns.requests.size
            val editor = Robolectric.buildActivity(NewDocumentEditActivity::class.java, openFromHome(document, home)).setup().get()
            editor.mBinding.ocr.performClick()
            val tab = waitFor("the OCR tab") { shownFragments(editor).filterIsInstance<TextOcrServiceFragment>().firstOrNull()?.takeIf { it.view != null } }
            val pager = tab.requireView().findViewById<ViewPager2>(R.id.ocrPages)
            fun text(position: Int) = ((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position) as? TextOcrPageVPAdapter.Holder)?.pageOcrTv?.text?.toString()
            waitFor("the first page's text") { text(0)?.takeIf { it.trim() == "Selamat pagi" } }
            pager.currentItem = 1
            waitFor("the second page's text") { text(1)?.takeIf { it.trim() == "Terima kasih" } }
            pager.currentItem = 2
            waitFor("the blank page read") { true.takeIf { background { PageHelper.getUnsyncedPages(document._id)!! }.all { it.isOcrProcessed } && !tab.progressBar.isShowing } }
            repeat(40) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(50) }
            assertEquals(3, StandIns.requests.drop(asked).count { it.endsWith("/api/v1/ocr/text") })
            assertEquals(listOf("Selamat pagi", "Terima kasih", ""), background { PageHelper.getUnsyncedPages(document._id)!!.sortedBy { it.orderIndex } }.map { it.textOcr.trim() })
            assertEquals(false, tab.progressBar.isShowing)
        } finally {
            IAMOAuth2SDKImpl.getInstance(app).clearCurrentUser()
        }
    }

    // A page's photo with a line of print.
    private fun printed(file: File, words: String) {
        val page = Bitmap.createBitmap(900, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        Canvas(page).drawText(words, 60f, 180f, Paint().apply { textSize = 90f; color = Color.BLACK })
        file.outputStream().use { page.compress(Bitmap.CompressFormat.JPEG, 95, it) }
    }

    // The node with [text] (or any, for null) that [matches]: a click or a scroll of the screen's Compose content.
    private fun node(activity: Activity, text: String?, matches: (androidx.compose.ui.semantics.SemanticsNode) -> Boolean = { it.config.getOrNull(SemanticsActions.OnClick) != null }) =
        nodes(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode).lastOrNull { node ->
            matches(node) && (text == null || nodes(node).any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true })
        }

    private fun tap(activity: Activity, text: String) {
        node(activity, text)!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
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
