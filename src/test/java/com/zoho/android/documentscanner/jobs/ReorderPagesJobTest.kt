package com.zoho.android.documentscanner.jobs

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.ReorderActivity
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.helpers.DragAndDropHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Job: a 2-page document's pages handed to the reorder screen as the document screen hands them
// -> the second page dragged in front of the first and dropped -> the new order is stored and
// handed back.
@RunWith(RobolectricTestRunner::class)
class ReorderPagesJobTest {

    @Test
    fun theSecondPageDraggedToTheFront() {
        val app = RuntimeEnvironment.getApplication()
        startProviders()
        pastOnboarding(app)
        val document = savedDocument(app, "Trip", 2)
        val pages = background { PageHelper.getUnsyncedPages(document._id)!!.sortedBy { it.orderIndex } }

        val intent = Intent(app, ReorderActivity::class.java).putExtra("DocumentImagePathList", ArrayList(pages))
        val activity = Robolectric.buildActivity(ReorderActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.reorderList)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val first = waitFor("the first page's row") { list.findViewHolderForAdapterPosition(0) }
        val second = waitFor("the second page's row") { list.findViewHolderForAdapterPosition(1) }

        // What the screen's ItemTouchHelper calls for a drag of the second row onto the first and the drop.
        val drag = DragAndDropHelper(activity.reorderAdapter)
        drag.onMove(list, second, first)
        drag.clearView(list, second)

        waitFor("the new order stored") {
            background { PageHelper.getUnsyncedPages(document._id) }!!
                .sortedBy { it.orderIndex }.map { it._id }.takeIf { it == listOf(pages[1]._id, pages[0]._id) }
        }
        activity.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        @Suppress("UNCHECKED_CAST")
        val handedBack = shadowOf(activity).resultIntent.getSerializableExtra("DocumentImagePathList") as ArrayList<Page>
        assertEquals(listOf(pages[1]._id, pages[0]._id), handedBack.map { it._id })
    }
}
