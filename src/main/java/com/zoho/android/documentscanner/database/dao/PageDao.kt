/*
 * Declares the operations on Page records that callers rely on. These include lookups by row id,
 * unique name, file name and remote file id, several list reads, and updates to single fields such
 * as OCR text, image ids, upload versions and timestamps. Most members are blocking calls. The
 * suspend members must be called from a coroutine, and getAllPagesLive returns LiveData that is
 * observed rather than read once. getPagesForSync is the only member with a body, and it forwards
 * to getUnprocessedOcrPages.
 */
package com.zoho.android.documentscanner.database.dao

import androidx.lifecycle.LiveData
import com.zoho.android.documentscanner.database.model.OcrTextData
import com.zoho.android.documentscanner.database.model.Page
import java.util.Date

interface PageDao {

    fun updatePageInTransaction(page: Page?): Unit

    fun getPagesNeedingUpload(): List<Page>

    /**
     * Suspends. The remote version date may be null, but the uniqueName that picks the page may
     * not.
     */
    suspend fun updateUploadPageRemoteVer(uploadPageRemoteVer: Date?, uniqueName: String): Unit

    fun updateTextOcrWithPosition(uniqueName: String, data: OcrTextData?): Unit

    fun getRemovedPages(): List<Page>

    fun getPagesByDocumentId(documentId: Long): List<Page>

    fun getListOfUniqueNames(documentId: Long): List<Page>

    fun getRemovedPagesBySyncedDocument(documentId: Long, pageType: String?): List<Page>

    suspend fun getPreviousPage(uniqueName: String): Page?

    suspend fun findByRemotePageFileId(remotePageFileId: String?): Page?

    suspend fun updateOcrText(text: String, isOcrEdited: Boolean, modifiedDate: Date, uniqueName: String): Unit

    fun insertPages(language: List<Page>)

    fun getAllPages(): List<Page>

    /**
     * Returns Int?, so callers must handle a null count as well as zero.
     */
    fun getPageCountWithin(documentId: Long, orderIndexToExclude: Double): Int?

    fun getAllPagesOrdered(): List<Page>

    fun getPageById(id: Long?): Page?

    fun getPageByFileName(fileName: String): Page?

    fun getPageByRemoteFileId(remoteId: String?): Page?

    fun deletePageById(id: Long?)

    fun markPageDeleted(id: Long?)

    fun replacePage(page: Page)

    fun getPageByUniqueName(uniqueName: String): Page?

    fun getPageByRowId(rowId: Long): Page?

    fun deletePageByRowId(rowId: Long)

    fun deletePageByUuid(fileName: String)

    fun deletePageByPath(pageName: String)

    fun clearPagesOf(fileName: String)

    fun deletePageByPageName(fileName: String)

    fun updateEditedOcr(uniqueName: String, editedOcr: String, ocrEdited: Boolean, currentDate: Date)

    fun updatePage(page: Page)

    fun getPageByPageUniqueName(pageUniqueName: String): Page?

    fun updatePageByUniqueName(value: Long, pageUniqueName: String)

    fun updatePageFolderId(pageFolderId: String, name: String)

    fun getPageListById(id: Long?): List<Page>

    fun updateOriginalImageId(originalImgId: String, name: String)

    fun getPageList(): List<Page>

    /**
     * Returns LiveData, so the page list reaches observers instead of being returned directly to
     * the caller.
     */
    fun getAllPagesLive(): LiveData<List<Page>>

    fun getPageIdByName(pageName: String): Long?

    fun updateOcrTextData(uniqueName: String, data: OcrTextData?)

    fun getPagesByRowId(rowId: Long): List<Page>

    fun queryPageByUniqueName(uniqueName: String): Page?

    fun updatePageJsonId(pageJsonId: String, name: String)

    fun insertPage(page: Page): Long

    fun fetchPages(): List<Page>

    fun updateUploadLocalVersion(fileName: String, localVer: Date)

    fun updateMarkUpImageId(markUpImgId: String, name: String)

    fun updateHtmlPath(htmlPath: String, uniqueName: String)

    fun resetOcr(uniqueName: String, currentDate: Date)

    fun findPage(firstKey: String?, secondKey: String?): Page?

    fun updatePageDetails(id: Long?, name: String?, firstDate: Date?, secondDate: Date?)

    fun getPageCount(): Int?

    fun getPagesById(id: Long?): List<Page>

    fun clearAllPages()

    fun updatePreviewImageId(previewImgId: String, name: String)

    fun updatePageName(index: Int, pageUniqueName: String, pageName: String)

    fun findPageByPaths(originalPath: String?, previewPath: String?): Page?

    fun getNotRemovedPages(): List<Page>

    fun deletePage(page: Page?)

    fun getFirstPageByDocumentId(documentId: Long): Page?

    fun getNextPage(uniqueName: String): Page?

    fun queryPageById(id: Long?): Page?

    fun queryPagesPendingOcr(documentId: Long?): List<Page>

    fun getUnprocessedOcrPages(): List<Page>

    /**
     * An implementation that does not override this method returns the same list as
     * getUnprocessedOcrPages. Overriding only getUnprocessedOcrPages therefore changes both.
     */
    fun getPagesForSync() = getUnprocessedOcrPages()

    /**
     * All four arguments are nullable, including pageId, which selects the page.
     */
    fun updatePageUploadedToRemote(remotePageFileId: String?, uploadPageLocalVer: Date?, uploadPageRemoteVer: Date?, pageId: Long?)

    fun getAllPagesWithoutOcrText(): List<Page>

    fun updatePageTimestamp(uniqueName: String, modifiedDate: Date)

    fun updatePageType(id: Long, ocrPageType: String)

    fun updatePageSummary(id: Long?, pageSummary: String?)

    fun updateSignedPageImgPath(id: Long?, signedPageImgPath: String?, modifiedDate: Date?)
}
