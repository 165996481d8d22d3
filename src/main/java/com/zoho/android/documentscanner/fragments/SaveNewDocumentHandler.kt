/*
 * After a new document is saved, starts OCR for it and returns to the screen that owns it. That is
 * the folder's content screen when the fragment has a folder ID, and otherwise the document list.
 * Both intents carry the document as a Parcelable and use FLAG_ACTIVITY_CLEAR_TOP, and the edit
 * activity then finishes.
 */
package com.zoho.android.documentscanner.fragments

import android.content.Intent
import android.os.Parcelable
import com.zoho.android.documentscanner.activities.DocumentEditActivity
import com.zoho.android.documentscanner.activities.DocumentListActivity
import com.zoho.android.documentscanner.activities.FolderContentActivity

private class SaveNewDocumentHandler(private val fragment: OldPageEditFragment) : (OldPageEditFragment) -> Unit {
    override fun invoke(it: OldPageEditFragment) {
        // OCR starts before any navigation, in both branches.
        fragment.startOcrServiceFromExistingDocument()
        // Any non-zero folder ID routes to the folder screen; 0L routes to the document list.
        if (fragment.mFolderId != 0L) {
            val folderContentScreenIntent = Intent(fragment.mActivity, FolderContentActivity::class.java)
            folderContentScreenIntent.putExtra("FolderName", fragment.folderName)
            folderContentScreenIntent.putExtra("FolderID", fragment.mFolderId)
            folderContentScreenIntent.putExtra("isFolderAloneLocked", fragment.folder.locked)
            // The cast requires the document to implement Parcelable, otherwise it throws
            // ClassCastException.
            folderContentScreenIntent.putExtra("newlyCreatedDocumentInFolder", fragment.document as Parcelable)
            folderContentScreenIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            fragment.startActivity(folderContentScreenIntent)
            fragment.mActivity?.finish()
        } else {
            // Auto upload is launched only in the document-list branch.
            fragment.launchAutoUpload()
            val documentListScreenIntent = Intent(fragment.mActivity, DocumentListActivity::class.java)
            documentListScreenIntent.putExtra("newlyCreatedDocumentInFolder", fragment.document as Parcelable)
            documentListScreenIntent.putExtra("isFromShortcut", fragment.isFromShortcut)
            // The shared static flag is cleared before the list screen starts.
            DocumentListFragment.NEED_TO_LAUNCH_CAMERA_VIEW = false
            documentListScreenIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            fragment.startActivity(documentListScreenIntent)
            // This cast requires the host activity to be a DocumentEditActivity. A scan started
            // from a shortcut finishes the whole task affinity, while other scans finish only this
            // activity.
            if ((fragment.mActivity as DocumentEditActivity).isScanFromShortcut) {
                fragment.mActivity?.finishAffinity()
            } else {
                fragment.mActivity?.finish()
            }
        }
    }

}
