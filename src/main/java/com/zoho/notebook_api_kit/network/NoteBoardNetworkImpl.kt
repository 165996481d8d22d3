/*
 * Implements note-board and board-list calls on top of BaseApiHelper. Each suspend method sends
 * one HTTP request to a fixed path or to a path built from its arguments. It measures the round
 * trip from the response's own time marks, decodes the body into a typed model and passes a
 * SuccessResponse to the caller's success callback. The request, the decoding and the success
 * callback all run inside a single try, so a failure at any step goes to a NetworkUtil handler
 * instead of being thrown to the caller. Bodies are decoded in one of two ways: a
 * DecryptedHttpResponse is parsed from its plaintext, and any other response is converted
 * directly. Some methods leave that choice to getBodyDecrypted.
 */
package com.zoho.notebook_api_kit.network

import api.jsonfactory.JsonFactory
import api.responsemeta.ResponseInfoMapper
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.DecryptedResponseJson
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.response.DeleteNoteBoardResponse
import com.zoho.notebook_api_kit.response.NoteBoardInsideListResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import kotlin.reflect.typeOf
import typeinfo.TypeInfo
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.NoteBoardListResponse
import api.responsemeta.ResponseMapper
import com.zoho.notebook_api_kit.response.PrivateSharedUserResponse
import responsemeta.ResponseInfoMapper
import io.ktor.client.call.body
import com.zoho.notebook_api_kit.response.CoverListResponse
import com.zoho.notebook_api_kit.response.NoteBoardModel
import io.ktor.util.reflect.typeInfo
import responsemeta.responseMetaOf
import com.zoho.notebook_api_kit.extensions.FailureResponse
import com.zoho.notebook_api_kit.response.MoveBoardRequestModel
import com.zoho.notebook_api_kit.response.UserListResponse
import io.ktor.client.request.setBody
import io.ktor.http.contentType
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import com.zoho.notebook_api_kit.response.NoteBoardReorderResponse
import com.zoho.notebook_api_kit.response.SearchBoardListResource
import com.zoho.notebook_api_kit.data_classes.ShareUserListRequest
import com.zoho.notebook_api_kit.response.NetworkResponse
import com.zoho.notebook_api_kit.response.BoardListsModel
import kotlinx.serialization.SerializationStrategy
import com.zoho.notebook_api_kit.response.SharedNoteBoardUpdateResponse
import com.zoho.notebook_api_kit.ZNApiConfig
import com.zoho.notebook_api_kit.repo.NoteBoardNetworkRepository
import io.ktor.client.HttpClient
import kotlinx.serialization.KSerializer

/**
 * Passes config and httpClient straight to BaseApiHelper and declares no fields of its own, so
 * this class keeps no state between calls.
 */
