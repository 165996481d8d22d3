/*
 * Looks up the contact for a document and passes its profile image path to the list adapter.
 */
package com.zoho.android.documentscanner.documentList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun NewDocumentListFragment.loadContactProfileImage(documentId: Long) {
    val contact = contactHelper.getContact(documentId)
    // The adapter is updated on the main dispatcher; a missing contact sends a null path.
    withContext(Dispatchers.Main) {
        contactListAdapter.updateProfileImage(documentId, contact?.profileImagePath)
    }
}
