/*
 * Runs the translation flow from a document's OCR tab. A two-page document gets preset OCR text,
 * the OCR tab's translation item starts TranslateActivity, and choose handles each language pick
 * through TranslateLanguageChooseActivity before handing the result back. Each pick is checked by
 * reading the text the translate pager currently shows. recycler and texts walk view trees to find
 * the language list and the labels of a row.
 */
package com.zoho.android.documentscanner.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.NewDocumentEditActivity
import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.activities.signInFromTheLauncher
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.fragments.TextOcrServiceFragment
import com.zoho.android.documentscanner.translate.TranslateActivity
import com.zoho.android.documentscanner.translate.TranslateLanguageChooseActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standins.StandIns

// Job: a new user, signed in, translates a document's page from its OCR tab. No language is chosen
// yet, so the chooser opens and lists the backend's translation languages; German is chosen, then
// French from the language label: each translates the page's own text, not the translation shown.
@RunWith(RobolectricTestRunner::class)
class TranslateJobTest {

    /**
     * Shared by the test and by the sign-out after it.
     */
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun signOut() = IAMOAuth2SDKImpl.getInstance(app).clearCurrentUser()

    @Test
    fun germanThenFrenchEachTranslateThePagesOwnText() {
        // Tables are cleared before signing in and saving the document.
        background { DocScannerDatabase.getOrCreateInstance()!!.clearAllTables() }
        val home = signInFromTheLauncher("translator@example.com")
        val document = savedDocument(app, "Letter", 2)
        background {
            // Pages sorted by orderIndex get Good morning and Thank you in turn, stored as their
            // textOcr.
            PageHelper.getUnsyncedPages(document._id)!!.sortedBy { it.orderIndex }.zip(listOf("Good morning", "Thank you")).forEach { (page, text) ->
                page.textOcr = text
                PageHelper.updatePage(page)
            }
        }
        val editor = Robolectric.buildActivity(NewDocumentEditActivity::class.java, openFromHome(document, home)).setup().get()
        editor.mBinding.ocr.performClick()
        val tab = waitFor("the OCR tab") { shownFragments(editor).filterIsInstance<TextOcrServiceFragment>().firstOrNull()?.takeIf { it.view != null } }
        // Waits until the pager's adapter holds both pages.
        waitFor("the pages shown") { tab.requireView().findViewById<ViewPager2>(R.id.ocrPages).adapter?.takeIf { it.itemCount == 2 } }
        tab.requireView().findViewById<BottomNavigationView>(R.id.ocrDocBottomNavigation).findViewById<View>(R.id.ocr_menu_translation).performClick()
        // The intent the editor started is used to build TranslateActivity.
        val translate = Robolectric.buildActivity(TranslateActivity::class.java, shadowOf(editor).nextStartedActivity).setup().get()

        // The request count before choosing, so that only requests made after this point are
        // searched.
        val asked = StandIns.requests.size
        choose(translate, "German")
        // A request to the translation languages endpoint must be among the new ones.
        assertTrue(StandIns.requests.drop(asked).any { it.endsWith("/api/v1/translate/languages") })
        // Waiting on the [de] prefix passes over any text shown before the translation arrives.
        assertEquals("[de] Good morning", waitFor("the German page") { shown(translate).takeIf { it.startsWith("[de]") } })

        // Tapping desLanguage opens the chooser again. The French result must again come from Good
        // morning, the page's own text, rather than from the German translation.
        translate.findViewById<View>(R.id.desLanguage).performClick()
        choose(translate, "French")
        assertEquals("[fr] Good morning", waitFor("the French page") { shown(translate).takeIf { it.startsWith("[fr]") } })
    }

    /**
     * The text of the page the pager shows, found by its current item index.
     */
    private fun shown(translate: TranslateActivity) =
        translate.translateOcrPageAdapter.translatePages[translate.mBinding.translatePages.currentItem]

    // The chooser the translate screen opened: its list fetched, [language] tapped, its answer handed back.
    private fun choose(translate: TranslateActivity, language: String) {
        // The wait ends once TranslateActivity has started an activity for a result.
        val asked = waitFor("the chooser") { shadowOf(translate).nextStartedActivityForResult }
        assertEquals(TranslateLanguageChooseActivity::class.java.name, asked.intent.component!!.className)
        val chooser = Robolectric.buildActivity(TranslateLanguageChooseActivity::class.java, asked.intent).setup().get()
        // More than 100 rows means the full language list has been fetched and shown.
        val list = waitFor("the languages listed") { recycler(chooser.window.decorView)?.takeIf { (it.adapter?.itemCount ?: 0) > 100 } }
        val exactly = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        // Each position is scrolled to and laid out by hand so that its holder gets bound; the
        // first row whose texts include the language wins.
        val row = waitFor(language) {
            (0 until list.adapter!!.itemCount).firstNotNullOfOrNull { position ->
                list.scrollToPosition(position)
                list.measure(exactly, exactly); list.layout(0, 0, 1000, 1000)
                list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { row -> texts(row).contains(language) }
            }
        }
        row.performClick()
        // The block yields null until the chooser is finishing.
        waitFor("the chooser closed") { chooser.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).resultCode)
        // The chooser's result is handed to the translate screen under the same request intent.
        shadowOf(translate).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(chooser).resultIntent)
    }

    /**
     * Depth-first search returning the first RecyclerView, checking the view itself before its
     * children.
     */
    private fun recycler(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { recycler(group.getChildAt(it)) } }

    /**
     * Collects the text of the view and all of its descendants, the view's own text first.
     */
    private fun texts(view: View): List<String> = listOfNotNull((view as? android.widget.TextView)?.text?.toString()) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } } ?: emptyList())
}
