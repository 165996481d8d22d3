package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.NetworkResponse
import com.zoho.notebook_api_kit.response.NoteCardListResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.http.contentType

/**
 * Open class and open functions, so a subclass can override either call. The requests go through
 * helpers inherited from BaseApiHelper.
 */
open class CollectionNetworkImpl : BaseApiHelper {


    open suspend fun deleteCollection(
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onError: suspend (Any?) -> Unit
    ) {
        try {
            val response = deleteRequest("notebooks/null/notecards/opts/collections/null")
            // Time between sending the request and receiving the response
            val duration = response.responseTime.timestamp - response.requestTime.timestamp
            // The body is decoded before onSuccess runs, so a body that fails to decode reaches
            // onError and onSuccess is never called.
            val body = response.getBodyDecrypted<NetworkResponse>()
            onSuccess(
                SuccessResponse(
                    body,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    duration,
                    true,
                    100
                )
            )
        } catch (exception: Exception) {
            // Catches any Exception from the request, the decoding or the onSuccess callback
            // itself, and passes it to onError through NetworkUtil.
            NetworkUtil.handleException(exception, onError)
        }
    }

    open suspend fun getAllCollections(
        onSuccess: suspend (SuccessResponse<NoteCardListResponse>) -> Unit,
        onError: suspend (Any?) -> Unit
    ) {
        try {
            val response = getRequest("notebooks/allcollections")
            // Time between sending the request and receiving the response
            val duration = response.responseTime.timestamp - response.requestTime.timestamp
            // If decoding the collection list throws, control jumps to the catch below.
            val body = response.getBodyDecrypted<NoteCardListResponse>()
            onSuccess(
                SuccessResponse(
                    body,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    duration,
                    true,
                    100
                )
            )
        } catch (exception: Exception) {
            NetworkUtil.handleException(exception, onError)
        }
    }

}
