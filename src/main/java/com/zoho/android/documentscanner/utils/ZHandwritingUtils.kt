/*
 * Uploads scanned page images one at a time to a handwriting-recognition endpoint, saves each
 * page's returned text and queues a sync record for that page. extractTextForPages builds
 * ocrPreviewList with a placeholder head. runOcrForNextPage then drops the head and uploads the
 * new one. Each successful response stores the text and calls runOcrForNextPage again, so a page
 * is sent only after the one before it has been saved. An error stops the chain through
 * onOcrError, and onOcrComplete is reached only once the list is empty.
 */
package com.zoho.android.documentscanner.utils

import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback
import android.content.Context
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.interfaces.ZlabsOcrListener
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.services.ocr_api.gson.HandwritingResponseClass
import com.zoho.android.documentscanner.sync.requestHelper.ApiClient
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody

/**
 * Each instance holds a single queue, so calling extractTextForPages again replaces ocrPreviewList
 * for any chain already running.
 */
class ZHandwritingUtils(context: Context) {

    private val pageHelper: PageHelper by lazy { PageHelper }

    private var client: OkHttpClient? = null
    private var mContext: Context? = null
    private var mdmToken: HashMap<String, String>? = null
    private var service: HandWritingAPI? = null

    /**
     * After the head is dropped, index 0 is the page whose request is in flight; it is null until
     * extractTextForPages runs.
     */
    var ocrPreviewList: ArrayList<FileDetail>? = null

    init {
        mContext = context
        // Recognition goes to the app's backend, with the headers its other calls carry.
        service = ApiClient(context).buildRetrofit(null, null).create(HandWritingAPI::class.java)
    }

    /** Recognises the pages in turn, storing each page's text; the listener hears the end. */
    fun extractTextForPages(list: ArrayList<FileDetail>, listener: ZlabsOcrListener? = null) {
        // runOcrForNextPage drops the head before it sends, so the pages queue behind an empty head.
        ocrPreviewList = ArrayList<FileDetail>(list.size + 1).apply { add(FileDetail()); addAll(list) }
        // With an empty input list, only the placeholder is queued, so completion is reported
        // without any request.
        runOcrForNextPage(listener)
    }

    /**
     * The path is relative to the base URL that ApiClient configures.
     */
    interface HandWritingAPI {
        @retrofit2.http.Multipart
        @retrofit2.http.POST("detect/handwriting")
        fun detectHandwriting(@retrofit2.http.Part image: MultipartBody.Part): Call<HandwritingResponseClass>
    }


    // Drops the page at the head of the list and sends the next one for recognition;
    // reports completion on the main thread once the list is empty.
    fun runOcrForNextPage(listener: ZlabsOcrListener?) {
        // Removing the head is what advances the queue; the placeholder keeps the first real page
        // from being skipped.
        if (!ocrPreviewList.isNullOrEmpty()) {
            ocrPreviewList?.removeAt(0)
        }
        // Example: pages A and B give [placeholder, A, B]; the first call sends A, A's success
        // sends B, and B's success empties the list and ends the chain.
        if (!ocrPreviewList.isNullOrEmpty()) {
            val pageOne = ocrPreviewList?.get(0)
            pageOne?.let { detail ->
                try {
                    // OkHttp reads the file when the request body is written, so a missing file
                    // surfaces in onFailure rather than in the catch below.
                    val file = File(detail.filepath)
                    val fileBody2 =
                        RequestBody.create("multipart/form-data".toMediaType(), file)
                    val partImage =
                        MultipartBody.Part.createFormData("attachment", file.name, fileBody2)
                    val call  = service?.detectHandwriting(partImage)
                    call?.enqueue(object : Callback<HandwritingResponseClass> {
                        override fun onFailure(call: Call<HandwritingResponseClass>, t: Throwable) {
                            val e = t.message.toString()
                            Log.logInfo("exception", e)
                            // The chain stops here: the failed page stays at the head and the
                            // later pages stay queued.
                            listener?.onOcrError(t)
                        }
                        override fun onResponse(call: Call<HandwritingResponseClass>, response: Response<HandwritingResponseClass>) {
                            if (response.raw().isSuccessful) {
                                val data = response.body()
                                // A null body or null text reports an error and does not advance
                                // to the next page.
                                data?.getText()?.let { retrievedString ->
                                    runBlocking(Dispatchers.IO) {
                                        // Empty text is still saved, as an empty string, and still
                                        // gets a sync record.
                                        if (retrievedString.isEmpty()) {
                                            pageHelper.updateEditedOcrWithoutFlag(detail.fileID, "")
                                            val page = pageHelper.getPageByUniqueName(detail.fileID)
                                            if (page != null) {
                                                Log.logDebug("DocScanSync_OCR","ZHandwritingUtils 1")
                                                // The action is 1001 if the page's OCR was uploaded
                                                // and 1000 otherwise; waitForParent is set while the
                                                // page has no remote file id.
                                                DocScanApplication.getSyncHandler()
                                                    ?.createOrUpdateSyncRecord(
                                                        model = "OCR",
                                                        documentId = page._id!!,
                                                        action = if (page.isOcrUploaded) 1001 else 1000,
                                                        waitForParent = page.remotePageFileId ==null
                                                    )
                                            }
                                        } else {
                                            val tmpString = StringBuffer()
                                            // Example: "  a\n\n b \n" trims to "a\n\n b", and the
                                            // blank line is dropped to give "a\n b\n". Inner
                                            // leading spaces are kept, and every kept line ends in
                                            // a newline.
                                            retrievedString.trim().lines().toList()
                                                .forEach { eachLine ->
                                                    if (eachLine.isEmpty() || eachLine.isBlank()) {
                                                    } else {
                                                        tmpString.append("${eachLine}\n")
                                                    }
                                                }
                                            pageHelper.updateEditedOcrWithoutFlag(
                                                detail.fileID,tmpString.toString()
                                            )
                                            val page = pageHelper.getPageByUniqueName(detail.fileID)
                                            if (page != null) {
                                                Log.logDebug("DocScanSync_OCR","ZHandwritingUtils 2")
                                                DocScanApplication.getSyncHandler()
                                                    ?.createOrUpdateSyncRecord(
                                                        model = "OCR",
                                                        documentId = page._id!!,
                                                        action = if (page.isOcrUploaded) 1001 else 1000,
                                                        waitForParent = page.remotePageFileId ==null
                                                    )
                                            }
                                        }
                                    }
                                    // This recursion is the only path to the next page; non-2xx
                                    // responses and missing text end the chain.
                                    runOcrForNextPage(listener)
                                } ?: listener?.onOcrError(Throwable("Handwriting response had no text"))
                            } else {
                                // Any non-2xx response ends the chain with the HTTP status
                                // message.
                                listener?.onOcrError(Throwable(response.message()))
                            }
                        }
                    })
                } catch (e: Exception) {
                    // This catch covers only building and enqueueing the request; errors inside
                    // the callbacks are not caught here.
                    val message = e.toString()
                    Log.logInfo("exception", message)
                    listener?.onOcrError(Throwable(e.message))
                }
            }
        } else {
            // Completion is posted to the main dispatcher; it also fires when ocrPreviewList is
            // null.
            CoroutineScope(Dispatchers.Main).launch {
                listener?.onOcrComplete()
            }
        }
    }

}
