/*
 * Cleans up documents and then pages through their DAOs. A null database or DAO skips only its own
 * step and raises no error.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.database.utils.DocScannerDatabase

fun DocumentListActivity.clearPageData() {
    val docScannerDatabase = DocScannerDatabase.getOrCreateInstance()
    if (docScannerDatabase != null) {
        val documentDao = docScannerDatabase.documentDao()
        if (documentDao != null) {
            documentDao.cleanUpDocuments()
        }
    }
    // The second lookup keeps page cleanup independent of the document step.
    val docScannerDatabase2 = DocScannerDatabase.getOrCreateInstance()
    if (docScannerDatabase2 != null) {
        val pageDao = docScannerDatabase2.pageDao()
        if (pageDao != null) {
            pageDao.cleanUpPages()
        }
    }
}
