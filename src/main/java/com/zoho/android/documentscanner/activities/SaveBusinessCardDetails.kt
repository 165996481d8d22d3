package com.zoho.android.documentscanner.activities

import com.google.gson.Gson
import android.text.TextUtils
import com.google.crypto.tink.shaded.protobuf.W_2
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.Contact
import com.zoho.android.documentscanner.edit.utils.ProgressIndicator
import com.zoho.android.documentscanner.fragments.PageType
import com.zoho.android.documentscanner.utils.StorageUtils
import com.zoho.sign.sdk.repository.RepositoryUtils
import files.FileChecker
import helpers.SuffixHelper
import app.compose.HashCombiner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Creates a business-card document with its contact record and one or two pages, queues sync
 * records for them, then opens the card view on the main thread.
 */
internal suspend fun EditBusinessCardDetailsActivity.saveBusinessCardDetails() {
    val context = getContext()

    val defaultName = "Business card"
    // Number the new document only when the default name is already taken
    val docName = run {
        val docs = documentHelper.getDocumentsByNameLike(defaultName)
        val numBuilder = ArrayList<Long>()
        var strNameAlreadyBeUsed = false
        // Every digit run in every matching name is collected, so the number used is one above the
        // largest seen. Example: "Business card" and "Business card3" exist, so 4 is appended.
        docs?.forEach { doc ->
            val p: Pattern = Pattern.compile("\\d+")
            val m: Matcher = p.matcher(doc.documentName)
            if (doc.documentName == defaultName) strNameAlreadyBeUsed = true
            while (m.find()) {
                if (!TextUtils.isEmpty(m.group())) {
                    val num = m.group()
                    numBuilder.add(num.toLong())
                }
            }
        }
        // When no document is named exactly "Business card", the plain name is reused even if
        // numbered ones exist.
        if (!strNameAlreadyBeUsed) defaultName
        else if (numBuilder.isNotEmpty()) {
            numBuilder.sort()
            RepositoryUtils.appendLong((numBuilder[numBuilder.size - 1] + 1), defaultName)
        } else defaultName + "1"
    }

    val doc = documentHelper.createDocument(context, docName, 0)
    StorageUtils.getInstance().createFolder(StorageUtils.getTargetDrive(), doc.uniqueName)
    doc.isNewlyCreated = true

    val details = getBusinessCardConsolidatedDetails()
    // First and last names are joined by a space. Trimming drops that space when a part is
    // missing, and a blank result keeps the numbered default name.
    val contactName = (details.contactName?.contactNameFirst ?: "") + " " + (details.contactName?.contactNameLast ?: "")
    val docName2 = contactName.trim()
    doc.documentName = docName2.ifEmpty { doc.documentName }
    doc.documentType = PageType.BusinessCard(0).value()


    // Name and type are set before the insert so the stored row carries them. _id is read only
    // after it, and the contact and pages use that id.
    documentHelper.insertDocument(doc)

    val docId = doc._id

    // --- Persist contact ---
    val profilePath = getProfileImagePath()
    // The consolidated details are stored on the contact as a single string.
    val jsonString = Gson().toJson(getBusinessCardConsolidatedDetails())
    val isFav = isFavorite()

    val contact = Contact(
        documentId = docId,
        profileImageName = profilePath,
        nameCardDetails = jsonString,
        isFavourite = isFav
    )
    contactHelper.insertContact(contact)

    // --- Create front page ---
    val context1 = this
    pageHelper.apply {
        val page = pageHelper.createNewPage(context1.getContext())
        page.documentId = doc._id

        // The page folder is created before the copy. The image lands at drive/doc unique
        // name/page unique name, named from the page unique name plus "_PREVIEW.jpg".
        StorageUtils.getInstance().createFolder(
            HashCombiner.combinePath(StorageUtils.getTargetDrive(), File.separator, doc.uniqueName),
            page.unique_name
        )
        val pagePath = FileChecker.buildFilePath(
            StorageUtils.getTargetDrive(),
            File.separator,
            doc.uniqueName,
            File.separator,
            page.unique_name
        )
        val exportPath = HashCombiner.joinPathSegments(pagePath, File.separator, page.unique_name)
        val destination = SuffixHelper.appendSuffix(exportPath, "_PREVIEW.jpg")
        StorageUtils.getInstance().copyFile(getFrontImagePath(), destination)
        // The single copied file serves as both the original and the preview.
        page.originalPath = destination
        page.previewPath = destination

        savePage(page)
    }

    // An empty back path skips the second page, leaving a one-page document.
    val backPath = getBackImagePath()
    if (backPath.isNotEmpty()) {
        val context2 = this
        pageHelper.apply {
            val page = pageHelper.createNewPage(context2.getContext())
            page.documentId = doc._id

            StorageUtils.getInstance().createFolder(
                HashCombiner.combinePath(StorageUtils.getTargetDrive(), File.separator, doc.uniqueName),
                page.unique_name
            )
            val pagePath = FileChecker.buildFilePath(
                StorageUtils.getTargetDrive(),
                File.separator,
                doc.uniqueName,
                File.separator,
                page.unique_name
            )
            val exportPath = HashCombiner.joinPathSegments(
                pagePath, File.separator, page.unique_name
            )
            val destination = SuffixHelper.appendSuffix(exportPath, "_PREVIEW.jpg")
            StorageUtils.getInstance().copyFile(backPath, destination)
            page.originalPath = destination
            page.previewPath = destination

            savePage(page)
        }
    }

    // Sync records are queued only after the document and its pages are stored. With no sync
    // handler, nothing is queued.
    DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecord(
        resourceType = "DOCUMENT",
        localResourceId = doc._id,
        operationType = 1000
    )
    DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecord(
        resourceType = "DOCUMENT",
        localResourceId = doc._id,
        operationType = 1027,
        customTimestamp = doc._id,
        markAsSynced = false,
        true
    )
    // A profile image record is queued only for a non-null, non-empty path.
    if (profilePath!=null && profilePath.isNotEmpty()) {
        DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecord(
            resourceType = "PROFILE_IMAGE",
            localResourceId = doc._id,
            operationType = 1029,
            customTimestamp = doc._id,
            markAsSynced = false,
            true
        )
    }

    // Each unsynced page of this document gets both a page record and a preview record.
    val unsyncedPages = pageHelper.getUnsyncedPages(doc._id)
    unsyncedPages?.forEach { page ->
        DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecord(
            resourceType = "PAGE",
            localResourceId = W_2.g(page),
            operationType = 1000,
            customTimestamp = doc._id,
            markAsSynced = false,
            true
        )
        DocScanApplication.getSyncHandler()?.createOrUpdatePreviewSyncRecord(
            pageId = W_2.g(page),
            1000,
            true
        )
    }


    withContext(Dispatchers.Main) {
        // Tracks whether the launcher has already navigated
        var hasNavigated = false
        
        doc.documentViewMode = DocumentViewMode.BusinessCardDetailView
        // hasNavigated is true below only if onComplete ran before launch() returned.
        CardViewLauncher(
            context = this@saveBusinessCardDetails,
            doc = doc,
            onComplete = {
                // redirection into new page
                hasNavigated = true
                finish()
                ProgressIndicator.dismiss()
            }
        ).launch()
        
        // Dismiss the progress indicator when the launcher did not navigate
        if (!hasNavigated) {
            ProgressIndicator.dismiss()
        }
    }
}
