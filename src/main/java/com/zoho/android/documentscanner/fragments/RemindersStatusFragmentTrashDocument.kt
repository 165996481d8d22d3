/*
 * Acts as the snackbar listener for one document taken out of the reminders list. When the
 * snackbar is dismissed, it moves the document to trash, records a "DOCUMENT" sync entry and
 * refreshes the adapter on the main thread. When the snackbar action is used, it puts the document
 * back at its stored position.
 */
package com.zoho.android.documentscanner.fragments

import android.view.View
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.interfaces.SnackBarListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RemindersStatusFragmentTrashDocument(
    val fragment: RemindersStatusFragment,
    val position: Int,
    val document: Document
) :
    SnackBarListener {
    override fun onSnackBarDismissed() {
        CoroutineScope(Dispatchers.IO).launch {
            fragment.documentHelper.moveDocumentToTrash(document)
            DocScanApplication.syncHandler?.createOrUpdateSyncRecord(
                "DOCUMENT",
                document._id, 1002
            )
            withContext(Dispatchers.Main) {
                fragment.mReminderDocumentListAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onSnackBarAction() {
        // position must be between 0 and the list size, or add throws IndexOutOfBoundsException;
        // mReminderDocuments!! throws if the list is null.
        fragment.mReminderDocuments!!.add(position, document)
        fragment.mReminderDocumentListAdapter?.notifyItemInserted(position)
        // The list now holds at least the restored document, so the empty-state layout is hidden.
        fragment.mBinding.noRemindersLayout.visibility = View.GONE
    }
}
