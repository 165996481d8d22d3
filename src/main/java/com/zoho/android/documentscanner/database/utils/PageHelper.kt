package com.zoho.android.documentscanner.database.utils

import android.content.Context
import android.text.TextUtils
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.OcrTextData
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.utils.StorageUtils
import java.util.Date

/**
 * PageHelper provides utility functions for creating, retrieving, updating
 * and deleting [Page] objects through the page DAO.
 */
object PageHelper {

    /** Pages whose Drive backup is missing or older than the local copy (null without a database). */
    val allDriveUnSyncedPages: List<Page>?
        get() = DocScannerDatabase.getOrCreateInstance()?.getPageDao()?.getPagesNeedingUpload()

    // --- Page Creation ---

    /**
     * Creates a new [Page] object with default values.
     *
     * @param context The application context.
     * @return A new [Page] object with a unique name and initial version states.
     */
    @JvmStatic
    fun createNewPage(context: Context): Page {
        val page = Page()
        // The unique name is the key that the OCR, timestamp, state and delete calls below use to
        // find the page.
        page.unique_name = StorageUtils.generateUniqueId()
        page.createdDate = Date()
        // Every new page starts at the same order index until the caller assigns its position.
        page.orderIndex = 0.0 // Default order
        page.modifiedDate = Date()
        // Starts equal to modifiedDate.
        page.uploadPageLocalVer = page.modifiedDate
        // Mark images for update/generation
        page.updateOriginalImage = true
        page.updatePreviewImage = true

        // The preference is read on each call. When auto upload is off, autoUploadLocalVersion
        // keeps the Page default. When it is on, the field holds epoch milliseconds.
        if (LocalPrefs(context).isAutoUpload()) {
            page.autoUploadLocalVersion = Date().time
        }
        return page
    }

    /**
     * Inserts a new [Page] into the database and stores the generated ID on it.
     *
     * @param page The [Page] object to be saved.
     */
    @JvmStatic
    fun savePage(page: Page) {
        val db = DocScannerDatabase.getOrCreateInstance()
        val pageId = db?.getPageDao()?.insertPage(page)
        // Throws NullPointerException if the database or DAO is unavailable. The generated ID is
        // written back so the caller's object can be used for later updates.
        page._id = pageId!!
    }

    /**
     * Saves the OCR text data for a page with the given unique name.
     *
     * @param uniqueName The unique name of the page.
     * @param ocrData The [OcrTextData] to save.
     */
    @JvmStatic
    fun updateOcrText(uniqueName: String, ocrData: OcrTextData?) {
        val db = DocScannerDatabase.getOrCreateInstance()
        db?.getPageDao()?.updateOcrTextData(uniqueName, ocrData)
    }

    // --- Page Retrieval ---

    /**
     * Retrieves a [Page] by its local database ID.
     *
     * @param pageId The unique ID of the page.
     * @return The [Page] object, or `null` if not found.
     */
    @JvmStatic
    fun getPageById(pageId: Long): Page? {
        val db = DocScannerDatabase.getOrCreateInstance()
        return db?.getPageDao()?.getPageById(pageId)
    }

    /**
     * Retrieves a [Page] by its remote ID.
     *
     * @param remoteId The remote ID of the page.
     * @return The [Page] object, or `null` if not found.
     */
    @JvmStatic
    fun getPageByRemoteId(remoteId: String): Page? {
        val db = DocScannerDatabase.getOrCreateInstance()
        return db?.getPageDao()?.getPageByRemoteFileId(remoteId)
    }

    /**
     * Retrieves a [Page] by its unique file name.
     *
     * @param name The unique name of the page.
     * @return The [Page] object, or `null` if not found.
     */
    @JvmStatic
    fun getPageByUniqueName(name: String): Page? {
        val db = DocScannerDatabase.getOrCreateInstance()
        return db?.getPageDao()?.getPageByFileName(name)
    }

    /**
     * Gets all [Page] objects associated with a specific folder ID.
     *
     * @param folderId The ID of the folder.
     * @return A list of [Page] objects.
     */
    @JvmStatic
    fun getPagesByFolderId(folderId: Long): List<Page>? {
        val db = DocScannerDatabase.getOrCreateInstance()
        return db?.getPageDao()?.getPagesById(folderId)
    }

    /**
     * Gets the [Page] objects the DAO returns for the given document ID.
     *
     * @param documentId The ID of the document.
     * @return A list of [Page] objects, or `null`.
     */
    @JvmStatic
    fun getUnsyncedPages(documentId: Long): List<Page>? {
        val db = DocScannerDatabase.getOrCreateInstance()
        return db?.getPageDao()?.getPageListById(documentId)
    }

    /**
     * Returns the DAO's count for the given folder ID and order index.
     *
     * @param folderId The ID of the folder.
     * @param orderIndex The order index to check.
     * @return The count, or `null`.
     */
    @JvmStatic
    fun findPageIdByOrderIndex(folderId: Long, orderIndex: Double): Int? {
        val db = DocScannerDatabase.getOrCreateInstance()
        return db?.getPageDao()?.getPageCountWithin(folderId, orderIndex)
    }

    /**
     * Gets the pages for a specific document ID.
     *
     * @param docId The ID of the document.
     * @return A list of [Page] objects, or `null`.
     */
    @JvmStatic
    fun getPageIdsByFolder(docId: Long): List<Page>? {
        val db = DocScannerDatabase.getOrCreateInstance()
        return db?.getPageDao()?.getPagesByDocumentId(docId)
    }

    // --- Page Update & Deletion ---

