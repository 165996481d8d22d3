/*
 * Saves the current document, clears its pages' signatures in the database, then shows the signed
 * alert on the main thread.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PageEditFragment.cleanupSignedDocument() {
    documentHelper.updateDocument(this.document)
    val documentId = this.document._id
    // Skipped silently when the database instance or page DAO is null.
    DocScannerDatabase.getOrCreateInstance()?.getPageDao()?.clearPageSignatures(documentId)
    withContext(
        Dispatchers.Main
    ) { showSignedAlertOnMain() }
}
