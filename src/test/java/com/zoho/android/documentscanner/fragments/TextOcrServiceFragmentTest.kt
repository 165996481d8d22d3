/*
 * Drives the document editor's OCR tab through its bottom bar: editing a page's text, Translate,
 * Select language and the language label. Page texts are written through background {}, and the
 * tests then wait on views and database reads with waitFor. ocrTab sets up a saved document whose
 * pages hold the given texts and are marked OCR-processed. It also makes sure OCR languages are
 * stored and opens the editor on the OCR tab with every page in the pager. Screens started from
 * the tab are answered by hand with receiveResult. The language chooser is instead built from its
 * started intent, and its own result is passed back.
 */
package com.zoho.android.documentscanner.fragments

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.LanguageSelectionActivity
import com.zoho.android.documentscanner.activities.NewDocumentEditActivity
import com.zoho.android.documentscanner.activities.launchStart
import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.adapters.TextOcrPageVPAdapter
import com.zoho.android.documentscanner.database.model.OcrLanguage
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.OcrLanguageHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.translate.TranslateActivity
import com.zoho.android.documentscanner.jobs.background
import com.zoho.android.documentscanner.jobs.pastOnboarding
import com.zoho.android.documentscanner.jobs.savedDocument
import com.zoho.android.documentscanner.jobs.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The document editor's OCR tab: Edit, the page's text corrected, Done: the page keeps the
// corrected text.
@RunWith(RobolectricTestRunner::class)
class TextOcrServiceFragmentTest {

    @Test
    fun anEditedPageTextIsSavedFromTheOcrTab() {
        val app = RuntimeEnvironment.getApplication()
        startProviders()
        pastOnboarding(app)
        val document = savedDocument(app, "Receipt", 1)
        background {
            // savedDocument made one page, so single() holds. The misspelt text lets the later
            // poll tell the corrected value apart.
            val page = PageHelper.getUnsyncedPages(document._id)!!.single()!!
            page.textOcr = "Totl 42.00"
            PageHelper.updatePage(page)
        }
        // The extras the home list's document tap puts in.
        val intent = Intent(app, NewDocumentEditActivity::class.java).putExtra("DocumentID", document._id)
        val editor = Robolectric.buildActivity(NewDocumentEditActivity::class.java, intent).setup().get()

        editor.mBinding.ocr.performClick()
        val ocr = waitFor("the OCR tab") { shownFragments(editor).filterIsInstance<TextOcrServiceFragment>().firstOrNull()?.view }
        val pager = ocr.findViewById<ViewPager2>(R.id.ocrPages)
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0. The holder for position
        // 0 is null until that page is bound, hence the as? and the waits on it.
        fun holder() = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0) as? TextOcrPageVPAdapter.Holder
        // Waits until the first page shows the stored text, so the edit starts from loaded
        // content.
        waitFor("the page text shown") { holder()?.takeIf { it.pageOcrTv.text.toString() == "Totl 42.00" } }

        ocr.findViewById<BottomNavigationView>(R.id.ocrDocBottomNavigation).findViewById<View>(R.id.menu_edit).performClick()
        // The text is set only once Edit has made the pageOcr field visible.
        waitFor("the page editor") { holder()?.pageOcr?.takeIf { it.visibility == View.VISIBLE } }.setText("Total 42.00")
        ocr.findViewById<View>(R.id.editDoneBtn).performClick()

