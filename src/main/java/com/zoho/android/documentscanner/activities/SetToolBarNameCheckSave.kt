package com.zoho.android.documentscanner.activities

import android.widget.Toast
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * Saves a new folder name typed in the title, unless a sibling folder already has it (letter case
 * ignored); then the stored name comes back into the title.
 */
class SetToolBarNameCheckSave(
    private val activity: FolderContentActivity,
    private val name: String,
    private val isFolderNameExists: Ref.BooleanRef
) {
    suspend fun run() {
        val folder = activity.folder
        val siblings = activity.folderHelper.searchFoldersByNameIgnoreCase(name).orEmpty()
            .filter { it._id != folder._id && it.parentFolderId == folder.parentFolderId && !it.trashed }
        if (siblings.isNotEmpty()) {
            isFolderNameExists.element = true
            withContext(Dispatchers.Main) {
                Toast.makeText(activity, R.string.folder_name_exists, Toast.LENGTH_SHORT).show()
                SetToolBarTitleUpdate(activity).run()
            }
            return
        }
        folder.folderName = name
        folder.modifiedDate = Date()
        folder.uploadFolderLocalVer = folder.modifiedDate
        activity.folderHelper.updateFolder(folder)
        DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecord("FOLDER", folder._id, 1001)
    }
}
