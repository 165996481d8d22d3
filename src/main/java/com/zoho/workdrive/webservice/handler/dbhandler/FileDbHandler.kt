/*
 * Wraps the Room file and remote-key DAOs in suspend functions, most of which run one DAO call
 * inside a Room transaction. Paging writes can clear a category's stored rows on the first page,
 * then save the remote key and the page's files in the same transaction. Label edits run in the
 * background on an IO scope, merging a file's stored labels with the change before writing the
 * file back. Both DAOs come from the one shared database instance, so a single transaction covers
 * both.
 */
package com.zoho.workdrive.webservice.handler.dbhandler

import androidx.room.withTransaction
import com.zoho.workdrive.webservice.data.FileLabel
import com.zoho.workdrive.webservice.data.RemoteKeys
import com.zoho.workdrive.webservice.data.model.FileInfo
import com.zoho.workdrive.webservice.data.model.Label
import com.zoho.workdrive.webservice.database.WorkDriveDatabase
import com.zoho.workdrive.webservice.database.dao.FileDao
import com.zoho.workdrive.webservice.database.dao.RemoteKeysDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object FileDbHandler {

    /**
     * String keys naming file list categories, reached as FileType.TYPE_... because they sit in
     * the interface's companion object.
     */
    internal interface FileType {
        companion object {
            const val TYPE_FAVOURITE_FILES = "favouriteFiles"
            const val TYPE_LABEL_FILES = "labelFiles"
            const val TYPE_SHARED_WITH_ME_FILES = "sharedWithMeFiles"
            const val TYPE_PRIVATE_FILES = "privateFiles"
            const val TYPE_TEAM_FOLDER = "teamFolderFiles"
            const val TYPE_TEAM_FOLDER_UNREAD = "teamFolderUnreadFiles"
            const val TYPE_RECENT_FILES = "recentFiles"
            const val TYPE_OFFLINE_FILES = "offlineFiles"
            const val TYPE_PRIVATE_TRASHED_FILES = "trashedFiles"
        }
    }

    /**
     * The database is fetched when the object is first used, and both DAO fields below come from
     * this same instance.
     */
    private val workDriveDatabase: WorkDriveDatabase = WorkDriveDatabase.getOrCreateDatabase()
    private val fileDao: FileDao = workDriveDatabase.fileDao
    private val remoteKeyDao: RemoteKeysDao = workDriveDatabase.remoteKeysDao

    private suspend fun deleteAllFiles() {
        fileDao.deleteAllFiles()
    }

    private suspend fun deleteFilesByResourceId(resourceId: String) {
        fileDao.deleteFiles(resourceId)
    }

    private suspend fun deleteFavouriteFiles() {
        fileDao.deleteFavouriteFiles()
    }

    private suspend fun deleteLabelFiles() {
        fileDao.deleteLabelFiles()
    }

    private suspend fun deleteRecentFiles() {
        fileDao.deleteRecentFiles()
    }

    /**
     * Returns right away, so callers cannot await or cancel the work, and errors are not reported
     * back. Each file gets its own child coroutine, and files with a null resourceId are skipped.
     * The passed FileInfo objects are changed in place and then stored.
     */
    fun addOrRemoveLabelFromFile(filesList: ArrayList<FileInfo>, isAdd: Boolean, label: Label) {
        CoroutineScope(Dispatchers.IO).launch {
            filesList.forEach { file1 ->
                launch(Dispatchers.Default) {
                    file1.resourceId?.let { resourceId ->
                        val dbFileInfo = workDriveDatabase.fileDao.findFile(resourceId)
                        // New list order: the added label comes first, then every stored label
                        // whose id differs from it. For stored [A, B], adding B gives [B, A] and
                        // removing B gives [A].
                        val fileLabels = ArrayList<FileLabel>()
                        if (isAdd) {
                            fileLabels.add(FileLabel().apply {
                                id = label.id
                                label.labelAttributes?.let { attr ->
                                    fileLabelColor = attr.color
                                    fileLabelName = attr.name
                                    labelId = attr.labelId
                                    teamId = attr.teamId
                                    fileLabelIndex = attr.index
                                    labelType = attr.type
                                }
                            })
                        }
                        // Rebuild the label list from the stored copy, dropping the given label
                        val dbFilteredLabelId = dbFileInfo?.filteredLabelId
                        // Cleared first and set back only if the stored filtered label is kept, so
                        // removing the filtered label leaves this field null.
                        file1.filteredLabelId = null
                        dbFileInfo?.fileAttributes?.fileLabel?.forEach { fileLabel ->
                            if (fileLabel.id != label.id) {
                                if (fileLabel.id == dbFilteredLabelId)
                                    file1.filteredLabelId = fileLabel.id
                                fileLabels.add(fileLabel)
                            }
                        }
                        // If fileAttributes is null, the list is not attached, but isLabeled below
                        // is still set from it; removing the only label gives an empty list and
                        // false.
                        file1.fileAttributes?.fileLabel = fileLabels
                        file1.isLabeled = fileLabels.size != 0
                        workDriveDatabase.fileDao.insertFile(file1)
                    }
                }
            }
        }
    }

    suspend fun deleteFileWithId(resourceId: String) {
        workDriveDatabase.withTransaction {
            fileDao.removeFile(resourceId)
        }
    }

    suspend fun getOfflineFiles(file: FileInfo) {
        workDriveDatabase.withTransaction {
            fileDao.deleteFile(file.resourceId!!)
        }
    }

    suspend fun insert(file: FileInfo) {
        workDriveDatabase.withTransaction {
            fileDao.updateFile(file)
        }
    }

    suspend fun insertFileUpload(file: FileInfo) {
        workDriveDatabase.withTransaction {
            fileDao.updateFile(file)
        }
    }

    suspend fun insertFiles(files: List<FileInfo>) {
        workDriveDatabase.withTransaction {
            fileDao.insertFiles(files)
        }
    }

    /**
     * Deletion happens only for the first page (loadKey 0) and only when canDoDelete is set. Later
     * pages just add to what is stored.
     */
    suspend fun insertPagingData(files: List<FileInfo>, loadKey: Int, canDoDelete: Boolean, resourceId: String?, remoteKey: RemoteKeys) {
        workDriveDatabase.withTransaction {
            if (loadKey == 0) {
                if (canDoDelete) {
                    // "label", "recent" and "favourite" are reserved values that clear a whole
                    // category. Any other non-null id clears that resource's rows, and null clears
                    // every file.
                    if (resourceId == "label") {
                        deleteLabelFiles()
                    } else if (resourceId == "recent") {
                        deleteRecentFiles()
                    } else if (resourceId == "favourite") {
                        deleteFavouriteFiles()
                    } else if (resourceId != null) {
                        deleteFilesByResourceId(resourceId)
                    } else {
                        deleteAllFiles()
                    }
                }
            }
            // Stored in the same transaction as the delete, so a failure here also rolls back the
            // cleared rows.
            remoteKeyDao.insertRemoteKeys(remoteKey)
            fileDao.insertFiles(files)
        }
    }

    suspend fun insertRemoteKey(remoteKey: RemoteKeys) {
        workDriveDatabase.withTransaction {
            remoteKeyDao.insertRemoteKeys(remoteKey)
        }
    }

    /**
     * Throws NullPointerException when the file has no resourceId; the String overload below takes
     * the id directly.
     */
    suspend fun removeOffline(file: FileInfo) {
        workDriveDatabase.withTransaction {
            fileDao.deleteFile(file.resourceId!!)
        }
    }

    suspend fun removeOffline(fileId: String) {
        workDriveDatabase.withTransaction {
            fileDao.deleteFile(fileId)
        }
    }

    suspend fun update(file: FileInfo) {
        workDriveDatabase.withTransaction {
            fileDao.insertFile(file)
        }
    }
}
