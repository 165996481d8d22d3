/*
 * Lists one Dropbox folder off the main thread. doInBackground passes the first param to
 * listFolder and keeps any DbxException. onPostExecute calls onError with that exception when the
 * result is null, or onSuccess with the listing otherwise.
 */
package com.zoho.android.documentscanner.services.dropbox

import com.dropbox.core.DbxException
import com.dropbox.core.v2.DbxClientV2
import com.dropbox.core.v2.files.ListFolderResult
import android.os.AsyncTask

class ListFolderTask(
        private val mDbxClient: DbxClientV2,
        private val mCallback: Callback
) : AsyncTask<String?, Any, Any>() {

    /**
     * Set only when listFolder throws a DbxException.
     */
    private lateinit var mException: Exception

    interface Callback {
        fun onSuccess(result: ListFolderResult)
        fun onError(e: Exception)
    }

    override fun doInBackground(vararg params: String?): ListFolderResult? {
            try {
                return mDbxClient.files().listFolder(params[0])
            } catch (e: DbxException) {
                mException = e
            }

            return null
        }

    override fun onPostExecute(entry: Any?) {
        super.onPostExecute(entry)
        if (entry == null) {
            mCallback.onError(mException)
        } else mCallback.onSuccess(entry as ListFolderResult)

    }

}
