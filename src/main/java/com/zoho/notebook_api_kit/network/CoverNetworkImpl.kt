/*
 * Fetches, deletes and creates covers over HTTP, and turns each response into a SuccessResponse
 * handed to a suspend callback that the caller supplies. Most methods send the request through a
 * BaseApiHelper helper and take the elapsed time from the response and request timestamps. When
 * the response is a DecryptedHttpResponse they decode the body through the decrypted path, and
 * otherwise through the client's standard body conversion. The two download methods also emit
 * progress updates on the same success callback before the body arrives. Exceptions are caught and
 * routed to NetworkUtil rather than propagated, so callers learn of failures only through their
 * callbacks.
 */
package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.calculateProgress
import com.zoho.notebook_api_kit.extensions.toSuccessBytesResponse
import com.zoho.notebook_api_kit.response.DeleteCoverResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.onDownload
import io.ktor.client.statement.bodyAsText
import io.ktor.http.contentType
import io.ktor.utils.io.ByteReadChannel
import kotlinx.serialization.json.Json
import com.zoho.notebook_api_kit.di.NetworkRequestConfigurator
import com.zoho.notebook_api_kit.extensions.ErrorResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.CoverListResponse
import responsemeta.ResponseInfoMapper
import api.responsemeta.ResponseMapper
import app.notebook.ui.CoverFetchLambda
import com.zoho.android.documentscanner.services.zworkdrive.fragments.CallbackRouter
import com.zoho.notebook_api_kit.ZNApiConfig
import com.zoho.notebook_api_kit.repo.CoverNetworkRepository
import com.zoho.notebook_api_kit.response.CoverResponse
import api.responsemeta.E2_2
import mc.c_2

/**
 * The constructor arguments go straight to BaseApiHelper, and the class declares no fields of its
 * own, so each method call depends only on its arguments and the inherited helper.
 */
