package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.NoteCardListResponse
import com.zoho.notebook_api_kit.util.NetworkUtil

internal class NoteCardNetworkImpl : BaseApiHelper {
    /**
     * Results and failures reach the caller only through the callbacks; nothing is returned.
     */
    suspend fun getNotesSharedByMe(
        onSuccess: suspend (SuccessResponse<NoteCardListResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // Timestamps are in milliseconds, so a requestTime of 1000 and a responseTime of 1250
            // give an elapsedTimeMs of 250.
            val response =
                sendRequest(
                    appPath = "allresources/share/sharedbyme"
                ) { }
            // Time between sending the request and receiving the response
            val elapsedMs = response.responseTime.timestamp - response.requestTime.timestamp

            // The body is decoded before onSuccess, so a body that fails to decrypt or parse goes
            // to onError and onSuccess is not called.
            val data = response.getBodyDecrypted<NoteCardListResponse>()

            // onSuccess runs inside the try, so an exception thrown by the callback also goes
            // through NetworkUtil.handleError.
            onSuccess(
                SuccessResponse(
                    data = data,
                    code = response.status.value,
                    headers = response.headers,
                    responseMeta = response.mapResponseMeta(),
                    elapsedTimeMs = elapsedMs,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleError(e, onError)
        }
    }

    /**
     * Same flow as getNotesSharedByMe; only the request path differs.
     */
    suspend fun getNotesSharedToMe(
        onSuccess: suspend (SuccessResponse<NoteCardListResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response =
                sendRequest(
                    appPath = "share/sharedwithme"
                ) { }
            // Time between sending the request and receiving the response
            val elapsedMs = response.responseTime.timestamp - response.requestTime.timestamp

            val data = response.getBodyDecrypted<NoteCardListResponse>()

            onSuccess(
                SuccessResponse(
                    data = data,
                    code = response.status.value,
                    headers = response.headers,
                    responseMeta = response.mapResponseMeta(),
                    elapsedTimeMs = elapsedMs,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleError(e, onError)
        }
    }
}
