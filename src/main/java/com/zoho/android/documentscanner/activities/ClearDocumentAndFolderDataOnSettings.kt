/*
 * Refreshes documents and then folders through their DAOs, with the same body as
 * clearDocumentAndFolderData. Each step is skipped without error when the database or its DAO is
 * null.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.database.utils.DocScannerDatabase

fun DocumentListActivity.clearDocumentAndFolderDataOnSettings() {
    val docScannerDatabase: DocScannerDatabase? = DocScannerDatabase.getOrCreateInstance()
    if (docScannerDatabase != null) {
        val documentDao = docScannerDatabase.documentDao()
        if (documentDao != null) {
            documentDao.refreshDocuments()
        }
    }
    // The instance is fetched again, so the folder step does not depend on the document step.
    val docScannerDatabase2: DocScannerDatabase? = DocScannerDatabase.getOrCreateInstance()
    if (docScannerDatabase2 != null) {
        val folderDao = docScannerDatabase2.folderDao()
        if (folderDao != null) {
            folderDao.refreshFolders()
        }
    }
}
