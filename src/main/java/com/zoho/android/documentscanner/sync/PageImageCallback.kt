/*
 * Saves a page's JPEG response to the app cache using the same steps as PageContentCallback, but
 * with a .jpg name. The listener is optional: when it is null, the file is still written but
 * nothing reports success or failure.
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
 * Saves the downloaded image of a page into the cache directory.
 */
class PageImageCallback(
    private val documentId: String,
    private val pageId: String,
    private val listener: PageImageDownloadListener?
) : Callback<ResponseBody?> {
    override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
        val rawResponse = response.raw()
        if (rawResponse.isSuccessful) {
            val responseBody = response.body()
            val inputStream = responseBody?.byteStream()
            // Document "d1" and page "p7" give <cacheDir>/d1_p7.jpg. Deleting and recreating the
            // file replaces any earlier image for that page, and a missing body leaves the file
            // empty.
            val file = File(
                DocScanApplication.context.cacheDir.absolutePath + File.separator
                        + documentId + "_" + pageId + ".jpg"
            )
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()
            if(inputStream != null) {
                StorageUtils.getInstance().copyStream(inputStream, file)
            }
            listener?.onComplete(file.absolutePath)
        } else {
            // Non-success statuses send the raw HTTP code through onProgress, the same channel
            // that carries classified transport failures.
            listener?.onProgress(rawResponse.code)
        }
    }

    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
        listener?.onProgress(SyncErrorClassifier.classifyError(t))
    }
}
