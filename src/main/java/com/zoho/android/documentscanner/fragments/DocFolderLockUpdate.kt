package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.applock.AppLockPreferences
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * Class to update the lock/unlock status of multiple documents and folders in the database.
 *
 * @param fragment The [DocumentListFragment] that initiated the update operation.
 * @param isFolder A [Ref.BooleanRef] indicating if the items being processed are folders (true) or documents (false).
 *                 This is a reference because its value might be modified within the [run] method.
 * @param enableLock A boolean indicating whether to lock (true) or unlock (false) the items.
 *
 * @see DocumentListFragment
 * @see Document
 * @see Folder
 * @see DocScannerDatabase
 * @see FolderDao.updateLocked
 * @see DocumentHelper.setDocumentFlag
 * @see DocumentListFragment.createSyncRecord
 * @see AppLockPreferences.setLockSessionExpired
 * @see DocumentListFragment.checkLockAfterDelay
 * @see DocumentListFragment.refreshClickedItem
 */
class DocFolderLockUpdate(
    private val fragment : DocumentListFragment,
    private val isFolder:Ref.BooleanRef,
    private val enableLock:Boolean,
) {
    /**
     * Locks or unlocks every selected folder and document. The per-item work runs on the caller's
     * dispatcher, and the UI is only touched after switching to Main.
     */
    suspend fun run() {
        for (obj in fragment.selectedItems) {
            // Reset for each item so refreshClickedItem sees this item's type. After the loop it
            // holds the last item's type.
            isFolder.element = obj is Folder
            if (isFolder.element) {
                val folder = obj as Folder
                val sourceTable = "FOLDER"
                // The sync record is written before the local change, with the same code for lock
                // and unlock.
                fragment.createSyncRecord(sourceTable, folder._id, 1001)
                val instance = DocScannerDatabase.getOrCreateInstance()
                // If the database instance is null, the row update is skipped but the in-memory
                // flags below still change.
                val dao = instance?.getFolderDao()
                dao?.updateLocked(folder._id, enableLock, Date())
                folder.locked = enableLock
                folder.uILocked = enableLock
                // Clearing selected takes the item out of the current selection.
                folder.selected = false
                fragment.refreshClickedItem(enableLock, isFolder)
            } else {
                val document = obj as Document
                val sourceTable = "DOCUMENT"
                fragment.createSyncRecord(sourceTable, document._id, 1001)
                DocumentHelper.setDocumentFlag(document._id, enableLock)
                document.locked = enableLock
                document.uILocked = enableLock
                document.selected = false
                fragment.refreshClickedItem(enableLock, isFolder)
            }
        }
        // Switch to the Main dispatcher for UI updates
        withContext(Dispatchers.Main)
        {

            if (fragment.mActionMode != null) {
                fragment.mActionMode?.finish()
            }
            // Needs the fragment attached, since mActivity!! throws when it is null.
            AppLockPreferences.Companion.getInstance(fragment.mActivity!!)
                .setLockSessionExpired(enableLock)
            if (fragment.isAppLockEnabled()) {
                fragment.checkLockAfterDelay()
            }
        }
    }
}
