package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.convertToByteArray
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.ZNResourceDetail
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.http.Headers

/**
 * Implementation of resource-related network operations.
 *
 * This class is responsible for managing network calls related to resources, such as file details and OCR resources.
 */
class ResourceNetworkImpl : BaseApiHelper {

    /**
     * Retrieves the file resource details from the specified notecard.
     *
     * This function sends a request to the resource details endpoint. It measures the response time,
     * decodes the response body into [ZNResourceDetail], and handles success or failure.
     *
     * @param notebookId The id of the notebook containing the notecard.
     * @param notecardId The id of the notecard containing the resource.
     * @param resourceId The id of the file resource.
     * @param onSuccess A callback function to handle successful responses, returning a [SuccessResponse] containing
     *                  [ZNResourceDetail].
     * @param onError A callback function to handle errors, with an [Exception] instance containing the error details.
     */
    suspend fun getFileResourceDetail(
        notebookId: String,
        notecardId: String,
        resourceId: String,
        onSuccess: suspend (SuccessResponse<ZNResourceDetail>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        // Any failure in the request, decoding or the onSuccess callback itself lands in the catch
        // below, so a caller gets exactly one of onSuccess or onError.
        try {
            val resourceDetailResponse =
                sendRequest("notebooks/$notebookId/notecards/$notecardId/files/$resourceId/details")
            // Round-trip time is the difference of the two Ktor timestamps in milliseconds. For
            // example, a request at 1000 and a response at 1250 give 250.
            val resourceDetailResponseTime =
                resourceDetailResponse.responseTime.timestamp - resourceDetailResponse.requestTime.timestamp
            // Decryption and decoding both happen before onSuccess, so a body that cannot be
            // decoded is reported through onError and never as partial data.
            val resourceDetail: ZNResourceDetail = resourceDetailResponse.getBodyDecrypted()
            val statusCode: Int = resourceDetailResponse.status.value
            val headers: Headers = resourceDetailResponse.headers

            val responseBodyInfo: ResponseBodyInfo =
                resourceDetailResponse.extractResponseMeta()

            // The body has already been read in full, so this single call is reported as a
            // finished result at 100 percent rather than as a stream of progress updates.
            onSuccess(
                SuccessResponse(
                    resourceDetail,
                    statusCode,
                    headers,
                    responseBodyInfo,
                    resourceDetailResponseTime,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // Exceptions thrown by onSuccess are caught here as well and passed to onError.
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Retrieves the OCR (optical character recognition) resource information from the specified notecard.
     *
     * This function sends a request to the OCR resource endpoint and handles the binary response, converting it
     * into a [ByteArray]. On success, [onSuccess] is called with the converted response; on failure, [onError] is called
     * with an [Exception] instance.
     *
     * @param notebookId The id of the notebook containing the notecard.
     * @param notecardId The id of the notecard containing the resource.
     * @param resourceId The id of the resource.
     * @param ocrId The id of the OCR entry of the resource.
     * @param onSuccess A callback function to handle successful responses, returning a [SuccessResponse] containing
     *                  a [ByteArray] of the OCR resource.
     * @param onError A callback function to handle errors, with an [Exception] instance containing the error details.
     */
    suspend fun getOcrResource(
        notebookId: String,
        notecardId: String,
        resourceId: String,
        ocrId: String,
        onSuccess: suspend (SuccessResponse<ByteArray>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response =
                sendRequest("notebooks/$notebookId/notecards/$notecardId/resources/$resourceId/ocr/$ocrId")
            // convertToByteArray invokes onSuccess itself. Any exception it throws still reaches
            // onError through the catch below.
            response.convertToByteArray(onSuccess)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

}
