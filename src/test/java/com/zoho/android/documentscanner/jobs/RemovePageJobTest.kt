/*
 * Checks that removing the shown page deletes only that page and its image file. Two documents
 * with three and two pages are saved directly, and the app is launched from its start. The
 * three-page document is opened from the home list, and the page editor is moved to its second
 * page. That page's menu entry Remove page is then tapped and confirmed. pages reads a document's
 * unsynced pages sorted by orderIndex, so comparing snapshots from before and after the removal
 * shows which row went and that the rest kept their order.
 */
package com.zoho.android.documentscanner.jobs

import android.content.DialogInterface
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.NewDocumentEditActivity
import com.zoho.android.documentscanner.activities.launchStart
import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.documentList.FolderDocument
import com.zoho.android.documentscanner.documentList.NewDocumentListFragment
import com.zoho.android.documentscanner.fragments.PageEditFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

// Job: home list -> a 3-page document opened -> its second page shown -> the page's menu ->
// Remove page -> Delete: that page and its image are gone, the other pages of this and of another
// document stay with their images.
@RunWith(RobolectricTestRunner::class)
class RemovePageJobTest {

    @Test
    fun theShownPageRemoved() {
        val app = RuntimeEnvironment.getApplication()
        pastOnboarding(app)
        val contract = savedDocument(app, "Contract", 3)
        val annex = savedDocument(app, "Annex", 2)
        // Snapshots are taken before the app starts so that ids and original paths can be compared
        // afterwards. Index 1 is the page that will be removed.
        val before = pages(contract)
        val annexPages = pages(annex)

        val home = launchStart() as FragmentActivity
        val list = shownFragments(home).filterIsInstance<NewDocumentListFragment>().single()
        // Waits until the list shows exactly two items, one for each saved document.
        val items = homeItems(list, "both documents") { it.size == 2 }
        val position = items.indexOfFirst { it is FolderDocument.DocumentItem && it.document._id == contract._id }
        list.onFolderDocumentClick(items[position], position)
        // The tap only records the started intent; the test builds the editor from that intent
        // itself.
        val editor = Robolectric.buildActivity(NewDocumentEditActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        editor.mBinding.photos.performClick()
        val pager = waitFor("the page editor") {
            shownFragments(editor).filterIsInstance<PageEditFragment>().firstOrNull()
                ?.takeIf { runCatching { it.docImageList.size == 3 }.getOrDefault(false) }
        }

        // Once the editor has settled on the first page (it moves there 300 ms after loading), a
        // swipe to the second, whose menu is tapped.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        // Passing false jumps straight to index 1 with no scroll animation. currentPage counts
        // from one, so the wait expects 2.
        pager.mBinding.documentPager.setCurrentItem(1, false)
        waitFor("the second page shown") { true.takeIf { pager.currentPage == 2 } }
        // The pager's first child is cast to the RecyclerView that holds its pages. The holder at
        // adapter position 1 is the second page, and its menu button is the one tapped.
        val rows = pager.mBinding.documentPager.getChildAt(0) as RecyclerView
        val second = waitFor("the second page") { rows.findViewHolderForAdapterPosition(1) }
        second.itemView.findViewById<View>(R.id.pageMenu).performClick()
        val popup = waitFor("the page's menu") { shadowOf(app).latestPopupWindow?.takeIf { it.isShowing } }
        val entries = popup.contentView as ListView
        // single fails the test if Remove page is missing or appears twice.
        val remove = (0 until entries.adapter.count).single { (entries.adapter.getItem(it) as MenuItem).itemId == R.id.menu_remove_page }
        entries.performItemClick(entries.adapter.getView(remove, null, entries), remove, entries.adapter.getItemId(remove))
        // lastOrNull picks the most recent AlertDialog that is still showing.
        val confirm = waitFor("the confirmation") { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing } }
        // The dialog's Delete is its negative button.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()

        // The wait ends once the count drops to two. The ids must then be those of pages 0 and 2
        // in that order, so only the middle page went.
        val after = waitFor("two pages left") { pages(contract).takeIf { it.size == 2 } }
        assertEquals(listOf(before[0]._id, before[2]._id), after.map { it._id })
        // The removed page's original file is deleted, the remaining pages' files stay, and the
        // other document's pages and files are untouched.
        assertFalse(File(before[1].originalPath).exists())
        assertTrue(after.all { File(it.originalPath).exists() })
        assertEquals(annexPages.map { it._id }, pages(annex).map { it._id })
        assertTrue(annexPages.all { File(it.originalPath).exists() })
    }

    /**
     * Null entries are dropped and the rest sorted by orderIndex, so a list index matches the
     * page's position. The !! fails the test if the helper returns null.
     */
    private fun pages(document: Document) =
        background { PageHelper.getUnsyncedPages(document._id)!!.filterNotNull().sortedBy { it.orderIndex } }
}
