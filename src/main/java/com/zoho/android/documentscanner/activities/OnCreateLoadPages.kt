/*
 * Loads the document's files on the IO dispatcher, then either shows the pages straight away or
 * starts OCR. For a Zlabs language only the current page is sent, and only when online. Any other
 * language hands the whole file list to the OCR module service.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.services.FileDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking

internal suspend fun TextOcrServiceActivity.onCreateLoadPages() = coroutineScope {
    val resultList = async(Dispatchers.IO) {
        retrieveDocument(documentId)
    }
    // When there are no files, OCR is skipped and control goes directly to getPageForId.
    if (resultList.await().isEmpty()) {
        getPageForId(documentId)
    } else {
        progressBar.show()
        val fileDetailList = resultList.await() as ArrayList<FileDetail>
        if (isZlabsLanguageSelected()) {
            ocrFileDetailList = fileDetailList
            val detailList = ocrFileDetailList
            // The page list is filled first, blocking, because the lookup below indexes into it.
            if (ocrPageList.isEmpty()) {
                runBlocking(Dispatchers.IO) {
                    indexPagesForOcr()
                }
            }
            // currentScrollPosition is read as one-based, so position 1 reads ocrPageList[0].
            val curPage = ocrPageList[currentScrollPosition.minus(1)]
            // A page that has already been through OCR is treated as not found
            val position =
                detailList.indexOfFirst { it.fileID == curPage.unique_name && !curPage.isOcrProcessed }
            if (position == -1) {
                getPageForId(documentId)
            } else {
                if (isOnline()) {
                    startOcrForZlabLanguage(
                        fileDetailList[position], true
                    )
                } else {
                    showOfflineZlabsAlert()
                }
            }

        } else {
            startOcrModuleService(fileDetailList)
        }
    }
}
