/*
 * Runs the move-to-new-folder flow end to end under Robolectric. It seeds one saved document,
 * long-clicks its row on the home list and triggers Move, then builds the folder chooser from the
 * intent the home screen started for a result. In the chooser it adds a folder, types its name
 * into the top row, confirms with the keyboard's Done action and taps that row. Robolectric does
 * not hand results back between activities, so the test passes the chooser's result code and
 * intent to home itself. The checks read the database inside background and read the refreshed
 * home list.
 */
package com.zoho.android.documentscanner.jobs

import android.app.Activity
import android.view.inputmethod.EditorInfo
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.ChooseFolderActivity
import com.zoho.android.documentscanner.activities.launchStart
import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.adapters.ChooseFolderAdapter
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.FolderHelper
import com.zoho.android.documentscanner.documentList.FolderDocument
import com.zoho.android.documentscanner.documentList.NewDocumentListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Job: home list -> select a document -> Move -> a new folder made and named in the chooser ->
// picked -> the document is in that folder and the home list shows the folder in its place.
@RunWith(RobolectricTestRunner::class)
class MoveToNewFolderJobTest {

    @Test
    fun aDocumentMovedIntoANewFolder() {
        val app = RuntimeEnvironment.getApplication()
        pastOnboarding(app)
        val document = savedDocument(app, "Invoice", 1)

        val home = launchStart()
        val list = shownFragments(home).filterIsInstance<NewDocumentListFragment>().single()
        val items = homeItems(list, "the document in the home list") { rows -> rows.any { it is FolderDocument.DocumentItem } }
        // The rows mix folder and document entries, so this index is the adapter position that
        // onItemLongClick expects alongside the item.
        val position = items.indexOfFirst { it is FolderDocument.DocumentItem && it.document._id == document._id }
        list.onItemLongClick(items[position], position)
        shadowOf(home).clickMenuItem(R.id.toolBarDocMove)
        // Robolectric only records the start. The same recorded intent builds the chooser and
        // later routes its result back, which ties the result to this request.
        val toChooser = shadowOf(home).nextStartedActivityForResult
        assertEquals(ChooseFolderActivity::class.java.name, toChooser.intent.component?.className)

        val chooser = Robolectric.buildActivity(ChooseFolderActivity::class.java, toChooser.intent).setup().get()
        shadowOf(chooser).clickMenuItem(R.id.choose_folder_add_folder)
        // The new folder's row opens with its name to type.
        val folderList = chooser.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.folderListView)
        // The new folder's row is expected at adapter position 0. The cast yields null until that
        // holder is bound, so waitFor keeps polling.
        val row = waitFor("the new folder's row") {
            folderList.findViewHolderForAdapterPosition(0) as? ChooseFolderAdapter.ChooseFolderHolder
        }
        row.et_folder_title.setText("Receipts")
        row.et_folder_title.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // singleOrNull turns both no match and duplicate "Receipts" folders into null, so the wait
        // only ends on exactly one folder.
        val folder = waitFor("the folder renamed") { background { FolderHelper.searchFoldersByName("Receipts") }?.singleOrNull() }
        row.itemView.performClick()
        // takeIf maps false to null, so this waits until the chooser has called finish.
        waitFor("the chooser's result") { chooser.isFinishing.takeIf { it } }
        shadowOf(home).receiveResult(toChooser.intent, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)

        assertEquals(Activity.RESULT_OK, shadowOf(chooser).resultCode)
        assertEquals(folder._id, background { DocumentHelper.getDocumentById(document._id) }!!.folderId)
        // The fragment is not recreated by the result, so its list is reloaded before reading the
        // rows again.
        list.refreshList()
        val after = homeItems(list, "the folder in the home list") { rows -> rows.any { it is FolderDocument.FolderItem && it.folder._id == folder._id } }
        // On failure the message holds the whole row list. The document must no longer appear as
        // its own row.
        assertFalse(after.toString(), after.any { it is FolderDocument.DocumentItem && it.document._id == document._id })
        assertTrue(list.getSelectedItemCount() == 0)
    }
}
