/*
 * Resets stored document data and then folder data through their DAOs, skipping each step without
 * error when the database or that DAO is null.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.database.utils.DocScannerDatabase

fun DocumentListActivity.clearDocumentAndFolderData() {
    val docScannerDatabase: DocScannerDatabase? = DocScannerDatabase.getOrCreateInstance()
    if (docScannerDatabase != null) {
        val documentDao = docScannerDatabase.documentDao()
        if (documentDao != null) {
            documentDao.refreshDocuments()
        }
    }
    // The database is fetched and checked again, so the folder refresh still runs when the
    // document DAO was null.
    val docScannerDatabase2: DocScannerDatabase? = DocScannerDatabase.getOrCreateInstance()
    if (docScannerDatabase2 != null) {
        val folderDao = docScannerDatabase2.folderDao()
        if (folderDao != null) {
            folderDao.refreshFolders()
        }
    }
}
