/*
 * Drives the home list's type filter and its sort sheet end to end under Robolectric. Each test
 * clears the database and onboarding flags with pastOnboarding and seeds rows on a worker thread
 * through background. It then launches the start screen and polls the list adapter with homeItems
 * until the expected rows have loaded. pick opens the filter sheet from the list title, lays out
 * its rows so they exist as views, taps the named type and waits for the sheet to close. name
 * turns a row into the label the assertions compare.
 */
package com.zoho.android.documentscanner.jobs

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.DocumentListActivity
import com.zoho.android.documentscanner.activities.launchStart
import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.FolderHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.documentList.FolderDocument
import com.zoho.android.documentscanner.documentList.NewDocumentListFragment
import com.zoho.android.documentscanner.utils.FilterBottomSheet
import com.zoho.android.documentscanner.utils.ListSettingsBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import java.util.Date

// Job: home list -> tap the list's title -> the filter sheet lists the types -> Receipts: only the
// receipt stays and the title says so; Tables, which no document has, leaves the list empty with
// its own message. Sorting by created date orders by the date each item was made.
@RunWith(RobolectricTestRunner::class)
class FilterByTypeJobTest {

    @Test
    fun theHomeListFilteredByType() {
        val app = RuntimeEnvironment.getApplication()
        // All tables are cleared first, so the folder and two documents below are the only rows
        // the list can show.
        pastOnboarding(app)
        background { FolderHelper.saveFolder(FolderHelper.createNewFolder().apply { folderName = "Bills" }) }
        val receipt = savedDocument(app, "Taxi", 1)
        val notes = savedDocument(app, "Lecture", 1)
        background {
            // The type is stored on the page row. Each document was saved with one page, so
            // single() picks it and fails the test if a document ever has more.
            PageHelper.getUnsyncedPages(receipt._id)!!.single()!!.let { PageHelper.updatePage(it.apply { ocrPageType = "receipt" }) }
            PageHelper.getUnsyncedPages(notes._id)!!.single()!!.let { PageHelper.updatePage(it.apply { ocrPageType = "handwriting" }) }
        }

        val home = launchStart() as DocumentListActivity
        val list = shownFragments(home).filterIsInstance<NewDocumentListFragment>().single()
        // Three rows: the Bills folder plus Taxi and Lecture. Waiting on the count lets the
        // asynchronous load finish before the title view is read.
        homeItems(list, "the folder and both documents") { it.size == 3 }
        val title = list.requireView().findViewById<TextView>(R.id.documentsTitleTV)

        val receipts = pick(home, title, "Receipts")
        // The Bills folder drops out as well, leaving only the receipt row.
        assertEquals(listOf("Taxi"), homeItems(list, "the receipt alone") { it.size == 1 }.map { name(it) })
        assertEquals("Receipts", title.text.toString())
        // The count covers only the child views laid out inside pick's 1080x1920 area, so ten is
        // the number of type rows the sheet shows there.
        assertEquals(10, receipts)

        // The sheet is reopened from the same title view, which now reads Receipts.
        pick(home, title, "Tables")
        homeItems(list, "no rows") { it.isEmpty() }
        val empty = list.requireView().findViewById<TextView>(R.id.noDocumentTV)
        // With no rows left, the empty-state view becomes visible and its message names the chosen
        // type.
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(app.getString(R.string.no_tables_found), empty.text.toString())
    }

    @Test
    fun sortByCreatedOrdersByTheCreatedDate() {
        val app = RuntimeEnvironment.getApplication()
        pastOnboarding(app)
        // Made first but changed last, and the other way round.
        val old = savedDocument(app, "Passport", 1)
        val recent = savedDocument(app, "Visa", 1)
        background {
            // Values are epoch milliseconds. Passport is created at 1,000,000 and modified at
            // 9,000,000, and Visa at 5,000,000 and 2,000,000. A modified-date sort therefore gives
            // Passport, Visa, while a created-date sort, newest first, gives Visa, Passport.
            DocumentHelper.updateDocument(old.apply { createdDate = Date(1_000_000L); modifiedDate = Date(9_000_000L) })
            DocumentHelper.updateDocument(recent.apply { createdDate = Date(5_000_000L); modifiedDate = Date(2_000_000L) })
        }

        val home = launchStart() as DocumentListActivity
        val list = shownFragments(home).filterIsInstance<NewDocumentListFragment>().single()
        homeItems(list, "both documents") { it.size == 2 }
        // The menu item is passed by its raw id. Selecting it shows a popup, which is read back
        // through the application shadow's latest popup window.
        home.onOptionsItemSelected(RoboMenuItem(2131362628))
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.id_7f0a059b).performClick()
        // The as? cast yields null until the fragment manager holds the sheet under that tag, so
        // waitFor keeps retrying.
        val sheet = waitFor("the sort sheet") {
            home.supportFragmentManager.findFragmentByTag("ListSettingsBottomSheet") as? ListSettingsBottomSheet
        }
        // Created date, newest first.
        sheet.requireView().findViewById<View>(R.id.createdByLayout).performClick()
        // The order check sits inside the poll, so it passes only once the re-sorted list has been
        // submitted to the adapter.
        homeItems(list, "newest made first") { rows -> rows.map { name(it) } == listOf("Visa", "Passport") }
    }

    // Opens the filter from the title, picks the named type and returns how many types it listed.
    private fun pick(home: DocumentListActivity, title: TextView, type: String): Int {
        title.performClick()
        // takeIf waits until the sheet's view has been created, so the requireView call below does
        // not throw.
        val sheet = waitFor("the filter sheet") {
            (home.supportFragmentManager.findFragmentByTag("FilterBottomSheet") as? FilterBottomSheet)?.takeIf { it.view != null }
        }
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.filterRV)
        // Measuring and laying out at an exact size makes the RecyclerView attach its bound rows
        // as children, which the loop then reads.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        val shown = (0 until rows.childCount).map { rows.getChildAt(it) }
        // single fails unless exactly one shown row carries that label.
        shown.single { it.findViewById<TextView>(R.id.filterNameTV).text == type }.performClick()
        // true.takeIf turns the condition into the non-null value that waitFor needs. It returns
        // once the tag is gone, so the list's reload can follow.
        waitFor("the sheet closed") { true.takeIf { home.supportFragmentManager.findFragmentByTag("FilterBottomSheet") == null } }
        return shown.size
    }

    /**
     * Folders give their folderName and documents their documentName, which must be non-null here.
     */
    private fun name(item: FolderDocument): String = when (item) {
        is FolderDocument.FolderItem -> item.folder.folderName
        is FolderDocument.DocumentItem -> item.document.documentName!!
    }
}
