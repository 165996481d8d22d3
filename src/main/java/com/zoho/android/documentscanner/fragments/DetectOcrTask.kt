/*
 * Collects the pages that still need OCR and starts the OCR path that matches the document's mode.
 * On Dispatchers.IO it builds FileDetail entries (fileID from unique_name, filepath from
 * previewPath), taken either from the "unSavedList" argument or, when that yields no pages, from
 * the document's unsynced pages. Back in the caller's context, an empty result only reloads the
 * page through getPageForId. Otherwise the progress dialog is shown and the code branches: a
 * handwriting document shows a dialog, a Zlabs language starts OCR for the current page only, and
 * any other case hands the whole list to startOcrModuleService. The loops also set
 * fragment.unSavedList, and the OCR page list is loaded lazily when it is still empty.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.services.FileDetail
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class DetectOcrTask(private val fragment: TextOcrServiceFragment) {

    suspend fun execute(coroutineScope: CoroutineScope) {
        val resultList = coroutineScope.async(Dispatchers.IO) {
            val list = ArrayList<FileDetail>()

            // If the argument is missing or is not a list, the safe cast gives null and the
            // unsaved path is skipped.
            val unSavedList = fragment.requireArguments().getSerializable("unSavedList") as? ArrayList<*>
            if (unSavedList != null && unSavedList.isNotEmpty()) {
                // The list is rebuilt on each run and receives every page, whatever its OCR state.
                fragment.unSavedList = ArrayList()
                for ((index, obj) in unSavedList.withIndex()) {
                    val page = obj as Page
                    fragment.unSavedList?.add(page)
                    // getOcrPageText takes no page, so when it has text, no page from this loop is
                    // queued for OCR.
                    if (getOcrPageText(fragment).isNotEmpty()) {
                        if (index == 0) {
                            // The launch uses a new scope that is not awaited, so the list may be
                            // returned before the sync record and the edited text are written.
                            CoroutineScope(Dispatchers.IO).launch {
                                // The !! on _id throws if the first page has no id. waitForParent
                                // is true only when the page has no remotePageFileId.
                                DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecord(
                                    "OCR", page._id!!,
                                    if (page.isOcrUploaded) 1001 else 1000,
                                    waitForParent = (page.remotePageFileId == null)
                                )
                                fragment.pageHelper.updateEditedOcrWithoutFlag(page.unique_name, getOcrPageText(fragment))
                                // initView is switched to Main because it touches the views.
                                withContext(Dispatchers.Main) {
                                    initView(fragment)
                                }
                            }
                        }
                    } else if (!page.isOcrProcessed) {
                        val fileDetail = FileDetail()
                        fileDetail.fileID = page.unique_name
                        fileDetail.filepath = page.previewPath
                        list.add(fileDetail)
                    }
                }
            }
            // This fallback runs only when the argument supplied no pages. If pages were supplied
            // but all were skipped, the list stays empty.
            if (fragment.unSavedList.isNullOrEmpty()) {
                val listPage = fragment.pageHelper.getUnsyncedPages(getDocumentID(fragment))
                listPage?.forEach { page ->
                    val fileDetail = FileDetail()
                    fileDetail.fileID = page.unique_name
                    fileDetail.filepath = page.previewPath
                    list.add(fileDetail)
                }
            }
            list
        }
        // A Deferred returns the same result on every await, so the second await does not rerun
        // the block.
        if (resultList.await().isEmpty()) {
            fragment.getPageForId(getDocumentID(fragment))
            return
        }

        fragment.progressDialog.show()
        val list: ArrayList<FileDetail> = resultList.await()
        if (isHandWritingDoc(fragment)) {
            setOcrFileDetailList(fragment, list)
            val newList = getOcrFileDetailList(fragment)
            // runBlocking blocks the current thread until the page list is loaded.
            if (getOcrPageList(fragment).isEmpty()) {
                runBlocking(Dispatchers.IO) {
                    loadOcrPageList(fragment)
                }
            }
            // currentScrollPosition is used as 1-based. For example, position 3 reads index 2, and
            // position 0 throws.
            val page = getOcrPageList(fragment)[fragment.currentScrollPosition - 1]
            val index = newList.indexOfFirst { it.fileID == page.unique_name }
            // Only a current page that is queued and not yet processed gets the dialog. Every
            // other case reloads the page.
            val finalIndex = if (index != -1 && !page.isOcrProcessed) index else -1
            if (finalIndex == -1) {
                fragment.getPageForId(getDocumentID(fragment))
            } else {
                val builder = AlertDialog.Builder(fragment.requireContext())
                builder.setMessage(fragment.resources.getString(R.string.res_0x7f1405e0_ocr_sheet_language_dialog_msg)).setCancelable(false)
                    .setPositiveButton(fragment.resources.getString(R.string.ok), TextOcrDialogListener(fragment, 6))
                val exportDialog = builder.create()
                exportDialog.show()
            }
        } else if (isZlabsLanguageSelected(fragment)) {
            setOcrFileDetailList(fragment, list)
            // When the pager has no adapter, the current page comes from currentScrollPosition.
            // Otherwise it comes from the pager's 0-based currentItem.
            if (getBinding(fragment).ocrPages?.adapter == null) {
                val newList = getOcrFileDetailList(fragment)
                if (getOcrPageList(fragment).isEmpty()) {
                    runBlocking(Dispatchers.IO) {
                        loadOcrPageList(fragment)
                    }
                }
                val page = getOcrPageList(fragment)[fragment.currentScrollPosition - 1]
                val index = newList.indexOfFirst { it.fileID == page.unique_name }
                val finalIndex = if (index != -1 && !page.isOcrProcessed) index else -1
                if (finalIndex == -1) {
                    fragment.getPageForId(getDocumentID(fragment))
                } else {
                    fragment.startOcrForZlabLanguage(list[finalIndex], false)
                }
            } else {
                if (getOcrPageList(fragment).isEmpty()) {
                    runBlocking(Dispatchers.IO) {
                        loadOcrPageList(fragment)
                    }
                }
                val page = getOcrPageList(fragment)[getBinding(fragment).ocrPages.currentItem]
                val index = list.indexOfFirst { it.fileID == page.unique_name }
                if (index == -1 || page.isOcrProcessed) {
                    fragment.getPageForId(getDocumentID(fragment))
                } else {
                    fragment.startOcrForZlabLanguage(list[index], true)
                }
            }
        } else {
            // Any mode other than handwriting or a Zlabs language passes every queued page at
            // once.
            startOcrModuleService(fragment, list)
        }
    }
}
