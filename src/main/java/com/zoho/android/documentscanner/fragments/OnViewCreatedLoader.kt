/*
 * Decides at view creation whether pages need OCR, and starts it. An IO task collects file details
 * of pages lacking OCR from the "unSavedList" argument, or of every document page when that
 * argument yields none. An empty result loads the document's pages directly. Otherwise a progress
 * dialog opens and OCR starts, for one page when a Zlabs language is selected or for all of them.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.services.FileDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class OnViewCreatedLoader(private val fragment: TextOcrServiceFragment) {

    suspend operator fun invoke(scope: CoroutineScope) {

        val unprocessedFileDetailDefer = scope.async(Dispatchers.IO) {
            val fileDetails = ArrayList<FileDetail>()
            // Null when the argument is absent or not an ArrayList; each element must be a Page or
            // the cast below throws.
            val listPage = fragment.requireArguments().getSerializable("unSavedList") as? ArrayList<*>
            if (listPage != null && listPage.isNotEmpty()) {
                // Replaced only when the argument has pages, so an empty or missing argument
                // leaves the earlier value in place.
                fragment.unSavedList = ArrayList()
                listPage.forEachIndexed { i, item ->
                    val page = item as Page
                    fragment.unSavedList?.add(page)
                    val ocrText = fragment.ocrPageText
                    if (ocrText.isNotEmpty()) {
                        // Only the first page triggers the sync record and text write, so they
                        // happen once per load.
                        if (i == 0) {
                            // Runs in its own scope and is not awaited, so the async result
                            // returns before this finishes and initView runs later.
                            CoroutineScope(Dispatchers.IO).launch {
                                val syncHandler = DocScanApplication.getSyncHandler()
                                if (syncHandler != null) {
                                    // The page must carry a database id here.
                                    val folderId: Long = page._id!!
                                    syncHandler.createOrUpdateSyncRecord(
                                        "OCR",
                                        folderId,
                                        if (page.isOcrUploaded) 1001 else 1000,
                                        null,
                                        false,
                                        page.remotePageFileId == null,
                                        0
                                    )
                                }
                                fragment.pageHelper.updateEditedOcrWithoutFlag(page.unique_name, fragment.ocrPageText)
                                withContext(Dispatchers.Main){
                                    fragment.initView()
                                }
                            }
                        }
                    } else if (!page.isOcrProcessed || page.textOcrWithPosition == null) {
                        val fileDetail = FileDetail()
                        fileDetail.fileID = page.unique_name
                        fileDetail.filepath = page.previewPath
                        fileDetails.add(fileDetail)
                    }
                }
            }
            // When ocrPageText is non-empty the argument list has pages, so this is skipped,
            // fileDetails stays empty and the document loads directly.
            if (fragment.unSavedList.isNullOrEmpty()) {
                val pageList = fragment.pageHelper.getPagesByFolderId(fragment.documentID)
                if (pageList != null) {
                    for (page in pageList) {
                        val fileDetail = FileDetail()
                        fileDetail.fileID = page.unique_name
                        fileDetail.filepath = page.previewPath
                        fileDetails.add(fileDetail)
                    }
                }
            }
            fileDetails
        }
        // Awaiting again below returns the same completed list.
        if (unprocessedFileDetailDefer.await().isEmpty()) {
            fragment.getPageForId(fragment.documentID)
        } else {
            fragment.progressDialog.show()
            val fileDetailList = unprocessedFileDetailDefer.await()
            if (fragment.isZlabsLanguageSelected()) {
                fragment.ocrFileDetailList = fileDetailList
                val unprocessedFileDetail = fragment.ocrFileDetailList!!
                if (fragment.ocrPageList.isEmpty()){
                    // The page list is needed right below, so wait for it to load
                    withContext(Dispatchers.IO){
                        fragment.loadOcrPageList()
                    }
                }
                // currentScrollPosition is one-based, so position 3 reads the page at index 2.
                val ocrPage = fragment.ocrPageList[fragment.currentScrollPosition - 1]
                // Gives -1 when the page is not queued or is already OCR-processed; an unprocessed
                // page "b" in queued ["a","b"] gives 1.
                val index = unprocessedFileDetail.indexOfFirst { it.fileID == ocrPage.unique_name }.takeIf { it != -1 && !ocrPage.isOcrProcessed } ?: -1
                if (index == -1) {
                    fragment.getPageForId(fragment.documentID)
                } else {
                    if (fragment.isOnline()) {
                        // fileDetailList is the same list as ocrFileDetailList, so the index
                        // matches it.
                        fragment.startOcrForZlabLanguage(fileDetailList[index], true)
                    } else {
                        fragment.showOfflineZlabsAlert()
                    }
                }

            } else {
                // Other languages send every queued page to the OCR module service at once.
                fragment.startOcrModuleService(fileDetailList)
            }
        }
    }
}
