package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.NoteBoardModel
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.util.reflect.typeInfo
import responsemeta.responseMetaOf

/**
 * Fetches note board previews, decoding each body through the decrypting path when the response is
 * a DecryptedHttpResponse and through plain Ktor deserialization otherwise.
 */
class NoteBoardNetworkImpl : BaseApiHelper() {

    /**
     * Gets note board preview.
     * @param onSuccess Callback invoked on successful response with the processed data
     * @param onError Callback invoked on error with Exception
     * @example
     * ```kotlin
     * val networkImpl = NoteBoardNetworkImpl()
     * networkImpl.getNoteBoardPreview(
     *     onSuccess = { response ->
     *         response.data?.let { noteBoardModel ->
     *             // Handle the successful response data
     *         }
     *     },
     *     onError = { error ->
     *         // Handle the error case
     *         val message = error
     *     }
     * )
     * ```
     */
    public suspend fun getNoteBoardPreview(
        onSuccess: suspend (SuccessResponse<NoteBoardModel>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        // Any exception raised here goes to NetworkUtil.handleException, including one thrown
        // inside onSuccess, so a failing success handler can also end up in onError.
        try {
            val response = sendRequestWithBody<Unit>(
                url = "noteboards/null/preview",
                operationType = OperationType.GET_NOTEBOARD_PREVIEW
            )

            // Time between sending the request and receiving the response
            val duration = response.responseTime.timestamp - response.requestTime.timestamp

            // Encrypted responses must be decoded through getBodyDecrypted, because reading the
            // raw body as NoteBoardModel would not decrypt it.
            val result = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<NoteBoardModel>()
            } else {
                // bodyNullable can yield null, and the non-null cast below then throws; the catch
                // turns that into an onError call rather than passing null data to onSuccess.
                response.call
                    .bodyNullable(typeInfo<NoteBoardModel>())
            } as NoteBoardModel

            // Duration is the difference of the two timestamps, e.g. a request stamped 1000 and a
            // response stamped 1250 give 250.
            onSuccess(
                SuccessResponse(
                    data = result,
                    statusCode = response.status.value,
                    responseHeaders = response.headers,
                    responseMeta = responseMetaOf(response),
                    duration = duration,
                    true,
                    100
                )
            )

        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Gets shared note board preview.
     * @param onSuccess Callback invoked on successful response with the processed data
     * @param onError Callback invoked on error with Exception
     * @example
     * ```kotlin
     * val networkImpl = NoteBoardNetworkImpl()
     * networkImpl.getNoteBoardPreviewSharedToMe(
     *     onSuccess = { response ->
     *         response.data?.let { noteBoardModel ->
     *             // Handle the successful response data
     *         }
     *     },
     *     onError = { error ->
     *         // Handle the error case
     *         val message = error.message
     *     }
     * )
     * ```
     */
    public suspend fun getNoteBoardPreviewSharedToMe(
        onSuccess: suspend (SuccessResponse<NoteBoardModel>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        // Same flow as getNoteBoardPreview; only the URL and operation type differ, so changes to
        // decoding or error handling should be made in both.
        try {
            val response = sendRequestWithBody<Unit>(
                url = "share/noteboards/null/preview",
                operationType = OperationType.SharedWithMe.GET_NOTEBOARD_PREVIEW_SHARED
            )

            // Time between sending the request and receiving the response
            val duration = response.responseTime.timestamp - response.requestTime.timestamp

            val result = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<NoteBoardModel>()
            } else {
                response.call
                    .bodyNullable(typeInfo<NoteBoardModel>())
            } as NoteBoardModel

            onSuccess(
                SuccessResponse(
                    data = result,
                    statusCode = response.status.value,
                    responseHeaders = response.headers,
                    responseMeta = responseMetaOf(response),
                    duration = duration,
                    true,
                    100
                )
            )

        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

}
