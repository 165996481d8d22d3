package com.zoho.android.documentscanner.services.dropbox

import R5.n_2
import Z5.b_2
import android.os.AsyncTask
import d6.v_2

class ListFolderTask(
        private val mDbxClient: b_2,
        private val mCallback: Callback
) : AsyncTask<String?, Any, Any>() {

    /**
     * Assigned only when the call throws n_2; other exception types are not caught here.
     */
    private lateinit var mException: Exception

    interface Callback {
        fun onCallback(result: v_2?)
        fun onError(e: Exception)
    }

    override fun doInBackground(vararg params: String?): v_2? {
            try {
                // params[0] is the folder ID, and the activity passes "" for the root.
                return mDbxClient.b.A(params[0])
            } catch (e: n_2) {
                mException = e
            }

            return null
        }

    override fun onPostExecute(entry: Any?) {
        super.onPostExecute(entry)
        if (entry == null) {
            // A null entry is reported through onError with the stored exception.
            mCallback.onError(mException)
        } else mCallback.onCallback(entry as v_2)

    }

}
