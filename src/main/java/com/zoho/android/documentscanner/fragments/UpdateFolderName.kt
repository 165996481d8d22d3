/*
 * Renames a folder off the main thread, then reports the new name, position and a duplicate flag
 * to updateFolderNameResult on the main dispatcher.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Folder
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DocumentListFragment.updateFolderName(
    folder: Folder, newName: String, position: Int
) {
    val isDuplicate = Ref.BooleanRef()
    // A folder with id 0 is never written to storage, but the result is still reported, with
    // duplicate set to false.
    if (folder._id != 0L) {
        val foldersWithSameName = folderHelper.getFolderEntriesMatchingPattern(newName)
        // Any existing folder matching the new name blocks the rename, and nothing is changed.
        if(!foldersWithSameName.isNullOrEmpty()){
            isDuplicate.element = true
        }
        else{
            // Updates the in-memory list entry only when position is within range.
            if(position<folderList.size){
                folderList[position].folderName = newName
            }
            folder.folderName = newName
            folderHelper.getFolderById(folder._id)?.let {
                it.modifiedDate = Date()
                it.folderName = newName
                // The upload version takes the same instant as the modified date, and a sync
                // record is created before the folder is saved.
                it.uploadFolderLocalVer = it.modifiedDate
                createSyncRecord(
                    "FOLDER",
                    it._id, 1001
                )
                folderHelper.updateFolder(it)
            }
        }
    }
    withContext(Dispatchers.Main){
        updateFolderNameResult(newName, position, isDuplicate.element)
    }
}
