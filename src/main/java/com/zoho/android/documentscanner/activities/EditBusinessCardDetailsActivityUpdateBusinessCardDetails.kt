package com.zoho.android.documentscanner.activities

import com.google.gson.Gson
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.edit.utils.ProgressIndicator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Saves the edited card: the contact's details and profile image, the document name (from the
 * person's name), and a back page when the card had one page and a back image was just captured.
 * Sync records are queued for each change; then the card's details screen opens.
 */
internal suspend fun EditBusinessCardDetailsActivity.updateBusinessCardDetails() {
    val docId = documentId
    val contact = docId?.let { contactHelper.getContactOfDocument(it) ?: contactHelper.getContact(it) }
    if (docId == null || contact == null) {
        withContext(Dispatchers.Main) { ProgressIndicator.dismiss() }
        return
    }
    // copy() keeps every other field of the stored contact (CRM ids, QR mode …).
    val updatedContact = contact.copy(
        profileImagePath = profileImagePath,
        contactDetailsJson = Gson().toJson(businessCardConsolidatedDetails),
        lastSavedOrUpdatedTime = System.currentTimeMillis()
    )
    DocScannerDatabase.getOrCreateInstance()?.getContactDao()?.updateContact(updatedContact)

    val syncHandler = DocScanApplication.getSyncHandler()
    syncHandler?.createOrUpdateSyncRecord("DOCUMENT", docId, 1027, priority = 30)
    // With a profile image, the image goes up and the CRM record follows it (waiting for the
    // document); without one, the CRM record is updated directly.
    if (!profileImagePath.isNullOrEmpty()) {
        syncHandler?.createOrUpdateSyncRecord("PROFILE_IMAGE", docId, 1029, priority = 30)
        if (updatedContact.crmIntegrationId != null) {
            syncHandler?.createOrUpdateSyncRecord("CRM", docId, 1001, docId, waitForParent = true)
        }
    } else if (updatedContact.crmIntegrationId != null) {
        syncHandler?.createOrUpdateSyncRecord("CRM", docId, 1001, priority = 30)
    }

    val document = documentHelper.getDocumentById(docId)
    if (document != null) {
        val person = businessCardConsolidatedDetails.personName
        val fullName = person?.firstName.orEmpty() + " " + person?.lastName.orEmpty()
        // A blank name keeps the current document name.
        document.documentName = fullName.trim().ifEmpty { document.documentName }
        documentHelper.updateDocument(document)
        syncHandler?.createOrUpdateSyncRecord("DOCUMENT", docId, 1001, priority = 30)

        val pages = pageHelper.getPagesByFolderId(docId)
        val backPath = businessCardBackPath
        // The captured back image becomes a second page only for a one-page card.
        if (pages != null && pages.size == 1 && backPath.isNotEmpty() && backPath != "null" && File(backPath).exists()) {
            addBusinessCardPage(document, backPath, (pages[0].orderIndex) + 1.0)
            pageHelper.getPagesByFolderId(docId)
                ?.filter { it._id != pages[0]._id }
                ?.forEach { page ->
                    val pageId = page._id ?: return@forEach
                    syncHandler?.createOrUpdateSyncRecord("PAGE", pageId, 1000, docId)
                    syncHandler?.createOrUpdateSyncRecord(pageId, 1000, waitForParent = true)
                }
        }
    }

    withContext(Dispatchers.Main) {
        ProgressIndicator.dismiss()
        navigateToBusinessCardDetails(docId)
    }
}