internal class CoverNetworkImpl(
    config: ZNApiConfig,
    c: c_2
) : BaseApiHelper(config,c), CoverNetworkRepository {


    /**
     * Progress updates and the final response share the success callback, so a caller tells them
     * apart by isSuccess: the updates carry false and an empty channel as data. The downloaded
     * body is delivered afterwards through toSuccessBytesResponse.
     */
    suspend fun downloadCover(
        id: String,
        success: suspend (SuccessResponse<ByteReadChannel>) -> Unit,
        error: suspend (Any) -> Unit
    ) {
        // Everything that can fail, including the sending, the progress callbacks and the final
        // conversion, sits inside this try, so none of it escapes to the caller.
        try {
            val call = sendRequestWithBody(
                url = "covers/$id",
                requestBodyConfig = {
                    val channel = ByteReadChannel.Empty
                    var previousProgressValue = 0L
                    // Report download progress through the success callback
                    onDownload { bytesSentTotal, contentLength ->
                        val percent = calculateProgress(
                            previousProgressValue,
                            bytesSentTotal,
                            contentLength ?: 0L
                        )
                        // A result of -1 from calculateProgress suppresses the update, and any
                        // other value is forwarded. A missing Content-Length is passed to
                        // calculateProgress as 0.
                        if (percent != -1) {
                            success(SuccessResponse(data = channel, isSuccess = false, progress = percent))
                        }
                        // The captured total is updated even when no update was sent, so the next
                        // calculateProgress call always compares against the latest byte count.
                        previousProgressValue = bytesSentTotal
                    }
                }
            )

            // The completed response is handed to toSuccessBytesResponse, which passes the result
            // to success.
            call.toSuccessBytesResponse(success)
        } catch (e: Exception) {
            // Failures go to error, not to success, so the two callbacks never both describe the
            // same failure.
            NetworkUtil.handleException(
                exceptionObj = e,
                onError = error
            )
        }
    }

    /**
     * Follows the same progress and delivery flow as downloadCover, but uses a fixed path instead
     * of an id.
     */
    suspend fun downloadPublicCover(
        success: suspend (SuccessResponse<ByteReadChannel>) -> Unit,
        error: suspend (Any) -> Unit
    ) {
        try {
            val call = sendRequestWithBody(
                url = "covers/public/null",
                requestBodyConfig = {
                    val channel = ByteReadChannel.Empty
                    var previousProgressValue = 0L
                    // Report download progress through the success callback
                    onDownload { bytesSentTotal, contentLength ->
                        val percent = calculateProgress(
                            previousProgressValue,
                            bytesSentTotal,
                            contentLength ?: 0L
                        )
                        if (percent != -1) {
                            success(SuccessResponse(data = channel, isSuccess = false, progress = percent))
                        }
                        previousProgressValue = bytesSentTotal
                    }
                }
            )

            call.toSuccessBytesResponse(success)
        } catch (e: Exception) {
            NetworkUtil.handleException(
                exceptionObj = e,
                onError = error
            )
        }
    }

    /**
     * Deletes the cover with the given id. It reports exactly once, because a delete has no
     * progress stage.
     */
    suspend fun deleteCover(
        id: String,
        success: suspend (SuccessResponse<DeleteCoverResponse>) -> Unit,
        error: suspend (Any) -> Unit
    ) {
        try {
            val call = sendDeleteRequest(
                url = "covers/$id",
                requestBodyConfig = {}
            )
            // Elapsed milliseconds between request and response. For example, a request at
            // timestamp 1000 and a response at 1250 give 250.
            val responseTime = call.responseTime.timestamp - call.requestTime.timestamp
            // An encrypted response is read as text and parsed here, rather than through the
            // client's content conversion.
            val body: DeleteCoverResponse = if (call is DecryptedHttpResponse) {
                val text = call.bodyAsText()
                try {
                    // The parser ignores unknown keys, so extra fields in the payload do not make
                    // decoding fail.
                    Json { ignoreUnknownKeys = true }
                        .decodeFromString(DeleteCoverResponse.serializer(), text)
                } catch (e: Exception) {
                    // Wrapping the error names the target type in the message. The outer catch
                    // still routes it to error.
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to " +
                            DeleteCoverResponse::class.simpleName + ": " + e.message,
                        e
                    )
                }
            } else {
                // An unencrypted response uses the client's configured body conversion.
                call.body<DeleteCoverResponse>()
            }
            // Arguments are positional here, unlike the named arguments in getCovers, so their
            // order must follow the SuccessResponse constructor.
            success(
                SuccessResponse(
                    body,
                    call.status.value,
                    call.headers,
                    call.contentType(),
                    responseTime,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(
                exceptionObj = e,
                onError = error
            )
        }
    }



    /**
     * Lists covers and reports failures through onError as ErrorResponse values, using
     * NetworkUtil.handleError rather than handleException.
     */
    suspend fun getCovers(
        onSuccess: suspend (SuccessResponse<CoverListResponse?>) -> Unit,
        onError: suspend (ErrorResponse) -> Unit
    ) {
        try {
            val httpResponse =
                BaseApiHelper.sendRequestWithBody(
                    networkService = this,
                    path = "covers",
                    networkRequestConfigurator = NetworkRequestConfigurator(16)
                )
            // Despite its name, this value is elapsed milliseconds, not a byte count. It is passed
            // on as downloadedSize.
            val totalSize = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp

            val responseBody = if (httpResponse is DecryptedHttpResponse) {
                // getBodyDecrypted decodes straight to CoverListResponse, so this branch needs no
                // separate Json step.
                httpResponse.getBodyDecrypted<CoverListResponse>()
            } else {
                httpResponse.body<CoverListResponse>()
            }

            // Sent once with isDownloadCompleted true and progress 100, since this request has no
            // progress reporting.
            onSuccess(
                SuccessResponse(
                    data = responseBody,
                    responseCode = httpResponse.status.value,
                    headers = httpResponse.headers,
                    responseMeta = ResponseInfoMapper.mapResponseMeta(httpResponse),
                    downloadedSize = totalSize,
                    isDownloadCompleted = true,
                    progress = 100
                )
            )
        } catch (exception: Exception) {
            NetworkUtil.handleError(exception, onError)
        }
    }

    /**
     * Returns the thumbnail as a channel instead of a decoded object, so the caller reads the
     * bytes itself.
     */
    suspend fun getCoverThumbnail(
        onSuccess: suspend (SuccessResponse<ByteReadChannel>) -> Unit,
        onError: suspend (ErrorResponse) -> Unit
    ) {
        try {
            val httpResponse =
                BaseApiHelper.sendRequestWithBody(
                    networkService = this,
                    path = "covers/null/thumbnail",
                    networkRequestConfigurator = NetworkRequestConfigurator(17)
                )
            val totalSize = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp

            val responseBody = if (httpResponse is DecryptedHttpResponse) {
                // An encrypted response is exposed through createDecryptedChannel. Otherwise the
                // raw body channel is returned.
                httpResponse.createDecryptedChannel()
            } else {
                httpResponse.body<ByteReadChannel>()
            }

            onSuccess(
                SuccessResponse(
                    data = responseBody,
                    responseCode = httpResponse.status.value,
                    headers = httpResponse.headers,
                    responseMeta = ResponseInfoMapper.mapResponseMeta(httpResponse),
                    downloadedSize = totalSize,
                    isDownloadCompleted = true,
                    progress = 100
                )
            )
        } catch (exception: Exception) {
            // Any exception, including one thrown by onSuccess itself, ends up in onError.
            NetworkUtil.handleError(exception, onError)
        }
    }


    /**
     * Gets public covers.
     *
     * This method fetches public covers available in the Notebook service.
     * It supports both encrypted and non-encrypted responses,
     * automatically detecting and deserializing based on the response type.
     *
     * @param callback The callback to be invoked with the response.
     * @example
     *
     * CoverNetworkImpl().getPublicCovers { response ->
     *     val covers = response.body
     *     // Use covers data
     * }
     */
    suspend fun getPublicCovers(
        callback: suspend (SuccessResponse<CoverListResponse>) -> Unit,
    ) {
        try {
            // Each request method here passes a different number to NetworkRequestConfigurator, so
            // reusing a number in a new method would give it another method's configuration.
            val config = NetworkRequestConfigurator(21)
            val response = BaseApiHelper.sendRequestWithBody(
                caller = this,
                endPoint = "covers/public",
                queryParams = null,
                formData = null,
                headers = null,
                config = config
            )
            val elapsedTimeInMs =
                response.responseTime.timestamp - response.requestTime.timestamp

            // Handle response based on encryption status
            // If the response is encrypted, deserialize the body decrypted JSON to the target type
            // Otherwise, convert the response body to the target type using the client's standard body conversion.
            val bodyTyped = if (response is DecryptedHttpResponse) {
                // The decrypted body is taken as a String and parsed separately, the same way
                // deleteCover handles it, so decode errors can be rewrapped with the target type's
                // name.
                val json = response.getBodyDecrypted<String>()
                try {
                    Json { ignoreUnknownKeys = true }
                        .decodeFromString(CoverListResponse.serializer(), json)
                } catch (e: Exception) {
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${CoverListResponse::class.simpleName}: ${e.message}",
                        e
                    )
                }
            } else {
                response.body<CoverListResponse>()
            }
            // This callback is the only one this method has. The error path below passes it to
            // NetworkUtil as well.
            callback(
                SuccessResponse<CoverListResponse>(
                    body = bodyTyped,
                    code = response.status.value,
                    headers = response.headers,
                    meta = ResponseMapper.mapResponseMeta(response),
                    elapsedTimeInMs = elapsedTimeInMs,
                    isCompleted = true,
                    progress = 100
                )
            )
        } catch (e: Exception) {
            // The exception goes to NetworkUtil together with the success callback, because no
            // separate error callback exists for this method.
            NetworkUtil.handleException(e, callback)
        }
    }

    /**
     * Gets the cover shared with me from other users.
     *
     * @param callback The callback to be invoked with the response containing the cover as byte array.
     * @example
     *
     * CoverNetworkImpl().getSharedWithMeCover { response ->
     *     val coverBytes = response.body
     *     // Use cover bytes data
     * }
     */
    suspend fun getSharedWithMeCover(
        callback: suspend (SuccessResponse<ByteArray>) -> Unit,
    ) {
        try {
            // A separate configuration number is used for the shared-with-me request.
            val config = NetworkRequestConfigurator(18)
            val response = BaseApiHelper.sendRequestWithBody(
                caller = this,
                endPoint = "share/notebooks/null/covers",
                queryParams = null,
                formData =null,
                headers = null,
                config = config
            )

            // Byte delivery is left entirely to toSuccessBytesResponse, and there is no decryption
            // branch in this method.
            response.toSuccessBytesResponse(callback)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, callback)
        }
    }


    /**
     * Implements the repository's create operation. It uploads to the covers endpoint and decodes
     * the created CoverResponse.
     */
    override suspend fun createCover(
        success: suspend (SuccessResponse<CoverResponse>) -> Unit,
        failure: suspend (CancellationRequest) -> Unit,
    ) {
        try {
            // The upload goes through sendUploadRequest rather than sendRequestWithBody, and takes
            // its configuration through the parameter named callback.
            val response = sendUploadRequest(
                endPoint = "covers",
                callback = NetworkRequestConfigurator(20)
            )
            // Time taken between sending the request and receiving the response
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            // Like getCovers, an encrypted response is decoded directly by getBodyDecrypted into
            // the target type.
            val data = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<CoverResponse>()
            } else {
                response.body<CoverResponse>()
            }
            // Arguments are positional, in the same order as in deleteCover. The fourth one comes
            // from E2_2.c rather than ResponseInfoMapper.
            success(
                SuccessResponse(
                    data,
                    response.status.value,
                    response.headers,
                    E2_2.c(response),
                    responseTime,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // Exceptions are handed to failure through NetworkUtil.handleException, so success is
            // never called once an error has been raised.
            NetworkUtil.handleException(e, failure)
        }
    }
}
