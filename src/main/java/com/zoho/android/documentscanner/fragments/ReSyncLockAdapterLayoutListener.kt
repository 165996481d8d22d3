/*
 * Replays a deferred tap on a list item once the RecyclerView's view tree reports a global layout.
 * The fragment holds the flags and the clickedPosition that this listener reads. onGlobalLayout
 * dispatches on the fragment's type to one handler per type. Each handler checks its flags in a
 * fixed priority order and acts only on the first one that is set. The listener then unregisters
 * itself, so it runs once.
 */
package com.zoho.android.documentscanner.fragments

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One-shot layout listener of the all-documents or the tagged documents list. After the list
 * re-lays out, it replays the pending click action and then unregisters itself.
 */
class ReSyncLockAdapterLayoutListener private constructor(
    private val fragment: BaseFragment,
    private val recyclerView: RecyclerView,
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Both public constructors upcast to BaseFragment through the private one. This limits the
     * fragment to the two types handled in onGlobalLayout.
     */
    constructor(fragment: DocumentListFragment, recyclerView: RecyclerView) :
        this(fragment as BaseFragment, recyclerView)

    constructor(recyclerViewInstance: RecyclerView, fragment: TaggedDocListFragment) :
        this(fragment as BaseFragment, recyclerViewInstance)

    override fun onGlobalLayout() {
        when (fragment) {
            is DocumentListFragment -> onDocumentListLayout(fragment)
            is TaggedDocListFragment -> onTaggedDocListLayout(fragment)
        }
        // Always removed, even when no flag was set.
        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    private fun onDocumentListLayout(fragment: DocumentListFragment) {
        if (fragment.isItemClicked) {
            if (fragment.isClickedOnFolder) {
                fragment.openFolderContent()
            } else {
                // clickedPosition indexes arrDocument directly, so it must be valid for the
                // current list. The second argument is true only when documentType equals "table".
                val docu = fragment.arrDocument[fragment.clickedPosition]
                fragment.openDocumentEditor(false, docu.documentType.equals("table"))
            }
            // Each flag is cleared after its action, so a later layout does not repeat it.
            fragment.isItemClicked = false
        } else if (fragment.isActionClicked) {
            val itemview = fragment.getItemview()
            itemview?.setTag(false)
            val adapter = fragment.documentListAdapter
            if (adapter != null) {
                // The item view is fetched again and asserted non-null, so this branch expects the
                // view to still exist whenever the adapter does.
                val view = fragment.getItemview()!!
                adapter.showItemMenu(view, fragment.clickedPosition, !fragment.isClickedOnFolder)
            }
            fragment.isActionClicked = false
        } else if (fragment.isRenameClicked) {
            val itemview2 = fragment.getItemview()
            if (itemview2 != null) {
                // Rename runs 200 ms after layout, posted on the item view. If that view is gone,
                // nothing runs, but the flag is still cleared.
                itemview2.postDelayed(DocumentListRunnable(fragment, 8), 200L)
            }
            fragment.isRenameClicked = false
        } else if (fragment.isExportAsZipSelected) {
            fragment.showTypeAndQualitySelection(fragment.selectedFoldersForZip, fragment.selectedDocumentsForZip)
        } else if (fragment.isMultipleDocShareSelected) {
            // Sharing runs on the IO dispatcher in a new scope, so it is not cancelled with the
            // fragment. The zip and share flags are not reset here.
            CoroutineScope(Dispatchers.IO).launch {
                fragment.shareSelectedDocuments()
            }
        }
    }

    private fun onTaggedDocListLayout(fragment: TaggedDocListFragment) {
        // The action flag is reset before the popup is shown. Any layout with none of the three
        // flags set opens the clicked tagged document in the editor.
        if (fragment.isActionClicked()) {
            fragment.getItemView()?.tag = false
            fragment.resetActionClicked()
            fragment.taggedDocumentListAdapter?.showPopupMenu(fragment.getItemView()!!, fragment.clickedPosition)
        } else if (fragment.isRenameClicked()) {
            fragment.resetRenameClicked()
            fragment.getItemView()?.postDelayed(TaggedDocRunnable(fragment, 0), 0L)
        } else if (fragment.isExportAsZipSelected()) {
            fragment.showZipCreationAlert()
        } else {
            fragment.openDocumentEditor(fragment.taggedDocumentList.get(fragment.clickedPosition).documentType == "table")
        }
    }
}
