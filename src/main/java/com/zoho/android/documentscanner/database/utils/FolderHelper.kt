package com.zoho.android.documentscanner.database.utils

import android.content.Context
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.utils.StorageUtils
import java.util.Date
import java.util.regex.Pattern

/**
 * FolderHelper provides utility functions for reading and writing [Folder]
 * entities through the folder DAO. It also generates default names for new folders.
 */
object FolderHelper {

    /** Folders whose Drive backup is missing or older than the local copy (null without a database). */
    val allDriveUnSyncedFolders: List<com.zoho.android.documentscanner.database.model.Folder>?
        get() = DocScannerDatabase.getOrCreateInstance()?.getFolderDao()?.getUnsynced()

    /**
     * Retrieves a [Folder] from the database using its local ID.
     *
     * @param folderId The unique local ID of the folder to retrieve.
     * @return The [Folder] object if found, otherwise `null`.
     */
    @JvmStatic
    fun getFolderById(folderId: Long): Folder? {
        // A null database makes the whole safe-call chain evaluate to null, so every read in this
        // object returns null instead of throwing when the database is unavailable.
        val db = DocScannerDatabase.getOrCreateInstance()
        return db?.getFolderDao()?.getById(folderId)
    }

    /**
     * Retrieves a [Folder] from the database using its remote ID.
     *
     * @param remoteId The remote ID of the folder to retrieve.
     * @return The [Folder] object if found, otherwise `null`.
     */
    @JvmStatic
    fun getFolderByRemoteId(remoteId: String): Folder? {
        val db = DocScannerDatabase.getOrCreateInstance()
        return db?.getFolderDao()?.findByRemoteId(remoteId)
    }

    /**
     * Retrieves the folder entries returned by the DAO's trashed-folders query.
     *
     * @return A [List] of [Folder] objects, or `null` if the database is not available.
     */
    @JvmStatic
    val folderEntriesFromRecycleBin: List<Folder>?
        get() {
            val db = DocScannerDatabase.getOrCreateInstance()
            return db?.getFolderDao()?.getTrashedFolders()
        }

    /**
     * Retrieves the folder entries returned by the DAO's visible-folders query.
     *
     * @return A [List] of [Folder] objects, or `null` if the database is not available.
     */
    @JvmStatic
    val allFolderEntries: List<Folder>?
        get() {
            val db = DocScannerDatabase.getOrCreateInstance()
            return db?.getFolderDao()?.getActiveFolders()
        }

    /**
     * Deletes a given [Folder] from the database.
     *
     * @param folder The [Folder] object to be deleted.
     */
    @JvmStatic
    fun deleteFolder(folder: Folder) {
        val db = DocScannerDatabase.getOrCreateInstance()
        db?.getFolderDao()?.delete(folder)
    }

    /**
     * Generates a name for a new folder. If a folder with the default name already exists,
     * the largest number found in the existing folder names, incremented by one, is appended.
     *
     * @param context The application context.
     * @param folderList A [List] of existing [Folder] entries to check for name conflicts.
     * @return The folder name string.
     */
    @JvmStatic
    fun generateUniqueFolderName(context: Context, folderList: List<Folder>?): String {
        // Stays 1 for the whole loop and is only reassigned afterwards, so the lower bound below
        // always keeps numbers from 1 upward and never lets 0 in.
        var counter = 1L
        var nameExists = false
        var baseName = context.resources.getString(R.string.directory_name)
        val existingNumbers = ArrayList<Long>() // Stores numbers extracted from existing folder names

        // Regex to find all sequences of digits in a string
        val numberPattern = Pattern.compile("\\d+")

        if (folderList != null) {
            for (f in folderList) {
                // The digit search runs over every folder name, not only names that start with the
                // base name, so unrelated names such as one containing "12" still raise the
                // suffix.
                val matcher = numberPattern.matcher(f.folderName)

                // Check if a folder with the base name already exists
                if (f.folderName == baseName) {
                    nameExists = true
                }

                // Extract all numbers from the current folder name
                while (matcher.find()) {
                    val numberStr = matcher.group()
                    try {
                        // find() succeeded, so group() has a value. A run of more than 19 digits
                        // overflows Long and throws NumberFormatException, which is caught and
                        // skipped.
                        val number = numberStr!!.toLong()
                        // Only numbers from 1 to 9999 are taken into account
                        if (number >= counter && number < 10000) {
                            existingNumbers.add(number)
                        }
                    } catch (e: NumberFormatException) {
                        // Not a parsable number, skip it
                    }
                }
            }

            // If the base name already exists, append the next available number
            if (nameExists) {
                // Collected numbers are used only when the exact base name is taken. Otherwise the
                // base name is returned bare, whatever numbers the other names hold.
                if (!existingNumbers.isEmpty()) {
                    // The sort only serves to put the maximum last.
                    existingNumbers.sort()
                    // Get the largest number found and increment it,
                    // then append to the base name
                    counter = existingNumbers[existingNumbers.size - 1] + 1
                    // Appended with no separator. With the base name taken and numbers 3 and 12
                    // found elsewhere, the result is the base name followed by "13".
                    baseName += counter
                } else {
                    // If no numbers found, start with 1
                    baseName = baseName + "1"
                }
            }
            // Without an exact base-name match the loop result is ignored and the unchanged base
            // name is returned.
            return baseName
        }
        // If folderList is null, return the default name
        return baseName
    }

