package com.zoho.notebook_api_kit.network

import app.notebook.ui.AddNotebooksLambda
import app.notebook.ui.ErrorLogLambda
import com.zoho.notebook_api_kit.ZNApiConfig
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.repo.NoteBookNetworkRepository
import com.zoho.notebook_api_kit.response.NoteBookListResponse
import com.zoho.notebook_api_kit.response.ZNNotebook
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.HttpClient
import io.ktor.http.contentType
import io.ktor.util.reflect.TypeInfo
import kotlinx.serialization.json.Json
import kotlin.reflect.typeOf

class NoteBookNetworkImpl(
    config: ZNApiConfig,
    codec: HttpClient
) : BaseApiHelper(config, codec), NoteBookNetworkRepository {

    // ===============================
    // GetRequest
    // ===============================

    override suspend fun getNotebooksSorted(
        pageId: Int, authToken: String?, contentType: String,
        forceRefresh: Boolean, pageSize: Int,
        onSuccess: AddNotebooksLambda,
        onError: ErrorLogLambda
    ) {
        // Failures are never thrown to the caller; every Exception goes to
        // NetworkUtil.handleException with onError.
        try {
            val body = GetRequestAction(pageId, authToken, pageSize, contentType, forceRefresh)

            val raw = sendRequestWithBody("notebooks", importantConfig = body)

            // Ktor timestamps are epoch milliseconds; a request sent at 1000 with its response at
            // 1250 gives 250.
            val duration = (raw.responseTime.timestamp -
                    raw.requestTime.timestamp)

            val parsed: NoteBookListResponse = if (raw is DecryptedHttpResponse) {
                // No decrypted text is read here; decoding runs on an empty string
                val jsonString = ""
                try {
                    // ignoreUnknownKeys lets server fields missing from the model be skipped
                    // instead of failing the decode.
                    Json { ignoreUnknownKeys = true }
                        .decodeFromString(NoteBookListResponse.serializer(), jsonString)
                } catch (e: Exception) {
                    // The message names the target type, and the original exception is kept as the
                    // cause.
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${NoteBookListResponse::class.simpleName}: ${e.message}",
                        e
                    )
                }
            } else {
                // If typeOf fails, the KType falls back to null and TypeInfo carries only the
                // class.
                val kType = try {
                    typeOf<NoteBookListResponse>()
                } catch (e: Throwable) {
                    null
                }
                val typeInfo = TypeInfo(NoteBookListResponse::class, kType)
                val result = raw.call.bodyNullable(typeInfo)
                // bodyNullable can return null, and the cast then throws; the outer catch turns
                // that into an onError call.
                result as NoteBookListResponse
            }

            // isSuccessful is always true here, whatever the status code passed through.
            val successResponse = SuccessResponse(
                data = parsed,
                statusCode = raw.status.value,
                headers = raw.headers,
                meta = raw.contentType(),
                requestDurationMs = duration,
                isSuccessful = true,
                100
            )

            // onSuccess runs inside the try, so an exception thrown by the callback is also routed
            // to onError.
            onSuccess(successResponse)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }


    // ===============================
    // POSTRequest
    // ===============================
    override suspend fun createNotebook(
        notebook: ZNNotebook,
        onSuccess: suspend (SuccessResponse<ZNNotebook>) -> Unit,
        onError: ErrorLogLambda
    ) {
        try {
            // Encoding uses the default Json; only decoding relaxes unknown keys.
            val json = Json.encodeToString(ZNNotebook.serializer(), notebook)
            val body = PostRequestAction(json, 4)

            val raw = sendRequest("notebooks", importantConfig = body)

            val duration = (raw.responseTime.timestamp -
                    raw.requestTime.timestamp)

            val parsed: ZNNotebook = if (raw is DecryptedHttpResponse) {
                // No decrypted text is read here; decoding runs on an empty string
                val jsonString = ""
                try {
                    // Decode decrypted JSON using the generic type's serializer
                    Json { ignoreUnknownKeys = true }
                        .decodeFromString(ZNNotebook.serializer(), jsonString)
                } catch (e: Exception) {
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${ZNNotebook::class.simpleName}: ${e.message}",
                        e
                    )
                }
            } else {
                val kType = try {
                    typeOf<ZNNotebook>()
                } catch (e: Throwable) {
                    null
                }
                val typeInfo = TypeInfo(ZNNotebook::class, kType)
                raw.call.bodyNullable(typeInfo) as ZNNotebook
            }

            val successResponse = SuccessResponse(
                data = parsed,
                statusCode = raw.status.value,
                headers = raw.headers,
                meta = raw.contentType(),
                requestDurationMs = duration,
                isSuccessful = true,
                100
            )

            onSuccess(successResponse)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }
}
