/*
 * Loads the Document records whose ids are in the fragment's selected-id collection.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Document

internal suspend fun selectedDocument(fragment: TaggedDocListFragment):List<Document>{
    // The selected ids are turned into a LongArray for one bulk lookup.
    return  fragment.documentHelper.getDocumentsByIds(fragment.selectedDocumentIds.toLongArray())
}
