package com.zoho.android.documentscanner.fragments

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView

class ReSyncLockAdapterLayoutListener(private val recyclerViewInstance: RecyclerView, private val fragment: TaggedDocListFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // The listener is removed first so the pending action runs once rather than on every later
        // layout pass.
        recyclerViewInstance.viewTreeObserver.removeOnGlobalLayoutListener(this)

        // Only one waiting action is resumed, checked in this order. Its flag is cleared before it
        // runs.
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
            // With nothing pending, the clicked document opens in the editor, told whether its
            // type is "table".
            fragment.openDocumentEditor(fragment.taggedDocumentList.get(fragment.clickedPosition).documentType == "table")
        }

        recyclerViewInstance.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
