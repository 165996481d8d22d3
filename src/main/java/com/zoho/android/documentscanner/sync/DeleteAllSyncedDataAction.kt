/*
 * Wipes all locally synced data by removing each document's folder, clearing every database table
 * and then resetting the processor's lock preferences.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.utils.StorageUtils

internal class DeleteAllSyncedDataAction(private val processor: SyncProcessor) {
    suspend fun execute() {
        // Folders are deleted first because their names come from the document rows that
        // clearAllTables removes.
        val documents = processor.documentHelper.getAllDocuments()
        if (documents != null) {
            for (document in documents) {
                StorageUtils(processor.context).deleteDocumentFolder(document.uniqueName)
            }
        }
        // When no database instance is returned, the tables stay, but the lock preferences are
        // still reset.
        val db = DocScannerDatabase.getOrCreateInstance()
        db?.clearAllTables()
        processor.resetLockPreferences()
    }
}
