/*
 * Loads the document's contact off the main thread, stores it on the activity, then refreshes the
 * profile image from its path.
 */
package com.zoho.android.documentscanner.activities

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BusinessCardDetailsActivity.updateContactProfileImage(documentId: Long) {
    val contact = withContext(Dispatchers.IO) {
        contactHelper.getContact(documentId)
    }
    this.contact = contact
    updateProfileImage(this.contact?.profileImagePath)
}
