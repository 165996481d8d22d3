package com.zoho.android.documentscanner.activities

import com.google.gson.Gson
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.sync.createOrUpdateSyncRecordWork
import com.zoho.android.documentscanner.database.model.Contact
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.edit.utils.ProgressIndicator
import com.zoho.android.documentscanner.fragments.PageType
import com.zoho.android.documentscanner.utils.StorageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Creates a business-card document with its contact record and one or two pages (front, and back
 * when a back image was captured), queues sync records for them, then opens the card's details
 * screen on the main thread.
 */
internal suspend fun EditBusinessCardDetailsActivity.saveBusinessCardDetails() {
    val defaultName = "Business card"
    // "Business card" unless taken; otherwise numbered one above the largest number in use.
    val docName = documentHelper.generateUniqueDocumentName(
        defaultName,
        documentHelper.getDocumentsByNameLike(defaultName)
    )

    val doc = documentHelper.createDocument(this, docName, 0)
    StorageUtils.getInstance().createFolder(StorageUtils.getTargetDrive(), doc.uniqueName)
    doc.isNewlyCreated = true

    val details = businessCardConsolidatedDetails
    // First and last names are joined by a space; a blank result keeps the default name.
    val contactName = (details.personName?.firstName ?: "") + " " + (details.personName?.lastName ?: "")
    doc.documentName = contactName.trim().ifEmpty { doc.documentName }
    doc.documentType = PageType.BusinessCard().dbValue

    // Name and type are set before the insert so the stored row carries them; _id is known after.
    documentHelper.insertDocument(doc)
    val docId = doc._id

    // The contact shares the document's id, so both lookups (by id and by document) find it.
    val profilePath = profileImagePath
    contactHelper.insertContact(
        Contact(
            id = docId,
            documentId = docId,
            profileImagePath = profilePath,
            contactDetailsJson = Gson().toJson(details),
            lastSavedOrUpdatedTime = System.currentTimeMillis(),
            isFromQrMode = isFromQrMode
        )
    )

    addBusinessCardPage(doc, businessCardFrontPath, 0.0)
    // An empty back path leaves a one-page document.
    val backPath = businessCardBackPath
    if (backPath.isNotEmpty() && backPath != "null" && File(backPath).exists()) {
        addBusinessCardPage(doc, backPath, 1.0)
    }

    // Sync records are queued only after the document, contact and pages are stored.
    val syncHandler = DocScanApplication.getSyncHandler()
    // Written here, before the smart-data record is queued: both records are the document's ("DOCUMENT").
    syncHandler?.takeIf { it.getAppPreferences().isSyncEnabled() }?.createOrUpdateSyncRecordWork(docId, "DOCUMENT", true, 1000, 10)
    syncHandler?.createOrUpdateSyncRecord("DOCUMENT", docId, 1027, docId, false, true)
    if (!profilePath.isNullOrEmpty()) {
        syncHandler?.createOrUpdateSyncRecord("PROFILE_IMAGE", docId, 1029, docId, false, true)
    }
    // Each unsynced page of the document gets a page record and a preview record.
    pageHelper.getUnsyncedPages(docId)?.forEach { page ->
        val pageId = page._id ?: return@forEach
        syncHandler?.createOrUpdateSyncRecord("PAGE", pageId, 1000, docId, false, true)
        syncHandler?.createOrUpdateSyncRecord(pageId, 1000, waitForParent = true)
    }

    withContext(Dispatchers.Main) {
        ProgressIndicator.dismiss()
        navigateToBusinessCardDetails(docId)
    }
}

/**
 * Adds a page to the card document whose image is a copy of imagePath, at
 * drive/<document>/<page>/<page>_PREVIEW.jpg; that one file serves as original and preview.
 */
internal fun EditBusinessCardDetailsActivity.addBusinessCardPage(doc: Document, imagePath: String, orderIndex: Double) {
    val page = pageHelper.createNewPage(this)
    page.documentId = doc._id
    page.orderIndex = orderIndex
    val documentFolder = StorageUtils.getTargetDrive() + File.separator + doc.uniqueName
    StorageUtils.getInstance().createFolder(documentFolder, page.unique_name)
    val destination = documentFolder + File.separator + page.unique_name + File.separator +
            page.unique_name + "_PREVIEW.jpg"
    StorageUtils.getInstance().copyFile(imagePath, destination)
    page.originalPath = destination
    page.previewPath = destination
    pageHelper.savePage(page)
}
