package com.zoho.android.documentscanner.activities

import com.google.gson.Gson

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.utils.StorageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Updates the business card details.
 */
internal suspend fun EditBusinessCardDetailsActivity.updateBusinessCardDetails() {
    val docIdString = getContactId()
    if (docIdString != null) {
        // toLong() throws NumberFormatException when the contact id is not numeric.
        val docId = docIdString.toLong()
        // copy() keeps every other field of the stored contact; if no contact exists for this id,
        // nothing below runs.
        val updatedContact = contactHelper.getContact(docId)?.let {
            it.copy(
                profileImagePath = getProfileImagePath(),
                businessCardRawDetails = Gson().toJson(getBusinessCardDetails())
            )
        }
        if (updatedContact != null) {
            contactHelper.updateContact(updatedContact)
            DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecord(
                "DOCUMENT", docId, 1027, isDirty = true, priority = 30
            )

            // With a profile image, the CRM record is queued clean, tied to this document as
            // parent and removed after sync; without an image, the CRM record itself is marked
            // dirty.
            if (getProfileImagePath()?.isNotEmpty() == true) {
                DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecord(
                    "PROFILE_IMAGE", docId, 1029, isDirty = true, priority = 30
                )
                if (updatedContact.crmIntegrationId != null) {
                    DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecord(
                        "CRM", docId, 1001, parentDocId = docId, isDirty = false, deleteAfterSync = true
                    )
                }
            } else if (updatedContact.crmIntegrationId != null) {
                DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecord(
                    "CRM", docId, 1001, isDirty = true, priority = 30
                )
            }

            val document = documentHelper.getDocumentById(docId)
            if (document != null) {
                val fullName = getBusinessCardDetails().personName?.firstName.orEmpty() + " " + getBusinessCardDetails().personName?.lastName.orEmpty();
                // A blank first and last name keeps the current document name; a first name "Ann"
                // with no last name gives "Ann " and is trimmed to "Ann".
                document.documentName = fullName.trim().ifEmpty { document.documentName }
                documentHelper.updateDocument(document)
                DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecord(
                    "DOCUMENT", docId, 1001, isDirty = true, priority = 30
                )

                val pages = pageHelper.getPagesByFolderId(docId)
                // The captured image is added as a new page only when the document has exactly one
                // page and an image path is present.
                if (pages != null && pages.size == 1 && getCapturedImagePath().isNotEmpty()) {
                    val newPage = pageHelper.createNewPage(activityContext)
                    newPage.documentId = docId
                    StorageUtils.getInstance().createFolder(
                        StorageUtils.getTargetDrive() + File.separator + document.uniqueName, newPage.unique_name
                    )
                    val parentFolderPath = StorageUtils.getTargetDrive() + File.separator + document.uniqueName +
                            File.separator + newPage.unique_name
                    // The path has the form drive/documentUnique/pageUnique/pageUnique, and the
                    // same copied _PREVIEW.jpg file serves as both the original and the preview.
                    val sourceImagePath = parentFolderPath + File.separator + newPage.unique_name
                    val destImagePath = sourceImagePath + "_PREVIEW.jpg"
                    StorageUtils.getInstance().copyFile(getCapturedImagePath(), destImagePath)
                    newPage.originalPath = destImagePath
                    newPage.previewPath = destImagePath
                    pageHelper.savePage(newPage)
                    // newPage._id must be set by this point; !! throws if it is still null.
                    DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecord(
                        "PAGE", newPage._id!!, 1000, parentDocId = document._id
                    )
                    DocScanApplication.getSyncHandler()?.createOrUpdatePreviewSyncRecord(
                        newPage._id!!, 1000, true
                    )
                }
            }

            // Only the preview refresh is switched to the main dispatcher; everything above runs
            // on the caller's dispatcher.
            withContext(Dispatchers.Main) {
                updateBusinessCardPreview(docId)
            }
        }
    }
}
