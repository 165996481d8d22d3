/*
 * Loads a document by id through DocumentHelper and returns it. It throws a NullPointerException
 * if the lookup returns null.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.utils.DocumentHelper

private class SetToolbarLoadDocumentCoroutine(private val documentId: Long) {

    suspend fun invoke():Document {
        return DocumentHelper.getDocumentById(documentId)!!
    }

}
