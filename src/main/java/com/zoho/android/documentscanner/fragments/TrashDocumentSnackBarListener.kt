package com.zoho.android.documentscanner.fragments

import android.view.View
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.interfaces.SnackBarListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Snackbar of a document moved to trash from the signed or the tagged documents list.
 */
class TrashDocumentSnackBarListener private constructor(
    private val fragment: BaseFragment,
    private val position: Int,
    private val document: Document
) : SnackBarListener {

    constructor(fragment: SignedDocumentsFragment, position: Int, document: Document) :
        this(fragment as BaseFragment, position, document)

    constructor(fragment: TaggedDocListFragment, position: Int, document: Document) :
        this(fragment as BaseFragment, position, document)

    // The snackbar went away without undo: trash the document and queue the change for sync.
    override fun onSnackBarDismissed() {
        // A new IO scope: the work stays off the main thread and isn't cancelled with the
        // fragment.
        CoroutineScope(Dispatchers.IO).launch {
            fragment.documentHelper.moveDocumentToTrash(document)

            // Queued only after the move finishes; without a sync handler nothing is queued.
            DocScanApplication.syncHandler?.createOrUpdateSyncRecord(
                "DOCUMENT", document._id,
                1002
            )
            withContext(Dispatchers.Main) {
                when (fragment) {
                    is SignedDocumentsFragment -> refreshEmptyStateOnMain(fragment)
                    is TaggedDocListFragment -> fragment.taggedDocumentListAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    // Undo: put the document back where it was. position must be within 0..list size, or add
    // throws. The list is no longer empty, so the placeholder is hidden.
    override fun onSnackBarAction() {
        when (fragment) {
            is SignedDocumentsFragment -> {
                fragment.signedDocumentList.add(position, document)
                fragment.signedDocumentListAdapter?.notifyItemInserted(position)
                fragment.mBinding.emptySignedDocLayout.visibility = View.GONE
            }
            is TaggedDocListFragment -> {
                fragment.taggedDocumentList.add(position, document)
                fragment.taggedDocumentListAdapter?.notifyItemInserted(position)
                fragment.mBinding.emptyTaggedDocLayout.visibility = View.GONE
            }
        }
    }
}
