/*
 * Declares the folder table operations as blocking calls, except two searches and observers that
 * return LiveData. Whole-entity insert, update and delete take a Folder. Most field-level changes
 * take a folder id plus a Date, and single-folder lookups return a nullable Folder.
 */
package com.zoho.android.documentscanner.database.dao

import androidx.lifecycle.LiveData
import com.zoho.android.documentscanner.database.model.Folder
import java.util.Date

interface FolderDao {

    /**
     * Returns a Long, unlike insertFolder, which returns Unit.
     */
    fun insert(folder: Folder): Long

    fun insertFolder(folder: Folder): Unit

    fun delete(folder: Folder): Unit

    fun update(folder: Folder): Unit

    fun lockAllFolders(date: Date)

    fun getTrashedFolders(): List<Folder>

    /**
     * parentId is nullable, so callers may pass null along with the search text.
     */
    fun searchFoldersByName(searchString: String, parentId: Long?): LiveData<List<Folder>>

    fun renameFolderById(folderId: Long, newName: String, modifiedDate: Date)

    /**
     * Takes the new lock state and a Date together, like the other field updates that take a date
     * argument.
     */
    fun updateLocked(folderId: Long, isLocked: Boolean, date: Date)

    fun queryActiveRootFolders(): List<Folder>

    fun observeActiveFolders(): LiveData<List<Folder>>

    /**
     * trashById, trashByParentId, restoreById and restoreByParentId all take an id and a Date.
     */
    fun trashById(id: Long, date: Date)

    fun trashByParentId(parentId: Long, date: Date)

    fun restoreById(id: Long, date: Date)

    fun restoreByParentId(parentId: Long, date: Date)

    /**
     * Returns null when the lookup yields no folder.
     */
    fun getById(id: Long): Folder?

    fun getAll(): List<Folder>

    fun getUnsynced(): List<Folder>

    fun getRemovedFolders(): List<Folder>

    fun getActiveFolders(): List<Folder>

    fun findByFolderName(name: String): Folder?

    fun findByRemoteId(remoteId: String): Folder?

    fun updateRemoteVersionAndFileId(id: Long, remoteId: String, localVer: Date)

    fun getChildFolders(parentId: Long): List<Folder>

    fun findByName(): Folder?

    fun getIdByFolderName(folderName: String): Long?

    fun deleteAll()

    fun deleteByFolderName(folderName: String)

    /**
     * The count is typed as a nullable Int.
     */
    fun getCount(): Int?

    fun getFoldersByName(folderName: String): List<Folder>

    fun getFoldersLikeName(folderName: String): List<Folder>

    fun searchActiveFoldersByName(folderName: String): List<Folder>

    fun deleteAllTrashed()

    fun getFoldersInFolder(parentId: Long): List<Folder>

    fun getActiveFoldersInFolder(parentId: Long): List<Folder>

    fun getActiveChildFolders(parentId: Long): List<Folder>

    fun getFoldersExcept(folderId: Long): List<Folder>

    fun updateModifiedDate(id: Long, date: Date)

    fun updateUploadRemoteVer(id: Long, date: Date)

    fun updateCreatedDate(id: Long, date: Date)

    fun updateUploadLocalVer(id: Long, date: Date)
}
