package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.FolderHelper
import java.util.Date

class SetDocFolderLockDb {
    suspend operator fun invoke() {
        // Stamps the current time as lock date on folders, then on documents
        FolderHelper
        // Each update is skipped if getInstance() returns null, and each gets its own Date(), so
        // the two stamps may differ.
        DocScannerDatabase.getOrCreateInstance()?.getFolderDao()?.setFolderLock(Date())
        DocumentHelper
        DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.setDocLock(Date())
    }
}
