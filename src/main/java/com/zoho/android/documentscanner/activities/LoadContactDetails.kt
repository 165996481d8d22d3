/*
 * Gathers what the business card details screen needs for one document id. The document, its
 * contact and its page image paths are read one after another on the IO dispatcher. They are
 * stored on the activity before its front image, profile image and CRM status refreshes are
 * called. Contact details are parsed and populated only when the contact has JSON.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.database.model.Page
import fileutils.FileChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the document, contact and page image paths on [Dispatchers.IO], then updates the activity
 * and parses the contact details JSON on [Dispatchers.Default].
 */
internal class LoadContactDetails(
    private val activity: BusinessCardDetailsActivity,
    private val docId: Long
) {
    /**
     * Activity calls run on the caller's dispatcher; only the lookups and the parse switch away
     * from it.
     */
    suspend fun run() {
        val document = withContext(Dispatchers.IO) {
            activity.documentHelper.getDocumentById(docId)
        }
        val contact = withContext(Dispatchers.IO) {
            activity.contactHelper.getContact(docId)
        }
        val paths = withContext(Dispatchers.IO) {
            loadImagePaths()
        }
        activity.setDocument(document)
        activity.setContact(contact)
        activity.setBusinessCardImagePaths(paths)
        activity.loadFrontCardImage()
        activity.updateProfileImage(contact?.profileImagePath)
        activity.updateCrmStatus()
        val json = contact?.contactDetailsJson
        // A null contact, or null or empty JSON, skips both the parse and populateDetails.
        if (!json.isNullOrEmpty()) {
            val jsonStr = json
            val details = withContext(Dispatchers.Default) {
                jsonStr.parseContactDetails()
            }
            activity.setBusinessCardDetailsResponse(details)
            activity.populateDetails()
        }
    }

    /**
     * Ties on order fall back to createdTime, then id. A null page list gives an empty list.
     */
    private fun loadImagePaths(): List<String> {
        if (docId <= 0L) {
            return emptyList()
        }
        // Only pages whose original image is still present on disk are kept
        return activity.pageHelper.getUnsyncedPages(docId)
            ?.sortedWith(compareBy<Page> { it.order }.thenBy { it.createdTime }.thenBy { it.id })
            ?.mapNotNull { page ->
                page.originalPath?.takeIf { it.isNotEmpty() && FileChecker.exists(it) }
            } ?: emptyList()
    }
}
