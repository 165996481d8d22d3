package com.zoho.android.documentscanner.fragments

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.crypto.tink.shaded.protobuf.W_2
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.interfaces.ZlabsOcrListener
import com.zoho.android.documentscanner.services.FileDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TextOcrServiceFragment : Fragment() {

    /**
     * Builds the work list on the IO dispatcher. An empty list means there is nothing to run OCR
     * on, so the page is reloaded instead of starting the service.
     */
    private suspend fun extractOcrInBackground(scope: CoroutineScope) {
        val getOcrTask = scope.async(Dispatchers.IO) {
            buildResultList()
        }
        val list = getOcrTask.await()
        if (list.isEmpty()) {
            loadPageForId(documentID)
        } else {
            startOcrModuleService(list)
        }
    }

    private suspend fun buildResultList(): ArrayList<FileDetail> {
        val list = ArrayList<FileDetail>()
        val bundle = requireArguments()
        val pageList = bundle.getSerializable("unSavedList") as? ArrayList<*>
        // Pages passed in the "unSavedList" argument take precedence. Unsynced pages from the
        // database are used only when none were passed.
        if (pageList != null && pageList.isNotEmpty()) {
            unSavedList = ArrayList<Page?>()
            for (i in pageList.indices) {
                val mobileScanImageBlob = pageList[i] as Page
                unSavedList?.add(mobileScanImageBlob)
                if (ocrPageText.isNotEmpty()) {
                    // The edited OCR text is saved against the first page only
                    if (i == 0)
                        CoroutineScope(Dispatchers.IO).launch {
                            savePageOcr(mobileScanImageBlob)
                        }
                } else {
                    // Pages already OCR-processed are left out of the list.
                    if (!mobileScanImageBlob.isOcrProcessed) {
                        val detail = FileDetail()
                        detail.fileID = mobileScanImageBlob.unique_name
                        detail.filepath = mobileScanImageBlob.previewPath
                        list.add(detail)
                    }
                }
            }
        }

        // In this fallback, every unsynced page is queued, whether or not it was OCR-processed.
        if (unSavedList == null || unSavedList!!.isEmpty()) {
            val pages = pageHelper.getUnsyncedPages(documentID)
            if (pages != null) {
                for (page in pages) {
                    val detail = FileDetail()
                    detail.fileID = page.unique_name
                    detail.filepath = page.previewPath
                    list.add(detail)
                }
            }
        }
        return list
    }

    private suspend fun savePageOcr(page: Page) {
        // The sync code is 1001 when the page's OCR is already uploaded, otherwise 1000.
        DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecord(
            "OCR",
            W_2.g(page),
            if (page.isOcrUploaded) 1001 else 1000,
            isRemotePageMissing = page.remotePageFileId == null
        )
        PageHelper.updateEditedOcrWithoutFlag(pageHelper, page.unique_name, ocrPageText)
        // This runs inside an IO coroutine, so the UI refresh has to switch to the main thread.
        withContext(Dispatchers.Main) {
            updateOcrOnMain()
        }
    }

    private suspend fun showSelectedLanguage(selectedLanguageName: String) {
        mBinding.desLanguage.text = String.format("'%s'", selectedLanguageName)
    }

    private suspend fun clearPageOcr(page: Page) {
        pageHelper.markPageModifiedByName(page.unique_name)
    }

    private suspend fun showProgress() {
        progressDialog.show()
    }

    private suspend fun showOcrError(throwable: Throwable?) {
        progressDialog.dismiss()
        // With a null throwable or message, this shows "Error: null".
        Toast.makeText(requireContext(), "Error: " + throwable?.message, Toast.LENGTH_LONG).show()
    }

    private suspend fun onOcrSuccess() {
        if (progressDialog.isShowing)
            progressDialog.dismiss()
        loadPageForId(documentID)
    }

    private inner class OcrListener : ZlabsOcrListener {
        override fun onTextRetrieveFailure(e: Throwable?) {
            // Both callbacks switch to the main thread, whatever thread calls them, because they
            // touch the dialog and the Toast.
            CoroutineScope(Dispatchers.Main).launch {
                showOcrError(e)
            }
        }

        override fun onTextRetrieveSuccess() {
            CoroutineScope(Dispatchers.Main).launch {
                onOcrSuccess()
            }
        }
    }
}
