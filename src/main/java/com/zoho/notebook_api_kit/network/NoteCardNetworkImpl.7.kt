package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.ResponseType
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.toSuccessTextResponse
import com.zoho.notebook_api_kit.response.NoteCardListResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import io.ktor.http.contentType
import kotlinx.serialization.json.Json

internal class NoteCardNetworkImpl : BaseApiHelper {

    suspend fun downloadNoteFromVersion(

        ) {
            try {
                // The reply is asked for as a string and handed on as a text success response.
                sendRequestWithBody(
                    getUri = "notebooks/null/notecards/null/versions/null",
                    getResponseType = ResponseType.STRING,
                    getRequestSpec = {}
                )
                    .toSuccessTextResponse(
                        null
                    )

            } catch (exception: Exception) {
                NetworkUtil.handleException(exception, null)
            }
        }

    suspend fun downloadNoteFromVersionSharedToMe(

        ) {
            try {
                sendRequestWithBody(
                    getUri = "share/notecards/null/versions/null",
                    getResponseType = ResponseType.STRING,
                    getRequestSpec = {}
                )
                    .toSuccessTextResponse(
                        null
                    )

            } catch (exception: Exception) {
                NetworkUtil.handleException(exception, null)
            }
        }

    suspend fun downloadNoteSharedToMe(

        ) {
            try {
                sendRequestWithBody(
                    getUri = "share/notecards/null",
                    getResponseType = ResponseType.STRING,
                    getRequestSpec = {}
                )
                    .toSuccessTextResponse(
                        null
                    )

            } catch (exception: Exception) {
                NetworkUtil.handleException(exception, null)
            }
        }

    suspend fun getAllFavoriteNotes(

        ) {
            val onSuccess: (suspend (SuccessResponse<NoteCardListResponse>) -> Unit)? = null
            try {
                val response = sendRequestWithBody(
                    getUri = "notebooks/allnotecards",
                    getRequestSpec = {}
                )
                // Elapsed time of the call, taken from the two timestamps: a request at 1200 and a
                // response at 1500 give 300.
                val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
                // Decrypted responses are parsed here with a Json that ignores unknown keys. Other
                // responses go through the client's own body conversion.
                val body: NoteCardListResponse = if (response is DecryptedHttpResponse) {
                    // The decrypted body is taken as empty text here
                    val decryptedJson = ""
                    try {
                        Json { ignoreUnknownKeys = true }
                            .decodeFromString(NoteCardListResponse.serializer(), decryptedJson)
                    } catch (exception: Exception) {
                        // Wrapping the error keeps the original cause and adds the target type
                        // name, so the handler below sees one IllegalArgumentException.
                        throw IllegalArgumentException(
                            "Failed to deserialize decrypted JSON to " +
                                NoteCardListResponse::class.simpleName + ": " + exception.message,
                            exception
                        )
                    }
                } else {
                    response.body<NoteCardListResponse>()
                }
                // The parsed body is bundled with the status code, headers, content type and
                // measured response time.
                val successResponse = SuccessResponse(
                    body,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    responseTime,
                    true,
                    100
                )
                onSuccess!!.invoke(successResponse)

            } catch (exception: Exception) {
                // Every failure, including request, parse and callback errors, ends here and is
                // not rethrown to the caller.
                NetworkUtil.handleException(exception, null)
            }
        }
}
