package com.zoho.notebook.sdk.workers

import Df.P_2
import Df.d_2
import R9.h_2
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.zoho.notebook.sdk.RestClient
import com.zoho.notebook.sdk.models.APINotebook
import d4.y_2

/**
 * Creates one notebook through a blocking request and ends once that request returns.
 */
class createNotebookWork(
    val context: Context,
    val workerParams: WorkerParameters
) : Worker(context, workerParams) {

    /**
     * Kept in a field so onStopped can cancel the request that doWork started.
     */
    private var apiCall: d_2<P_2<APINotebook>>? = null
    override fun doWork(): y_2 {

        val notebook = APINotebook()
        notebook.name = workerParams.b.e("name")
        val notebookJson = h_2().i(notebook)
        // The name and token are read under the keys "name" and "token". The token is sent with
        // the Zoho-oauthtoken prefix.
        apiCall = RestClient.getInstance().apiCall()?.createNotebookSynchronous(
            notebookJson,
            "Zoho-oauthtoken ${workerParams.b.e("token")}"
        )

        apiCall?.execute()
        return y_2.a()
    }

    override fun onStopped() {
        super.onStopped()
        apiCall?.cancel()
    }


}
