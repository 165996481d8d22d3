/*
 * Calls the notebook AI service endpoints through the inherited request helpers and reports each
 * outcome through the caller's callbacks. Every public method sends a request with a JSON Accept
 * header and a JSON text body. The body is empty except in the two translation calls, which
 * serialize a TranslateRequest. A successful response becomes a SuccessResponse, built by the
 * private toSuccess extension or, for the image call, by toSuccessBytesResponse, and is handed to
 * onSuccess. Any Exception raised along the way, including one thrown inside onSuccess, is passed
 * with onError to NetworkUtil.handleException.
 */
package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.ZNApiConfig
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.extensions.toSuccessBytesResponse
import com.zoho.notebook_api_kit.repo.NotebookAINetworkRepository
import com.zoho.notebook_api_kit.response.AIPromptResponse
import com.zoho.notebook_api_kit.response.IAResponse
import com.zoho.notebook_api_kit.response.TranslateRequest
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.HttpClient
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.content.TextContent
import io.ktor.http.contentType
import kotlinx.serialization.json.Json

/**
 * Takes its request helpers from BaseApiHelper, which is built from the config and HTTP client
 * given here, and serves as the NotebookAINetworkRepository implementation.
 */
internal class NotebookAINetworkImpl(
    config: ZNApiConfig,
    httpClient: HttpClient
) : BaseApiHelper(config, httpClient), NotebookAINetworkRepository {

    /**
     * Get Array of available prompts for AI
     */
    override suspend fun getAIPrompts(
        onSuccess: suspend (SuccessResponse<AIPromptResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        // The try covers the request, the body conversion and the onSuccess call, so a failure in
        // any of the three reaches onError through NetworkUtil instead of propagating to the
        // caller.
        try {
            val response = sendRequestWithBody(
                url = "notebookia/prompts"
            ) {
                header(HttpHeaders.Accept, ContentType.Application.Json)
                // The prompt list is requested with an empty JSON text body, so the endpoint gets
                // no data from the caller.
                setBody(TextContent("", ContentType.Application.Json))
            }
            onSuccess(response.toSuccess())
        } catch (exception: Exception) {
            NetworkUtil.handleException(exception, onError)
        }
    }

    /**
     * Get image from IA
     */
    override suspend fun getImageFromIa(
        onSuccess: suspend (SuccessResponse<ByteArray>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // Unlike the other calls, the response goes straight to toSuccessBytesResponse, which
            // receives onSuccess itself, so this method never builds a SuccessResponse or calls
            // toSuccess.
            sendRequestWithBody(
                url = "notebookia/getimage"
            ) {
                header(HttpHeaders.Accept, ContentType.Application.Json)
                setBody(TextContent("", ContentType.Application.Json))
            }.toSuccessBytesResponse(onSuccess)
        } catch (exception: Exception) {
            NetworkUtil.handleException(exception, onError)
        }
    }

    /**
     * Get chat completion from IA
     */
    override suspend fun getChatCompletion(
        onSuccess: suspend (SuccessResponse<IAResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // Uses sendRequest rather than sendRequestWithBody, as detectLanguage and
            // translateText do, while the block still sets a JSON body.
            val response = sendRequest(
                url = "notebookia/chatcompletion"
            ) {
                header(HttpHeaders.Accept, ContentType.Application.Json)
                setBody(TextContent("", ContentType.Application.Json))
            }
            onSuccess(response.toSuccess())
        } catch (exception: Exception) {
            NetworkUtil.handleException(exception, onError)
        }
    }

    /**
     * Get text completion from IA
     */
    override suspend fun getTextCompletion(
        onSuccess: suspend (SuccessResponse<IAResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = sendRequestWithBody(
                url = "notebookia/textcompletion"
            ) {
                header(HttpHeaders.Accept, ContentType.Application.Json)
                setBody(TextContent("", ContentType.Application.Json))
            }
            onSuccess(response.toSuccess())
        } catch (exception: Exception) {
            NetworkUtil.handleException(exception, onError)
        }
    }

    /**
     * Get transcript languages
     */
    override suspend fun getTranscriptLanguage(
        onSuccess: suspend (SuccessResponse<IAResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = sendRequestWithBody(
                url = "notebookia/transcript/languages/supported"
            ) {
                header(HttpHeaders.Accept, ContentType.Application.Json)
                setBody(TextContent("", ContentType.Application.Json))
            }
            onSuccess(response.toSuccess())
        } catch (exception: Exception) {
            NetworkUtil.handleException(exception, onError)
        }
    }

    /**
     * Get supported translation languages
     */
    override suspend fun getTranslateLanguage(
        onSuccess: suspend (SuccessResponse<IAResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = sendRequestWithBody(
                url = "notebookia/translate/languages"
            ) {
                header(HttpHeaders.Accept, ContentType.Application.Json)
                setBody(TextContent("", ContentType.Application.Json))
            }
            onSuccess(response.toSuccess())
        } catch (exception: Exception) {
            NetworkUtil.handleException(exception, onError)
        }
    }

    /**
     * Detect language of provided text
     */
    override suspend fun detectLanguage(
        translateRequest: TranslateRequest,
        onSuccess: suspend (SuccessResponse<IAResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // The request is encoded with the default Json instance and the serializer generated
            // for TranslateRequest, and an encoding error is caught and reported like a network
            // failure.
            val requestBodyJson = Json.encodeToString(TranslateRequest.serializer(), translateRequest)
            val response = sendRequest(
                url = "notebookia/translate/language/detect"
            ) {
                header(HttpHeaders.Accept, ContentType.Application.Json)
                setBody(TextContent(requestBodyJson, ContentType.Application.Json))
            }
            onSuccess(response.toSuccess())
        } catch (exception: Exception) {
            NetworkUtil.handleException(exception, onError)
        }
    }

    /**
     * Translate text
     */
    override suspend fun translateText(
        translateRequest: TranslateRequest,
        onSuccess: suspend (SuccessResponse<IAResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // Encoded exactly as in detectLanguage, and only the endpoint path differs between the
            // two calls.
            val requestBodyJson = Json.encodeToString(TranslateRequest.serializer(), translateRequest)
            val response = sendRequest(
                url = "notebookia/translate/text"
            ) {
                header(HttpHeaders.Accept, ContentType.Application.Json)
                setBody(TextContent(requestBodyJson, ContentType.Application.Json))
            }
            onSuccess(response.toSuccess())
        } catch (exception: Exception) {
            NetworkUtil.handleException(exception, onError)
        }
    }

    /**
     * Wraps the (possibly decrypted) body with status, headers, content type
     * and the time between request and response.
     */
    private suspend inline fun <reified T> HttpResponse.toSuccess(): SuccessResponse<T> {
        // Elapsed time is the difference between the millisecond timestamps Ktor records when the
        // request was sent and when the response arrived. For example, a request at 1000 and a
        // response at 1250 give 250.
        val responseTime = this.responseTime.timestamp - requestTime.timestamp
        // Because the function is inline with a reified type parameter, getBodyDecrypted can
        // resolve T at each call site, such as AIPromptResponse in getAIPrompts or IAResponse
        // elsewhere.
        val body = getBodyDecrypted<T>()
        // contentType() is null when the response carries no Content-Type header, and that null is
        // passed through unchanged.
        return SuccessResponse(body, status.value, headers, contentType(), responseTime, true, 100)
    }
}
