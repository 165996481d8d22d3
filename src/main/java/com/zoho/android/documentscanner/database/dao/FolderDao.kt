package com.zoho.android.documentscanner.database.dao

import androidx.lifecycle.LiveData
import com.zoho.android.documentscanner.database.model.Folder
import java.util.Date

/**
 * Folder persistence. The date arguments are written through Converters.dateToTimestamp, as the
 * adapters show.
 */
interface FolderDao {

    fun getAll(): List<Folder>

    
    
/**
 * Declared non-null, unlike findByFolderName and findByName, which return null for a missing row.
 */
fun getById(id: Long): Folder

fun getFoldersByName(name: String): List<Folder>

    fun getFoldersByParent(parentId: Long): List<Folder>

    fun getFoldersByCoverPath(path: String): List<Folder>

    fun getFoldersByParentName(parentName: String): List<Folder>

fun updateUploadLocalVer(id: Long, date: Date)

fun updateUploadRemoteVer(id: Long, date: Date)

fun getChildFolders(parentId: Long): List<Folder>

fun getAllVisible(): List<Folder>

fun getSubfolders(parentId: Long): List<Folder>

fun getChildFoldersOf(parentId: Long): List<Folder>

fun getTrashedFolders(): List<Folder>

fun deleteAllTrashed()

fun getRemovedFolders(): List<Folder>

fun getFoldersInFolder(parentId: Long): List<Folder>

    fun update(folder: Folder)

    fun deleteAll()

fun updateFolderName(id: Long, name: String, date: Date)

fun updateModifiedDateByName(name: String, date: Date)

fun updateModifiedDate(id: Long, date: Date)

fun updateLocked(id: Long, locked: Boolean, date: Date)

fun updateCreatedDate(id: Long, date: Date)

    fun insert(folder: Folder): Long

/**
 * Nullable, so callers must handle a name with no matching folder.
 */
fun getIdByFolderName(folderName: String): Long?

    fun delete(folder: Folder)

    fun deleteFolder(folder: Folder)

fun deleteOlderThan(beforeDate: Date)

fun getUnsynced(): List<Folder>

fun getRootFolders(): List<Folder>

fun getRootFolder(): Folder

fun getCount(): Int?

fun findByFolderName(folderName: String): Folder?

fun findByName(name: String): Folder?

    fun deleteByFolderName(folderName: String)

    /**
     * parentId is nullable to match the nullable parentFolderId column.
     */
    fun observeByNameAndParent(
        name: String,
        parentId: Long?
    ): LiveData<List<Folder>>

    fun observeAll(): LiveData<List<Folder>>
}
