/*
 * Reloads a folder by id after it comes back from another screen and refreshes its row at
 * selectedFolderPosition on the main thread. The row is dropped if the folder is trashed or
 * removed; otherwise it is put back at the same index.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Folder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DocumentListFragment.onActivityResult1(folder: Ref.ObjectRef<Folder>) {
    val folderTemp = folderHelper.getFolderById(folder.element._id)
    folderTemp?.let {
        withContext(Dispatchers.Main) {
            if (selectedFolderPosition >= 0 && selectedFolderPosition < folderList.size) {
                folderList.removeAt(selectedFolderPosition)
                if (it.trashed || it.removed)  documentListAdapter?.notifyItemRemoved(selectedFolderPosition)
                else {
                    // For example, with 3 folders and position 2, removal leaves size 2, so the
                    // folder is appended back at index 2.
                    val position = if (selectedFolderPosition < folderList.size) selectedFolderPosition else folderList.size
                    folderList.add(position, it)
                    documentListAdapter?.notifyItemChanged(position)
                }
            }

        }

    }

}
