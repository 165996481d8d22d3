/*
 * Creates a Dropbox folder off the main thread and reports the outcome through Callback.
 * doInBackground builds the folder path and calls createFolderV2, keeping any exception in
 * mException. onPostExecute then runs on the main thread and picks the callback from the returned
 * metadata or from that exception.
 */
package com.zoho.android.documentscanner.services.dropbox

import com.dropbox.core.v2.DbxClientV2
import com.dropbox.core.v2.files.FolderMetadata
import android.os.AsyncTask
import com.zoho.android.documentscanner.services.FileDetail

class CreateFolderTask(
        private val mPath: String,
        private val mDbxClient: DbxClientV2,
        private val mCallback: Callback,
        private val remoteFileName: String
) : AsyncTask<FileDetail, Any?, Any?>() {

    /**
     * Written on the background thread and read later in onPostExecute. It stays null when
     * creation succeeds.
     */
    private var mException: Exception? = null

    interface Callback {
        fun onSuccess(result: FolderMetadata)
        fun onError(e: Exception)
    }

     override fun doInBackground(vararg params: FileDetail): Any? {
            try {
                // The new folder's path joins mPath and remoteFileName with a slash: "/Docs" and
                // "Scans" give "/Docs/Scans", and an empty mPath gives "/Scans". The FileDetail
                // params are never read.
                return mDbxClient.files()
                        .createFolderV2("$mPath/$remoteFileName").metadata
            } catch (e: Exception) {
                mException = e
            }

            return null
        }

    /**
     * Exactly one callback fires. onSuccess gets a non-null result; otherwise onError gets the
     * caught exception, or a generic "Result is null" error.
     */
    override fun onPostExecute(entry: Any?) {
        super.onPostExecute(entry)

        if (entry != null) {
            mCallback.onSuccess(entry as FolderMetadata)
        } else if (mException != null) {
            mCallback.onError(mException!!)
        } else {
            mCallback.onError(Exception("Result is null"))
        }
    }
}
