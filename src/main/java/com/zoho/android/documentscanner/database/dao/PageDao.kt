package com.zoho.android.documentscanner.database.dao

import com.zoho.android.documentscanner.database.model.OcrTextData
import com.zoho.android.documentscanner.database.model.Page
import java.util.Date

/**
 * Page access by id, row id, uuid, name, file name or local path. The update methods are not
 * consistent about argument order.
 */
interface PageDao {
  abstract fun getAllPages(): List<Page?>

  abstract fun getPageCount(): Int?

  abstract fun getPagesByGroup(groupId: Long?): List<Page?>

  abstract fun getPageByUuid(uuid: String?): Page?

  abstract fun getPageByName(name: String?): Page?

  abstract fun getPagesByParentId(parentId: Long?): List<Page?>

  abstract fun getPageById(id: Long?): Page?

  abstract fun getPageByFileName(fileName: String?): Page?

  abstract fun getPageByDocumentAndIndex(currentDocId: String?, pageNumber: String?): Page?

  abstract fun insertPage(page: Page): Long

  abstract fun getPageIdByName(name: String?): Long?

  abstract fun getPagesByDocumentId(docId: Long): List<Page?>

  abstract fun getPageByLocalPath(path: String?): Page?

  abstract fun observePages(): androidx.lifecycle.LiveData<List<Page>>

  abstract fun getAllPagesOrdered(): List<Page?>

  /**
   * position comes first, then uuid and groupId. Both of those are String?, so swapping them still
   * compiles.
   */
  abstract fun updatePageOrder(position: Int, uuid: String?, groupId: String?)

  abstract fun insertPages(pages: List<Page?>)

  abstract fun getLatestPage(documentIdSearch: String?): Page?

  abstract fun deleteAllPages()

  abstract fun getPagesForSync(): List<Page?>

  abstract fun updatePage(page: Page)

  abstract fun removePage(uuid: String?)

  abstract fun deletePageById(id: Long?)

  abstract fun deletePageByUuid(uuid: String?)

  abstract fun clearPagesOf(documentId: String?)

  /**
   * Here the new value comes before uuid. The same order holds for updatePageImagePath,
   * updatePageFilter, renamePage and updatePageThumbnail.
   */
  abstract fun updatePageText(ocrText: String?, uuid: String?)

  abstract fun updatePageDates(id: Long?, name: String?, createdDate: Date?, modifiedDate: Date?)

  /**
   * Here uuid comes first. The same order holds for updatePageState, updatePageOcrLanguage,
   * updatePageTimestamp and updatePageModifiedDate.
   */
  abstract fun updateOcrText(uuid: String?, ocrData: OcrTextData?)

  abstract fun updatePageState(uuid: String?, serverPath: String?, value: Boolean, date: Date?)

  abstract fun updatePageOcrLanguage(pageUUID: String?, langName: String?)

  abstract fun updatePageImagePath(imagePath: String?, uuid: String?)

  abstract fun updatePageFilter(filter: String?, uuid: String?)

  abstract fun renamePage(name: String?, uuid: String?)

  abstract fun updatePageThumbnail(thumbPath: String?, uuid: String?)

  abstract fun updatePageTimestamp(uuid: String?, timestamp: Date?)

  abstract fun updatePageModifiedDate(uuid: String?, modifiedDate: Date?)

  /**
   * seconds is a Double, so fractional windows can be passed.
   */
  abstract fun getPageCountWithin(docId: Long, seconds: Double): Int?

  abstract fun deletePageByRowId(rowId: Long)

  abstract fun markPageDeleted(path: String?)

  abstract fun getPageByRowId(rowId: Long): Page?

  abstract fun getPagesWithoutOcr(): List<Page?>

  abstract fun deletePage(page: Page)

  abstract fun deletePagesByGroup(groupId: Long?)

  abstract fun updatePagePath(id: Long, path: String?)
}
