/*
 * Runs OCR text extraction on page images one page at a time, uploading each image as a multipart
 * form through SyncExecutor and saving the returned text to the page database. The three extract
 * entry points set up ocrPreviewList as a queue, or clear it for a single page, and upload its
 * head on an IO coroutine. Each successful response stores the text, records an OCR sync entry and
 * calls processNextOcrPage. That call drops the head and uploads the next page, or posts
 * onOcrComplete when the queue is empty. A failure or exception reports onOcrError and ends the
 * chain, and the queue and executor are per-instance state.
 */
package com.zoho.android.documentscanner.utils

import android.content.Context
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.OcrLanguageHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.interfaces.ZlabsOcrListener
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.sync.SyncExecutor
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.OcrExtraction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import java.io.File
import java.util.UUID
import java.util.concurrent.TimeUnit

class ZlabsOcrUtils(private var mContext: Context) {

    private var client = OkHttpClient.Builder().connectTimeout(1, TimeUnit.MINUTES)
        .readTimeout(1, TimeUnit.MINUTES).writeTimeout(1, TimeUnit.MINUTES).build()

    /**
     * Queue of pages for the current run, whose head is the page being uploaded; it is null in
     * single-page mode, so processNextOcrPage then completes at once.
     */
    private var ocrPreviewList: ArrayList<FileDetail>? = null
    /**
     * Created on the first upload and reused for every later page of this instance.
     */
    private var syncExecutor: SyncExecutor? = null

    private val pageHelper: PageHelper by lazy { PageHelper }

    /** Hears an OCR extraction's result codes (ZohoOCR.DOCS_OCR_SUCCESS …) with an info key and bundle. */
    interface ExtractOcrListener {
        fun zohoocr_extractOcr_result(responseCode: Int, infoKey: String, infoValue: android.os.Bundle)
    }

    companion object {
        /** A helper for the context (a new one each call: it keeps per-run OCR state). */
        @JvmStatic
        fun getInstance(context: Context): ZlabsOcrUtils = ZlabsOcrUtils(context)

        /**
         * Drops the page just finished, then uploads the new head. For example, [A, B] after A
         * becomes [B] and B is uploaded; after B it becomes [] and onOcrComplete fires. The
         * language passed on is the caller's original value, so a null one is resolved again for
         * each page.
         */
        fun processNextOcrPage(
            utils: ZlabsOcrUtils,
            listener: ZlabsOcrListener?,
            docLanguageCode: String?
        ) {
            utils.ocrPreviewList?.let {
                if (it.isNotEmpty()) {
                    utils.ocrPreviewList?.removeAt(0)
                }
            }
            if (!utils.ocrPreviewList.isNullOrEmpty()) {
                utils.ocrPreviewList?.get(0)?.let { fileDetail ->
                    utils.uploadPageForOcr(fileDetail, listener, docLanguageCode)
                }
                return
            }
            // Posted to the main dispatcher so the listener's completion handler runs on the main
            // thread, whatever thread delivered the response.
            CoroutineScope(Dispatchers.Main).launch {
                listener?.onOcrComplete()
            }
        }
    }

    /**
     * Extract text for a single page
     */
    fun extractTextForPage(fileDetail: FileDetail, listener: ZlabsOcrListener?, docLanguageCode: Int?) {
        // Clearing the queue makes the success path skip removal and finish after this one page.
        ocrPreviewList = null
        CoroutineScope(Dispatchers.IO).launch {
            // Null and 0 both mean no document language, and uploadPageForOcr then falls back to
            // the selected or default language.
            val ocrLang = if (docLanguageCode != null && docLanguageCode != 0) {
                val ocrLangUtility = OcrLanguageUtils()
                ocrLangUtility.getLanguageCodeById(docLanguageCode)
            } else {
                null
            }
            uploadPageForOcr(fileDetail, listener, ocrLang)
        }
    }

    /**
     * Extract text for multiple pages
     */
    fun extractTextForPages(
        list: ArrayList<FileDetail>,
        listener: ZlabsOcrListener?,
        docLanguageCode: Int?
    ) {
        // The run works on a copy: the caller's list stays as given once its pages are processed.
        ocrPreviewList = ArrayList(list)
        // An empty list completes at once on the caller's thread, and no coroutine or upload
        // starts.
        if (list.isNullOrEmpty()) {
            listener?.onOcrComplete()
            return
        }

        CoroutineScope(Dispatchers.IO).launch {
            val ocrLang = if (docLanguageCode != null && docLanguageCode != 0) {
                val ocrLangUtility = OcrLanguageUtils()
                ocrLangUtility.getLanguageCodeById(docLanguageCode)
            } else {
                null
            }

            // Only the head is uploaded here; each later page is started from the previous page's
            // success callback.
            ocrPreviewList?.get(0)?.let { fileDetail ->
                uploadPageForOcr(fileDetail, listener, ocrLang)
            }
        }
    }

    /**
     * Extract text for all unprocessed pages
     */
    fun extractTextForUnProcessedPages() {
        // A fresh empty queue is set before the coroutine fills it, so nothing from an earlier run
        // remains.
        ocrPreviewList = arrayListOf()
        CoroutineScope(Dispatchers.IO).launch {
            val pageHelper = pageHelper
            // A null database or DAO gives no pages, and the run then ends silently without
            // uploading anything.
            val pendingPages = DocScannerDatabase.getOrCreateInstance()?.getPageDao()?.getPagesForSync()
            
            pendingPages?.forEach { page ->
                ocrPreviewList?.add(FileDetail().apply {
                    fileID = page.unique_name
                    filepath = page.previewPath
                })
            }
            
            // No listener is passed, so completion and errors of this run are not reported to
            // anyone.
            if (!ocrPreviewList.isNullOrEmpty()) {
                ocrPreviewList?.get(0)?.let { fileDetail ->
                    uploadPageForOcr(fileDetail, null, null)
                }
            }
        }
    }

