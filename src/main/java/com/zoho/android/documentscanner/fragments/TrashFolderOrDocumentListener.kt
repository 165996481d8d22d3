/*
 * Handles the undo snackbar that is shown after a folder or document is removed from the list.
 * When the snackbar is dismissed, the removal is committed on an IO coroutine: a folder is marked
 * trashed and saved, a document is moved to trash, and each gets a sync record. The list is then
 * refreshed on the main thread. The action button instead puts the held item back at its old
 * position.
 */
package com.zoho.android.documentscanner.fragments

import android.os.Parcelable
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.interfaces.SnackBarListener
import com.zoho.android.documentscanner.utils.ShortcutUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

class TrashFolderOrDocumentListener(
    private val isFolder: Boolean,
    private val fragment: DocumentListFragment,
    private val position: Int,
    private val fileToBeDeleted: Parcelable
) : SnackBarListener {

    override fun onSnackBarDismissed() {
        // This scope is not tied to the fragment's lifecycle, so the work keeps running after the
        // fragment goes away.
        CoroutineScope(Dispatchers.IO).launch {

            if (isFolder) {
                (fileToBeDeleted as Folder).let {
                    it.trashed = true
                    it.modifiedDate = Date()
                    it.uploadFolderLocalVer = it.modifiedDate

                    fragment.folderHelper.updateFolder(it)

                    fragment.documentHelper.touchDocumentModifiedDate(fileToBeDeleted._id)

                    fragment.createSyncRecord("FOLDER", it._id, 1002)

                    // This throws if the fragment's activity is already null.
                    ShortcutUtils.disableFolderShortcut(fragment.mActivity!!, it)
                }
            } else {
                (fileToBeDeleted as Document).let {
                    fragment.createSyncRecord("DOCUMENT", it._id, 1002)
                    fragment.documentHelper.moveDocumentToTrash(it)
                }
            }
            withContext(Dispatchers.Main) {

                fragment.snackBarListener?.onDismiss()
                fragment.documentListAdapter?.notifyDataSetChanged()

                fragment.checkAndResetNoDocumentsLayout(false)

            }
        }
    }

    override fun onSnackBarAction() {
        // The loop runs exactly once; it only wraps the two branches.
        do {
            if (isFolder) {
                fragment.folderList.add(position, fileToBeDeleted as Folder)
                fragment.documentListAdapter?.notifyItemInserted(position)
            } else {
                fragment.arrDocument.add(position, fileToBeDeleted as Document)
                // Documents come after the folders in the adapter, so with 3 folders a document at
                // position 2 is inserted at row 5.
                fragment.documentListAdapter?.notifyItemInserted(fragment.folderList.size +
                        position)
            }

        } while (false)

        fragment.checkAndResetNoDocumentsLayout(false)
    }
}
