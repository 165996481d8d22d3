package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.FolderHelper
import java.util.Date

class SetDocFolderLockDb {
    suspend operator fun invoke() {
        // Unlocks every folder, then every document, stamping the current time as their modified date
        FolderHelper
        // Each update is skipped if getInstance() returns null, and each gets its own Date(), so
        // the two stamps may differ.
        DocScannerDatabase.getOrCreateInstance()?.getFolderDao()?.lockAllFolders(Date())
        DocumentHelper
        DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.unlockAll(Date())
    }
}