class NoteBoardNetworkImpl(config: ZNApiConfig, httpClient: HttpClient) : BaseApiHelper(config, httpClient),
    NoteBoardNetworkRepository {



    /*****************************************
     * NoteBoard API
     *****************************************/

    suspend fun deleteNoteBoard(
        onSuccess: suspend (SuccessResponse<DeleteNoteBoardResponse>) -> Unit,
        onError: suspend (Exception?) -> Unit
    ) {
        // The onSuccess call sits inside this try as well, so an exception thrown by the caller's
        // own success handler is also routed to onError through NetworkUtil.handleException.
        try {
            // Calls BaseApiHelper.executeRequest and passes this instance explicitly; the path is
            // fixed and ParameterConfigurer(10) is handed over as given.
            val response = BaseApiHelper.executeRequest(
                this@NoteBoardNetworkImpl,
                apiPath = "noteboards/null",
                parameterConfigurer = ParameterConfigurer(10)
            )
            // The elapsed time is the difference between the response's end and start marks in
            // milliseconds. For example, a start of 1_000 and an end of 1_250 give 250.
            val timeTaken = response.timeEnd.millis - response.timeStart.millis
            // A DecryptedHttpResponse carries its plaintext in bodyDecrypted, which is parsed as
            // JSON text; any other response has its body converted by type information in the else
            // branch.
            val result: DeleteNoteBoardResponse = if (response is DecryptedHttpResponse) {
                val decryptedJson = response.bodyDecrypted
                try {
                    // Parses with the Json instance that JsonFactory builds for
                    // DecryptedResponseJson, using the generated DeleteNoteBoardResponse
                    // serializer.
                    JsonFactory.createJson(DecryptedResponseJson).decodeFromString(DeleteNoteBoardResponse.serializer(), decryptedJson)
                } catch (e: Exception) {
                    // Rewraps any parse failure as an IllegalArgumentException whose message names
                    // the target type and keeps the original as its cause. The outer catch still
                    // hands it to handleException.
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${DeleteNoteBoardResponse::class.simpleName}: ${e.message}", e
                    )
                }
            } else {
                // typeOf is attempted inside its own try and falls back to null on any Throwable,
                // so TypeInfo still gets the class when full type information cannot be built. The
                // converted value is then cast to the expected type.
                response.body.convert(TypeInfo(DeleteNoteBoardResponse::class, try { typeOf<DeleteNoteBoardResponse>() } catch (e: Throwable) { null })) as DeleteNoteBoardResponse
            }
            // Reached only after decoding succeeded. The status code, headers and metadata all
            // come from the same response the body was read from.
            onSuccess(
                SuccessResponse(
                    value = result,
                    responseStatus = response.status.statusCode,
                    headers = response.headers,
                    responseMeta = ResponseInfoMapper.mapResponseMeta(response),
                    duration = timeTaken,
                    true,
                    100
                )
            )
        } catch (e: Exception){
            // This catch takes every Exception, including coroutine CancellationException, which
            // in Kotlin is an Exception subtype.
            NetworkUtil.handleException(e, onError)
        }
    }


    /*****************************************
     * NoteBoard-List API
     *****************************************/

    suspend fun deleteNoteBoardList(
        onSuccess: suspend (SuccessResponse<NoteBoardInsideListResponse>) -> Unit,
        onError: suspend (Exception?) -> Unit
    ) {
        // Follows the same flow as deleteNoteBoard. Only the path, ParameterConfigurer(19) and the
        // target type NoteBoardInsideListResponse differ.
        try {
            val response = BaseApiHelper.executeRequest(
                this@NoteBoardNetworkImpl,
                apiPath = "noteboards/null/boardlists/null",
                parameterConfigurer = ParameterConfigurer(19)
            )
            // The elapsed milliseconds are taken from the response's start and end marks and
            // computed before the body is decoded.
            val timeTaken = response.timeEnd.millis - response.timeStart.millis
            // A decrypted response is parsed from its plaintext; any other response is converted
            // through TypeInfo, as in deleteNoteBoard.
            val result: NoteBoardInsideListResponse = if (response is DecryptedHttpResponse) {
                val decryptedJson = response.bodyDecrypted
                try {
                    JsonFactory.createJson(DecryptedResponseJson).decodeFromString(NoteBoardInsideListResponse.serializer(), decryptedJson)
                } catch (e: Exception) {
                    // A parse failure becomes an IllegalArgumentException naming
                    // NoteBoardInsideListResponse, with the original kept as its cause.
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${NoteBoardInsideListResponse::class.simpleName}: ${e.message}", e
                    )
                }
            } else {
                // If typeOf throws, TypeInfo receives null for the reflective type and the
                // conversion relies on the class alone.
                response.body.convert(TypeInfo(NoteBoardInsideListResponse::class, try { typeOf<NoteBoardInsideListResponse>() } catch (e: Throwable) { null })) as NoteBoardInsideListResponse
            }
            onSuccess(
                SuccessResponse(
                    value = result,
                    responseStatus = response.status.statusCode,
                    headers = response.headers,
                    responseMeta = ResponseInfoMapper.mapResponseMeta(response),
                    duration = timeTaken,
                    true,
                    100
                )
            )
        } catch (e: Exception){
            // Any failure above ends here, including one thrown by onSuccess.
            NetworkUtil.handleException(e, onError)
        }
    }



    /**
     * Get all note boards.
     */
    suspend fun getAllNoteBoards(
        onSuccess: suspend (SuccessResponse<NoteBoardListResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // The trailing block is empty, so nothing beyond the path is configured for this
            // request.
            val apiRequest = sendRequestWithBody("noteboards") { }
            val startTime = apiRequest.requestTime
            val endTime = apiRequest.responseTime
            // The duration is the response timestamp minus the request timestamp. For example,
            // 5_000 and 5_120 give 120.
            val duration = endTime.timestamp - startTime.timestamp
            // Decrypts the body first when the response is encrypted
            val responseBody = apiRequest.getBodyDecrypted<NoteBoardListResponse>()
            // The data is decoded before this SuccessResponse is built, so a decode failure skips
            // onSuccess and goes to the catch.
            val response = SuccessResponse(
                data = responseBody,
                statusCode = apiRequest.status.value,
                headers = apiRequest.headers,
                meta = ResponseMapper.mapResponseMeta(apiRequest),
                responseTime = duration,
                true,
                100
            )
            onSuccess.invoke(response)
        } catch (e: Exception) {
            // This method uses handleError rather than handleException; onError here takes a
            // non-null Exception.
            NetworkUtil.handleError(e, onError)
        }
    }

    /**
     * Get all resources.
     */
    suspend fun getAllResources(
        onSuccess: suspend (SuccessResponse<NoteBoardListResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // Follows the same flow as getAllNoteBoards against the allresources path and decodes
            // into the same NoteBoardListResponse type.
            val apiRequest = sendRequestWithBody("allresources") { }
            val startTime = apiRequest.requestTime
            val endTime = apiRequest.responseTime
            // Milliseconds between the request and response timestamps of this call.
            val duration = endTime.timestamp - startTime.timestamp
            // Decrypts the body first when the response is encrypted
            val responseBody = apiRequest.getBodyDecrypted<NoteBoardListResponse>()
            val response = SuccessResponse(
                data = responseBody,
                statusCode = apiRequest.status.value,
                headers = apiRequest.headers,
                meta = ResponseMapper.mapResponseMeta(apiRequest),
                responseTime = duration,
                true,
                100
            )
            onSuccess.invoke(response)
        } catch (e: Exception) {
            // Request, decode and callback failures all arrive here.
            NetworkUtil.handleError(e, onError)
        }
    }


    /**
     * Unlike the methods above, onError here is a plain, non-suspending function that receives a
     * code and a message instead of an Exception.
     */
    suspend fun getBoardListDetails(
        noteBoardId: String,
        boardListId: String,
        onSuccess: suspend (SuccessResponse<NoteBoardInsideListResponse>) -> Unit,
        onError: (code: Int, error: String) -> Unit
    ) {
        try {
            // noteBoardId and boardListId are interpolated into the path exactly as passed. The
            // onParamsCreated block calls addAll() on its receiver.
            val resultHttpResponse = sendRequestWithBody(
                "noteboards/$noteBoardId/boardlists/$boardListId",
                onParamsCreated = {
                    addAll()
                }
            )

            // The response timestamp minus the request timestamp, for example 2_000 and 2_300 give
            // 300.
            val responseTime = (resultHttpResponse.responseTime.timestamp - resultHttpResponse.requestTime.timestamp)
            // Tests the response type here rather than leaving the choice to getBodyDecrypted
            // alone. Plain responses fall back to Ktor's body().
            val body = if (resultHttpResponse is DecryptedHttpResponse) {
                resultHttpResponse.getBodyDecrypted<NoteBoardInsideListResponse>()
            } else {
                // Ktor's body<T>() reads the plain response and converts it to the requested type,
                // throwing if it cannot.
                resultHttpResponse.body<NoteBoardInsideListResponse>()
            }
            onSuccess(
                SuccessResponse(
                    data = body,
                    statusCode = resultHttpResponse.status.value,
                    headers = resultHttpResponse.headers,
                    metaInfo = ResponseInfoMapper.mapResponseMeta(resultHttpResponse),
                    responseTime = responseTime,
                    isSuccess = true,
                    100
                )
            )
        } catch (e: Exception) {
            // Because onError is not suspending and takes (code, error), this handleError call
            // uses a different handler shape from the Exception-based ones.
            NetworkUtil.handleError(e, onError)
        }
    }

    /**
     * Follows the same request-and-decode flow as getBoardListDetails, against the
     * share/noteboards/{id}/sharedetails path with one id.
     */
    suspend fun getDetailsOfNoteBoardSharedToMe(
        noteBoardId: String,
        onSuccess: suspend (SuccessResponse<PrivateSharedUserResponse>) -> Unit,
        onError: (code: Int, error: String) -> Unit
    ) {
        try {

            val resultHttpResponse = sendRequestWithBody(
                "share/noteboards/$noteBoardId/sharedetails",
                onParamsCreated = {
                    addAll()
                }
            )

            val responseTime = (resultHttpResponse.responseTime.timestamp - resultHttpResponse.requestTime.timestamp)
            // Decrypted responses go through getBodyDecrypted and all others through body(), so
            // both response kinds produce a PrivateSharedUserResponse.
            val body = if (resultHttpResponse is DecryptedHttpResponse) {
                resultHttpResponse.getBodyDecrypted<PrivateSharedUserResponse>()
            } else {
                resultHttpResponse.body<PrivateSharedUserResponse>()
            }
            onSuccess(
                SuccessResponse(
                    data = body,
                    statusCode = resultHttpResponse.status.value,
                    headers = resultHttpResponse.headers,
                    metaInfo = ResponseInfoMapper.mapResponseMeta(resultHttpResponse),
                    responseTime = responseTime,
                    isSuccess = true,
                    100
                )
            )
        } catch (e: Exception) {
            // Receives every failure from the request, the decoding or onSuccess.
            NetworkUtil.handleError(e, onError)
        }
    }


    /**
     * API call for the Notebooks within a NoteBoard
     * @param onSuccess Success callback
     * @param onError Error callback
     */
    override suspend fun getInsideNoteBoardList(
        onSuccess: suspend (SuccessResponse<NoteBoardInsideListResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        // TAG holds the request path, not a log tag; it is passed straight to sendRequestWithBody.
        val TAG = "noteboards/null/boardlists"

        try {
            val response = sendRequestWithBody(TAG) {}

            // Milliseconds from the request timestamp to the response timestamp.
            val timeTaken = response.responseTime.timestamp - response.requestTime.timestamp
            // The body is decoded inside the constructor arguments, so a decode failure leaves
            // onSuccess uncalled and reaches the catch.
            val successResponse =
                SuccessResponse(
                    data = response.getBodyDecrypted<NoteBoardInsideListResponse>(),
                    code = response.status.value,
                    headers = response.headers,
                    meta = ResponseInfoMapper.mapResponseMeta(response),
                    timestamp = timeTaken,
                    encrypted = true,
                    100
                )

            onSuccess(successResponse)
        } catch (e: Exception) {
            // handleException takes the suspending Exception handler here.
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * API call for the Cover List in a NoteBoard
     * @param onSuccess Success callback
     * @param onError Error callback
     */
    override suspend fun getNoteBoardCovers(
        onSuccess: suspend (SuccessResponse<CoverListResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        // TAG is the path for the cover list request, not a log tag.
        val TAG = "covers"

        try {
            val response = sendRequestWithBody(TAG) {}

            // Computed before decoding, from the timestamps recorded on the response.
            val timeTaken = response.responseTime.timestamp - response.requestTime.timestamp
            val successResponse =
                SuccessResponse(
                    data = response.getBodyDecrypted<CoverListResponse>(),
                    code = response.status.value,
                    headers = response.headers,
                    meta = ResponseInfoMapper.mapResponseMeta(response),
                    timestamp = timeTaken,
                    encrypted = true,
                    100
                )

            onSuccess(successResponse)
        } catch (e: Exception) {
            // A decode failure for CoverListResponse also ends here.
            NetworkUtil.handleException(e, onError)
        }
    }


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
        try {
            // The Unit type argument and the operationType are given explicitly, and no request
            // body or parameters are set.
            val response = sendRequestWithBody<Unit>(
                url = "noteboards/null/preview",
                operationType = OperationType.GET_NOTEBOARD_PREVIEW
            )

            // Time between sending the request and receiving the response
            val duration = response.responseTime.timestamp - response.requestTime.timestamp

            // bodyNullable can yield null. The cast to the non-null NoteBoardModel then throws,
            // and that exception reaches onError like any other failure.
            val result = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<NoteBoardModel>()
            } else {
                response.call
                    .bodyNullable(typeInfo<NoteBoardModel>())
            } as NoteBoardModel

            // responseMetaOf builds the metadata directly from the response, whereas other methods
            // go through a mapper object.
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
            // Handles request, cast and callback failures alike.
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
        try {
            // Same as getNoteBoardPreview, but with the share path and the SharedWithMe operation
            // type.
            val response = sendRequestWithBody<Unit>(
                url = "share/noteboards/null/preview",
                operationType = OperationType.SharedWithMe.GET_NOTEBOARD_PREVIEW_SHARED
            )

            // Time between sending the request and receiving the response
            val duration = response.responseTime.timestamp - response.requestTime.timestamp

            // As in getNoteBoardPreview, a null from bodyNullable fails the cast and is routed to
            // onError.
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
            // Every failure in the shared preview flow ends here.
            NetworkUtil.handleException(e, onError)
        }
    }


    /**
     * Here onError expects a FailureResponse rather than an Exception.
     */
    suspend fun moveBoardListResources(
        onSuccess: suspend (SuccessResponse<NoteBoardInsideListResponse>) -> Unit,
        onError: suspend (FailureResponse) -> Unit,
    ) {
        try {
            // The nullable serializer lets a null MoveBoardRequestModel be encoded, and the
            // resulting JSON text becomes the raw request body.
            val bodyString = Json.encodeToString(MoveBoardRequestModel.serializer().nullable, null)
            // The configuration block sets the encoded string as the body before the request goes
            // out.
            val response = sendRequestWithConfig("noteboards/null/boardlists/null/resources/move") {
                setBody(bodyString)
            }
            // Time between sending the request and receiving the response
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            // getBodyDecrypted is called on every response here, with no separate type check.
            val body = response.getBodyDecrypted<NoteBoardInsideListResponse>()
            // The positional arguments are the decoded body, the status value, the headers, the
            // content type, the elapsed milliseconds and then two fixed values.
            onSuccess(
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
            // handleException is given the FailureResponse-based onError in this method.
            NetworkUtil.handleException(e, onError)
        }
    }

    suspend fun getUsersFromNoteBoardSharedByMe(
        onSuccess: suspend (SuccessResponse<UserListResponse>) -> Unit,
        onError: suspend (FailureResponse) -> Unit,
    ) {
        try {
            // An empty block is passed, so the request is defined by the path alone.
            val response = sendRequestWithBody("noteboards/null/share/private/users") { }
            // Time between sending the request and receiving the response
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            val body = response.getBodyDecrypted<UserListResponse>()
            onSuccess(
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
            // Failures are reported through the FailureResponse handler.
            NetworkUtil.handleException(e, onError)
        }
    }


    /**
     * onError comes before onSuccess in this signature, unlike most methods here, so callers
     * passing lambdas by position must keep that order.
     */
    suspend fun removeUsersFromNoteBoardSharedByMe(
        onError: suspend (Exception) -> Unit,
        onSuccess: suspend (SuccessResponse<UserListResponse>) -> Unit
    ) {
        try {
            // makeGet receives the expected response type and an empty queries block.
            val response = makeGet<UserListResponse>(
                endPoint = "noteboards/null/share/private/users",
                queries = {}
            )

            // Time between sending the request and receiving the response
            val timeTaken = response.responseTime.timestamp - response.requestTime.timestamp
            // The decoded type matches the type argument given to makeGet.
            val data: UserListResponse = response.getBodyDecrypted<UserListResponse>()

            // Built with named arguments only and no trailing positional values, unlike the other
            // success responses in this class.
            onSuccess(
                SuccessResponse(
                    data = data,
                    statusCode = response.status.value,
                    headers = response.headers,
                    responseMeta = ResponseMapper.mapResponseMeta(response),
                    timeTaken = timeTaken,
                    isEncrypted = true
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Same parameter order as removeUsersFromNoteBoardSharedByMe, with onError first.
     */
    suspend fun reorderBoardList(
        onError: suspend (Exception) -> Unit,
        onSuccess: suspend (SuccessResponse<NoteBoardInsideListResponse>) -> Unit
    ) {
        try {
            // makePost receives an empty queries block, and no request body is set here.
            val response = makePost<NoteBoardInsideListResponse>(
                endPoint = "noteboards/null/boardlists/null/reorder",
                queries = {}
            )

            // Time between sending the request and receiving the response
            val timeTaken = response.responseTime.timestamp - response.requestTime.timestamp
            // Decoded after the duration is taken, so decoding time is not part of timeTaken.
            val data: NoteBoardInsideListResponse = response.getBodyDecrypted<NoteBoardInsideListResponse>()

            onSuccess(
                SuccessResponse(
                    data = data,
                    statusCode = response.status.value,
                    headers = response.headers,
                    responseMeta = ResponseMapper.mapResponseMeta(response),
                    timeTaken = timeTaken,
                    isEncrypted = true
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }


    /**
     * Both callbacks are parenthesized suspend function types; the parentheses do not change the
     * type.
     */
    suspend fun reorderNoteBoard(
        onSuccess: (suspend (SuccessResponse<NoteBoardReorderResponse>) -> Unit),
        onError: (suspend (Exception) -> Unit)
    ) {
        try {
            // The block sets isEncryption to false for this request, and the when below still
            // accepts either response kind.
            val response = put("noteboards/${null}/reorder") {
                isEncryption = false
            }
            // The body is chosen by response kind inside the argument list, so decoding finishes
            // before onSuccess runs.
            onSuccess(
                SuccessResponse(
                    body = when (response) {
                        is DecryptedHttpResponse -> response.getBodyDecrypted<NoteBoardReorderResponse>()
                        else -> response.body<NoteBoardReorderResponse>()
                    },
                    statusCode = response.status.value,
                    headers = response.headers,
                    meta = ResponseMapper.mapResponseMeta(
                        response
                    ),
                    requestDuration = response.responseTime.timestamp - response.requestTime.timestamp,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // Failures from the PUT, decoding or onSuccess are handled here.
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Has the same shape as reorderNoteBoard, but issues get on search/notecards with isEncryption
     * turned off.
     */
    suspend fun searchNotesInBoardList(
        onSuccess: (suspend (SuccessResponse<SearchBoardListResource>) -> Unit),
        onError: (suspend (Exception) -> Unit)
    ) {
        try {
            // As in reorderNoteBoard, the response may still be a DecryptedHttpResponse, which the
            // when below handles.
            val response = get("search/notecards") {
                isEncryption = false
            }
            onSuccess(
                SuccessResponse(
                    body = when (response) {
                        is DecryptedHttpResponse -> response.getBodyDecrypted<SearchBoardListResource>()
                        else -> response.body<SearchBoardListResource>()
                    },
                    statusCode = response.status.value,
                    headers = response.headers,
                    meta = ResponseMapper.mapResponseMeta(
                        response
                    ),
                    requestDuration = response.responseTime.timestamp - response.requestTime.timestamp,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // Search failures are handled the same way as the other calls.
            NetworkUtil.handleException(e, onError)
        }
    }


    /**
     * Serializes shareUserListRequest to JSON text and posts it to the private-share users path
     * built from noteBoardId.
     */
    suspend fun shareNoteBoardToUsers(
        noteBoardId: String,
        shareUserListRequest: ShareUserListRequest,
        onSuccess: suspend (SuccessResponse<UserListResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // Encoded with the generated serializer before any request, so a serialization failure
            // skips the network call and goes straight to onError.
            val requestBody = Json.encodeToString(ShareUserListRequest.serializer(), shareUserListRequest)
            // postRequest's block sets the encoded JSON string as the request body.
            val response = postRequest("noteboards/$noteBoardId/share/private/users") {
                setBody(requestBody)
            }
            // Time taken between sending the request and receiving the response
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            // The reply is read as a UserListResponse, the same type returned by the users listing
            // call.
            val body = response.getBodyDecrypted<UserListResponse>()
            onSuccess(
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
            // Serialization, request and decode failures all end here.
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Issues deleteRequest with an empty block on the share path for noteBoardId and decodes a
     * NetworkResponse.
     */
    suspend fun unShareNoteBoardSharedToMe(
        noteBoardId: String,
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = deleteRequest("share/noteboards/$noteBoardId") { }
            // Time taken between sending the request and receiving the response
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            // Decoded whatever the response kind, through getBodyDecrypted.
            val body = response.getBodyDecrypted<NetworkResponse>()
            onSuccess(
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
            // Failures go to onError through handleException.
            NetworkUtil.handleException(e, onError)
        }
    }


    /**
     * The callback takes a nullable SuccessResponse; in this body it is never invoked.
     */
    suspend fun updateNoteBoard(callback: suspend (successResponse: SuccessResponse<NoteBoardModel>?) -> Unit) {
        try {
            val queryParam = mutableMapOf<String, Any>()

            // No request is sent; this path always ends in the error handler.
            throw NullPointerException()
        } catch (e: Exception) {
            // The second argument is null, so no caller-supplied handler is passed to handleError.
            NetworkUtil.handleError(e, null)
        }
    }

    /**
     * Reports only through callback on success. Failures go to handleError with no handler
     * supplied, so the callback is not told of them.
     */
    suspend fun updateNoteBoardList(callback: suspend (successResponse: SuccessResponse<NoteBoardInsideListResponse>?) -> Unit) {
        try {
            val requestUrl = "noteboards/null/boardlists/null"
            // The unchecked cast widens the serializer to a nullable type so that null can be
            // passed as the value.
            @Suppress("UNCHECKED_CAST")
            val requestJson = Json.encodeToString(
                BoardListsModel.serializer() as SerializationStrategy<BoardListsModel?>,
                null
            )
            // Wraps the JSON text in a JsonRequestBody; the second argument is passed as given.
            val requestBody = JsonRequestBody(requestJson, 6)
            // Sent through BaseApiHelper.request with this instance as the helper, followed by the
            // URL and the body.
            val response = BaseApiHelper.request(
                this,
                requestUrl, requestBody
            )

            // The response timestamp minus the request timestamp, for example 7_000 and 7_080 give
            // 80.
            val timeTaken = (response.responseTime.timestamp - response.requestTime.timestamp)
            // A decrypted response is decoded through getBodyDecrypted, and any other through
            // body() with the type inferred from the declaration.
            val body: NoteBoardInsideListResponse =
                if (response is DecryptedHttpResponse) {
                    response.getBodyDecrypted<NoteBoardInsideListResponse>()
                } else response.body()
            // On success the callback always receives a non-null response, even though its
            // parameter type permits null.
            callback(SuccessResponse(body, response.status.value, response.headers, response.contentType(), timeTaken, true, 100))
        } catch (e: Exception) {
            NetworkUtil.handleError(e, null)
        }
    }

    /**
     * Updates the list of users with whom a note board is privately shared.
     *
     * This function sends a request to the server to synchronize or update the list of users
     * with whom the note board is shared privately.
     *
     */
    suspend fun updateUsersFromNoteBoardSharedByMe(
        noteBoardId: String,
        request: ShareUserListRequest,
        onSuccess: suspend (res: SuccessResponse<SharedNoteBoardUpdateResponse>) -> Unit,
        onError: suspend (exception: Exception) -> Unit
    ) {
        try {
            // The request is encoded before sending, so a serialization failure never reaches the
            // network.
            val requestJson = Json.encodeToString(ShareUserListRequest.serializer(), request)

            // sendRequest's configuration block places the JSON text in the request body.
            val response = sendRequest("noteboards/$noteBoardId/share/private/users") {
                setBody(requestJson)
            }
            // The response timestamp minus the request timestamp, for example 10_000 and 10_045
            // give 45.
            val timeTakenInMillis = response.responseTime.timestamp - response.requestTime.timestamp

            // Decrypts the body when the response is encrypted, otherwise reads it as is
            val typedResponse = response.getBodyDecrypted<SharedNoteBoardUpdateResponse>()

            // Invoked only after decoding succeeds, with the content type in the fourth position.
            onSuccess.invoke(
                SuccessResponse(
                    typedResponse,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    timeTakenInMillis,
                    true,
                    100
                )
            )
        }catch (e :Exception){
            // Any failure, including one thrown inside onSuccess, is passed to onError here.
            NetworkUtil.handleException(e,onError)
        }
    }


    /**
     * Sends the encoded body to the noteboards path through send and passes the decoded
     * NoteBoardModel to onSuccess.
     */
    override suspend fun createNoteBoard(
        onSuccess: suspend (response: SuccessResponse<NoteBoardModel>) -> Unit,
        onError: suspend (response: Exception) -> Unit
    ) {
        try {
            // The request model is null; the serializer is widened so it can be passed as is.
            @Suppress("UNCHECKED_CAST")
            val body = Json.encodeToString(NoteBoardModel.serializer() as KSerializer<NoteBoardModel?>, null)
            // send takes the path and a block that sets the encoded string as the request body.
            val httpResponse = send(
                endpoint = "noteboards",
                body = { setBody(body) }
            )
            // Elapsed milliseconds between the request and response timestamps.
            val elapsed = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp
            // Decoding happens after timing, so the elapsed value covers only the exchange.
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
            onSuccess(successResponse)
        } catch (exception: Exception) {
            // Encoding, sending and decoding failures all go to onError.
            NetworkUtil.handleException(exception, onError)
        }
    }

    /**
     * Follows the same flow as createNoteBoard, sending a BoardListsModel body to the board-lists
     * path and decoding a NoteBoardInsideListResponse.
     */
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
            // Same timing rule as createNoteBoard: response timestamp minus request timestamp.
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
            // Failures from any step, or from onSuccess, are handled here.
            NetworkUtil.handleException(exception, onError)
        }
    }
}
