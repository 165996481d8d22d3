/*
 * Handles the notebook service's resource endpoints: creating, copying, deleting, downloading and
 * uploading attachments, OCR entries, thumbnails and shared resources. Most methods follow the
 * same path. They send a request through the BaseApiHelper helpers and subtract the request
 * timestamp from the response timestamp. They decode the body with getBodyDecrypted when the
 * response is a DecryptedHttpResponse and with the client's ordinary body conversion otherwise.
 * The result goes to the success callback as a SuccessResponse marked finished at progress 100,
 * and any exception goes to NetworkUtil together with the caller's failure callback or null.
 * Streaming downloads copy a ByteReadChannel in 64 KB chunks into a FileReference on
 * Dispatchers.IO, report progress at intervals, then validate the written data.
 */
package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.FileReference
import com.zoho.notebook_api_kit.data_classes.OcrResourceRequest
import com.zoho.notebook_api_kit.data_classes.ResourceRequest
import com.zoho.notebook_api_kit.extensions.DomainType
import com.zoho.notebook_api_kit.util.NetworkUtil
import ee.d_2
import android.annotation.SuppressLint
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.ResourceResponse
import com.zoho.notebook_api_kit.response.ResourceStatusResponse
import io.ktor.client.call.body
import io.ktor.http.contentType
import kotlinx.serialization.json.Json
import com.zoho.notebook_api_kit.extensions.toSuccessBytesResponse
import com.zoho.notebook_api_kit.util.CommonUtil
import io.ktor.client.plugins.onDownload
import kotlin.jvm.internal.Ref
import com.zoho.notebook_api_kit.data_classes.UDsRequest
import com.zoho.notebook_api_kit.extensions.readBody
import com.zoho.notebook_api_kit.extensions.validateDownload
import encoding.JsonEncoder
import io.ktor.utils.io.ByteReadChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.zoho.notebook_api_kit.extensions.FailureResponse
import com.zoho.notebook_api_kit.extensions.toSuccessStreamResponse
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.HttpResponse
import io.ktor.utils.io.readAvailable
import com.zoho.notebook_api_kit.extensions.ErrorResponse
import com.zoho.notebook_api_kit.response.EmbeddedResourceList
import com.zoho.notebook_api_kit.response.UDSResponse
import com.zoho.notebook_api_kit.extensions.convertToByteArray
import com.zoho.notebook_api_kit.response.ZNResourceDetail
import io.ktor.http.Headers
import com.zoho.notebook_api_kit.response.ReUploadResourceResponse
import com.zoho.notebook_api_kit.response.SharedResourceResponse
import api.responsemeta.ResponseMapper
import com.zoho.notebook_api_kit.response.OcrResourceResponse
import com.zoho.notebook_api_kit.response.UploadIdResponse
import java.util.HashMap
import nc.d_2 as NcD2
import kotlin.reflect.typeOf
import api.jsonfactory.JsonFactory
import api.responsemeta.mapResponseMeta
import com.zoho.notebook_api_kit.extensions.DecryptedJsonConfig
import com.zoho.notebook_api_kit.response.UploadIdRequest
import com.zoho.notebook_api_kit.response.UploadResourceResponse
import kotlin.reflect.KType
import typeinfo.TypeInfo
import com.zoho.notebook_api_kit.ZNApiConfig
import com.zoho.notebook_api_kit.extensions.calculateProgress
import com.zoho.notebook_api_kit.repo.ResourceNetworkRepository
import com.zoho.notebook_api_kit.response.FileRequest
import com.zoho.notebook_api_kit.response.FileResponse
import api.responsemeta.E2_2

/**
 * Passes config and dependencies straight to BaseApiHelper, whose request, URL and decoding
 * helpers every method here uses, and implements ResourceNetworkRepository.
 */