    /**
     * Retrieves a list of sub-folders for a given parent folder ID.
     *
     * @param parentFolderId The ID of the parent folder.
     * @return A [List] of [Folder] objects, or `null`.
     */
    @JvmStatic
    fun getSubFolders(parentFolderId: Long): List<Folder>? {
        val db = DocScannerDatabase.getOrCreateInstance()
        return db?.getFolderDao()?.getActiveChildFolders(parentFolderId)
    }

    /**
     * Retrieves the child folders the DAO returns for the given parent ID.
     *
     * @param waParentId The ID of the parent folder.
     * @return A [List] of [Folder] objects, or `null`.
     */
    @JvmStatic
    fun getSubFolder(waParentId: Long): List<Folder>? {
        val db = DocScannerDatabase.getOrCreateInstance()
        return db?.getFolderDao()?.getChildFolders(waParentId)
    }

    /**
     * Searches for folders matching the given string wrapped in SQL wildcards.
     *
     * @param folderName The string to search for.
     * @return A [List] of matching [Folder] objects, or `null`.
     */
    @JvmStatic
    fun searchFoldersByName(folderName: String): List<Folder>? {
        val db = DocScannerDatabase.getOrCreateInstance()
        // Surrounding % makes this a contains-search. Any % or _ typed by the user also acts as an
        // SQL LIKE wildcard.
        return db?.getFolderDao()?.getFoldersLikeName("%$folderName%")
    }

    /**
     * Searches for folders whose names contain the given string.
     *
     * @param folderName The string to search for in folder names.
     * @return A [List] of matching [Folder] objects, or `null`.
     */
    @JvmStatic
    fun searchFoldersByNameIgnoreCase(folderName: String): List<Folder>? {
        val db = DocScannerDatabase.getOrCreateInstance()
        return db?.getFolderDao()?.getFoldersByName("%$folderName%")
    }

    /**
     * Retrieves a list of folders for the given folder name, passed to the DAO as is.
     *
     * @param folderName The folder name or SQL `LIKE` pattern.
     * @return A [List] of matching [Folder] objects, or `null`.
     */
    @JvmStatic
    fun getFolderWithName(folderName: String) = getFolderEntriesMatchingPattern(folderName)

    /** Throws when no folder has this name; its callers use the folder as found. */
    @JvmStatic
    fun getFolderByName(folderName: String): Folder = getFolderWithName(folderName)!!.first()

    @JvmStatic
    fun getIdForFolderName(folderName: String) = DocScannerDatabase.getOrCreateInstance()?.getFolderDao()?.getIdByFolderName(folderName)

    val unTrashedFoldersWithoutLock: List<Folder>?
        get() = DocScannerDatabase.getOrCreateInstance()?.getFolderDao()?.getActiveFolders()?.filter { !it.locked }

    /** Trashes the folder, its subfolders and their documents, as the document list does. */
    @JvmStatic
    fun trashFolder(folder: Folder) {
        val db = DocScannerDatabase.getOrCreateInstance()
        val now = Date()
        db?.getFolderDao()?.trashById(folder._id, now)
        db?.getFolderDao()?.trashByParentId(folder._id, now)
        db?.getDocumentDao()?.trashByFolderId(now, folder._id)
        db?.getFolderDao()?.getChildFolders(folder._id)?.forEach { db.getDocumentDao().trashByFolderId(now, it._id) }
    }

    @JvmStatic
    fun getFolderForId(folderId: Long) = getFolderById(folderId)

    @JvmStatic
    fun getFolderEntriesMatchingPattern(folderName: String): List<Folder>? {
        val db = DocScannerDatabase.getOrCreateInstance()
        // No wildcards are added here. The caller decides whether the value is an exact name or a
        // pattern.
        return db?.getFolderDao()?.getFoldersLikeName(folderName)
    }

