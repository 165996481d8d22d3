/*
 * Updates the profile image for a document in the contact list, but only while the fragment is
 * attached and its contact adapter is non-null.
 */
package com.zoho.android.documentscanner.documentList

import com.zoho.android.documentscanner.database.model.Contact

internal class NewDocumentListFragmentSyncListenerUpdateContactProfileImage1(private val fragment: NewDocumentListFragment, private val documentId: Long, private val contact: Contact?) {
    fun invoke() {
        if (fragment.isAdded && fragment.contactListAdapter != null) {
            // A null contact passes a null image path.
            fragment.contactListAdapter.updateProfileImage(documentId, contact?.profileImagePath)
        }
    }
}
