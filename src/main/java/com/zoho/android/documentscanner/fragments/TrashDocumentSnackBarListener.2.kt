package com.zoho.android.documentscanner.fragments

import android.view.View

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.interfaces.SnackBarListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TrashDocumentSnackBarListener(
    private val fragment: TaggedDocListFragment,
    private val position: Int,
    private val document: Document
) : SnackBarListener {

    // Snackbar closed without undo: trash the document and queue the change for sync
    override fun onSnackBarDismissed() {
        CoroutineScope(Dispatchers.IO).launch {
            fragment.documentHelper.moveDocumentToTrash(document)
            DocScanApplication.syncHandler?.createOrUpdateSyncRecord(
                "DOCUMENT",
                document._id,
                1002
            )
            // Adapter updates must run on the main thread, so switch back after the IO work
            // finishes.
            withContext(Dispatchers.Main) {
                fragment.taggedDocumentListAdapter?.notifyDataSetChanged()
            }
        }
    }

    // Undo: put the document back at its old position
    override fun onSnackBarAction() {
        // Position must lie in 0..size of the current list, otherwise add throws
        // IndexOutOfBoundsException.
        fragment.taggedDocumentList.add(position, document)
        fragment.taggedDocumentListAdapter?.notifyItemInserted(position)
        // The list is no longer empty, so hide the placeholder.
        fragment.mBinding.emptyTaggedDocLayout.visibility = View.GONE
    }
}
