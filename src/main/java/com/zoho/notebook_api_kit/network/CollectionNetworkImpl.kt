/*
 * Wraps the notebook service's collection and collection-sharing endpoints as suspend functions
 * that report results through callbacks instead of return values. Each method makes one HTTP call
 * through a BaseApiHelper request helper. It subtracts the request timestamp from the response
 * timestamp to get the round-trip time, then decodes the body either with getBodyDecrypted or by
 * choosing between a decryption path and Ktor's own deserializer. Body, status code, headers,
 * either the response content type or mapped response meta, the duration, true and 100 are packed
 * into a SuccessResponse and passed to the success callback. Any Exception thrown inside a
 * method's try block is handed to NetworkUtil.handleException or NetworkUtil.handleError along
 * with the error callback. The class declares no fields of its own, so calls share only what
 * BaseApiHelper keeps from the config and client.
 */
package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.NetworkResponse
import com.zoho.notebook_api_kit.response.NoteCardListResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.http.contentType
import com.zoho.notebook_api_kit.di.NetworkRequestConfigurator
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.response.ZNNoteCard
import io.ktor.client.call.body
import api.responsemeta.ResponseMapper
import com.zoho.notebook_api_kit.response.PrivateSharedUserResponse
import io.ktor.client.statement.HttpResponse
import io.ktor.util.reflect.typeInfo
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import responsemeta.mapResponseMeta
import com.zoho.notebook_api_kit.response.UserListResponse
import responsemeta.ResponseInfoMapper
import io.ktor.client.request.setBody
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.nullable
import com.zoho.android.documentscanner.database.dao.DaoStatementFunction
import com.zoho.notebook_api_kit.data_classes.ShareUserListRequest
import com.zoho.notebook_api_kit.extensions.ErrorResponse
import io.ktor.http.HttpMethod
import io.ktor.http.ContentType
import io.ktor.util.reflect.TypeInfo
import com.zoho.notebook_api_kit.ZNApiConfig
import com.zoho.notebook_api_kit.repo.CollectionNetworkRepository
import kotlinx.serialization.KSerializer
import mc.c_2

/**
 * Implements CollectionNetworkRepository on top of BaseApiHelper. config and client are plain
 * constructor parameters passed straight to the base class and are not stored as properties here.
 */
