package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.ZNApiConfig
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.repo.NoteBoardNetworkRepository
import com.zoho.notebook_api_kit.response.BoardListsModel
import com.zoho.notebook_api_kit.response.NoteBoardInsideListResponse
import com.zoho.notebook_api_kit.response.NoteBoardModel
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.HttpClient
import io.ktor.client.request.setBody
import io.ktor.http.contentType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * Each method reports its result only through the callbacks; every exception from sending,
 * decoding or onSuccess itself goes to NetworkUtil.handleException.
 */
class NoteBoardNetworkImpl(config: ZNApiConfig, httpClient: HttpClient) : BaseApiHelper(config, httpClient),
    NoteBoardNetworkRepository {

    override suspend fun createNoteBoard(
        onSuccess: suspend (response: SuccessResponse<NoteBoardModel>) -> Unit,
        onError: suspend (response: Exception) -> Unit
    ) {
        try {
            // The request model is null; the serializer is widened so it can be passed as is.
            @Suppress("UNCHECKED_CAST")
            val body = Json.encodeToString(NoteBoardModel.serializer() as KSerializer<NoteBoardModel?>, null)
            // The encoded body is the JSON literal null, so the request carries no model fields.
            val httpResponse = send(
                endpoint = "noteboards",
                body = { setBody(body) }
            )
            // Both are Ktor GMTDate timestamps in milliseconds, so a request sent at 1000 and
            // answered at 1250 gives 250.
            val elapsed = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp
            // A body that fails to decrypt or decode throws here, so onSuccess is skipped and the
            // error path runs instead.
            val modelResponse = httpResponse.getBodyDecrypted<NoteBoardModel>()
            val successResponse = SuccessResponse(
                modelResponse,
                httpResponse.status.value,
                httpResponse.headers,
                httpResponse.contentType(),
                elapsed,
                true,
                100
            )
            // This runs inside the try, so an exception thrown by the callback also reaches
            // handleException.
            onSuccess(successResponse)
        } catch (exception: Exception) {
            NetworkUtil.handleException(exception, onError)
        }
    }

    override suspend fun createNoteBoardList(
        onSuccess: suspend (response: SuccessResponse<NoteBoardInsideListResponse>) -> Unit,
        onError: suspend (response: Exception) -> Unit
    ) {
        try {
            // The request model is null; the serializer is widened so it can be passed as is.
            @Suppress("UNCHECKED_CAST")
            val body = Json.encodeToString(BoardListsModel.serializer() as KSerializer<BoardListsModel?>, null)
            val httpResponse = send(
                endpoint = "noteboards/null/boardlists",
                body = { setBody(body) }
            )
            // Same millisecond timing as in createNoteBoard.
            val elapsed = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp
            val modelResponse = httpResponse.getBodyDecrypted<NoteBoardInsideListResponse>()
            val successResponse = SuccessResponse(
                modelResponse,
                httpResponse.status.value,
                httpResponse.headers,
                httpResponse.contentType(),
                elapsed,
                true,
                100
            )
            onSuccess(successResponse)
        } catch (exception: Exception) {
            NetworkUtil.handleException(exception, onError)
        }
    }
}
