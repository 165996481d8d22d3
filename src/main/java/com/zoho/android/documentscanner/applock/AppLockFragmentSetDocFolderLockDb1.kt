/*
 * Stamps the current time as it calls lockAllFolders on the folder DAO and unlockAll on the
 * document DAO. Each call is skipped if the database instance or the DAO is null.
 */
package com.zoho.android.documentscanner.applock

import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.FolderHelper
import java.util.Date

suspend fun setDocFolderLockDb() {
    FolderHelper.apply {
        DocScannerDatabase.getOrCreateInstance()?.getFolderDao()
            ?.lockAllFolders(Date())
    }

    DocumentHelper.apply {
        DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()
            ?.unlockAll(Date())
    }
}