class CollectionNetworkImpl(
    config: ZNApiConfig,
    client: c_2
) : CollectionNetworkRepository, BaseApiHelper(config, client) {



    /**
     * Issues a DELETE through deleteRequest with no request body and decodes the reply as
     * NetworkResponse. The fourth SuccessResponse argument is the response content type, not
     * mapped response meta.
     */
    open suspend fun deleteCollection(
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onError: suspend (Any?) -> Unit
    ) {
        try {
            val response = deleteRequest("notebooks/null/notecards/opts/collections/null")
            // Time between sending the request and receiving the response
            val duration = response.responseTime.timestamp - response.requestTime.timestamp
            // Decoding runs before onSuccess, so a body that fails to parse sends control to the
            // catch block and onSuccess is never called.
            val body = response.getBodyDecrypted<NetworkResponse>()
            onSuccess(
                SuccessResponse(
                    body,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    duration,
                    true,
                    100
                )
            )
        } catch (exception: Exception) {
            // Both transport and decoding failures end up here; onError is typed to take Any?,
            // unlike the Exception-typed callbacks used by most later methods.
            NetworkUtil.handleException(exception, onError)
        }
    }

    /**
     * Same flow as deleteCollection, but as a GET that decodes a NoteCardListResponse; the path is
     * fixed because the method takes no parameters.
     */
    open suspend fun getAllCollections(
        onSuccess: suspend (SuccessResponse<NoteCardListResponse>) -> Unit,
        onError: suspend (Any?) -> Unit
    ) {
        try {
            val response = getRequest("notebooks/allcollections")
            // Time between sending the request and receiving the response
            val duration = response.responseTime.timestamp - response.requestTime.timestamp
            val body = response.getBodyDecrypted<NoteCardListResponse>()
            onSuccess(
                SuccessResponse(
                    body,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    duration,
                    true,
                    100
                )
            )
        } catch (exception: Exception) {
            NetworkUtil.handleException(exception, onError)
        }
    }


    /**
     * Unlike the first two methods, sends through sendRequestWithBody with a
     * NetworkRequestConfigurator. It also fills the fourth SuccessResponse slot with
     * ResponseMapper.mapResponseMeta instead of the content type.
     */
    suspend fun getCollectionDetail(
        onSuccess: suspend (SuccessResponse<ZNNoteCard>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = sendRequestWithBody(
                apiPath = "notecards/null/details",
                configurator = NetworkRequestConfigurator (networkTag = 14)
            )

            // Round-trip time between sending the request and receiving the response
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp

            // A DecryptedHttpResponse is decoded through getBodyDecrypted; any other response goes
            // to Ktor's body(), which uses the client's installed transformations to build a
            // ZNNoteCard.
            val data = when (response) {
                is DecryptedHttpResponse -> {
                    response.getBodyDecrypted<ZNNoteCard>()
                }
                else -> {
                    response.body<ZNNoteCard>()
                }
            }
            val statusCode = response.status.value
            val headers = response.headers
            // Mapped only after decoding succeeds, so a decode failure skips it and goes straight
            // to the catch.
            val responseMeta = ResponseMapper.mapResponseMeta(response)

            val successResponse = SuccessResponse(data, statusCode, headers, responseMeta, responseTime, true, 100)

            onSuccess(successResponse)
        } catch (e: Exception) {
            // onError is typed to Exception here, so only the exception object reaches the caller.
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Mirrors getCollectionDetail for the notes inside a collection shared to the caller, decoding
     * a NoteCardListResponse and using a different NetworkRequestConfigurator tag.
     */
    suspend fun getNotesInsideCollectionSharedToMe(
        onSuccess: suspend (SuccessResponse<NoteCardListResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = sendRequestWithBody(
                apiPath = "share/collections/null",
                configurator = NetworkRequestConfigurator (networkTag = 12)
            )


            // Round-trip time between sending the request and receiving the response
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp

            val data = when (response) {
                is DecryptedHttpResponse -> {
                    response.getBodyDecrypted<NoteCardListResponse>()
                }
                else -> {
                    response.body<NoteCardListResponse>()
                }
            }
            val statusCode = response.status.value
            val headers = response.headers
            val responseMeta = ResponseMapper.mapResponseMeta(response)

            val successResponse = SuccessResponse(data, statusCode, headers, responseMeta, responseTime, true, 100)

            onSuccess(successResponse)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }


    //<editor-fold desc="Get Share Details of Collection shared to me">
    suspend fun getShareDetailsOfCollectionSharedToMe(
    ) {
        // Both callbacks are local nullable values rather than parameters, so they are reached
        // only through the safe call and the nullable onError argument further down.
        val onSuccess: (suspend (SuccessResponse<PrivateSharedUserResponse>) -> Unit)? = null
        val onError: (suspend (Exception) -> Unit)? = null

        try {
            // Calls the companion-style sendRequestWithBody with this as the component. The config
            // block turns off request encryption, turns on response decryption, and sets the
            // progress listeners, content types and cache config to null.
            val resp = BaseApiHelper.sendRequestWithBody(
                component = this,
                endpoint = "share/collections/null/sharedetails",
                networkRequestConfig = {
                    this.onUploadProgress = null
                    this.onDownloadProgress = null
                    this.encrypt = false
                    this.decrypt = true
                    this.contentType = null
                    this.responseContentType = null
                    this.cacheConfig = null
                }
            )

            // The helper's result is cast to HttpResponse; if it is any other type, the cast
            // throws ClassCastException, which the catch passes to handleException.
            val httpResponse = resp as HttpResponse
            val requestDuration = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp

            // Decrypted responses are parsed with a Json instance that ignores unknown keys; all
            // other responses go through the call's bodyNullable with reified TypeInfo for
            // PrivateSharedUserResponse.
            val responseBody: PrivateSharedUserResponse = when (httpResponse) {
                is DecryptedHttpResponse -> {
                    val decryptedJson = ""
                    try {
                        Json { ignoreUnknownKeys = true }.decodeFromString(serializer<PrivateSharedUserResponse>(), decryptedJson)
                    } catch (e: Exception) {
                        // Any parse error is rethrown with the target type's simple name, for
                        // example "Failed to deserialize decrypted JSON to
                        // PrivateSharedUserResponse: " followed by the cause message, and the
                        // original exception is kept as the cause.
                        throw IllegalArgumentException(
                            "Failed to deserialize decrypted JSON to ${PrivateSharedUserResponse::class.simpleName}: ${e.message}",
                            e
                        )
                    }
                }
                else -> {
                    // Casting to the non-null type throws if bodyNullable returns null, so an
                    // absent body ends in the catch block instead of reaching SuccessResponse.
                    httpResponse.call.bodyNullable(typeInfo<PrivateSharedUserResponse>()) as PrivateSharedUserResponse
                }
            }

            // Uses the imported top-level mapResponseMeta rather than the ResponseMapper-qualified
            // call in getCollectionDetail.
            val successResponse: SuccessResponse<PrivateSharedUserResponse> = SuccessResponse(
                responseBody,
                httpResponse.status.value,
                httpResponse.headers,
                mapResponseMeta(httpResponse),
                requestDuration,
                true,
                100
            )

            // The safe call runs nothing when onSuccess is null.
            onSuccess?.invoke(successResponse)

        } catch (e: Exception) {

            // Named arguments pass the nullable onError unchanged into handleException.
            NetworkUtil.handleException(
                exception = e,
                onError = onError,
            )
        }
    }


    //</editor-fold>





    //<editor-fold desc="Get Shared Note Group Detail">
    suspend fun getSharedNoteGroupDetail(
    ) {
        // Same structure as getShareDetailsOfCollectionSharedToMe, aimed at the shared
        // collection's details endpoint and decoding a single ZNNoteCard.
        val onSuccess: (suspend (SuccessResponse<ZNNoteCard>) -> Unit)? = null
        val onError: (suspend (Exception) -> Unit)? = null

        try {
            val resp = BaseApiHelper.sendRequestWithBody(
                component = this,
                endpoint = "share/collections/null/details",
                networkRequestConfig = {
                    this.onUploadProgress = null
                    this.onDownloadProgress = null
                    this.encrypt = false
                    this.decrypt = true
                    this.contentType = null
                    this.responseContentType = null
                    this.cacheConfig = null
                }
            )

            val httpResponse = resp as HttpResponse
            val requestDuration = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp

            val responseBody: ZNNoteCard = when (httpResponse) {
                is DecryptedHttpResponse -> {
                    val decryptedJson = ""
                    try {
                        Json { ignoreUnknownKeys = true }.decodeFromString(serializer<ZNNoteCard>(), decryptedJson)
                    } catch (e: Exception) {
                        throw IllegalArgumentException(
                            "Failed to deserialize decrypted JSON to ${ZNNoteCard::class.simpleName}: ${e.message}",
                            e
                        )
                    }
                }
                else -> {
                    // As above, a null from bodyNullable makes this cast throw, and the exception
                    // goes to the catch.
                    httpResponse.call.bodyNullable(typeInfo<ZNNoteCard>()) as ZNNoteCard
                }
            }

            val successResponse: SuccessResponse<ZNNoteCard> = SuccessResponse(
                responseBody,
                httpResponse.status.value,
                httpResponse.headers,
                mapResponseMeta(httpResponse),
                requestDuration,
                true,
                100
            )

            onSuccess?.invoke(successResponse)

        } catch (e: Exception) {

            NetworkUtil.handleException(
                exception = e,
                onError = onError,
            )
        }
    }


    //</editor-fold>

    public suspend fun getUsersFromCollectionSharedByMe(
        onSuccess: SuccessCallback<UserListResponse>,
        onError: ErrorCallback
    ) {
        // Lists the users a collection has been privately shared with. sendRequestWithBody
        // receives an empty config block, and the callbacks use the SuccessCallback and
        // ErrorCallback types instead of spelled-out suspend function types.
        try {
            val httpResponse = sendRequestWithBody(
                "notebooks/null/collections/null/share/private/users",
                config = {}
            )
            // responseTime and requestTime carry Ktor GMTDate timestamps in milliseconds, so a
            // request sent at 5000 and answered at 5320 gives 320.
            val responseTime = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp
            val result: UserListResponse = when (httpResponse) {
                is DecryptedHttpResponse -> {
                    val decryptedJson = ""
                    try {
                        // A fresh Json instance with ignoreUnknownKeys is built on each call, so
                        // extra fields in the reply do not fail decoding, while a missing required
                        // field still throws and is rewrapped below.
                        val json = Json { ignoreUnknownKeys = true }
                        json.decodeFromString(UserListResponse.serializer(), decryptedJson)
                    } catch (e: Exception) {
                        throw IllegalArgumentException(
                            "Failed to deserialize decrypted JSON to ${UserListResponse::class.simpleName}: ${e.message}",
                            e
                        )
                    }
                }

                else -> {
                    httpResponse.body<UserListResponse>()
                }
            }

            val status = httpResponse.status.value
            val requestHeaders = httpResponse.headers
            // Meta comes from ResponseInfoMapper here, a different mapper from the ResponseMapper
            // used by getCollectionDetail.
            val responseMeta = ResponseInfoMapper.mapResponseMeta(httpResponse)

            // requestHeaders holds the response's headers despite its name; they are passed
            // through unchanged.
            onSuccess(
                SuccessResponse(
                    result,
                    status,
                    requestHeaders,
                    responseMeta,
                    responseTime,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Counterpart of getUsersFromCollectionSharedByMe for a collection shared to the caller. Only
     * the endpoint differs; decoding, meta mapping and error routing are identical.
     */
    public suspend fun getUsersFromCollectionSharedToMe(
        onSuccess: SuccessCallback<UserListResponse>,
        onError: ErrorCallback
    ) {
        try {
            val httpResponse = sendRequestWithBody(
                "share/collections/null/users",
                config = {}
            )
            val responseTime = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp
            val result: UserListResponse = when (httpResponse) {
                is DecryptedHttpResponse -> {
                    val decryptedJson = ""
                    try {
                        val json = Json { ignoreUnknownKeys = true }
                        json.decodeFromString(UserListResponse.serializer(), decryptedJson)
                    } catch (e: Exception) {
                        throw IllegalArgumentException(
                            "Failed to deserialize decrypted JSON to ${UserListResponse::class.simpleName}: ${e.message}",
                            e
                        )
                    }
                }

                else -> {
                    httpResponse.body<UserListResponse>()
                }
            }

            val status = httpResponse.status.value
            val requestHeaders = httpResponse.headers
            val responseMeta = ResponseInfoMapper.mapResponseMeta(httpResponse)

            onSuccess(
                SuccessResponse(
                    result,
                    status,
                    requestHeaders,
                    responseMeta,
                    responseTime,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }


    /**
     * Removes note cards from a collection. notebookId and collectionId are interpolated directly
     * into the path with string templates.
     */
    suspend fun removeNoteCardsFromCollection(
        notebookId: String,
        collectionId: String,
        notecardIds: List<String>,
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // The body is built by hand, not with a serializer. joinToString uses ", " as its
            // separator and adds no quotes, so ids a and b become [a, b].
            val body = "[" + notecardIds.joinToString() + "]"
            // executeRequest receives the path and a builder block that only sets the body; the
            // HTTP method is whatever that helper applies.
            val response = executeRequest("notebooks/$notebookId/notecards/opts/collections/$collectionId/remove") {
                setBody(body)
            }

            // time between sending the request and receiving the response
            val latency = response.responseTime.timestamp - response.requestTime.timestamp

            // Decoded as NetworkResponse before onSuccess, so a parse failure is routed to
            // onError.
            val result = response.getBodyDecrypted<NetworkResponse>()
            onSuccess(
                SuccessResponse(
                    result,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    latency,
                    true,
                    100
                )
            )
        } catch (exception: Exception) {
            NetworkUtil.handleException(exception, onError)
        }
    }

    /**
     * Removes users from a collection on behalf of a co-owner, sending the ids through
     * executeSimpleRequest and decoding a UserListResponse.
     */
    suspend fun removeUsersFromCollectionByCoOwner(
        collectionId: String,
        users: List<String>,
        onSuccess: suspend (SuccessResponse<UserListResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // Encoded with ListSerializer(String.serializer()), so ids a and b become ["a","b"]
            // with quotes and no spaces, unlike the hand-built body in
            // removeNoteCardsFromCollection; an empty list becomes [].
            val body = Json.encodeToString(ListSerializer(String.serializer()), users)
            val response = executeSimpleRequest("share/collections/$collectionId/share/private/users") {
                setBody(body)
            }

            // time between sending the request and receiving the response
            val latency = response.responseTime.timestamp - response.requestTime.timestamp

            // The reply is read as the updated user list rather than a plain NetworkResponse.
            val result = response.getBodyDecrypted<UserListResponse>()
            onSuccess(
                SuccessResponse(
                    result,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    latency,
                    true,
                    100
                )
            )
        } catch (exception: Exception) {
            NetworkUtil.handleException(exception, onError)
        }
    }

    /**
     * Sends a DELETE whose ids are joined with commas, so a, b and c give a,b,c, wrapped in
     * DaoStatementFunction before being passed to deleteRequest.
     */
    suspend fun removeUsersFromCollectionSharedByMe(
        userIds: List<String>,
        onSuccess: suspend (SuccessResponse<UserListResponse>) -> Unit,
        onError: (suspend (Exception) -> Unit)? = null) {
    // Joined before the request; a failure here is not routed to onError
    val joinedUserIds: kotlin.String = userIds.joinToString(",")
    try {
    val response = deleteRequest("notebooks/null/collections/null/share/private/users", DaoStatementFunction(joinedUserIds, 10))
        val timeTaken: Long = response.responseTime.timestamp - response.requestTime.timestamp
                  // Decrypted and plain responses are split here just as in the user-list getters:
                  // a lenient Json parse for decrypted bodies, Ktor's body() otherwise.
                  val userListResponseResult: UserListResponse = when(val resp = response) {
                     is DecryptedHttpResponse -> {
                        try {
                            Json { ignoreUnknownKeys = true }
                                .decodeFromString(UserListResponse.serializer(), "")
                        } catch (e:Exception) {
                            throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${UserListResponse::class.simpleName}: ${e.message}", e)
                        }
                    }
                    else -> resp.body<UserListResponse>()
                    }
            // onError defaults to null, and handleException receives it as is when the caller
            // leaves it out.
            onSuccess(SuccessResponse(userListResponseResult, response.status.value, response.headers, ResponseInfoMapper.mapResponseMeta(response), timeTaken, true, 100))
    } catch (e: Exception) {
        NetworkUtil.handleException(e, onError)
    }
    }
    /**
     * Declared with an expression body, so the try/catch itself is the function's Unit result.
     */
    suspend fun shareCollection(
        request: ShareUserListRequest,
        onSuccess: suspend (SuccessResponse<UserListResponse>) -> Unit,
        onError: (suspend (Exception) -> Unit)? = null):Unit = try {
    // The request is encoded with ShareUserListRequest's generated serializer and wrapped in
    // DaoStatementFunction. sendRequest receives null for its second and third arguments.
    val jsonBody:kotlin.String = Json.encodeToString(ShareUserListRequest.serializer(), request)
    val response = sendRequest("notebooks/null/collections/null/share/private/users", null, null, DaoStatementFunction(jsonBody, 7))
        val timeTaken: Long = response.responseTime.timestamp - response.requestTime.timestamp
                  val userListResponseResult: UserListResponse = when(val resp = response) {
                     is DecryptedHttpResponse -> {
                        try {
                            Json { ignoreUnknownKeys = true }
                                .decodeFromString(UserListResponse.serializer(), "")
                        } catch (e:Exception) {
                            throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${UserListResponse::class.simpleName}: ${e.message}", e)
                        }
                    }
                    else -> resp.body<UserListResponse>()
                    }
            onSuccess(SuccessResponse(userListResponseResult, response.status.value, response.headers, ResponseInfoMapper.mapResponseMeta(response), timeTaken, true, 100))
    } catch (e: Exception) {
        // Errors from encoding, sending or decoding all reach handleException along with the
        // optional onError.
        NetworkUtil.handleException(e, onError)
    }


    /**
     * Trashes collections shared to the caller within one notebook. notebookId goes into the path,
     * and the ids are comma-joined into a plain-text DELETE body, so c1 and c2 give c1,c2.
     */
    suspend fun trashCollectionSharedToMe(
        notebookId: String,
        collectionIds: List<String>,
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onError: suspend (ErrorResponse) -> Unit,
    ) {
        try {
            val content = collectionIds.joinToString(",")
            val httpResponse = deleteRequest("share/notebooks/$notebookId/collections") {
                setBody(content)
            }
            // Round-trip time in milliseconds
            val requestTime = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp
            // Decrypts the body first when the response is encrypted
            val responseBody: NetworkResponse = httpResponse.getBodyDecrypted()
            val successResponse = SuccessResponse(
                responseBody,
                httpResponse.status.value,
                httpResponse.headers,
                httpResponse.contentType(),
                requestTime,
                true,
                100,
            )
            onSuccess(successResponse)
        } catch (exception: Exception) {
            // This method and those after it that take an ErrorResponse callback route failures
            // through NetworkUtil.handleError instead of handleException.
            NetworkUtil.handleError(exception, onError)
        }
    }

    /**
     * Shares a collection as co-owner by POSTing the encoded ShareUserListRequest to the
     * collection's private-share path and decoding the resulting UserListResponse.
     */
    suspend fun shareCollectionByCoOwner(
        collectionId: String,
        shareUserListRequest: ShareUserListRequest,
        onSuccess: suspend (SuccessResponse<UserListResponse>) -> Unit,
        onError: suspend (ErrorResponse) -> Unit,
    ) {
        try {
            // Encoded with the generated serializer, so the JSON follows ShareUserListRequest's
            // serial field names.
            val content = Json.encodeToString(ShareUserListRequest.serializer(), shareUserListRequest)
            val httpResponse = postRequest("share/collections/$collectionId/share/private/users") {
                setBody(content)
            }
            // Round-trip time in milliseconds
            val requestTime = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp

            // Decrypts the body first when the response is encrypted
            val responseBody: UserListResponse = httpResponse.getBodyDecrypted()

            val successResponse = SuccessResponse(
                responseBody,
                httpResponse.status.value,
                httpResponse.headers,
                httpResponse.contentType(),
                requestTime,
                true,
                100,
            )
            onSuccess(successResponse)
        } catch (exception: Exception) {
            NetworkUtil.handleError(exception, onError)
        }
    }


    /**
     * Uses BaseApiHelper.execute, setting the method to DELETE inside the builder instead of
     * calling a verb-specific helper; the request has no body.
     */
    suspend fun unShareCollectionSharedToMe(
        callback: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        errorCallback: suspend (ErrorResponse) -> Unit
    ) {
        try {
            val response: HttpResponse =
                BaseApiHelper.execute(this, "share/collections/null") {
                    method = HttpMethod.Delete
                }
            val timeTook = response.responseTime.timestamp - response.requestTime.timestamp
            val body: NetworkResponse =
                if (response is DecryptedHttpResponse) {
                    // Encrypted responses are decrypted to text before deserialization
                    val decryptedBody = response.getBodyDecrypted<String>()
                    try {
                        // ignoreUnknownKeys lets extra fields through, but a missing required
                        // field or malformed text still throws and is rewrapped as
                        // IllegalArgumentException below.
                        Json { ignoreUnknownKeys = true }.decodeFromString(NetworkResponse.serializer(), decryptedBody)
                    } catch (e: Exception) {
                        throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${NetworkResponse::class.simpleName}: ${e.message}", e)
                    }
                } else {
                    response.body<NetworkResponse>()
                }
            val statusCode = response.status.value
            val headers = response.headers
            val responseMeta = mapResponseMeta(response)
            val success = SuccessResponse(body, statusCode, headers, responseMeta, timeTook, true, 100)
            // callback and errorCallback play the roles that onSuccess and onError play in the
            // other methods.
            callback.invoke(success)
        } catch (e: Exception) {
            NetworkUtil.handleError(e, errorCallback)
        }
    }

    suspend fun trashNoteCardInCollectionShareToMe(
        collectionIds: List<String>,
        callback: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        errorCallback: suspend (ErrorResponse) -> Unit
    ) {
        try {
            // Ids are comma-joined into the DELETE body, so x and y give x,y.
            val joinedIds = collectionIds.joinToString(",")
            val response: HttpResponse =
                BaseApiHelper.execute(this, "share/collections/null/notecards") {
                    method = HttpMethod.Delete
                    // The body is set inside the same builder that chooses the method, so both
                    // apply to this one request.
                    setBody(joinedIds)
                }
            val timeTook = response.responseTime.timestamp - response.requestTime.timestamp
            val body: NetworkResponse =
                if (response is DecryptedHttpResponse) {
                    // Encrypted responses are decrypted to text before deserialization
                    val decryptedBody = response.getBodyDecrypted<String>()
                    try {
                        Json { ignoreUnknownKeys = true }.decodeFromString(NetworkResponse.serializer(), decryptedBody)
                    } catch (e: Exception) {
                        throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${NetworkResponse::class.simpleName}: ${e.message}", e)
                    }
                } else {
                    response.body<NetworkResponse>()
                }
            val statusCode = response.status.value
            val headers = response.headers
            val responseMeta = mapResponseMeta(response)
            val success = SuccessResponse(body, statusCode, headers, responseMeta, timeTook, true, 100)
            callback.invoke(success)
        } catch (e: Exception) {
            NetworkUtil.handleError(e, errorCallback)
        }
    }

        /**
         * Builds a JSON body from a ZNNoteCard, sends it through request with a JSON content type,
         * and decodes the reply as a ZNNoteCard, taking the decrypted-text path when the response
         * is a DecryptedHttpResponse.
         */
        suspend fun updateCollection() {
            val onSuccess:(suspend (SuccessResponse<ZNNoteCard>) -> Unit)? = null
            val onFailed: (suspend (Exception) -> Unit)? = null
            try {
                val requestBody : ZNNoteCard? = null
                // serializer() is resolved reflectively from the declared KSerializer<ZNNoteCard>
                // type.
                val serializer: kotlinx.serialization.KSerializer<ZNNoteCard> = kotlinx.serialization.serializer()
                val jsonBody = Json.encodeToString(serializer, requestBody!!)
                val endpoint = "notebooks/null/notecards/opts/collections/null"
                val httpResponse = request(endpoint){
                    setBody(jsonBody)
                    contentType(ContentType.Application.Json)
}
            
                val responseTime = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp
                val body : ZNNoteCard = if (httpResponse is DecryptedHttpResponse) {
                    // readDecrypted returns the decrypted text, which is then parsed with a
                    // lenient Json that ignores unknown keys.
                    val decryptedText = (httpResponse as DecryptedHttpResponse).readDecrypted()
                    try {
                        val json = Json { ignoreUnknownKeys = true }
                        val serializer = kotlinx.serialization.serializer<ZNNoteCard>()
                        json.decodeFromString(serializer, decryptedText)
                    } catch (e: Exception) {
                        throw IllegalArgumentException(
                            "Failed to deserialize decrypted JSON to ${ZNNoteCard::class.simpleName}: ${e.message}",
                            e
                        )
                    }
                } else {
                    // TypeInfo is built by hand; if typeOf throws, null is passed as the Kotlin
                    // type and only the class is used.
                    val typeInfo = TypeInfo(ZNNoteCard::class, try {
                        kotlin.reflect.typeOf<ZNNoteCard>()
                    } catch (_: Throwable) {
                        null
                    })
                    // A null from bodyNullable makes this non-null cast throw, which sends control
                    // to the catch.
                    httpResponse.call.bodyNullable(typeInfo) as ZNNoteCard
                }
                val httpStatus = httpResponse.status.value
                val responseHeaders = httpResponse.headers
                val responseMeta = ResponseInfoMapper.mapResponseMeta(httpResponse)

                val successResponse = SuccessResponse(body,
                    httpStatus,
                    responseHeaders,
                    responseMeta,
                    responseTime,
                    true,
                    100)
                onSuccess!!.invoke(successResponse)
            }catch (ex: Exception){
                // handleException is called with an explicit SuccessResponse<ZNNoteCard> type
                // argument and with onFailed as the handler.
                com.zoho.notebook_api_kit.util.NetworkUtil.handleException<SuccessResponse<ZNNoteCard>>(ex, onFailed)
            }
        }
    
        /**
         * Same flow as updateCollection, with a ShareUserListRequest body sent to the co-owner
         * share path and a UserListResponse decoded from the reply.
         */
        suspend fun updateCollectionByCoOwner() {
            val onSuccess:(suspend (SuccessResponse<UserListResponse>) -> Unit)? = null
            val onFailed: (suspend (Exception) -> Unit)? = null
            try {
                val requestBody : ShareUserListRequest? = null
                val serializer: kotlinx.serialization.KSerializer<ShareUserListRequest> = kotlinx.serialization.serializer()
                val jsonBody = Json.encodeToString(serializer, requestBody!!)
                val endpoint = "share/collections/null/share/private/users"
                val httpResponse = request(endpoint){
                    setBody(jsonBody)
                    contentType(ContentType.Application.Json)
}
            
                val responseTime = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp
                val body : UserListResponse = if (httpResponse is DecryptedHttpResponse) {
                    val decryptedText = (httpResponse as DecryptedHttpResponse).readDecrypted()
                    try {
                        val json = Json { ignoreUnknownKeys = true }
                        val serializer = kotlinx.serialization.serializer<UserListResponse>()
                        json.decodeFromString(serializer, decryptedText)
                    } catch (e: Exception) {
                        throw IllegalArgumentException(
                            "Failed to deserialize decrypted JSON to ${UserListResponse::class.simpleName}: ${e.message}",
                            e
                        )
                    }
                } else {
                    // As in updateCollection, if typeOf fails the TypeInfo falls back to the class
                    // alone.
                    val typeInfo = TypeInfo(UserListResponse::class, try {
                        kotlin.reflect.typeOf<UserListResponse>()
                    } catch (_: Throwable) {
                        null
                    })
                    httpResponse.call.bodyNullable(typeInfo) as UserListResponse
                }
                val httpStatus = httpResponse.status.value
                val responseHeaders = httpResponse.headers
                val responseMeta = ResponseInfoMapper.mapResponseMeta(httpResponse)

                val successResponse = SuccessResponse(body,
                    httpStatus,
                    responseHeaders,
                    responseMeta,
                    responseTime,
                    true,
                    100)
                onSuccess!!.invoke(successResponse)
            }catch (ex: Exception){
                com.zoho.notebook_api_kit.util.NetworkUtil.handleException<SuccessResponse<UserListResponse>>(ex, onFailed)
            }
        }


    /**
     * Overrides the repository method. It encodes request as JSON, sends it through put with an
     * application/json content type, and decodes a NetworkResponse.
     */
    override suspend fun updateCollectionSharedByMe(

        request: ShareUserListRequest,

        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,

        onError: suspend (Exception?) -> Unit
    )
    {
        val notebook_id = null
        val collection_id = null
        try {
            val body = Json.encodeToString(ShareUserListRequest.serializer(), request)
            val response = put("notebooks/${notebook_id}/collections/${collection_id}/share/private/users") {
                setBody(body)
                contentType(ContentType.Application.Json)
            }
            val executionTime = response.responseTime.timestamp - response.requestTime.timestamp

            // Branches on DecryptedHttpResponse: getBodyDecrypted for decrypted replies, Ktor's
            // body() for all others.
            val responseData = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<NetworkResponse>()
            } else {
                response.body<NetworkResponse>()
            }

            // marked as encrypted with a health score of 100
            onSuccess(
                SuccessResponse(
                    responseData,
                    response.status.value, response.headers,
                    response.contentType(), executionTime, true, 100
                )
            )
        }
        catch (e:Exception){
            // onError here accepts Exception?, so it is typed more loosely than the Exception-only
            // callbacks elsewhere.
            NetworkUtil.handleException(e, onError)
        }


    }


    /**
     * Overrides the repository method to create a collection inside a note group, posting through
     * sendRequest and decoding the created ZNNoteCard.
     */
    override suspend fun createCollectionInsideNoteGroup(
        onSuccess: suspend (SuccessResponse<ZNNoteCard>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // The request body is a null note card serialized to JSON
            val requestJson = Json.encodeToString(ZNNoteCard.serializer().nullable, null)
            // sendRequest receives the path and a builder that sets only the body.
            val response = sendRequest("collections/null/collections") {
                setBody(requestJson)
            }

            val duration = response.responseTime.timestamp - response.requestTime.timestamp

            val data = if (response is DecryptedHttpResponse) {
                // Encrypted: decrypt the body and parse the JSON to the data class
                response.getBodyDecrypted<ZNNoteCard>()
            } else {
                // Non-encrypted: let the client deserialize the body
                response.body<ZNNoteCard>()
            }

            // As in the delete and list methods, the fourth slot is the response content type
            // rather than mapped meta.
            onSuccess(
                SuccessResponse(
                    data,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    duration,
                    true,
                    100
                )
            )

        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Identical to createCollectionInsideNoteGroup except that the collection is created under the
     * notebooks path.
     */
    override suspend fun createCollectionInsideNotebook(
        onSuccess: suspend (SuccessResponse<ZNNoteCard>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // The request body is a null note card serialized to JSON
            val requestJson = Json.encodeToString(ZNNoteCard.serializer().nullable, null)
            val response = sendRequest("notebooks/null/collections") {
                setBody(requestJson)
            }

            val duration = response.responseTime.timestamp - response.requestTime.timestamp

            // Decrypted replies go through getBodyDecrypted and plain ones through Ktor's body();
            // both yield a ZNNoteCard.
            val data = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<ZNNoteCard>()
            } else {
                response.body<ZNNoteCard>()
            }

            onSuccess(
                SuccessResponse(
                    data,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    duration,
                    true,
                    100
                )
            )

        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }
}