    /**
     * Upload a page for OCR processing
     */
    fun uploadPageForOcr(fileDetail: FileDetail, listener: ZlabsOcrListener?, docLanguageCode: String?) {
        try {
            val MEDIA_TYPE = "multipart/form-data".toMediaType()
            val file = File(fileDetail.filepath)

            // The body reads the file at filepath; any error while building the request is caught
            // below and reported as onOcrError.
            val req: RequestBody = RequestBody.create(MEDIA_TYPE, file)

            // The image is sent under the form field "attachment", with the file's own name.
            val fileToUpload: MultipartBody.Part = MultipartBody.Part.createFormData("attachment", file.name, req)

            var ocrLangCode = docLanguageCode
            
            // If no language specified, use first selected OCR language, else the default one
            if (ocrLangCode.isNullOrEmpty()) {
                // This blocks the calling thread until the selected languages are loaded.
                val selectedLanguages = runBlocking(Dispatchers.IO) {
                    OcrLanguageHelper.getSelectedLanguages()
                }
                // An empty list gives null here, so English is used below.
                val firstLanguage = selectedLanguages?.firstOrNull()
                if (firstLanguage != null) {
                    val ocrLangUtility = OcrLanguageUtils()
                    // The stored language id is mapped to the code string that the request
                    // expects.
                    ocrLangCode = ocrLangUtility.getLanguageCodeById(firstLanguage.languageCode)
                } else {
                    val ocrLangUtility = OcrLanguageUtils()
                    val englishHex = OcrLanguageUtils.defaultEnglish
                    ocrLangCode = ocrLangUtility.getLanguageCodeById(englishHex)
                }
            }

            // Create Sync Listener
            val syncListener = object : SyncListener {
                override fun onSuccess(response: Any?, headers: Headers) {
                    // Take the text of the first extracted detail
                    val ocrResponse = response as? OcrExtraction
                    // Only the first detail's content is used; a missing response, null details or
                    // empty details all give "", which takes the no-data path.
                    val content = if (ocrResponse?.details != null && ocrResponse.details!!.isNotEmpty()) {
                        ocrResponse.details!![0].content
                    } else {
                        ""
                    }

                    if (content.isEmpty()) {
                        // Handle No Data Scenario
                        runBlocking(Dispatchers.IO) {
                            // With no text, the edited OCR is set to empty and the OCR text to
                            // null, so the page is still marked as processed.
                            pageHelper.updateEditedOcrWithoutFlag(fileDetail.fileID, "")
                            pageHelper.updateOcrText(fileDetail.fileID, null)
                            
                            val page = pageHelper.getPageByUniqueName(fileDetail.fileID)
                            if (page != null) {
                                Log.logDebug("DocScanSync_OCR", "ZlabsOcrUtils 1")
                                // Records an "OCR" sync entry for the page, with 1001 if the
                                // page's OCR was already uploaded and 1000 otherwise; the last
                                // argument is true when the page has no remote file id.
                                DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecord(
                                    "OCR",
                                    page._id!!,
                                    if (page.isOcrUploaded) 1001 else 1000,
                                    null,
                                    false,
                                    page.remotePageFileId == null
                                )
                            }
                        }
                    } else {
                        // Handle Success Scenario: keep only non-blank lines, each ending with a line break
                        runBlocking(Dispatchers.IO) {
                            // For example, "  A\n\n \nB  " trims to "A\n\n \nB", splits into [A,
                            // "", " ", B], filters to [A, B] and is saved as "A\nB\n"; inner lines
                            // keep their own spaces.
                            pageHelper.updateEditedOcrWithoutFlag(fileDetail.fileID, content
                                .trim().lines().toList().filter { it.isNotBlank() }
                                .joinToString("") { it + "\n" })
                            // On both paths the OCR text is set to null and the result is kept
                            // only in the edited text.
                            pageHelper.updateOcrText(fileDetail.fileID, null)
                            
                            val page = pageHelper.getPageByUniqueName(fileDetail.fileID)
                            if (page != null) {
                                Log.logDebug("DocScanSync_OCR", "ZlabsOcrUtils 2")
                                DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecord(
                                    "OCR",
                                    page._id!!,
                                    if (page.isOcrUploaded) 1001 else 1000,
                                    null,
                                    false,
                                    page.remotePageFileId == null
                                )
                            }
                        }
                    }
                    
                    // Process next page
                    processNextOcrPage(this@ZlabsOcrUtils, listener, docLanguageCode)
                }

                // The next page is not started, so the pages still queued stay unprocessed and
                // onOcrComplete is never called.
                override fun onFailure(responseCode: Int?, response: String?) {
                    val errorMessage = "OCR API Error: code=${responseCode}, message=${response}"
                    Log.logError("exception", errorMessage)
                    listener?.onOcrError(Throwable(response ?: "OCR extraction failed"))
                }
            }

            // Initialize SyncExecutor if needed
            if (syncExecutor == null) {
                syncExecutor = SyncExecutor(mContext)
            }
            // Each request gets a new random id string.
            syncExecutor!!.extractOcrText(fileToUpload, ocrLangCode, syncListener, UUID.randomUUID().toString())
        } catch (e: Exception) {
            // Errors thrown while building or sending the request are logged and reported, and
            // they end the run just as onFailure does.
            Log.logError("exception", e.toString())
            listener?.onOcrError(Throwable(e.message))
        }
    }


}
