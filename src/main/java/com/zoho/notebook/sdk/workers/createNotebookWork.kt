/*
 * Creates a notebook on the server as a background job: doWork reads a name and a token from the
 * job's input data, turns them into a notebook JSON body and sends it synchronously, and onStopped
 * cancels that same stored call.
 */
package com.zoho.notebook.sdk.workers

import com.google.gson.Gson
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.zoho.notebook.sdk.RestClient
import com.zoho.notebook.sdk.models.APINotebook
import retrofit2.Call

class createNotebookWork(
    val context: Context,
    val workerParams: WorkerParameters
) : Worker(context, workerParams) {

    private var apiCall: Call<APINotebook>? = null
    override fun doWork(): Result {

        val notebook = APINotebook()
        notebook.name = workerParams.inputData.getString("name")
        val notebookJson = Gson().toJson(notebook)
        apiCall = RestClient.getInstance().apiCall()?.createNotebookSynchronous(
            notebookJson,
            "Zoho-oauthtoken ${workerParams.inputData.getString("token")}"
        )

        val response = apiCall?.execute()
        if (response == null || !response.isSuccessful) {
            // Server errors (code 500 and up) ask the scheduler to retry, while a missing response
            // or any other failing code ends the job as failed.
            return if (response != null && response.code() >= 500) Result.retry() else Result.failure()
        }
        return Result.success()
    }

    override fun onStopped() {
        super.onStopped()
        apiCall?.cancel()
    }


}