    /**
     * Retrieves the active folders modified after the given time.
     *
     * @param timestamp The time, in milliseconds, to compare modified dates against.
     * @return A [List] of matching [Folder] objects, or `null`.
     */
    @JvmStatic
    fun getModifiedFolders(timestamp: Long): List<Folder>? {
        val db = DocScannerDatabase.getOrCreateInstance()
        return db?.getFolderDao()?.getActiveFolders()?.filter { it.modifiedDate?.after(Date(timestamp)) == true }
    }

    /**
     * Gets the folders the DAO reports as pending upload.
     *
     * @return A [List] of [Folder] objects, or `null`.
     */
    @JvmStatic
    val foldersForUpload: List<Folder>?
        get() {
            val db = DocScannerDatabase.getOrCreateInstance()
            return db?.getFolderDao()?.getUnsynced()
        }

    /**
     * Creates a new [Folder] object with default values.
     *
     * @return A new [Folder] object with generated name and current dates.
     */
    @JvmStatic
    fun createNewFolder(): Folder {
        val folder = Folder()
        folder.name = StorageUtils.generateUniqueId()
        folder.parentFolderId = null
        // Separate Date() calls, so createdDate and modifiedDate can differ by a few milliseconds.
        folder.createdDate = Date()
        folder.modifiedDate = Date()
        // Used to track local changes relative to upload/sync flows
        folder.uploadFolderLocalVer = folder.modifiedDate
        return folder
    }

    /**
     * Inserts a [Folder] into the database and returns its new ID.
     */
    @JvmStatic
    fun saveFolder(folder: Folder): Long {
        val db = DocScannerDatabase.getOrCreateInstance()
        val folderId = db?.getFolderDao()?.insert(folder)
        // Unlike the reads, this throws NullPointerException when the database or DAO is
        // unavailable, instead of returning a value.
        folder._id = folderId!!
        return folder._id
    }

    /**
     * Updates the modified date of the given folder to the current date.
     *
     * @param folderId The ID of the folder to update.
     */
    @JvmStatic
    fun markFolderSynced(folderId: Long) {
        val db = DocScannerDatabase.getOrCreateInstance()
        db?.getFolderDao()?.updateModifiedDate(folderId, Date())
    }

    /**
     * Updates the remote upload version of the given folder to the current date.
     *
     * @param folderId The ID of the folder to update.
     */
    @JvmStatic
    fun markFolderRemoteDeleted(folderId: Long) {
        val db = DocScannerDatabase.getOrCreateInstance()
        db?.getFolderDao()?.updateUploadRemoteVer(folderId, Date())
    }

    /**
     * Updates the modified date of the given folder to the current date.
     *
     * @param folderId The ID of the folder to update.
     */
    @JvmStatic
    fun markFolderModified(folderId: Long) {
        val db = DocScannerDatabase.getOrCreateInstance()
        db?.getFolderDao()?.updateModifiedDate(folderId, Date())
    }

    /**
     * Updates a folder's local version date, marking it as changed.
     *
     * @param folderId The ID of the folder to update.
     */
    @JvmStatic
    fun markFolderDeleted(folderId: Long) {
        val db = DocScannerDatabase.getOrCreateInstance()
        db?.getFolderDao()?.updateUploadLocalVer(folderId, Date())
    }

    /**
     * Copies the stored folder's remote ID and remote version into the given folder
     * where it lacks them, then updates it in the database.
     *
     * @param folder The new or updated folder object.
     */
    @JvmStatic
    fun updateFolder(folder: Folder) {
        val db = DocScannerDatabase.getOrCreateInstance()
        // The stored row is read first so the remote fields it holds can be carried over before
        // the update below overwrites them.
        val folderInDb = db?.getFolderDao()?.getById(folder._id)

        // Check if the folder already exists in the local database
        if (folderInDb != null) {
            // Preserve the remote folder ID if not present in the new entry
            if (!folderInDb.remoteFolderFileId.isNullOrEmpty() && folder.remoteFolderFileId.isNullOrEmpty()) {
                folder.remoteFolderFileId = folderInDb.remoteFolderFileId
            }

            // Preserve the upload folder remote version if not present in the new entry
            if (folderInDb.uploadFolderRemoteVer != null && folder.uploadFolderRemoteVer == null) {
                folder.uploadFolderRemoteVer = folderInDb.uploadFolderRemoteVer
            }
        }

        val db1 = DocScannerDatabase.getOrCreateInstance()
        val folderDao = db1?.getFolderDao()
        // Throws if the database is unavailable, even though the lookup above quietly skips the
        // merge in that case.
        folderDao!!.update(folder)
    }
}
