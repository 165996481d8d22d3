/*
 * Saves a page's HTML response to the app cache and reports the result to a
 * PageImageDownloadListener. A success status recreates the file, copies the body stream into it
 * when there is a body, and passes the file's absolute path to onComplete. Other statuses pass the
 * HTTP code to onProgress, and transport failures pass SyncErrorClassifier's code there instead.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.sync.listeners.PageImageDownloadListener
import com.zoho.android.documentscanner.sync.utils.SyncErrorClassifier
import com.zoho.android.documentscanner.utils.StorageUtils
import java.io.File
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Saves the downloaded HTML content of a page into the cache directory.
 */
class PageContentCallback(
    private val documentId: String,
    private val pageId: String,
    private val syncListener: PageImageDownloadListener
) : Callback<ResponseBody?> {
    override fun onResponse(
        call: Call<ResponseBody?>,
        response: Response<ResponseBody?>
    ) {
        val rawResponse = response.raw()
        if (rawResponse.isSuccessful) {
            val responseBody = response.body()
            val inputStream = responseBody?.byteStream()
            // Document "d1" and page "p7" give <cacheDir>/d1_p7_HTML.html, so a repeat download
            // for that page overwrites the same file.
            val file = File(DocScanApplication.context.cacheDir.absolutePath + File.separator
                + documentId + "_" + pageId + "_HTML.html")
            if(file.exists()) {
                file.delete()
            }
            file.createNewFile()
            if(inputStream != null) {
                StorageUtils.getInstance().copyStream(inputStream, file)
            }
            // This is reached even when there is no body, and the path then names an empty file.
            syncListener.onComplete(file.absolutePath)
        } else {
            syncListener.onProgress(rawResponse.code)
        }
    }

    override fun onFailure(
        call: Call<ResponseBody?>,
        t: Throwable
    ) {
        syncListener.onProgress(SyncErrorClassifier.classifyError(t))
    }
}
