/*
 * Opens the OCR text screen on saved documents, with the extras the page editor passes, and checks
 * two flows. In the first, a page's misspelled text is shown, the edit item makes the holder's
 * edit field visible, and saving writes the corrected text to the database. The saved text is
 * polled from a background thread. In the second, a language is picked and the completion
 * broadcast is sent. The pager then gets a new adapter, and the test checks that both the current
 * item and the page counter still name page 2.
 */
package com.zoho.android.documentscanner.activities

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.adapters.TextOcrPageVPAdapter
import com.zoho.android.documentscanner.database.utils.PageHelper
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

// The OCR text screen as the page editor opens it: the page's text shows; Edit, the text
// corrected, Save: the page keeps the corrected text.
@RunWith(RobolectricTestRunner::class)
class TextOcrServiceActivityTest {

    @Test
    fun anEditedPageTextIsSaved() {
        val app = RuntimeEnvironment.getApplication()
        startProviders()
        pastOnboarding(app)
        // The document has one page, so single() in the reads below fails if a second page ever
        // appears.
        val document = savedDocument(app, "Receipt", 1)
        background {
            // The misspelled text is stored before the activity is built, so the screen loads it
            // on create.
            val page = PageHelper.getUnsyncedPages(document._id)!!.single()!!
            page.textOcr = "Totl 42.00"
            PageHelper.updatePage(page)
        }

        // The extras PageEditFragment.startTextOcr puts in.
        val intent = Intent(app, TextOcrServiceActivity::class.java)
            .putExtra("DocumentID", document._id)
            .putExtra("DocumentName", document.documentName)
            .putExtra("TranslatePagePosition", 1)
        // setup() creates and resumes the screen, which then loads the pages asynchronously.
        val activity = Robolectric.buildActivity(TextOcrServiceActivity::class.java, intent).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.ocrPages)
        // ViewPager2 keeps its pages in a RecyclerView at child 0, and position 0 is the first
        // page. takeIf waits until the holder shows the stored text rather than a blank bound
        // earlier.
        val shown = waitFor("the page text shown") {
            ((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0) as? TextOcrPageVPAdapter.Holder)
                ?.takeIf { it.pageOcrTv.text.toString() == "Totl 42.00" }
        }
        assertEquals(View.VISIBLE, shown.pageOcrTv.visibility)

        // The item is looked up inside the bottom navigation view, and clicking it switches the
        // shown page's holder to its edit field.
        activity.findViewById<BottomNavigationView>(R.id.ocrDocBottomNavigation).findViewById<View>(R.id.id_7f0a007a).performClick()
        // Edit mode counts as reached only once the holder's edit field is visible, which is why
        // the poll checks its visibility.
        val editor = waitFor("the page editor") {
            ((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0) as? TextOcrPageVPAdapter.Holder)
                ?.pageOcr?.takeIf { it.visibility == View.VISIBLE }
        }
        editor.setText("Total 42.00")
        // The menu item with this id triggers the save.
        shadowOf(activity).clickMenuItem(R.id.id_7f0a0981)

        // The save runs asynchronously, so the poll waits until the stored text differs from "Totl
        // 42.00" and then requires exactly the corrected text.
        assertEquals("Total 42.00", waitFor("the saved text") {
            background { PageHelper.getUnsyncedPages(document._id)!!.single()!!.textOcr }.takeIf { it != "Totl 42.00" }
        })
    }

    // A language picked from the label: once the pages are recognized again and reloaded, the
    // counter names the page still shown.
    @Test
    fun theCounterNamesThePageShownAfterTheLanguageIsChanged() {
        val app = RuntimeEnvironment.getApplication()
        startProviders()
        pastOnboarding(app)
        // Two pages, with the extra pointing at position 1, set up the counter check below.
        val document = savedDocument(app, "Receipt", 2)

        val intent = Intent(app, TextOcrServiceActivity::class.java)
            .putExtra("DocumentID", document._id)
            .putExtra("TranslatePagePosition", 1)
        val activity = Robolectric.buildActivity(TextOcrServiceActivity::class.java, intent).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.ocrPages)
        // The first adapter is kept so that the reload can be detected below by identity.
        val before = waitFor("the pages shown") { pager.adapter?.takeIf { it.itemCount == 2 } }
        // Moving to item 1, the second page, without smooth scrolling sets the page that must
        // survive the reload.
        pager.setCurrentItem(1, false)
        activity.findViewById<View>(R.id.desLanguage).performClick()

        // The OCR service reports the run in the new language done.
        app.sendBroadcast(Intent("com.android.action.event.service.complete"))
        // A reload means a new adapter instance, not just a changed item count, hence !== instead
        // of a count check.
        waitFor("the pages reloaded") { pager.adapter?.takeIf { it !== before } }
        // currentItem is 0-based: 1 + 1 = 2, the page shown before the language was changed.
        assertEquals(2, pager.currentItem + 1)
        // The counter reads "current of total": the second of two pages gives "2 of 2".
        assertEquals("2 of 2", activity.findViewById<TextView>(R.id.page_count).text.toString())
    }
}
