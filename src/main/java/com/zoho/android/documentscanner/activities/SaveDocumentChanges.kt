/*
 * Stamps the document's upload version with its modified date, queues a sync record when a sync
 * handler exists, and writes the document to the database.
 */
package com.zoho.android.documentscanner.activities

import com.google.crypto.tink.shaded.protobuf.W_2
import com.zoho.android.documentscanner.DocScanApplication

internal fun TableEditActivity.saveDocumentChanges() {
    tableDocument?.let {
        W_2.w(it)
    }

    tableDocument?.uploadDocLocalVer = (tableDocument?.modifiedDate)

    tableDocument?.let { document ->
        DocScanApplication.syncHandler?.let { handler ->
            handler.createOrUpdateSyncRecord(
                entityType = "DOCUMENT",
                entityId = document._id,
                operation = 1001
            )
        }

        // This runs even without a sync handler, so the local save does not depend on sync.
        documentHelper.updateDocument(document)
    }
}
