/*
 * Reloads the activity's document from the database by its stored document id, returning null if
 * none is found.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.database.model.Document

internal fun TableEditActivity.updateDataDocument(): Document? {
    return documentHelper.getDocumentById(mDocumentId)
}
