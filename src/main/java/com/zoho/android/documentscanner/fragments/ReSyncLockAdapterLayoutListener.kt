package com.zoho.android.documentscanner.fragments

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One-shot layout listener. After the list re-lays out, it replays the pending click action and
 * then unregisters itself.
 */
class ReSyncLockAdapterLayoutListener(
    private val fragment: DocumentListFragment,
    private val recyclerView: RecyclerView,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // The flags are checked in priority order, so only the first one set is handled on each
        // pass.
        if (DocumentListFragment.isItemClicked(fragment)) {
            if (DocumentListFragment.isClickedOnFolder(fragment)) {
                DocumentListFragment.openFolderContent(fragment)
            } else {
                // The clicked position indexes the document list; a documentType of "table"
                // selects table mode in the editor.
                val docu = DocumentListFragment.getArrDocument(fragment).get(DocumentListFragment.getClickedPosition(fragment))
                fragment.openDocumentEditor(false, docu.documentType.equals("table"))
            }
            DocumentListFragment.setItemClicked(fragment, false)
        } else if (DocumentListFragment.isActionClicked(fragment)) {
            val itemview = DocumentListFragment.getItemview(fragment)
            itemview?.setTag(false)
            val adapter = DocumentListFragment.getDocumentListAdapter(fragment)
            if (adapter != null) {
                // Fetched again with !!, so this throws if the item view is null while the adapter
                // exists.
                val view = DocumentListFragment.getItemview(fragment)!!
                adapter.showItemMenu(view, DocumentListFragment.getClickedPosition(fragment), !DocumentListFragment.isClickedOnFolder(fragment))
            }
            DocumentListFragment.resetActionClicked(fragment)
        } else if (DocumentListFragment.isRenameClicked(fragment)) {
            val itemview2 = DocumentListFragment.getItemview(fragment)
            if (itemview2 != null) {
                // The rename action, runnable code 8, is deferred by 200 ms. It is skipped when
                // there is no item view, but the flag is still cleared.
                itemview2.postDelayed(DocumentListRunnable(fragment, 8), 200L)
            }
            DocumentListFragment.clearRenameClicked(fragment)
        } else if (DocumentListFragment.isExportAsZipSelected(fragment)) {
            DocumentListFragment.showTypeAndQualitySelection(fragment, DocumentListFragment.getSelectedFoldersForZip(fragment), DocumentListFragment.getSelectedDocumentsForZip(fragment))
        } else if (DocumentListFragment.isMultipleDocShareSelected(fragment)) {
            // Sharing runs on the IO dispatcher in a new scope, so it is not cancelled with the
            // fragment.
            CoroutineScope(Dispatchers.IO).launch {
                fragment.shareSelectedDocuments()
            }
        }
        // Always removed, even when no flag was set. The zip and share flags are not reset here.
        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
