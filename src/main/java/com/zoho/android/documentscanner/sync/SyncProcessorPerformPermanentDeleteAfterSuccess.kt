/*
 * Dispatches on the deleted record's syncModel string, and any value other than the four listed
 * does nothing. The page, reminder and folder branches look the item up by modelId, falling back
 * to remoteId, and skip the branch when neither finds it. Pages and reminders are only re-saved,
 * while documents and folders are removed from the database.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase

/**
 * Once API call has been made successfully may have to update
 * local database records of deleted items.
 */
internal suspend fun SyncProcessor.performPermanentDeleteAfterSuccessBody(
    deleteSyncRecord: Sync
) {
    when (deleteSyncRecord.syncModel) {
        "PAGE" -> {
            val page = pageHelper.getPageById(deleteSyncRecord.modelId)
                ?: pageHelper.getPageByRemoteId(deleteSyncRecord.remoteId)
            page?.let {
                pageHelper.updatePage(it)
            }
        }

        "REMINDER" -> {
            val reminder = reminderHelper.getReminderByFolder(deleteSyncRecord.modelId)
                ?: reminderHelper.getReminderByRemoteId(deleteSyncRecord.remoteId)
            reminder?.let {
                reminderHelper.updateReminder(it)
            }
        }

        "DOCUMENT" -> {
            val document = getDocumentForSync(deleteSyncRecord)
            document?.let {
                // Files are deleted before the document record.
                deleteDocumentFiles(it)
                // A null database instance or DAO skips this deletion, even though the files were
                // already removed above.
                DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.deleteDocument(it)
            }
        }

        "FOLDER" -> {
            val folder = folderHelper.getFolderById(deleteSyncRecord.modelId)
                ?: folderHelper.getFolderByRemoteId(deleteSyncRecord.remoteId)
            folder?.let {
                // The folder's documents are processed while the folder record still exists,
                // before deleteFolder removes it.
                SyncProcessor.processFolderDocuments(this, it)
                folderHelper.deleteFolder(it)
            }
        }
    }
}
