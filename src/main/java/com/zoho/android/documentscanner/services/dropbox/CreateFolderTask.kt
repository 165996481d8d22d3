package com.zoho.android.documentscanner.services.dropbox

import Z5.b_2
import android.os.AsyncTask
import com.zoho.android.documentscanner.services.FileDetail
import d6.o_2

class CreateFolderTask(
        private val mPath: String,
        private val mDbxClient: b_2,
        private val mCallback: Callback,
        private val remoteFileName: String
) : AsyncTask<FileDetail, Any?, Any?>() {

    /**
     * Written by doInBackground on the worker thread and read by onPostExecute after the task
     * finishes.
     */
    private var mException: Exception? = null

    interface Callback {
        fun onCallback(item: o_2)
        fun onError(e: Exception)
    }

     override fun doInBackground(vararg params: FileDetail): Any? {
            try {
                // The folder path is mPath plus the name; for example, "/Docs" and "Receipts" give
                // "/Docs/Receipts". The FileDetail params are not used.
                return mDbxClient.b
                        .j("$mPath/$remoteFileName").a
            } catch (e: Exception) {
                mException = e
            }

            return null
        }

    /**
     * Exactly one callback fires. onCallback gets a non-null result; otherwise onError gets the
     * caught exception, or a generic "Result is null" error.
     */
    override fun onPostExecute(entry: Any?) {
        super.onPostExecute(entry)

        if (entry != null) {
            mCallback.onCallback(entry as o_2)
        } else if (mException != null) {
            mCallback.onError(mException!!)
        } else {
            mCallback.onError(Exception("Result is null"))
        }
    }
}
