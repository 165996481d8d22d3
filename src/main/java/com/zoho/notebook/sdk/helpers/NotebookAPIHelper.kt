/*
 * Sends notebook requests to the REST service and reports each outcome to a caller's listener.
 * Every method builds its call on the shared RestClient instance with an authorization header
 * formed from the constructor's token. It then enqueues the call, so the result arrives later
 * through an APICallbackAdapter. The create methods send a Gson-serialized APINotebook as the
 * body, while the list method passes paging and sort values. A null success body produces no
 * callback, and a null apiCall() skips the request entirely.
 */
package com.zoho.notebook.sdk.helpers

import com.google.gson.Gson
import com.zoho.notebook.sdk.APICallbackAdapter
import com.zoho.notebook.sdk.NotebookSDKListener
import com.zoho.notebook.sdk.RestClient
import com.zoho.notebook.sdk.models.APIError
import com.zoho.notebook.sdk.models.APINotebook
import com.zoho.notebook.sdk.models.APINotebookResponse
import okhttp3.Headers

class NotebookAPIHelper(t: String) {

    private val token: String = t

    fun createDefaultNotebook(name: String, listener: NotebookSDKListener<in APINotebook>) {
        val notebook = APINotebook()
        notebook.name = name
        // This is the only step that differs from createNotebook. Gson drops null fields by
        // default, so the body holds just the name and this flag.
        notebook.is_default = true
        val body = Gson().toJson(notebook)
        RestClient.getInstance().apiCall()?.createNotebook(body, "Zoho-oauthtoken $token")?.enqueue(object : APICallbackAdapter<APINotebook>() {
            override fun success(t: APINotebook?, headers: Headers?) {
                t?.let {
                    listener.onSuccess(t)
                }
            }
            override fun failure(restError: APIError?) {
                // A null error, status code or message throws here instead of reaching the
                // listener.
                listener.onFailure(restError?.statusCode!!, restError.message!!)
            }
        })
    }

    fun createNotebook(name: String, listener: NotebookSDKListener<in APINotebook>) {
        val notebook = APINotebook()
        notebook.name = name
        val body = Gson().toJson(notebook)
        RestClient.getInstance().apiCall()?.createNotebook(body, "Zoho-oauthtoken $token")?.enqueue(object : APICallbackAdapter<APINotebook>() {
            override fun success(t: APINotebook?, headers: Headers?) {
                t?.let {
                    listener.onSuccess(t)
                }
            }
            override fun failure(restError: APIError?) {
                listener.onFailure(restError?.statusCode!!, restError.message!!)
            }
        })
    }

    fun getNotebooks(limit: Int, sortBy: String, offset: Int, listener: NotebookSDKListener<in APINotebookResponse>) {
        RestClient.getInstance().apiCall()?.getNotebooksSorted(limit, sortBy, offset, true, "Zoho-oauthtoken $token")?.enqueue(object : APICallbackAdapter<APINotebookResponse>() {
            override fun success(t: APINotebookResponse?, headers: Headers?) {
                t?.let {
                    listener.onSuccess(t)
                }
            }
            override fun failure(restError: APIError?) {
                listener.onFailure(restError?.statusCode!!, restError.message!!)
            }
        })
    }
}
