package com.zoho.android.documentscanner.jobs

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.DocumentListActivity
import com.zoho.android.documentscanner.activities.launchStart
import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.documentList.FolderDocument
import com.zoho.android.documentscanner.documentList.NewDocumentListFragment
import com.zoho.android.documentscanner.fragments.TrashFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// Job: home list -> select a document -> Move to trash (confirmed) -> it leaves the list -> the
// trash screen lists it -> Restore -> it is back in the home list.
@RunWith(RobolectricTestRunner::class)
class TrashAndRestoreJobTest {

    @Test
    fun aTrashedDocumentIsRestored() {
        val app = RuntimeEnvironment.getApplication()
        pastOnboarding(app)
        val document = savedDocument(app, "Lease", 2)

        val home = launchStart() as DocumentListActivity
        val list = shownFragments(home).filterIsInstance<NewDocumentListFragment>().single()
        val items = homeItems(list, "the document in the home list") { rows -> rows.any { it is FolderDocument.DocumentItem } }
        val position = items.indexOfFirst { it is FolderDocument.DocumentItem && it.document._id == document._id }
        list.onItemLongClick(items[position], position)
        shadowOf(home).clickMenuItem(R.id.toolBarDocOrFolderDelete)
        val confirm = waitFor("the move-to-trash confirmation") { ShadowDialog.getLatestDialog() as? AlertDialog }
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitFor("the document trashed") { background { DocumentHelper.getDocumentById(document._id) }?.takeIf { it.trashed } }
        waitFor("the document gone from the home list") {
            list.newDocumentListAdapter.currentList.takeIf { rows -> rows.none { it is FolderDocument.DocumentItem && it.document._id == document._id } }
        }

        // The overflow menu's Trash entry.
        home.showTrashFragment()
        val trash = waitFor("the trash screen") { shownFragments(home).filterIsInstance<TrashFragment>().firstOrNull() }
        waitFor("the trashed document listed") { trash.documentList?.takeIf { docs -> docs.any { it._id == document._id } } }
        trash.requireView().findViewById<android.view.View>(R.id.recoverTrash).performClick()

        waitFor("the document restored") { background { DocumentHelper.getDocumentById(document._id) }?.takeIf { !it.trashed } }
        list.refreshList()
        val after = homeItems(list, "the document back in the home list") { rows ->
            rows.any { it is FolderDocument.DocumentItem && it.document._id == document._id }
        }
        assertTrue(after.isNotEmpty())
    }
}
