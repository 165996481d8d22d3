/*
 * Drives the trash flow end to end on the real home screen: it seeds a folder and two saved
 * documents, selects both from the list fragment and trashes them through the toolbar, then
 * restores one from TrashFragment and empties the rest. The screens and helpers load off the main
 * thread, so each step waits on database state read through background {} or on visible UI state.
 * The ids kept at the start are what every later check compares against. Deposit's page records
 * are read before anything is deleted, so the files they point to can be checked as gone
 * afterwards.
 */
package com.zoho.android.documentscanner.jobs

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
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
import com.zoho.android.documentscanner.fragments.TrashFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

// Job: home list (a folder and two documents) -> select both documents -> Move to trash
// (confirmed) -> the trash lists the two documents and no live folder -> one of them selected and
// restored -> Delete with nothing selected empties the trash (confirmed): the other document and
// its pages are gone for good, the restored one keeps its pages, the folder stays, and the trash
// reopens empty.
@RunWith(RobolectricTestRunner::class)
class TrashAndRestoreJobTest {

    @Test
    fun aTrashedDocumentIsRestoredAndTheRestDeletedForGood() {
        val app = RuntimeEnvironment.getApplication()
        pastOnboarding(app)
        // The folder is made and saved off the main thread, and the object is kept for its _id.
        // Its name "Receipts" is what the last check reads back, to show that emptying the trash
        // leaves folders alone.
        val folder = background { FolderHelper.createNewFolder().apply { folderName = "Receipts" }.also { FolderHelper.saveFolder(it) } }
        // Lease gets 2 as its last argument and Deposit gets 1. The later check that Lease still
        // has exactly 2 pages matches the 2 given here.
        val lease = savedDocument(app, "Lease", 2)
        val deposit = savedDocument(app, "Deposit", 1)
        // These are read now, while Deposit's pages still exist, because only these records hold
        // the originalPath files whose removal is asserted after the final delete.
        val depositPages = background { PageHelper.getUnsyncedPages(deposit._id)!!.filterNotNull() }

        val home = launchStart() as DocumentListActivity
        val list = shownFragments(home).filterIsInstance<NewDocumentListFragment>().single()
        // The home adapter must hold 3 rows (the folder plus both documents) before any click, or
        // the positions taken below would be stale.
        val items = homeItems(list, "the folder and documents") { it.size == 3 }
        // Positions are kept with the items because both click callbacks take the adapter index as
        // well as the item.
        val docs = items.withIndex().filter { it.value is FolderDocument.DocumentItem }
        // A long click opens selection with the first document. The plain click that follows adds
        // the second, so the toolbar's delete acts on both.
        list.onItemLongClick(docs[0].value, docs[0].index)
        list.onFolderDocumentClick(docs[1].value, docs[1].index)
        shadowOf(home).clickMenuItem(R.id.toolBarDocOrFolderDelete)
        confirm()
        waitFor("both documents trashed") {
            // true.takeIf turns the Boolean into a value that stays null until it holds.
            // getDocumentById still finds both documents, so trashing sets a flag rather than
            // removing the row.
            true.takeIf { background { listOf(lease, deposit).all { DocumentHelper.getDocumentById(it._id)!!.trashed } } }
        }

        // The overflow menu's Trash entry.
        home.showTrashFragment()
        // showTrashFragment adds the fragment through the fragment manager, so it is looked for
        // among the shown fragments until it appears.
        val trash = waitFor("the trash screen") { shownFragments(home).filterIsInstance<TrashFragment>().firstOrNull() }
        // documentList is filled by the fragment's own load; exactly 2 entries means both trashed
        // documents have arrived.
        waitFor("the trashed documents listed") { trash.documentList?.takeIf { it.size == 2 } }
        // The folder was never trashed, so folderList must be empty even though a live folder
        // exists.
        assertEquals(emptyList<Any>(), trash.folderList)
        val rows = trash.requireView().findViewById<RecyclerView>(R.id.rvTrashList)
        // The adapter takes the lists in a posted update (newest trashed first): the list is laid
        // out again until Lease's row stands.
        waitFor("Lease's row") {
            // Each try measures and lays out the list at a fixed 1080 by 1920 px, so the adapter's
            // latest rows get child views. The row is then found by its doc_name_list text rather
            // than by position.
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            rows.layout(0, 0, 1080, 1920)
            (0 until rows.childCount).map { rows.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.doc_name_list)?.text?.toString() == lease.documentName }
        }.performClick()
        trash.requireView().findViewById<View>(R.id.recoverTrash).performClick()
        // Restoring is checked in the database: the wait ends when Lease's trashed flag reads
        // false.
        waitFor("Lease restored") { background { DocumentHelper.getDocumentById(lease._id) }?.takeIf { !it.trashed } }
        // The fragment's in-memory list must drop Lease at once, leaving only Deposit's id.
        assertEquals(listOf(deposit._id), trash.documentList!!.map { it._id })

        // Nothing selected now: Delete acts on all that is left in the trash.
        trash.requireView().findViewById<View>(R.id.deleteTrash).performClick()
        // Emptying the trash asks for the same kind of confirmation as trashing did.
        confirm()
        // Unlike trashing, this delete removes the row: getDocumentById returns null.
        waitFor("Deposit deleted for good") { true.takeIf { background { DocumentHelper.getDocumentById(deposit._id) } == null } }
        // Deposit's page rows are gone, and so are the image files recorded before the delete.
        assertEquals(0, background { PageHelper.getUnsyncedPages(deposit._id)!!.size })
        assertTrue(depositPages.none { File(it.originalPath).exists() })
        // Lease was restored before the delete, so both of its page rows and their files must
        // survive.
        val leasePages = background { PageHelper.getUnsyncedPages(lease._id)!!.filterNotNull() }
        assertEquals(2, leasePages.size)
        assertTrue(leasePages.all { File(it.originalPath).exists() })
        assertEquals("Receipts", background { FolderHelper.getFolderById(folder._id) }!!.folderName)

        // loadTrashItems reads from the database again, so the empty list and the visible
        // tvNothingInTrash view reflect stored state, not only the fragment's earlier removal.
        trash.loadTrashItems()
        waitFor("the trash empty") { true.takeIf { trash.documentList?.isEmpty() == true } }
        assertEquals(View.VISIBLE, trash.requireView().findViewById<View>(R.id.tvNothingInTrash).visibility)
        assertNull(background { DocumentHelper.getDocumentById(deposit._id) })
        // The home list is reloaded and must settle at 2 rows: the folder and Lease, with Deposit
        // absent.
        list.refreshList()
        homeItems(list, "Lease and the folder back home") { rows ->
            rows.size == 2 && rows.any { it is FolderDocument.DocumentItem && it.document._id == lease._id }
        }
    }

    /**
     * Used for both confirmations. It takes the newest AlertDialog only while it is showing, so an
     * earlier dialog that has already closed is never clicked again.
     */
    private fun confirm() {
        val dialog = waitFor("the confirmation") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }
}