    /** Writes only the page's OCR page type, so columns the sync set since the page was read stay. */
    @JvmStatic
    fun updatePageType(pageId: Long, ocrPageType: String) {
        DocScannerDatabase.getOrCreateInstance()?.getPageDao()?.updatePageType(pageId, ocrPageType)
    }

    /** Writes only the page's summary, as updatePageType does its type. */
    @JvmStatic
    fun updatePageSummary(page: Page) {
        DocScannerDatabase.getOrCreateInstance()?.getPageDao()?.updatePageSummary(page._id, page.pageSummary)
    }

    /** Writes only the page's signed image path and modified date, as updatePageType does its type. */
    @JvmStatic
    fun updateSignedPageImgPath(page: Page) {
        DocScannerDatabase.getOrCreateInstance()?.getPageDao()?.updateSignedPageImgPath(page._id, page.signedPageImgPath, page.modifiedDate)
    }

    /**
     * Updates an existing [Page] in the database.
     *
     * @param page The [Page] object with updated data.
     */
    @JvmStatic
    fun updatePage(page: Page) {
        val db = DocScannerDatabase.getOrCreateInstance()
        val pageDao = db?.getPageDao()
        // Throws when the database is unavailable, while the reads in this object return null
        // instead.
        pageDao!!.updatePage(page)
    }

    /**
     * Deletes a page's files and its database entry.
     *
     * @param name The unique name of the page to delete.
     */
    @JvmStatic
    fun deletePage(name: String) {
        // The row must be read before it is deleted, because deletePageFiles needs the Page object
        // and the row is gone afterwards.
        val page = getPageByUniqueName(name)
        if (page != null) {
            val context = DocScanApplication.getContext()
            // First, delete the files stored for the page
            StorageUtils(context).deletePageFiles(page)
        }
        val db = DocScannerDatabase.getOrCreateInstance()

        // Runs whether or not the lookup found a page, so a missing row means no files are touched
        // and the delete still runs.
        db?.getPageDao()?.deletePageByPath(name)
    }

    // --- Page State Management ---

    /**
     * Updates the page with the given unique name using the current date.
     *
     * @param uniqueName The unique name of the page to update.
     */
    @JvmStatic
    fun markPageModifiedByName(uniqueName: String) {
        val db = DocScannerDatabase.getOrCreateInstance()
        db?.getPageDao()?.updatePageTimestamp(uniqueName, Date())
    }

    /**
     * Updates the edited OCR text and OCR edited flag of a page.
     *
     * @param uniqueName The unique name of the page.
     * @param editedOcr The edited OCR text.
     * @param edited True if the page is marked as edited.
     */
    @JvmStatic
    fun updateEditedOcr(uniqueName: String, editedOcr: String, edited: Boolean) {
        val db = DocScannerDatabase.getOrCreateInstance()
        // The current time is passed together with the new OCR text and flag.
        db?.getPageDao()?.updateEditedOcr(uniqueName, editedOcr, edited, Date())
    }

    /**
     * Updates the edited OCR text for a page with the edited flag set to `false`.
     *
     * @param pageUniqueName The unique name of the page.
     * @param editedOcr The edited OCR text.
     */
    @JvmStatic
    fun updateEditedOcrWithoutFlag(pageUniqueName: String, editedOcr: String) {
        // Always clears the edited flag.
        updateEditedOcr(pageUniqueName, editedOcr, false)
    }

    /**
     * Copies the stored page's remote IDs and remote version into the given page
     * where it lacks them, then replaces it in the database.
     *
     * @param page The new [Page] object with updated remote IDs and versions.
     */
    @JvmStatic
    fun mergeRemotePageIds(page: Page) {
        val db = DocScannerDatabase.getOrCreateInstance()
        // The stored copy is read first so remote IDs already recorded are not lost when
        // replacePage overwrites the row.
        val pageInDb = db?.getPageDao()?.getPageById(page._id)
        if (pageInDb != null) {
            // Preserve existing remote IDs if the new entry doesn't have them
            if (!TextUtils.isEmpty(pageInDb.remotePageFileId) && TextUtils.isEmpty(page.remotePageFileId)) {
                page.remotePageFileId = pageInDb.remotePageFileId
            }
            if (!TextUtils.isEmpty(pageInDb.remotePageJsonFileId) && TextUtils.isEmpty(page.remotePageJsonFileId)) {
                page.remotePageJsonFileId = pageInDb.remotePageJsonFileId
            }
            if (!TextUtils.isEmpty(pageInDb.originalImageRemoteFileId) && TextUtils.isEmpty(page.originalImageRemoteFileId)) {
                page.originalImageRemoteFileId = pageInDb.originalImageRemoteFileId
            }
            if (!TextUtils.isEmpty(pageInDb.previewImageRemoteFileId) && TextUtils.isEmpty(page.previewImageRemoteFileId)) {
                page.previewImageRemoteFileId = pageInDb.previewImageRemoteFileId
            }
            if (!TextUtils.isEmpty(pageInDb.markUpImageRemoteFileId) && TextUtils.isEmpty(page.markUpImageRemoteFileId)) {
                page.markUpImageRemoteFileId = pageInDb.markUpImageRemoteFileId
            }
            // Preserve the remote version if not present in the new entry
            if (pageInDb.uploadPageRemoteVer != null && page.uploadPageRemoteVer == null) {
                page.uploadPageRemoteVer = pageInDb.uploadPageRemoteVer
            }
        }
        // Replace the page entry with the merged data
        val db1 = DocScannerDatabase.getOrCreateInstance()
        val pageDao = db1?.getPageDao()
        // Throws if the database is unavailable, although the lookup above silently skips the
        // merge in that case.
        pageDao!!.replacePage(page)
    }
}
