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
    private val fragment: SignedDocumentsFragment,
    private val position: Int,
    private val document: Document
) : SnackBarListener {
    // The snackbar went away without undo: trash the document and queue the change for sync.
    override fun onSnackBarDismissed() {
        // A new IO scope: the work stays off the main thread and isn't cancelled with the
        // fragment.
        CoroutineScope(Dispatchers.IO).launch {
            fragment.documentHelper.moveDocumentToTrash(document)
            
            // Queued only after the move finishes; without a sync handler nothing is queued.
            DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecord(
                "DOCUMENT", document._id,
                1002
            )
            withContext(Dispatchers.Main) {
                refreshEmptyStateOnMain(fragment)
            }
        }
    }

    // Undo: put the document back where it was.
    override fun onSnackBarAction() {
        // position must be within 0..list size, or add throws.
        fragment.signedDocumentList.add(position, document)
        fragment.signedDocumentListAdapter?.notifyItemInserted(position)
        fragment.mBinding.emptySignedDocLayout.visibility = View.GONE
    }
}
