package com.zoho.android.documentscanner.activities

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.adapters.TextOcrSearchAdapter
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.jobs.background
import com.zoho.android.documentscanner.jobs.pastOnboarding
import com.zoho.android.documentscanner.jobs.savedDocument
import com.zoho.android.documentscanner.jobs.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Search inside a document (the document editor's search action): the lines of the pages' OCR
// text that hold the words typed are listed with their page; a line tapped returns its page.
@RunWith(RobolectricTestRunner::class)
class TextOcrSearchActivityTest {

    @Test
    fun aMatchingLineLeadsToItsPage() {
        val app = RuntimeEnvironment.getApplication()
        startProviders()
        pastOnboarding(app)
        val document = savedDocument(app, "Trip", 2)
        background {
            val pages = PageHelper.getUnsyncedPages(document._id)!!.filterNotNull().sortedBy { it.orderIndex }
            pages[0].textOcr = "Hotel Lisbon\nTwo nights"
            pages[1].textOcr = "Taxi to airport\nTOTAL 18.50"
            pages.forEach { PageHelper.updatePage(it) }
        }

        // The extras OldPageEditFragment.performOcrSearch puts in.
        val intent = Intent(app, TextOcrSearchActivity::class.java)
            .putExtra("isFolderOrDocLocked", false)
            .putExtra("isInFolder", false)
            .putExtra("DocumentID", document._id)
        val activity = Robolectric.buildActivity(TextOcrSearchActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.textOcrSearchList)
        waitFor("the pages loaded") { list.adapter }

        activity.findViewById<EditText>(R.id.searchTextInput).setText("total")
        val row = waitFor("the matching line") {
            list.findViewHolderForAdapterPosition(0) as? TextOcrSearchAdapter.TextOcrListHolder
        }
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Page: 2", row.pageNumber.text.toString())
        assertEquals("TOTAL 18.50", row.ocrTextView.text.toString())

        row.itemView.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(2, shadowOf(activity).resultIntent.getIntExtra("clickImgPosition", 0))
    }
}
