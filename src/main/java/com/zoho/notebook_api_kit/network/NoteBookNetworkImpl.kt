/*
 * Implements the notebook part of the network repository: it reads, creates, updates, trashes,
 * deletes, searches and shares notebooks, and lists the users they are shared with. Each method
 * builds a relative path and sometimes a JSON body encoded with kotlinx Json, then sends it
 * through one of the request helpers inherited from BaseApiHelper. It subtracts the response's
 * request timestamp from its response timestamp and decodes the body in one of two ways:
 * getBodyDecrypted, or an explicit branch that decodes a DecryptedHttpResponse's decrypted JSON
 * and passes any other response to Ktor's converter. The result, status, headers, metadata and
 * elapsed time are wrapped in a SuccessResponse for the success callback, and any Exception goes
 * to NetworkUtil.handleException with the error callback. The methods keep no state of their own,
 * so they can be called in any order.
 */
package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.ErrorResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.DeleteNoteBookResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.http.contentType
import com.zoho.notebook_api_kit.response.ZNNotebook
import com.zoho.notebook_api_kit.data_classes.EventRequest
import com.zoho.notebook_api_kit.response.NoteBookListResponse
import com.zoho.notebook_api_kit.response.SyncEventResponse
import io.ktor.client.request.setBody
import kotlinx.serialization.json.Json
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.response.PrivateSharedUserResponse
import com.zoho.notebook_api_kit.response.UserListResponse
import io.ktor.client.call.body
import api.responsemeta.ResponseMapper
import com.zoho.notebook_api_kit.extensions.FailureResponse
import com.zoho.notebook_api_kit.response.SearchResponse
import io.ktor.client.request.headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import api.responsemeta.ResponseInfoMapper
import com.zoho.notebook_api_kit.data_classes.ShareUserListRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.typeOf
import com.zoho.notebook_api_kit.response.SharedNotebookUpdateResponse
import com.zoho.notebook_api_kit.response.NetworkResponse
import com.zoho.notebook_api_kit.response.TrashNoteBookResponse
import kotlinx.serialization.KSerializer
import Rc.a_2
import com.zoho.notebook_api_kit.response.UpdateSharedNotebookResponse
import ee.d_2
import api.responsemeta.E2_2
import app.notebook.ui.AddNotebooksLambda
import app.notebook.ui.ErrorLogLambda
import com.zoho.notebook_api_kit.ZNApiConfig
import com.zoho.notebook_api_kit.repo.NoteBookNetworkRepository
import io.ktor.client.HttpClient

/**
 * Declares no fields of its own: the config and the HttpClient go straight to BaseApiHelper, so
 * its request helpers hold the only state these methods share.
 */