class ResourceNetworkImpl(config: ZNApiConfig, dependencies: mc.c_2) :
    BaseApiHelper(config, dependencies), ResourceNetworkRepository {


    /**
     * Resolves the api/v1/ base URL of the BASE domain and raises IllegalArgumentException when
     * there is none. Every exception raised in the block goes to NetworkUtil.handleException with
     * a null callback, so nothing is returned or reported to the caller.
     */
    suspend fun createResource() {
        try {
            d_2.d.b(ResourceRequest.serializer(), null)
            getDomainUrl(DomainType.BASE, "api/v1/")
                ?: throw IllegalArgumentException("Base URL cannot be null")
            FileReference(null, false)
            throw NullPointerException()
        } catch (e: Exception) {
            NetworkUtil.handleException(e, null)
        }
    }

    /**
     * Follows the same steps as createResource, but with the OcrResourceRequest serializer;
     * exceptions likewise go to NetworkUtil.handleException with no callback.
     */
    suspend fun createOcrResource() {
        try {
            d_2.d.b(OcrResourceRequest.serializer(), null)
            getDomainUrl(DomainType.BASE, "api/v1/")
                ?: throw IllegalArgumentException("Base URL cannot be null")
            FileReference(null, false)
            throw NullPointerException()
        } catch (e: Exception) {
            NetworkUtil.handleException(e, null)
        }
    }



    /**
     * Serializes the request to JSON, posts it to the BASE domain's api/v1/ URL and decodes the
     * reply as ResourceResponse. Failures go to NetworkUtil.handleError rather than
     * handleException, with no callback.
     */
    @SuppressLint("SuspiciousIndentation")
    suspend fun createSharedResource(
        request: ResourceRequest,
        success: (suspend (SuccessResponse<ResourceResponse>) -> Unit)
    ) {
        try {

            var call: String? = null
            val requestBody: String = Json.encodeToString(ResourceRequest.serializer(), request)
            // A missing base URL throws here and jumps to the catch, so the call!! below only ever
            // runs on a non-null value.
            call = getDomainSpecificBaseUrl(DomainType.BASE, "api/v1/")
                ?: throw IllegalArgumentException("Base URL cannot be null")

            val response = BaseApiHelper.post(
                this,
                call!!,
                QueryConfigurator()
                    .getFileMetaDataReference(fileReference = FileReference(null, false)) {
                        this.flags = null
                        this.onProgress = null
                    },
                body = requestBody
            )

            // Time between sending the request and receiving the response
            val totalTimeTaken = response.responseTime.timestamp - response.requestTime.timestamp

            // Encrypted responses are parsed from their decrypted text; other responses use the
            // client's normal content conversion into ResourceResponse.
            val body: ResourceResponse = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted()
            } else {
                response.body()
            }

            // The callback receives the decoded body with status code, headers, content type, the
            // elapsed time computed above, a finished flag of true and progress 100.
            success(
                SuccessResponse(
                    body,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    totalTimeTaken,
                    true,
                    100
                )
            )

        } catch (e: Exception) {
            NetworkUtil.handleError(e, null)
        }
    }

    /**
     * The relative path is built by string interpolation, so a null id appears literally:
     * notebookId null, notecardId "n1" and resourceID "r1" give
     * notebooks/null/notecards/n1/resources/r1.
     */
    @SuppressLint("SuspiciousIndentation")
    suspend fun deleteResource(
        notebookId: String?,
        notecardId: String?,
        resourceID: String?,
        success: (suspend (SuccessResponse<ResourceStatusResponse>) -> Unit)
    ) {
        try {

            val response = BaseApiHelper.delete(
                this,
                "notebooks/$notebookId/notecards/$notecardId/resources/$resourceID",
                QueryConfigurator()
            )

            // Time between sending the request and receiving the response
            val totalTimeTaken = response.responseTime.timestamp - response.requestTime.timestamp

            // Uses the same choice between decrypted and plain decoding as createSharedResource,
            // here producing ResourceStatusResponse.
            val body: ResourceStatusResponse = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted()
            } else {
                response.body()
            }

            success(
                SuccessResponse(
                    body,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    totalTimeTaken,
                    true,
                    100
                )
            )

        } catch (e: Exception) {
            // Any failure, including one thrown by the success callback, goes to handleError with
            // a null callback.
            NetworkUtil.handleError(e, null)
        }

    }


    /**
     * Both callbacks are local nulls, so neither the converted bytes nor an error reaches a
     * caller. The request targets a fixed path whose ids are the literal text null.
     */
    suspend fun downloadEmbedResource() {
        val success: SuccessBytesResponseLambda? = null
        val failure: FailureResponseLambda? = null
        try {
            // The configuration block attaches a DownloadProgressListener to the download, seeded
            // with a fresh LongRef that starts at 0.
            val response =
                sendRequest("notebooks/null/notecards/null/resources/null") { channel ->
                    onDownload(DownloadProgressListener(channel, Ref.LongRef()))
                }
            response.toSuccessBytesResponse(success)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, failure)
        }
    }

    /**
     * The result of createTempFileName is discarded here.
     */
    suspend fun downloadFileFromDocs(
        path: String,
        fileReference: FileReference,
        success: SuccessStreamResponseLambda?,
        failure: FailureResponseLambda?
    ) {
        CommonUtil.createTempFileName()
        try {
            // The response is handed to writeToFile inside execute, so the body is read while the
            // prepared call is still open rather than after it has been released.
            prepareRequest(path).execute { response ->
                writeToFile(response, fileReference, path, success)
            }
        } catch (e: Exception) {
            NetworkUtil.handleException(e, failure)
        }
    }

    /**
     * The encoded JSON is built before the try, so an encoding failure reaches the caller and not
     * NetworkUtil.
     */
    suspend fun downloadFromUDServer() {
        // Every double-quote character is stripped from the encoded JSON before it is sent as the
        // payload.
        val payload = JsonEncoder.encode(UDsRequest.serializer(), null).replace("\"", "")
        try {
            // Sends to the download endpoint on the UDS domain rather than the BASE domain used
            // elsewhere.
            val result = sendRequest<http.DownloadResponse>(
                endPoint = "download",
                domainType = DomainType.UDS,
                payload = payload
            )
            result.toSuccessBytesResponse(null)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, null)
        }
    }

    /**
     * Streams a download into a temporary FileReference created with true as its second argument.
     * use closes the file after the copy and the validation, including when either throws.
     */
    private suspend fun downloadHtmlUrl(
        executionScope: http.ExecutionScope,
        url: String,
        progress: suspend (SuccessResponse<ByteReadChannel>) -> Unit,
        success: (suspend (SuccessResponse<ByteReadChannel>) -> Unit)?
    ) {
        val tempFileReference = FileReference(null, true)
        try {
            executionScope.download {
                tempFileReference.use { file ->
                    val channel: ByteReadChannel = readBody()
                    // HtmlChunkCopier works through a 64 KB buffer and two LongRefs. Because the
                    // counters are shared references, the byte total it accumulates is still
                    // readable after withContext returns.
                    val buffer = ByteArray(65536)
                    val totalRead = Ref.LongRef()
                    val lastProgressUpdate = Ref.LongRef()
                    // HtmlChunkCopier runs on Dispatchers.IO with a progress interval of 10485760
                    // bytes, which is 10 * 1024 * 1024, the same interval saveSharedResource uses.
                    withContext(
                        Dispatchers.IO,
                        HtmlChunkCopier(channel, buffer, file, totalRead, lastProgressUpdate, 10485760, this, progress)
                    )
                    // Validates against the final byte count and the url. The empty failure lambda
                    // means this call adds no message of its own.
                    validateDownload(this, totalRead.element, url, progress) {}
                }
            }
        } catch (e: Exception) {
            NetworkUtil.handleException(e, success)
        }
    }


    /**
     * Downloads a shared resource by id through a GET on the BASE domain client and writes it into
     * fileReference via saveSharedResource.
     */
    suspend fun downloadSharedResourceFile(
        fileReference: FileReference,
        resourceId: String,
        success: suspend (SuccessResponse<ByteReadChannel>) -> Unit,
        failure: suspend (FailureResponse) -> Unit
    ) {
        val client = getHttpClient(DomainType.BASE, "api/v1/")
        // This check runs before the try, so a missing client throws IllegalArgumentException to
        // the caller instead of reaching the failure callback.
        requireNotNull(client) { "Base URL cannot be null" }
        // The temporary name is only used in the validation failure message, not as the write
        // target.
        val tempFilePath =
            CommonUtil.createTempFileName()
        try {
            // The path is Endpoints.RESOURCE_PATH followed directly by resourceId, with no
            // separator added here.
            client.prepareGet(
                "${Endpoints.RESOURCE_PATH}${resourceId}"
            ).execute { response ->
                response.saveSharedResource(
                    fileReference = fileReference,
                    tempFilePath = tempFilePath,
                    success = success
                )
            }
        } catch (e: Exception) {
            NetworkUtil.handleException(e, failure)
        }
    }

    /**
     * Copies the response body into fileReference. Progress goes to success at intervals, and the
     * write is validated once the channel is exhausted.
     */
    private suspend fun HttpResponse.saveSharedResource(
        fileReference: FileReference,
        tempFilePath: String,
        success: suspend (SuccessResponse<ByteReadChannel>) -> Unit
    ) {
        // use closes fileReference when the copy and validation finish or throw.
        fileReference.use {
            val channel = readBody()

            val buffer = ByteArray(64 * 1024)
            var totalRead = 0L
            var lastProgressUpdate = 0L
            // Progress is reported at most once per 10 MB read
            val progressUpdateIntervalBytes = 10 * 1024 * 1024

            withContext(Dispatchers.IO) {
                // Loops until the channel reports it is closed for reading. Only positive counts
                // from readAvailable are written, so empty or end-of-stream reads write nothing.
                while (!channel.isClosedForRead) {
                    val bytesRead = channel.readAvailable(buffer, 0, buffer.size)
                    if (bytesRead > 0) {
                        fileReference.download(buffer, bytesRead)
                        totalRead += bytesRead
                        // With 64 KB chunks the first report comes after 160 full chunks (10485760
                        // / 65536). Moving lastProgressUpdate to the current total means each
                        // later report needs another full 10 MB.
                        if ((totalRead - lastProgressUpdate) >= progressUpdateIntervalBytes) {
                            toSuccessStreamResponse(totalRead, success)
                            lastProgressUpdate = totalRead
                        }
                    }
                }
            }

            // Checks the total bytes read. When validation fails, the lambda throws with the temp
            // path in the message, and that exception goes to the caller's catch.
            validateDownload(totalRead, tempFilePath, success) { tempPath ->
                throw Exception("Shared resource file download validation failed: $tempPath")
            }
        }
    }


    /**
     * Asks for the download server domain and always decodes the body with getBodyDecrypted,
     * without checking whether the response is a DecryptedHttpResponse.
     */
    suspend fun getDownloadServerDomain(
        callback: suspend (result: SuccessResponse<UDSResponse>) -> Unit,
        errorCallback: suspend (error: ErrorResponse) -> Unit
    ) {
        try {
            // The empty block adds no request configuration.
            val response = sendRequestWithBody(
                controllerPath = "common/uds/downloadserver/domain"
            ) { }
            // Time between sending the request and receiving the response
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            val body = response.getBodyDecrypted<UDSResponse>()
            callback(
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
        } catch (e: Exception) {
            NetworkUtil.handleException(e, errorCallback)
        }
    }

    /**
     * Fetches embed details from a fixed path whose ids are the literal text null, and decodes the
     * body with getBodyDecrypted whatever the response type.
     */
    suspend fun getEmbeddedResourcesDetail(
        callback: suspend (result: SuccessResponse<EmbeddedResourceList>) -> Unit,
        errorCallback: suspend (error: ErrorResponse) -> Unit
    ) {
        try {
            val response = sendRequestWithBody(
                controllerPath = "notebooks/null/notecards/null/embeddetails"
            ) { }
            // Time between sending the request and receiving the response
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            val body = response.getBodyDecrypted<EmbeddedResourceList>()
            callback(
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
        } catch (e: Exception) {
            NetworkUtil.handleException(e, errorCallback)
        }
    }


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
        try {
            val resourceDetailResponse =
                sendRequest("notebooks/$notebookId/notecards/$notecardId/files/$resourceId/details")
            val resourceDetailResponseTime =
                resourceDetailResponse.responseTime.timestamp - resourceDetailResponse.requestTime.timestamp
            val resourceDetail: ZNResourceDetail = resourceDetailResponse.getBodyDecrypted()
            val statusCode: Int = resourceDetailResponse.status.value
            val headers: Headers = resourceDetailResponse.headers

            // Unlike most methods here, which pass contentType(), this one fills the meta slot
            // from extractResponseMeta.
            val responseBodyInfo: ResponseBodyInfo =
                resourceDetailResponse.extractResponseMeta()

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
            // convertToByteArray reads the body and calls onSuccess itself; its exceptions, and
            // those thrown from onSuccess, go to onError.
            response.convertToByteArray(onSuccess)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Streams a resource into fileReference through a download request for resource_id, reporting
     * progress at an interval that grows with the expected file size.
     */
    suspend fun getResource(
        fileReference: FileReference, resourceId: String, success: suspend (SuccessResponse<ByteReadChannel>) -> Unit,
        onError: suspend (Exception) -> Unit,
    ) {
        // Resolved before the try, so a missing base URL throws IllegalArgumentException to the
        // caller rather than reaching onError.
        val url = getBaseUrl(DomainType.BASE, "api/v1/")
            ?: throw IllegalArgumentException("Base URL cannot be null")
        // Only the temp file's absolute path is passed to the request, as filePath.
        val file = CommonUtil.createTempFileName()
        try {
            sendDownloadRequest(filePath = file.absolutePath, isPreview = false, baseUrl = url, params = mutableMapOf(Pair("resource_id", resourceId))).execute {
                val channel = it.body<ByteReadChannel>()
                val buffer = ByteArray(64 * 1024)
                var totalRead = 0L
                var lastProgressUpdate = 0L
                // The interval is 1 MB plus half the size from getSize. A 20 MB file gives 1048576
                // + 10485760 = 11534336 bytes, that is 176 chunks of 64 KB, and an empty file
                // gives 1 MB. toInt keeps only the low 32 bits, so a sum above Int.MAX_VALUE
                // wraps.
                val progressIntervalBytes = (1024 * 1024 + (fileReference.getSize().div(2))).toInt()

                withContext(Dispatchers.IO) {
                    while (!channel.isClosedForRead) {
                        val bytesRead = channel.readAvailable(buffer, 0, buffer.size)
                        if (bytesRead > 0) {
                            fileReference.download(buffer, bytesRead)
                            totalRead += bytesRead

                            // Progress is reported only after at least progressIntervalBytes more were written
                            if (totalRead - lastProgressUpdate >= progressIntervalBytes) {
                                it.toSuccessStreamResponse(totalRead, success)
                                lastProgressUpdate = totalRead
                            }
                        }
                    }
                }

                // Declared as returning Nothing, so the compiler treats the call below as always
                // throwing.
                val onValidationFailed: suspend (String) -> Nothing = { message ->
                    throw Exception("Resource download validation failed: $message")
                }
                // Runs after the channel is drained. An invalid file throws with the resource id
                // in the message, and the exception goes to onError.
                if (!fileReference.isValid()) {
                    onValidationFailed(resourceId)
                }
            }
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * The expression body returns the try/catch result. Both branches send onSuccess the same
     * fields and differ only in how the body is decoded.
     */
    suspend fun getReUploadResource(
        onSuccess: suspend (SuccessResponse<ReUploadResourceResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) = try {
        val response = sendRequestWithBody<ReUploadResourceResponse>("reupload/resources", null, null, null)
        // Despite its name, this holds the elapsed time, the response timestamp minus the request
        // timestamp, not a byte count.
        val responseSizeInBytes = response.responseTime.timestamp - response.requestTime.timestamp
        if (response is DecryptedHttpResponse) {
            val deserializedResponse = response.getBodyDecrypted<ReUploadResourceResponse>()
            onSuccess(
                SuccessResponse(
                    data = deserializedResponse,
                    status = response.status.value,
                    responseHeaders = response.headers,
                    responseMeta = response.contentType(),
                    responseSizeInBytes = responseSizeInBytes,
                    true,
                    100,
                )
            )
        } else {
            onSuccess(
                SuccessResponse(
                    data = response.body(),
                    status = response.status.value,
                    responseHeaders = response.headers,
                    responseMeta = response.contentType(),
                    responseSizeInBytes = responseSizeInBytes,
                    true,
                    100,
                )
            )
        }
    } catch (e: Exception) {
        NetworkUtil.handleException(e, onError)
    }


    /**
     * Encodes the request and resolves the base URL; a missing URL raises
     * IllegalArgumentException, which reaches onFailure through NetworkUtil.
     */
    suspend fun updateOcrResource(requestBody: OcrResourceRequest, onResult: suspend (SuccessResponse<OcrResourceResponse?>) -> Unit, onFailure: suspend (FailureResponse) -> Unit) {
        try {
            val requestJson = Json.encodeToString(OcrResourceRequest.serializer(), requestBody)
            val baseUrl = getUrl(DomainType.BASE, "api/v1/") ?: throw IllegalArgumentException("Base URL cannot be null")
            val fileReference = FileReference(null, false)

            val response: HttpResponse = TODO()

            // Time between sending the request and receiving the response
            val timeTaken = response.responseTime.timestamp - response.requestTime.timestamp
            val data: OcrResourceResponse = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<OcrResourceResponse>()
            } else {
                response.body<OcrResourceResponse>()
            }

            onResult(SuccessResponse(data, response.status.value, response.headers, response.contentType(), timeTaken, true, 100))
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onFailure)
        }
    }

    /**
     * If an NcD2 is thrown, the caller still gets a finished SuccessResponse at progress 100
     * carrying the uploadIdResponse it passed in. Any other Exception goes to onFailure.
     */
    suspend fun uploadFileToDocsUsingUS(fileRef: FileReference, uploadIdResponse: UploadIdResponse?, onResult: suspend (SuccessResponse<UploadIdResponse?>) -> Unit, onFailure: suspend (FailureResponse) -> Unit) {
        try {
            val additionalHeaders: HashMap<String, String> = HashMap()

            val response: HttpResponse = TODO()

            // Time between sending the request and receiving the response
            val timeTaken = response.responseTime.timestamp - response.requestTime.timestamp
            val data: UploadIdResponse = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<UploadIdResponse>()
            } else {
                response.body<UploadIdResponse>()
            }

            onResult(SuccessResponse(data, response.status.value, response.headers, response.contentType(), timeTaken, true, 100))

        } catch (e: NcD2) {
            onResult(SuccessResponse(data = uploadIdResponse, isSuccess = true, progress = 100))
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onFailure)
        }
    }

    /**
     * Runs the supplied request and turns its reply into an UploadIdResponse. The NcD2 path below
     * still reports completion.
     */
    suspend fun uploadFileUsingUS(
        request: suspend () -> Dc.c_2,
        onSuccess: suspend (SuccessResponse<UploadIdResponse?>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        // Never assigned after this line, so the completion reported in the nc.d_2 branch always
        // carries null data.
        var uploadIdResponse:UploadIdResponse? = null
        try {
            val c = request()
            val responseTime = c.e().i - c.d().i
            val responseContent = if(c is DecryptedHttpResponse) {
                val decryptedJson = c.bodyDecrypted()
                // A parse failure on the decrypted text is rethrown as IllegalArgumentException
                // naming UploadIdResponse and keeping the cause, so it reaches onError through
                // NetworkUtil.
                try {
                    api.jsonfactory.H6_2.a { }.a(UploadIdResponse.serializer(), decryptedJson)
                } catch (e: Exception) {
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${UploadIdResponse::class.simpleName}: ${e.message}",
                        e
                    )
                }
            }else {
                // Read the body with the type info of UploadIdResponse; the KType is optional
                c.b().a(
                    Rc.a_2(
                        UploadIdResponse::class,
                        try {
                            // If typeOf fails, any Throwable is caught and the type info is built
                            // with a null KType instead of aborting the read.
                            typeOf<UploadIdResponse>()
                        } catch (e: Throwable) {
                            null
                        }
                    )
                ) as UploadIdResponse
            }
            onSuccess(
                SuccessResponse(
                    responseContent,
                    c.f().a,
                    c.a(),
                    api.responsemeta.E2_2.c(c),
                    responseTime,
                    true,
                    100
                )
            )
        } catch (e: nc.d_2) {
            // Still reported as a completed upload, without a parsed response.
           onSuccess(SuccessResponse(uploadIdResponse, serverStatus = true, uploadProgress = 100))
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

  /**
   * Requests an upload ID.
   *
   * This suspending function serializes the request, sends it to the `uds/uploadid` endpoint
   * and passes the parsed [UploadIdResponse] to [success]; failures are handed to [NetworkUtil].
   */
  suspend fun uploadId(
    success: suspend (SuccessResponse<UploadIdResponse>) -> Unit,
    error: suspend (Exception) -> Unit
  ) {
    // The request is always null, and it is encoded before the try, so an encoding failure reaches
    // the caller rather than the error callback.
    val uploadIdRequest: UploadIdRequest? = null
    val content: String = JsonEncoder.encodeToString(UploadIdRequest.serializer(), uploadIdRequest)
    try {
      sendRequest(
            url = "uds/uploadid",
            body = PayloadBuilder(content, 7)
          )
        .let { response ->

          val requestTime = (response.responseTime().timestamp - response.requestTime().timestamp)
          val uploadResponse: UploadIdResponse = if (response is DecryptedHttpResponse) {
            val decryptedBody = response.bodyDecrypted()
            try {
              // Decrypted replies are parsed with a Json instance built from DecryptedJsonConfig.
              // A parse error is rewrapped as IllegalArgumentException with the original as its
              // cause.
              JsonFactory.createJson(DecryptedJsonConfig)
                .decode(
                  UploadIdResponse.serializer(),
                  decryptedBody
                )
            } catch (e: Exception) {
              throw IllegalArgumentException(
                "Failed to deserialize decrypted JSON to ${UploadIdResponse::class.simpleName}: ${e.message}",
                e
              )
            }
          } else {
            // typeOf failures fall back to a null KType, so conversion proceeds with the class
            // alone.
            val kotlinType: KType? = try {
              typeOf<UploadIdResponse>()
            } catch (e: Throwable) {
              null
            }
            val typeInfo = TypeInfo(UploadIdResponse::class, kotlinType)
            response.body().convert(typeInfo) as UploadIdResponse
          }
          // Despite the name, this is the numeric HTTP status code.
          val responseURL = response.status().value
          val responseHeaders = response.headers()
          val responseMeta = response.mapResponseMeta()
          success(
            SuccessResponse(
              body = uploadResponse,
              responseURL = responseURL,
              headers = responseHeaders,
              responseMeta = responseMeta,
              requestTime = requestTime,
              isFinished = true,
              progress = 100
            )
          )
        }

    } catch (exception: Exception) {
      NetworkUtil.handleException(exception, error)
    }
  }

  /**
   * Builds a header map in which every key except x-assured-response (set to "false") holds null;
   * a HashMap accepts null values.
   */
  suspend fun uploadResourceUsingUS(
    success: suspend (SuccessResponse<UploadResourceResponse>) -> Unit,
    error: suspend (Exception) -> Unit
  ) {
    val headers: MutableMap<String, String?> = hashMapOf()
    headers["x-content_type"] = null
    headers["x-streammode"] = null
    headers["x-service"] = null
    headers["x-filename"] = null
    headers["upload-id"] = null
    headers["x-parentid"] = null
    headers["Connection"] = null
    headers["charset"] = null
    headers["author-zuid"] = null
    headers["x-deviceid"] = null
    headers["x-resource_type"] = null
    headers["x-assured-response"] = "false"

    try {
      val uploadHeaders = FileReference(null, false)
      // Always fails here; the exception is passed to the error handler below.
      throw NullPointerException()
    } catch (exception: Exception) {
      NetworkUtil.handleException(exception, error)
    }
  }

    /**
     * Copies a resource at a fixed path whose ids are the literal text null, with no request body
     * or content type.
     */
    override suspend fun copyResource(
        success: suspend (SuccessResponse<ResourceResponse>) -> Unit
    ) {
        try {
            val url = "notebooks/null/notecards/null/resources/null/opts/copy"

            val response = sendRequest(
                url = url,
                requestBody = null,
                contentType = null
            ) {}

            val elapsedTime = response.e().i - response.d().i
            val resourceResponse: ResourceResponse = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted()
            } else {
                // runCatching turns a typeOf failure into a null type, so the body read proceeds
                // with the class alone.
                val type = runCatching { typeOf<ResourceResponse>() }.getOrNull()
                response.b().a(Rc.a_2(ResourceResponse::class, type)) as ResourceResponse
            }

            success(
                SuccessResponse(
                    data =  resourceResponse,
                    statusCode = response.f().a,
                    headers = response.a(),
                    meta = E2_2.c(response),
                    elapsedTime = elapsedTime,
                    isCompleted = true,
                    progress = 100
                )
            )
        } catch (e: Exception) {
            // Failures go to NetworkUtil.handleException with a null callback, so success is the
            // only way this method reports back.
            NetworkUtil.handleException(e, null)
        }
    }

    /**
     * Follows the same steps as createResource with the FileRequest serializer, but the encoding
     * runs before the try, so its exceptions reach the caller.
     */
    override suspend fun createFiles(
        type: Any,
        success: suspend (SuccessResponse<FileResponse>) -> Unit
    ) {
        ee.d_2.d.b(FileRequest.serializer(), null)
        try {
            buildUrl(DomainType.BASE, "api/v1/") ?: kotlin.run {
                throw IllegalArgumentException("Base URL cannot be null")
            }
            FileReference(null, false)
            throw NullPointerException()
        } catch (e: Exception) {
            NetworkUtil.handleException(e, null)
        }

    }

    // Reports upload progress to the callback whenever the computed percentage changes.
    private fun uploadProgressListener(
        type: Any,
        success: suspend (SuccessResponse<Any>) -> Unit
    ): oc.c_2 {
        // The LongRef is captured by the returned object, so the last byte count survives from one
        // progress call to the next.
        val previousProgressValue = Ref.LongRef()

        return object : oc.c_2 {

            override suspend fun a(bytesSentTotal: Long, contentLength: Long?) {
                val previous = previousProgressValue.element
                // An unknown content length is treated as 0 bytes before calculateProgress runs.
                val totalBytes = contentLength ?: 0L
                val progress = previous.calculateProgress(bytesSentTotal, totalBytes)
                // calculateProgress signals -1 when there is nothing to report, and no callback is
                // made in that case.
                if (progress != -1) {
                    success(
                        SuccessResponse(
                            data = type,
                            isCompleted = false,
                            progress = progress
                        )
                    )
                }
                // Stored even when nothing was reported, so the next call compares against the
                // latest bytes sent.
                previousProgressValue.element = bytesSentTotal
            }

        }
    }
}

/**
 * Fetches shared resource details with the security() request setup and reports them with response
 * meta from ResponseMapper. onError defaults to null.
 */
suspend fun ResourceNetworkImpl.getSharedResourceDetail(
        success : suspend (SuccessResponse<SharedResourceResponse>) -> Unit,
        onError : (suspend (Exception) -> Unit)? = null
) {
        try {
                val decryptedResponse = sendRequestWithBody(
                        "share/resources/null/details"
                ) { security() }
                val timeTaken = decryptedResponse.responseTime.timestamp -  decryptedResponse.requestTime.timestamp
                val resource :  SharedResourceResponse
                if(decryptedResponse is DecryptedHttpResponse) {
                        try {
                                // Decrypted text is parsed with ignoreUnknownKeys, so extra fields
                                // in the JSON are skipped. A parse error is rewrapped as
                                // IllegalArgumentException that keeps the cause.
                                resource = Json { ignoreUnknownKeys = true }
                                        .decodeFromString(SharedResourceResponse.serializer(), decryptedResponse.bodyDecrypted())
                        } catch (e: Exception) {
                                throw IllegalArgumentException(
                                        "Failed to deserialize decrypted JSON to ${SharedResourceResponse::class.simpleName}: ${e.message}",
                                        e
                                )
                        }
                }else{
                        // Non-decrypted responses go through the client's own body conversion
                        // instead of the lenient Json above.
                        resource = decryptedResponse.body<SharedResourceResponse>()
                }

                success.invoke(SuccessResponse<SharedResourceResponse>(
                        resource,
                        decryptedResponse.status.value,
                        decryptedResponse.headers,
                        ResponseMapper.mapResponseMeta(decryptedResponse),
                        timeTaken,
                        true,
                        100
                ))
        }catch (e  : Exception){
                NetworkUtil.handleException(e, onError)
        }
}

/**
 * Requests the thumbnail through the get() request setup at a fixed path whose ids are the literal
 * text null, and passes the body bytes to success via toSuccessBytesResponse.
 */
suspend fun ResourceNetworkImpl.getThumbNail(
        success : suspend (SuccessResponse<ByteArray>) -> Unit,
        onError : (suspend (Exception) -> Unit)? = null
) {
        try {
                val decryptedResponse = sendRequestWithBody(
                        "notebooks/null/notecards/null/resources/null/thumbnail"
                ) { get() }
                decryptedResponse.toSuccessBytesResponse(success)
        }catch (e  : Exception){
                NetworkUtil.handleException(e, onError)
        }
}
