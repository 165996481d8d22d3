/*
 * Adds the fragment's preview pages to a document, numbers and names them, then saves the document
 * and navigates on. For a new document, pages take indexes 1..n, and count ends equal to the list
 * size. For an existing document, pages already stored are only renamed, and new ones are appended
 * after existing pages. After the loop it sets dates, the language code and the auto-upload
 * version. Existing documents also get a sync record and a dirty share cache entry. The document
 * is written before navigateAfterSave runs on the main thread.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.pdf.ShareCacheManager
import com.zoho.android.documentscanner.sync.SyncHandler
import com.zoho.android.documentscanner.utils.StorageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.util.Date

suspend fun CameraViewFragment.savePagesToDocument(
    document: Document,
    isNewDocument: Boolean,
    saveImgInGallery: Boolean
) {
    // Each page's number comes from counter, its zero-based position in documentPreviewList.
    for ((counter, page) in documentPreviewList.withIndex()) {
        if (isNewDocument) {
            // Add pages with order index count + 1
            page.orderIndex = counter + 1.toDouble()
            document.count = counter + 1
            // orderIndex is a Double; names take it as an Int, like "Doc_page(1)".
            page.page_name = document.documentName + "_page(" + page.orderIndex.toInt() + ")"
            attachPageToDocument(page, document)
        } else {
            // In the tray path, a page found by unique name is already stored and only renamed;
            // other pages are appended.
            if (isPageInTray) {
                val uniqueName = page.unique_name
                val databaseInstance = DocScannerDatabase.getOrCreateInstance()
                val pageForCheck = databaseInstance?.getPageDao()?.getPageByUniqueName(uniqueName)
                if (pageForCheck != null) {
                    if (isExistingPageEdit) {
                        // New numbering starts after the existing pages: with existingPageListSize
                        // 4, counter 0 gives index 5 and the name "Doc_page(5)".
                        val index: Int = existingPageListSize + (counter + 1)
                        val name: String =
                            document.documentName + "_page(" + index + ")"
                        val database = DocScannerDatabase.getOrCreateInstance()
                        database?.getPageDao()?.updatePageName(
                            index, uniqueName,
                            name
                        )
                    } else {
                        // Outside an existing-page edit the index is just the list position, so
                        // counter 0 is renamed "Doc_page(1)".
                        val name: String =
                            document.documentName + "_page(" + (counter + 1) + ")"
                        val database = DocScannerDatabase.getOrCreateInstance()
                        database?.getPageDao()
                            ?.updatePageName(counter + 1, uniqueName, name)
                    }
                } else {
                    if (isExistingPageEdit) {
                        document.count = document.count + 1
                        // The number uses the same formula as the rename above:
                        // existingPageListSize 4 and counter 1 give 6.0.
                        page.orderIndex = counter + 1.toDouble() + existingPageListSize
                        page.page_name = document.documentName + "_page(" + page.orderIndex.toInt() + ")"
                        attachPageToDocument(page, document)
                    } else {
                        // The page goes after the current count: with count 3, orderIndex is 4.0,
                        // and count then becomes 4.
                        page.orderIndex = document.count + 1.toDouble()
                        page.page_name = document.documentName + "_page(" + page.orderIndex.toInt() + ")"
                        document.count = document.count + 1
                        attachPageToDocument(page, document)
                    }
                }
            } else {
                // resetPageTray runs on every pass of this branch, before each page is appended.
                resetPageTray()
                page.orderIndex = 1.toDouble() + document.count
                page.page_name = document.documentName + "_page(" + page.orderIndex.toInt() + ")"
                document.count = document.count + 1
                attachPageToDocument(page, document)
            }
        }
        // The gallery copy comes from previewPath and is named after page_name plus ".jpg".
        if (saveImgInGallery) {
            StorageUtils.getInstance()
                ?.saveImageToGallery(page.previewPath, page.page_name + ".jpg")
        }
    }
    // modifiedDate and uploadDocLocalVer share the same Date instance.
    document.noNeedToDriveSync = false
    document.modifiedDate = Date()
    document.uploadDocLocalVer = document.modifiedDate
    // runBlocking holds the current thread until the IO load of selected languages ends.
    val languageList = runBlocking(Dispatchers.IO) { loadSelectedLanguages() }
    // Only the first selected language is used; a null or empty list leaves languageCode
    // unchanged.
    if (languageList != null && languageList.size > 0) {
        document.languageCode = languageList[0].languageCode
    }
    if (localPreferences.isAutoUpload()) {
        document.autoUploadPdfLocalVersion = Date().time
    }
    // Only existing documents get a sync record and have their share cache entry marked dirty.
    if (!isNewDocument) {
        val syncHandler: SyncHandler? = DocScanApplication.getSyncHandler()
        syncHandler?.createOrUpdateSyncRecord(
            "DOCUMENT", document._id,
            1001
        )
        val documentName: String = document.documentName
        ShareCacheManager.markEntryDirty(documentName)
    }
    // The document is stored before navigation, so the editor opens on the updated row.
    documentHelper.updateDocument(document)
    // Navigation switches to Main because it starts activities and finishes the host.
    withContext(
        Dispatchers.Main
    ) { navigateAfterSave(document, isNewDocument) }
}
