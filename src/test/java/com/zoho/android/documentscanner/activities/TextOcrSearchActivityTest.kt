/*
 * Builds a two-page document whose pages hold known OCR text, stores a search feature row, opens
 * the document editor, and starts the search screen from the editor's menu. Data runs from the
 * database to the editor, then through the started intent into the search adapter's rows, and back
 * to the editor as a result intent. Setup comes first: providers, then onboarding, then the saved
 * document, because the activities read all of these when they are created. The @Before and @After
 * pair sets and clears a system property that Robolectric reads each time it builds an activity.
 */
package com.zoho.android.documentscanner.activities

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.adapters.TextOcrSearchAdapter
import com.zoho.android.documentscanner.database.model.FeatureMetaData
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.fragments.OldPageEditFragment
import com.zoho.android.documentscanner.jobs.background
import com.zoho.android.documentscanner.jobs.pastOnboarding
import com.zoho.android.documentscanner.jobs.savedDocument
import com.zoho.android.documentscanner.jobs.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Search inside a document (a subscriber's search action in the document editor): the lines of
// the pages' OCR text that hold the words typed are listed with their page; a line tapped takes
// the editor to that page.
@RunWith(RobolectricTestRunner::class)
class TextOcrSearchActivityTest {

    // The editor opens its first page with a GestureViews transition, which reads the activity's
    // display: Robolectric gives activities a display-bound context (as a device does) only with this.
    @Before
    fun activityContextsWithDisplay() {
        // The property must be set before any buildActivity call in the test, because it is read
        // when each activity context is made.
        System.setProperty("robolectric.createActivityContexts", "true")
    }

    @After
    fun defaultActivityContexts() {
        // Clearing it lets later tests in the same JVM get Robolectric's default activity contexts
        // again.
        System.clearProperty("robolectric.createActivityContexts")
    }

    @Test
    fun aMatchingLineLeadsToItsPage() {
        val app = RuntimeEnvironment.getApplication()
        // Providers start first, so app start-up and the database exist before pastOnboarding and
        // savedDocument use them.
        startProviders()
        pastOnboarding(app)
        val document = savedDocument(app, "Trip", 2)
        background {
            // Sorting by orderIndex makes index 0 the first page and index 1 the second, so "TOTAL
            // 18.50" ends up on page 2.
            val pages = PageHelper.getUnsyncedPages(document._id)!!.filterNotNull().sortedBy { it.orderIndex }
            pages[0].textOcr = "Hotel Lisbon\nTwo nights"
            pages[1].textOcr = "Taxi to airport\nTOTAL 18.50"
            pages.forEach { PageHelper.updatePage(it) }
            // The plan's feature row as the account sync stores it for a subscriber.
            runBlocking {
                // The row is written inside the background block, so it is stored before the
                // editor is built and reads the features.
                DocScannerDatabase.getOrCreateInstance()!!.getFeatureMetaDataDao()
                    .insert(FeatureMetaData(feature_id = "com.zoho.scanner.search", feature_enabled = true, end_date = -1L))
            }
        }
        val opened = Intent(app, DocumentEditActivity::class.java).putExtra("DocumentID", document._id)
        val editActivity = Robolectric.buildActivity(DocumentEditActivity::class.java, opened).setup().get()
        val editor = waitFor("the document editor") {
            // takeIf on totalPage == 2 waits until both pages are loaded, not just until the
            // fragment exists.
            shownFragments(editActivity).filterIsInstance<OldPageEditFragment>().firstOrNull()?.takeIf { it.totalPage == 2 }
        }

        shadowOf(editActivity).clickMenuItem(R.id.action_search_inside_doc)
        // The screen is started for a result, so its answer can be handed back later through
        // receiveResult with this same intent.
        val request = shadowOf(editActivity).nextStartedActivityForResult
        assertEquals(TextOcrSearchActivity::class.java.name, request.intent.component!!.className)
        val activity = Robolectric.buildActivity(TextOcrSearchActivity::class.java, request.intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.textOcrSearchList)
        // Waiting for the adapter ensures the page texts are loaded before anything is typed, so
        // the query filters real data.
        waitFor("the pages loaded") { list.adapter }

        // The lower-case "total" matches "TOTAL 18.50", so the search ignores case. None of the
        // other three lines contains it, which leaves exactly one row.
        activity.findViewById<EditText>(R.id.searchTextInput).setText("total")
        val row = waitFor("the matching line") {
            list.findViewHolderForAdapterPosition(0) as? TextOcrSearchAdapter.TextOcrListHolder
        }
        assertEquals(1, list.adapter!!.itemCount)
        // The page label is 1-based: the second page in orderIndex order shows as "Page: 2".
        assertEquals("Page: 2", row.pageNumber.text.toString())
        assertEquals("TOTAL 18.50", row.ocrTextView.text.toString())

        row.itemView.performClick()
        assertEquals(true, activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Robolectric does not deliver results by itself. This hands the search screen's result
        // code and intent to the editor, as the system would.
        shadowOf(editActivity).receiveResult(request.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        // The editor's current page is checked against 2, the same 1-based number the row showed.
        assertEquals(2, editor.currentPage)
    }
}
