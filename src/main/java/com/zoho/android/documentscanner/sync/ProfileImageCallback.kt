/*
 * Saves a resource's profile image response to <cacheDir>/<resourceId>_profile_image.jpg and hands
 * the path to an optional listener. HTTP error codes and classified transport failures go to
 * onProgress, the same way the page callbacks report them.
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
 * Saves the downloaded profile image of a resource into the cache directory.
 */
class ProfileImageCallback(private val resourceId: String, private val listener: PageImageDownloadListener?) :
    Callback<ResponseBody?> {
    override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
        val rawResponse = response.raw()
        if (rawResponse.isSuccessful) {
            val responseBody = response.body()
            val inputStream = responseBody?.byteStream()
            // There is one file per resourceId: resource "r9" gives r9_profile_image.jpg, and the
            // delete-then-create below replaces any earlier copy.
            val file = File(DocScanApplication.context.cacheDir.absolutePath + File.separator + resourceId + "_profile_image.jpg")
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()
            if(inputStream != null) {
                StorageUtils.getInstance().copyStream(inputStream, file)
            }
            // This is called after the copy, or at once when the body is null, which leaves an
            // empty file at that path.
            listener?.onComplete(file.absolutePath)
        } else {
            listener?.onProgress(rawResponse.code)
        }
    }

    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
        listener?.onProgress(SyncErrorClassifier.classifyError(t))
    }
}