        // Polls the database until the text differs from the original, then checks it is exactly
        // the corrected text, so any other change fails.
        assertEquals("Total 42.00", waitFor("the saved text") {
            background { PageHelper.getUnsyncedPages(document._id)!!.single()!!.textOcr }.takeIf { it != "Totl 42.00" }
        })
    }

    // Translate on the OCR tab's bar opens the translate screen on the document's page texts, at
    // the page shown.
    @Test
    fun translateOnTheOcrTabOpensTheTranslateScreenAtThePageShown() {
        val (editor, ocr) = ocrTab("Letter", "Bonjour", "Merci")
        val pager = ocr.findViewById<ViewPager2>(R.id.ocrPages)
        // Moves to the second page without animation, so the current item is 1 at once.
        pager.setCurrentItem(1, false)
        ocr.findViewById<BottomNavigationView>(R.id.ocrDocBottomNavigation).findViewById<View>(R.id.ocr_menu_translation).performClick()

        val started = shadowOf(editor).nextStartedActivity
        assertEquals(TranslateActivity::class.java.name, started.component!!.className)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val pages = started.getSerializableExtra("TranslateText") as ArrayList<Page>
        assertEquals(listOf("Bonjour", "Merci"), pages.map { it.textOcr })
        // All pages' texts are sent in page order, not just the current page's. The second page,
        // at index 1, arrives as position 2, and the default of 0 from getIntExtra fails the check
        // if the extra is absent.
        assertEquals(2, started.getIntExtra("TranslatePagePosition", 0))
    }

    // Select language: the language picked is shown on the tab and the pages' OCR runs again with
    // it; a pick the user backs out of changes nothing.
    @Test
    fun theLanguagePickedFromTheOcrTabIsAppliedAndABackedOutPickIsNot() {
        val (editor, ocr) = ocrTab("Note", "Hallo", "Welt")
        val bar = ocr.findViewById<BottomNavigationView>(R.id.ocrDocBottomNavigation)
        val label = ocr.findViewById<TextView>(R.id.desLanguage)
        // The label before any pick, kept to show that the cancelled pick left it alone.
        val before = label.text.toString()

        bar.findViewById<View>(R.id.menu_select_language).performClick()
        val backedOut = shadowOf(editor).nextStartedActivity
        // A cancel with no data must leave the label as it was.
        shadowOf(editor).receiveResult(backedOut, Activity.RESULT_CANCELED, null)
        assertEquals(before, label.text.toString())

        bar.findViewById<View>(R.id.menu_select_language).performClick()
        val pick = shadowOf(editor).nextStartedActivity
        val chooser = Robolectric.buildActivity(LanguageSelectionActivity::class.java, pick).setup().get()
        val rows = chooser.findViewById<RecyclerView>(R.id.languageRecyclerView)
        waitFor("the languages") { rows.adapter?.takeIf { it.itemCount > 1 } }
        // The adapter's row order is taken to match getAllLanguages, so German's index in that
        // list is the position scrolled to.
        val german = background { OcrLanguageHelper.getAllLanguages()!! }.indexOfFirst { it.languageName == "German" }
        rows.scrollToPosition(german)
        // The holder exists only once the list has laid out the row it scrolled to.
        val row = waitFor("the German row") { rows.findViewHolderForAdapterPosition(german)?.itemView }
        assertEquals("German", row.findViewById<TextView>(R.id.language_name).text.toString())
        row.performClick()
        val result = shadowOf(chooser)
        // The chooser's own result code and intent go back to the editor as the answer to the pick
        // intent.
        shadowOf(editor).receiveResult(pick, result.resultCode, result.resultIntent)

        // The label shows the name in single quotes, while dropdownText shows it without them.
        waitFor("the language shown") { label.text.toString().takeIf { it == "'German'" } }
        assertEquals("German", ocr.findViewById<TextView>(R.id.dropdownText).text.toString())
    }

    // The language label opens the OCR language settings; coming back with the language already
    // shown reads the document's pages again with it.
    @Test
    fun confirmingTheLanguageShownReadsThePagesAgain() {
        val (editor, ocr) = ocrTab("Note", "Hallo", "Welt")
        val tab = shownFragments(editor).filterIsInstance<TextOcrServiceFragment>().single()
        val label = ocr.findViewById<TextView>(R.id.desLanguage)
        // Rebuilds the language already shown from the tab's code and the label text with its
        // quotes stripped, so the answer names the same language.
        val shown = OcrLanguage(tab.doclanguageCode, label.text.toString().trim('\''), true, false, null)

        label.performClick()
        val settings = shadowOf(editor).nextStartedActivityForResult
        // The settings screen answers RESULT_OK with that same language under ocrLanguage.
        shadowOf(editor).receiveResult(settings.intent, Activity.RESULT_OK, Intent().putExtra("ocrLanguage", shown))

        // Both pages of the document must appear in ocrFileDetailList.
        waitFor("both pages queued for reading") { tab.ocrFileDetailList.takeIf { it.size == 2 } }
    }

    // The document editor opened on a saved document whose pages hold [texts], on its OCR tab.
    private fun ocrTab(name: String, vararg texts: String): Pair<NewDocumentEditActivity, View> {
        val app = RuntimeEnvironment.getApplication()
        startProviders()
        pastOnboarding(app)
        val document = savedDocument(app, name, texts.size)
        background {
            // Pages come back in the order savedDocument made them. Text i goes to page i, and
            // every page is marked processed.
            PageHelper.getUnsyncedPages(document._id)!!.forEachIndexed { i, page ->
                PageHelper.updatePage(page!!.apply { textOcr = texts[i]; isOcrProcessed = true })
            }
        }
        // The home screen's start stores the OCR languages.
        launchStart()
        // Languages are read off the main thread, and the wait lasts until at least one is stored.
        waitFor("the OCR languages") { background { OcrLanguageHelper.getAllLanguages() }?.takeIf { it.isNotEmpty() } }
        val intent = Intent(app, NewDocumentEditActivity::class.java).putExtra("DocumentID", document._id)
        val editor = Robolectric.buildActivity(NewDocumentEditActivity::class.java, intent).setup().get()
        editor.mBinding.ocr.performClick()
        val ocr = waitFor("the OCR tab") { shownFragments(editor).filterIsInstance<TextOcrServiceFragment>().firstOrNull()?.view }
        val pager = ocr.findViewById<ViewPager2>(R.id.ocrPages)
        // ocrTab returns only once the pager holds one item per text.
        waitFor("the pages") { pager.adapter?.takeIf { it.itemCount == texts.size } }
        return editor to ocr
    }
}