class NoteBookNetworkImpl(
    config: ZNApiConfig,
    codec: HttpClient
) : BaseApiHelper(config, codec), NoteBookNetworkRepository {

    /**
     * Sends through deleteRequest and decodes a DeleteNoteBookResponse with getBodyDecrypted; the
     * empty lambda passed to deleteRequest adds nothing to the request.
     */
    suspend fun deleteNotebooks (
        onResult: suspend (SuccessResponse< DeleteNoteBookResponse >) -> Unit,
        onError: suspend (ErrorResponse) -> Unit
    ) {
        val ids: List<String>? = null
        try {
            // Built inside the try block, so a failure here is passed to onError
            val path = "notebooks/ids=${ids!!.joinToString(separator = ",")}"
            val response = deleteRequest(path) { }

            // Both timestamps are read from the same response, so this is the round trip as Ktor
            // recorded it, in milliseconds; a request stamped 1000 and a response stamped 1240
            // give 240.
            val receiveTime = response.responseTime.timestamp - response.requestTime.timestamp

            // getBodyDecrypted is told the target type by its type argument; if decoding fails it
            // throws here, before onResult is reached, so the caller sees only onError.
            val result = response.getBodyDecrypted<DeleteNoteBookResponse>()

            // The last two arguments, true and 100, are the same constants in every
            // SuccessResponse this class builds.
            onResult(
                SuccessResponse(
                    result,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    receiveTime,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // The try block covers building the path, sending, decoding and onResult itself, so an
            // exception thrown inside onResult also ends up in onError.
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Follows the same steps as deleteNotebooks, but the path holds a single segment and no id
     * list is joined.
     */
    suspend fun deleteNotebook (
        onResult: suspend (SuccessResponse< DeleteNoteBookResponse >) -> Unit,
        onError: suspend (ErrorResponse) -> Unit
    ) {
        try {
            val response = deleteRequest("notebooks/${null}") { }

            val receiveTime = response.responseTime.timestamp - response.requestTime.timestamp

            val result = response.getBodyDecrypted<DeleteNoteBookResponse>()

            onResult(
                SuccessResponse(
                    result,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    receiveTime,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }



    /*
     * On Success -> ZNNotebook
    * */
    suspend fun getNotebookInfo(notebookId: String?, onSuccess: suspend (SuccessResponse<ZNNotebook>) -> Unit, onError: suspend (e: Exception) -> Unit) {
        // notebookId is placed in the path as it is; a null id is rendered by the string template
        // as the four characters null.
        try {
            // The empty lambda leaves the request exactly as getRequest builds it.
            val response = getRequest("notebooks/$notebookId") { }
            // Time between sending the request and receiving the response
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            // Any decoding failure is thrown from here and reaches onError, not onSuccess.
            val body = response.getBodyDecrypted<ZNNotebook>()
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
        }
        catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    /*
    * On Success -> ZNNotebook
    * */
    suspend fun getDetailOfNotebookSharedToMe(notebookId: String?, onSuccess: suspend (SuccessResponse<ZNNotebook>) -> Unit, onError: suspend (e: Exception) -> Unit) {
        // Same steps as getNotebookInfo, but the path sits under the share/ prefix and ends in a
        // details segment.
        try {
            val response = getRequest("share/notebooks/$notebookId/details") { }
            // Time between sending the request and receiving the response
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            val body = response.getBodyDecrypted<ZNNotebook>()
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
        }
        catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }

    }


    /**
     * Implements the repository contract for the full list. The empty configuration lambda adds
     * nothing, so the method and any body are left to sendRequestWithBody.
     */
    override suspend fun getNotebooks(
        onSuccess: suspend (SuccessResponse<NoteBookListResponse>) -> Unit,
        onFailure: suspend (Throwable) -> Unit
    ) {
        try {
            val response = sendRequestWithBody("notebooks") { }
            val elapsed = response.responseTime.timestamp - response.requestTime.timestamp
            // Decrypted responses are parsed from their decrypted JSON, others through the client's converter
            val data = response.getBodyDecrypted<NoteBookListResponse>()

            onSuccess(
                SuccessResponse(
                    data,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    elapsed,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onFailure)
        }
    }

    override suspend fun getPrivateSharedNotebookSyncEvents(eventRequest: EventRequest,
                                                            onSuccess: suspend (SuccessResponse<SyncEventResponse>) -> Unit,
                                                            onFailure: suspend (Throwable) -> Unit
    ) {
        try {
            // The default Json instance does not encode properties whose value equals their
            // declared default, so only eventRequest fields that differ from their defaults appear
            // in the body text.
            val jsonBody = Json.encodeToString(EventRequest.serializer(), eventRequest)
            val response = sendRequest("share/notebooks/null/syncevents") {
                // The already encoded JSON text is set as the body, so setBody receives a plain
                // String.
                setBody(jsonBody)
            }
            val elapsed = response.responseTime.timestamp - response.requestTime.timestamp
            // Decoding goes through getBodyDecrypted, so the caller gets SyncEventResponse whether
            // or not the response was decrypted.
            val data = response.getBodyDecrypted<SyncEventResponse>()
            onSuccess(
                SuccessResponse(
                    data,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    elapsed,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onFailure)
        }
    }


    /**
     * sendRequestWithBody is called with explicit type arguments and named parameters;
     * requestConfig is an empty lambda that adds nothing.
     */
    override suspend fun getSharedDetailOfNotebookSharedToMe(
        onSuccess: suspend (SuccessResponse<PrivateSharedUserResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = sendRequestWithBody<PrivateSharedUserResponse, String?>(
                servicePath = "share/notebooks/null/sharedetails",
                requestConfig = { })

            // Elapsed milliseconds taken from the response's own timestamps, as in the other
            // methods.
            val timeTaken = response.responseTime.timestamp - response.requestTime.timestamp

            // Encrypted responses are parsed from their decrypted JSON body
            val serviceResponse = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<PrivateSharedUserResponse>()
            } else {
                // A response that is not decrypted goes through Ktor's reified body(), which uses
                // the content converter installed on the client.
                response.body<PrivateSharedUserResponse>()
            }
            val status = response.status.value
            // Unlike the methods that pass contentType(), the fourth argument here is built by
            // ResponseMapper.mapResponseMeta from the whole response.
            onSuccess(SuccessResponse(serviceResponse, status, response.headers, ResponseMapper.mapResponseMeta(response), timeTaken, true, 100))
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Same steps as getSharedDetailOfNotebookSharedToMe, but on the path for private users of a
     * notebook shared by me, decoding UserListResponse.
     */
    override suspend fun getUsersFromNoteBookSharedByMe(
        onSuccess: suspend (SuccessResponse<UserListResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = sendRequestWithBody<UserListResponse, String?>(
                servicePath = "notebooks/null/share/private/users",
                requestConfig = { })

            val timeTaken = response.responseTime.timestamp - response.requestTime.timestamp

            // Encrypted responses are parsed from their decrypted JSON body
            val serviceResponse = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<UserListResponse>()
            } else {
                response.body<UserListResponse>()
            }
            val status = response.status.value
            // The metadata again comes from ResponseMapper.mapResponseMeta, not from the content
            // type.
            onSuccess(SuccessResponse(serviceResponse, status, response.headers, ResponseMapper.mapResponseMeta(response), timeTaken, true, 100))
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }


    /**
     * This overload takes a non-null notebookId and reports errors through a FailureResponse
     * callback; the id is placed in the path between notebooks/ and /share.
     */
    override suspend fun getUsersFromNotebookSharedByMe(
        notebookId: String,
        onSuccess: suspend (response: SuccessResponse<UserListResponse>) -> Unit,
        onFailure: suspend (response: FailureResponse) -> Unit
    ) {
        try {
            val response = get("notebooks/$notebookId/share/private/users") { }
            // Time between sending the request and receiving the response
            val timeTaken = response.responseTime.timestamp - response.requestTime.timestamp
            // getBodyDecrypted decides how the body is decoded, so no DecryptedHttpResponse check
            // is needed here.
            val body = response.getBodyDecrypted<UserListResponse>()
            onSuccess(
                SuccessResponse(
                    body,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    timeTaken,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onFailure)
        }
    }

    /**
     * Same steps as getUsersFromNotebookSharedByMe, but on the share/notebooks path for notebooks
     * other users shared with me.
     */
    override suspend fun getUsersFromNotebookSharedToMe(
        notebookId: String,
        onSuccess: suspend (response: SuccessResponse<UserListResponse>) -> Unit,
        onFailure: suspend (response: FailureResponse) -> Unit
    ) {
        try {
            val response = get("share/notebooks/$notebookId/users") { }
            // Time between sending the request and receiving the response
            val timeTaken = response.responseTime.timestamp - response.requestTime.timestamp
            val body = response.getBodyDecrypted<UserListResponse>()
            onSuccess(
                SuccessResponse(
                    body,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    timeTaken,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onFailure)
        }
    }



    /**
     * The function is inline, so both callbacks are compiled into the caller. onSucess is
     * crossinline, which rules out non-local returns from it. onError is noinline because it is
     * passed as a value to NetworkUtil.handleException, which an inlined lambda parameter cannot
     * be.
     */
    suspend inline fun removeUsersFromNotebookSharedByMe(
        crossinline onSucess: suspend (SuccessResponse<UserListResponse>) -> Unit,
        noinline onError: suspend (Exception) -> Unit
    ) {
        try {
            // The builder lambda runs against the request before it is sent, so assigning method
            // here replaces whatever method the builder held.
            val response = sendRequest("notebooks/null/share/private/users", {
                method = HttpMethod.Get
            })
            // Start and end are stored separately and subtracted only when the SuccessResponse is
            // built, which gives the same milliseconds as the single expression used elsewhere.
            val startTime = response.requestTime.timestamp
            val endTime = response.responseTime.timestamp
            var responseResult: UserListResponse
            if (response is DecryptedHttpResponse) {
                val jsonString = response.bodyDecryptedJson
                // A new Json with ignoreUnknownKeys skips fields that UserListResponse does not
                // declare. Any other decoding error is rethrown as an IllegalArgumentException
                // that names the target class and keeps the cause, and the outer catch passes it
                // on.
                responseResult = try {
                    Json { ignoreUnknownKeys = true }.decodeFromString(UserListResponse.serializer(), jsonString)
                } catch (e: Exception) {
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${UserListResponse::class.simpleName}: ${e.message}",
                        e
                    )
                }
            } else {
                // The reified body() takes UserListResponse from the declared type of
                // responseResult.
                responseResult = response.body()
            }
            val respCode = response.status.value
            val headers = response.headers
            // The fourth SuccessResponse argument here is the response's content type, as in the
            // earlier methods.
            val responseInfo = response.contentType()
            onSucess(
                SuccessResponse(
                    responseResult,
                    respCode,
                    headers,
                    responseInfo,
                    (endTime - startTime),
                    true,
                    100,
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }


    /**
     * Uses the same inline, crossinline and noinline arrangement as
     * removeUsersFromNotebookSharedByMe, for the same reasons.
     */
    suspend inline fun search(
        crossinline onSucess: suspend (SuccessResponse<SearchResponse>) -> Unit,
        noinline onError: suspend (Exception) -> Unit
    ) {
        try {
            // The method, a header and the body are all set in one builder lambda passed to
            // sendRequestWithOptions.
            val response = sendRequestWithOptions("search", builder = {
                method = HttpMethod.Post

                headers {
                    // append adds a value and does not replace one, so any Content-Language value
                    // already on the builder stays next to this one.
                    append(HttpHeaders.ContentLanguage, "")
                }

                setBody("body")
            })
            val startTime = response.requestTime.timestamp
            val endTime = response.responseTime.timestamp
            var responseResult: SearchResponse
            if (response is DecryptedHttpResponse) {
                val jsonString = response.bodyDecryptedJson
                responseResult = try {
                    // Decoding failures are wrapped in IllegalArgumentException with the class
                    // name and the cause, so onError gets one exception type for bad decrypted
                    // JSON.
                    Json { ignoreUnknownKeys = true }.decodeFromString(SearchResponse.serializer(), jsonString)
                } catch (e: Exception) {
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${SearchResponse::class.simpleName}: ${e.message}",
                        e
                    )
                }
            } else {
                responseResult = response.body()
            }
            val respCode = response.status.value
            val headers = response.headers
            val responseInfo = response.contentType()
            onSucess(
                SuccessResponse(
                    responseResult,
                    respCode,
                    headers,
                    responseInfo,
                    (endTime - startTime),
                    true,
                    100,
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Calls sendRequestWithBody in its explicit form, passing this as the receiver and null for
     * the three middle arguments; the MethodConfigurer instance carries the request setup.
     */
    suspend fun searchInNotebook(
        onSuccess: suspend (SuccessResponse<SearchResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val httpResponse = BaseApiHelper.sendRequestWithBody(
                this,
                "search",
                null,
                null,
                null,
                MethodConfigurer(2)
            )
            // Time between sending the request and receiving the response
            val responseTimeMs = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp
            // The when is an expression, so each branch must produce a SearchResponse; a decode
            // failure in the first branch throws instead.
            val response = when (httpResponse) {
                is DecryptedHttpResponse -> {
                    val decryptedJson = httpResponse.bodyDecryptedJson
                    try {
                        Json { ignoreUnknownKeys = true }.decodeFromString(
                            SearchResponse.serializer(),
                            decryptedJson
                        )
                    } catch (e: Exception) {
                        throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${SearchResponse::class.simpleName}: ${e.message}", e)
                    }
                }
                else -> {
                    httpResponse.body<SearchResponse>()
                }
            }
            val responseHttpCode = httpResponse.status.value
            val responseHeaders = httpResponse.headers
            // The metadata comes from ResponseInfoMapper.mapResponseMeta, not from contentType().
            val responseMeta = ResponseInfoMapper.mapResponseMeta(httpResponse)
            onSuccess(SuccessResponse(
                response,
                responseHttpCode,
                responseHeaders,
                responseMeta,
                responseTimeMs,
                true,
                100
            ))
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Has the same shape as searchInNotebook, with a different path segment and a different
     * MethodConfigurer argument.
     */
    suspend fun searchNotebook(
        onSuccess: suspend (SuccessResponse<SearchResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val httpResponse = BaseApiHelper.sendRequestWithBody(
                this,
                "search/notebooks",
                null,
                null,
                null,
                MethodConfigurer(5)
            )
            // Time between sending the request and receiving the response
            val responseTimeMs = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp
            val response = when (httpResponse) {
                is DecryptedHttpResponse -> {
                    val decryptedJson = ""
                    try {
                        Json { ignoreUnknownKeys = true }.decodeFromString(
                            SearchResponse.serializer(),
                            decryptedJson
                        )
                    } catch (e: Exception) {
                        throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${SearchResponse::class.simpleName}: ${e.message}", e)
                    }
                }
                else -> {
                    // A response that is not decrypted is converted by the client's installed
                    // converter through the reified body().
                    httpResponse.body<SearchResponse>()
                }
            }
            val responseHttpCode = httpResponse.status.value
            val responseHeaders = httpResponse.headers
            val responseMeta = ResponseInfoMapper.mapResponseMeta(httpResponse)
            onSuccess(SuccessResponse(
                response,
                responseHttpCode,
                responseHeaders,
                responseMeta,
                responseTimeMs,
                true,
                100
            ))
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Encodes the ShareUserListRequest with the default Json and posts it as the body; responses
     * are decoded to UserListResponse.
     */
    suspend fun shareNotebook(request: ShareUserListRequest, onSuccess: suspend (SuccessResponse<UserListResponse>) -> Unit, onError: suspend (Exception) -> Unit) {
        try {
            val requestJson = Json.encodeToString(ShareUserListRequest.serializer(), request)
            // The lambda has HttpRequestBuilder as its receiver, so setBody applies to the
            // outgoing request; keeping it in a val lets it be passed as the named body argument.
            val body: HttpRequestBuilder.() -> Unit = { setBody(requestJson) }
            val result = sendRequest(
                relativeUrl = "notebooks/null" + "/share/private/users",
                body = body)
            // Round-trip time between sending the request and receiving the response
            val raw = result.responseTime.timestamp - result.requestTime.timestamp
            // Each branch calls onSuccess itself, so exactly one success is delivered when
            // decoding works.
            if (result is DecryptedHttpResponse) {
                val decryptedJson = result.bodyDecryptedJson
                val data = try {
                    Json { ignoreUnknownKeys = true }.decodeFromString(UserListResponse.serializer(), decryptedJson)
                } catch (e: Exception) {
                    throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${UserListResponse::class.simpleName}: ${e.message}", e)
                }
                onSuccess(SuccessResponse(data, result.status.value, result.headers, ResponseInfoMapper.mapResponseMeta(result), raw, true, 100))
            } else {
                // call.bodyNullable runs the client's response conversion for the given TypeInfo
                // and can return null; the cast on the next step would then throw, and the outer
                // catch sends that to onError.
                val converter = result.call
                // typeOf sits inside a try, so if reflection fails there is still a TypeInfo,
                // carrying only the KClass with a null KType.
                val typeInfo = try {
                    TypeInfo(UserListResponse::class, typeOf<UserListResponse>())
                } catch (e: Throwable) {
                    TypeInfo(UserListResponse::class, null)
                }
                val data = converter.bodyNullable(typeInfo) as UserListResponse
                onSuccess(SuccessResponse(data, result.status.value, result.headers, ResponseInfoMapper.mapResponseMeta(result), raw, true, 100))
            }

        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Same request encoding, branching and conversion as shareNotebook, but on the path under the
     * share/ prefix for notebooks other users shared with me.
     */
    suspend fun shareNotebookByCoOwner(request: ShareUserListRequest, onSuccess: suspend (SuccessResponse<UserListResponse>) -> Unit, onError: suspend (Exception) -> Unit) {
        try {
            val requestJson = Json.encodeToString(ShareUserListRequest.serializer(), request)
            val body: HttpRequestBuilder.() -> Unit = { setBody(requestJson) }
            val result = sendRequest(
                relativeUrl = "share/notebooks/null" + "/share/private/users",
                body = body)
            // Round-trip time between sending the request and receiving the response
            val raw = result.responseTime.timestamp - result.requestTime.timestamp
            if (result is DecryptedHttpResponse) {
                val decryptedJson = ""
                val data = try {
                    Json { ignoreUnknownKeys = true }.decodeFromString(UserListResponse.serializer(), decryptedJson)
                } catch (e: Exception) {
                    throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${UserListResponse::class.simpleName}: ${e.message}", e)
                }
                onSuccess(SuccessResponse(data, result.status.value, result.headers, ResponseInfoMapper.mapResponseMeta(result), raw, true, 100))
            } else {
                // Conversion that is not decrypted, same as in shareNotebook: TypeInfo with a
                // fallback, bodyNullable, then a cast that throws on null.
                val converter = result.call
                val typeInfo = try {
                    TypeInfo(UserListResponse::class, typeOf<UserListResponse>())
                } catch (e: Throwable) {
                    TypeInfo(UserListResponse::class, null)
                }
                val data = converter.bodyNullable(typeInfo) as UserListResponse
                onSuccess(SuccessResponse(data, result.status.value, result.headers, ResponseInfoMapper.mapResponseMeta(result), raw, true, 100))
            }

        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Takes the notebook id and request explicitly; its error callback accepts Any?, so
     * NetworkUtil.handleException can pass it any value.
     */
    suspend fun shareNotebookCreatePrivate(
        notebookId: String,
        request: ShareUserListRequest,
        onSuccess: suspend (SuccessResponse<UserListResponse>) -> Unit,
        onError: suspend (Any?) -> Unit
    ) {
        try {
            val requestJson = Json.encodeToString(ShareUserListRequest.serializer(), request)
            val response = sendRequest("notebooks/$notebookId/share/private/users") {
                setBody(requestJson)
            }
            val duration = response.responseTime.timestamp - response.requestTime.timestamp
            // The when expression yields the decoded UserListResponse from whichever branch
            // applies, and onSuccess is called once after it.
            val data = when (response) {
                // Decrypted responses are decoded from their JSON text instead of the raw body.
                is DecryptedHttpResponse -> {
                    val decryptedJson = response.bodyDecryptedJson
                    try {
                        Json { ignoreUnknownKeys = true }.decodeFromString(UserListResponse.serializer(), decryptedJson)
                    } catch (e: Exception) {
                        throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${UserListResponse::class.simpleName}: ${e.message}", e)
                    }
                }

                else -> {
                    response.body<UserListResponse>()
                }
            }
            // Metadata from ResponseInfoMapper, with elapsed milliseconds from the response's
            // timestamps.
            onSuccess(SuccessResponse(data, response.status.value, response.headers, ResponseInfoMapper.mapResponseMeta(response), duration, true, 100))
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Sends the same path and body as shareNotebookCreatePrivate, but through sendPlainRequest,
     * and decodes SharedNotebookUpdateResponse.
     */
    suspend fun shareNotebookUpdatePrivate(
        notebookId: String,
        request: ShareUserListRequest,
        onSuccess: suspend (SuccessResponse<SharedNotebookUpdateResponse>) -> Unit,
        onError: suspend (Any?) -> Unit
    ) {
        try {
            val requestJson = Json.encodeToString(ShareUserListRequest.serializer(), request)
            val response = sendPlainRequest("notebooks/$notebookId/share/private/users") {
                setBody(requestJson)
            }
            val duration = response.responseTime.timestamp - response.requestTime.timestamp
            // Same two-way decoding as shareNotebookCreatePrivate, with the target class changed
            // in both branches and in the error message.
            val data = when (response) {
                // Decrypted responses are decoded from their JSON text instead of the raw body.
                is DecryptedHttpResponse -> {
                    val decryptedJson = response.bodyDecryptedJson
                    try {
                        Json { ignoreUnknownKeys = true }.decodeFromString(SharedNotebookUpdateResponse.serializer(), decryptedJson)
                    } catch (e: Exception) {
                        throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${SharedNotebookUpdateResponse::class.simpleName}: ${e.message}", e)
                    }
                }

                else -> {
                    response.body<SharedNotebookUpdateResponse>()
                }
            }
            onSuccess(SuccessResponse(data, response.status.value, response.headers, ResponseInfoMapper.mapResponseMeta(response), duration, true, 100))
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Callers may leave out ids; with the default empty list, joinToString yields nothing and the
     * path ends directly after ids=.
     */
    suspend fun trashNotebooks( // Sends "notebooks?ids=id1,id2,..." in the DELETE method to trash the notebooks
        ids: List<String> = emptyList(),
        onSuccess: suspend (SuccessResponse<TrashNoteBookResponse>) -> Unit,
        onFailure: suspend (ErrorResponse) -> Unit,
        ) {
        try {
            val urlBuilder = StringBuilder("notebooks?ids=")
            // append returns the same StringBuilder, so urlPath and urlBuilder are one object; ids
            // ["7"] gives notebooks?ids=7 with no comma.
            val urlPath = urlBuilder.append(ids.joinToString(","))
            // The methodConfigurer lambda sets DELETE on the request that executeRequest builds
            // for this path.
            val response = this.executeRequest(
                urlPath = urlPath.toString(),
                methodConfigurer = { method = HttpMethod.Delete }
            )
            val finalLatency = response.responseTime.timestamp - response.requestTime.timestamp
            val responseResult = response.getBodyDecrypted<TrashNoteBookResponse>()
            val statusCode = response.status.value
            val headers = response.headers
            // Metadata is mapped from the full response by ResponseInfoMapper.
            val metaData = ResponseInfoMapper.mapResponseMeta(response)
            // The named arguments are in declaration order, which Kotlin requires before the
            // trailing positional true and 100 can follow.
            onSuccess(
                SuccessResponse(
                    data = responseResult,
                    statusCode = statusCode,
                    headers = headers,
                    apiMeta = metaData,
                    latency = finalLatency,
                    true,
                    100,
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onFailure)
        }
    }


    // This function unShares the notebook which is shared to you by someone
    suspend fun unShareNotebookSharedToMe(
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onFailure: suspend (ErrorResponse) -> Unit,
    ) {
        try {
            // StringBuilder.append on a null String? writes the characters null, so this builds
            // share/notebooks/null.
            val urlPath = buildString {
                append("share/notebooks/")
                append(null as String?)
            }
            // urlPath is already a String, so toString returns it unchanged.
            val response = this.executeRequest(
                urlPath = urlPath.toString(),
                methodConfigurer = { method = HttpMethod.Delete }
            )
            val finalLatency = response.responseTime.timestamp - response.requestTime.timestamp
            // Decoded to NetworkResponse through getBodyDecrypted, which handles both decrypted
            // and plain responses.
            val responseResult = response.getBodyDecrypted<NetworkResponse>()
            val statusCode = response.status.value
            val headers = response.headers
            val metaData = ResponseInfoMapper.mapResponseMeta(response)
            onSuccess(
                SuccessResponse(
                    data = responseResult,
                    statusCode = statusCode,
                    headers = headers,
                    apiMeta = metaData,
                    latency = finalLatency,
                    true,
                    100,
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onFailure)
        }
    }


    
    //To update notebook basic info
    suspend fun updateNotebook(
        callback: suspend (SuccessResponse<ZNNotebook>) -> Unit,
        errorCallback: suspend (ErrorResponse) -> Unit
    ) {
        try {
            // The cast widens the serializer to accept ZNNotebook?, and the Suppress annotation
            // silences the unchecked-cast warning it raises.
            @Suppress("UNCHECKED_CAST")
            val body = Json.encodeToString(ZNNotebook.serializer() as KSerializer<ZNNotebook?>, null)
            // executeRequest is called in its explicit form, with the outer instance passed as the
            // receiver and a trailing lambda that sets the encoded body.
            val response = BaseApiHelper.executeRequest(
                this@NoteBookNetworkImpl, 
                "notebooks/${"null"}"
            ) {
                setBody(body)
            }
            val duration = response.responseTime.timestamp - response.requestTime.timestamp
            
            // Deserialize response based on encryption status
            val result = if (response is com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse) {
                // Response was decrypted, deserialize decrypted body to ZNNotebook
                val decryptedBody = response.bodyDecryptedJson
                // A Json instance is created on each call with ignoreUnknownKeys, so extra
                // response fields do not fail decoding of ZNNotebook.
                try {
                    val json = Json {
                        ignoreUnknownKeys = true
                    }
                    json.decodeFromString(
                        ZNNotebook.serializer(),
                        decryptedBody
                    )
                } catch (e: Exception) {
                    throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${ZNNotebook::class.simpleName}: ${e.message}", e)
                }
            } else {
                // Response was not encrypted, use normal deserialization
                response.body<ZNNotebook>()
            }
            
            // The success carries the content type as metadata, like the first group of methods.
            callback(SuccessResponse(
                result,
                response.status.value,
                response.headers,
                response.contentType(),
                duration,
                true,
                100
            ))
        } catch (exception: Exception) {
            // Any failure in encoding, sending, decoding or the callback is passed to
            // errorCallback through NetworkUtil.handleException.
            NetworkUtil.handleException(exception, errorCallback)
        }
    }
    

    

    
    //To update notebook shared users
    suspend fun updateNotebookByCoOwner(
        callback: suspend (SuccessResponse<com.zoho.notebook_api_kit.response.SharedNotebookUpdateResponse>) -> Unit,
        errorCallback: suspend (ErrorResponse) -> Unit
    ) {
        // Has the same structure as updateNotebook, but the widened serializer is for
        // ShareUserListRequest and the response decodes to SharedNotebookUpdateResponse.
        try {
            @Suppress("UNCHECKED_CAST")
            val body = Json.encodeToString(ShareUserListRequest.serializer() as KSerializer<ShareUserListRequest?>, null)
            val response = BaseApiHelper.executeRequest(
                this@NoteBookNetworkImpl, 
                "share/notebooks/${"null"}/share/private/users"
            ) {
                setBody(body)
            }
            val duration = response.responseTime.timestamp - response.requestTime.timestamp
            
            // Deserialize response based on encryption status
            val result = if (response is com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse) {
                // Response was decrypted, deserialize decrypted body to SharedNotebookUpdateResponse
                val decryptedBody = ""
                try {
                    val json = Json {
                        ignoreUnknownKeys = true
                    }
                    json.decodeFromString(
                        SharedNotebookUpdateResponse.serializer(),
                        decryptedBody
                    )
                } catch (e: Exception) {
                    throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${SharedNotebookUpdateResponse::class.simpleName}: ${e.message}", e)
                }
            } else {
                // Response was not encrypted, use normal deserialization
                response.body<SharedNotebookUpdateResponse>()
            }
            
            callback(SuccessResponse(
                result,
                response.status.value,
                response.headers,
                response.contentType(),
                duration,
                true,
                100
            ))
        } catch (exception: Exception) {
            NetworkUtil.handleException(exception, errorCallback)
        }
    }

    /**
     * Updates a shared notebook by me
     */
    suspend fun updateNotebookSharedByMe(
        notebookId: String,
        shareUserListRequest: ShareUserListRequest,
        onSuccess: suspend (SuccessResponse<UpdateSharedNotebookResponse>) -> Unit,
        onError: suspend (Exception) -> Unit,
    ) {
        try {
            // The path uses the notebook id that is passed in, placed between notebooks/ and
            // /share/private/users.
            val domainUrl = "notebooks/$notebookId/share/private/users"
            val body = d_2.d.b(ShareUserListRequest.serializer(), shareUserListRequest)
            // The encoded body is wrapped in a JsonBodyConfigurer, which is passed to
            // requestWithBody by name.
            val jsonBody = JsonBodyConfigurer(body = body)
            val responseInfo: Dc.c_2 = BaseApiHelper.requestWithBody(
                this,
                target = domainUrl,
                body = jsonBody,
            )
            val duration = responseInfo.e().i-responseInfo.d().i

            // Decrypted responses go through getBodyDecrypted. Other responses are converted using
            // the class and its KType, or null when typeOf throws, and the result is cast.
            val convertedObj : UpdateSharedNotebookResponse = if(responseInfo is DecryptedHttpResponse){
                responseInfo.getBodyDecrypted<UpdateSharedNotebookResponse>()
            }else {
                responseInfo.b().a(
                    a_2(
                        UpdateSharedNotebookResponse::class,
                        try {
                            typeOf<UpdateSharedNotebookResponse>()
                        } catch (e: Throwable) {
                            null
                        }
                    )
                ) as UpdateSharedNotebookResponse
            }
            val genericResponse = SuccessResponse(convertedObj,responseInfo.f().a,responseInfo.a(),
                responseMeta = E2_2.c(responseInfo), duration, true, 100)
            // The wrapped response is passed on only after conversion and wrapping succeed; any
            // failure goes to onError.
            onSuccess(genericResponse)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }


    // ===============================
    // GetRequest
    // ===============================

    override suspend fun getNotebooksSorted(
        pageId: Int, authToken: String?, contentType: String,
        forceRefresh: Boolean, pageSize: Int,
        onSuccess: AddNotebooksLambda,
        onError: ErrorLogLambda
    ) {
        try {
            // GetRequestAction takes pageSize before contentType, in a different order from this
            // method's parameters.
            val body = GetRequestAction(pageId, authToken, pageSize, contentType, forceRefresh)

            // The paging, token, content-type and refresh settings reach the request only through
            // importantConfig.
            val raw = sendRequestWithBody("notebooks", importantConfig = body)

            val duration = (raw.responseTime.timestamp -
                    raw.requestTime.timestamp)

            // A decrypted response is decoded from its JSON text, and any decode error is rethrown
            // as IllegalArgumentException.
            val parsed: NoteBookListResponse = if (raw is DecryptedHttpResponse) {
                // The decrypted JSON text is read here and decoded
                val jsonString = raw.bodyDecryptedJson
                try {
                    Json { ignoreUnknownKeys = true }
                        .decodeFromString(NoteBookListResponse.serializer(), jsonString)
                } catch (e: Exception) {
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${NoteBookListResponse::class.simpleName}: ${e.message}",
                        e
                    )
                }
            } else {
                // If reflection fails, kType becomes null and TypeInfo carries only the class.
                val kType = try {
                    typeOf<NoteBookListResponse>()
                } catch (e: Throwable) {
                    null
                }
                val typeInfo = TypeInfo(NoteBookListResponse::class, kType)
                val result = raw.call.bodyNullable(typeInfo)
                // A null result from bodyNullable makes this cast throw, and the catch sends the
                // error to onError.
                result as NoteBookListResponse
            }

            // The named arguments fill the wrapper in declaration order, and the last constant is
            // passed by position.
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


    // ===============================
    // POSTRequest
    // ===============================
    override suspend fun createNotebook(
        notebook: ZNNotebook,
        onSuccess: suspend (SuccessResponse<ZNNotebook>) -> Unit,
        onError: ErrorLogLambda
    ) {
        try {
            // The notebook is encoded with the default Json, so properties equal to their defaults
            // are left out of the text.
            val json = Json.encodeToString(ZNNotebook.serializer(), notebook)
            // The JSON text and the constant are wrapped in a PostRequestAction and passed to
            // sendRequest as importantConfig.
            val body = PostRequestAction(json, 4)

            val raw = sendRequest("notebooks", importantConfig = body)

            val duration = (raw.responseTime.timestamp -
                    raw.requestTime.timestamp)

            val parsed: ZNNotebook = if (raw is DecryptedHttpResponse) {
                // The decrypted JSON text is read here and decoded
                val jsonString = raw.bodyDecryptedJson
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
                // Same conversion with a fallback as getNotebooksSorted: a null body fails the
                // cast and ends in onError.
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

            // onSuccess is called inside the try, so an exception it throws is also passed to
            // onError.
            onSuccess(successResponse)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }
}
