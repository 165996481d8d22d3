/*
 * Fetches the activity's current document by its stored document id.
 */
package com.zoho.android.documentscanner.activities

internal fun TableEditActivity.loadDocument() = documentHelper.getDocumentById(mDocumentId)
