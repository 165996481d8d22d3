/*
 * Uploads one local file to a Dropbox folder off the main thread. doInBackground reads only the
 * first FileDetail, streams its file to Dropbox and keeps any exception. onPostExecute then calls
 * onSuccess with the file's metadata, or onError.
 */
package com.zoho.android.documentscanner.services.dropbox

import com.dropbox.core.v2.DbxClientV2
import com.dropbox.core.v2.files.FileMetadata
import com.dropbox.core.v2.files.WriteMode
import android.os.AsyncTask
import com.zoho.android.documentscanner.services.FileDetail
import java.io.File
import java.io.FileInputStream

class UploadFileTask(private val mPath: String, private val mDbxClient: DbxClientV2, private val mCallback: Callback) :
        AsyncTask<FileDetail, Any, Any>() {

    private var mException: Exception? = null

    interface Callback {
        fun onSuccess(result: FileMetadata)
        fun onError(e: Exception)
    }

    override fun doInBackground(vararg params: FileDetail?): Any? {

        // A null param or path becomes an empty path. When no file exists at the path, the upload
        // is skipped and onPostExecute reports the generic "Result is null" error.
        val attachmentPath: String? = params[0]?.filepath
        val attachmentFile = File(attachmentPath.orEmpty())
        if (attachmentFile.exists()) {
            val attachmentFileName: String? = params[0]?.fileName

            try {
                // use closes the stream whether the upload returns or throws.
                FileInputStream(attachmentFile).use { inputStream ->
                // The target is mPath plus the file name; for example, "/Docs" and "scan.pdf" give
                // "/Docs/scan.pdf". A file of the same name there is overwritten.
                return mDbxClient.files().uploadBuilder("$mPath/$attachmentFileName")
                    .withMode(WriteMode.OVERWRITE)
                    .uploadAndFinish(inputStream)
                }
            } catch (e: Exception) {
                mException = e
            }

        }
        return null
    }

    override fun onPostExecute(entry: Any?) {
        super.onPostExecute(entry)

        if (entry != null) {
            mCallback.onSuccess(entry as FileMetadata)
        } else if (mException != null) {
            mCallback.onError(mException!!)
        } else {
            mCallback.onError(Exception("Result is null"))
        }
    }
}
