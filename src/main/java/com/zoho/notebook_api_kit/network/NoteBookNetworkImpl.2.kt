package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.ZNNotebook
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.http.contentType

class NoteBookNetworkImpl : BaseApiHelper() {

    /*
     * On Success -> ZNNotebook
    * */
    suspend fun getNotebookInfo(notebookId: String?, onSuccess: suspend (SuccessResponse<ZNNotebook>) -> Unit, onError: suspend (e: Exception) -> Unit) {
        try {
            // A null notebookId is rendered by the string template as the literal text "null" in
            // the path.
            val response = getRequest("notebooks/$notebookId") { }
            // Time between sending the request and receiving the response
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            // Decryption runs before onSuccess, so a body that fails to decode or decrypt goes to
            // onError and onSuccess is never called.
            val body = response.getBodyDecrypted<ZNNotebook>()
            // responseTime is in milliseconds: a request sent at 1000 and answered at 1250 gives
            // 250.
            onSuccess(
                SuccessResponse(
                    body,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    responseTime,
                    true,
                    100
                )
            )
        }
        catch (e: Exception) {
            // This also catches exceptions thrown inside onSuccess, so they reach onError too.
            NetworkUtil.handleException(e, onError)
        }
    }

    /*
    * On Success -> ZNNotebook
    * */
    suspend fun getDetailOfNotebookSharedToMe(notebookId: String?, onSuccess: suspend (SuccessResponse<ZNNotebook>) -> Unit, onError: suspend (e: Exception) -> Unit) {
        try {
            // A null notebookId also becomes "null" in this path.
            val response = getRequest("share/notebooks/$notebookId/details") { }
            // Time between sending the request and receiving the response
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            val body = response.getBodyDecrypted<ZNNotebook>()
            onSuccess(
                SuccessResponse(
                    body,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    responseTime,
                    true,
                    100
                )
            )
        }
        catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }

    }

}
