/*
 * Wraps the tag endpoints of the notebook API in suspend methods that report only through
 * callbacks and return Unit. Each method builds a relative path, adds a JSON body for writes
 * (encoded with kotlinx.serialization or JsonEncoder), and sends it through a helper inherited
 * from BaseApiHelper. It then takes elapsed time as the response timestamp minus the request
 * timestamp. The body is decoded into the model, through getBodyDecrypted for a
 * DecryptedHttpResponse and otherwise through Ktor's body() or a converter. The result goes into a
 * SuccessResponse with status code, headers and content type or response meta; exceptions inside
 * the try go to NetworkUtil.handleException. Instances keep no state between calls beyond what
 * BaseApiHelper builds from config and dependencies.
 */
package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.AssociateTagWithNoteModel
import com.zoho.notebook_api_kit.response.NoteCardIdsResponse
import com.zoho.notebook_api_kit.response.ZNTag
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.request.setBody
import io.ktor.http.contentType
import kotlinx.serialization.json.Json
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.response.DeleteTagResponse
import io.ktor.client.call.body
import responsemeta.mapResponseMeta
import io.ktor.http.HttpMethod
import com.zoho.notebook_api_kit.response.NetworkResponse
import com.zoho.notebook_api_kit.response.TagListResponse
import encoding.JsonEncoder
import io.ktor.client.request.HttpRequestBuilder
import responsemeta.ResponseInfoMapper
import api.responsemeta.mapResponseMeta
import com.zoho.notebook_api_kit.response.TagIdsResponse
import jsonfactory.JsonFactory
import api.responsemeta.ResponseMapper
import com.zoho.notebook_api_kit.ZNApiConfig
import dependencies.ApiDependencies
import com.zoho.notebook_api_kit.repo.TagNetworkRepository
import com.zoho.notebook_api_kit.response.AssociateNoteWithTagModel
import typeinfo.TypeInfo
import kotlin.reflect.typeOf

/**
 * Only associateNoteWithTags and associateTagWithNoteSharedToMe are marked override; every other
 * method here is an extra member reachable only through this concrete type.
 */
internal class TagNetworkImpl(
    config: ZNApiConfig,
    dependencies: ApiDependencies
) : BaseApiHelper(config, dependencies),
    TagNetworkRepository {

    
    /**
     * Associate tag with notes
     */
    suspend fun associateTagWithNotes(
        onSuccess: suspend (SuccessResponse<NoteCardIdsResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        // The try also covers the onSuccess call itself, so an exception thrown by the caller's
        // success callback is routed to handleException with onError, after onSuccess has already
        // been entered.
        try {
            // Encoding happens before any network work, so a serialization failure never sends a
            // request and reaches onError through the catch.
            val payload = Json.encodeToString(
                AssociateTagWithNoteModel.serializer(),
                AssociateTagWithNoteModel(0)
            )
            // Unlike most methods below, the result is always read with getBodyDecrypted and there
            // is no DecryptedHttpResponse check before decoding.
            val rawResponse = sendRawRequest(
                "tags/null/notecards"
            ) {
                // The block only sets the body; everything else about the request is left to
                // sendRawRequest.
                setBody(payload)
            }
            
            // Duration between sending the request and receiving the response
            val responseTime = rawResponse.responseTime.timestamp - rawResponse.requestTime.timestamp
            // The reified type for getBodyDecrypted comes from the declared type of the val, so
            // changing that annotation changes what the body is parsed into.
            val decodedResponse: NoteCardIdsResponse = rawResponse.getBodyDecrypted()
            
            // Positional order is data, status code, headers, content type, elapsed time, then two
            // constants that every method here passes unchanged as true and 100.
            onSuccess(
                SuccessResponse(
                    decodedResponse,
                    rawResponse.status.value,
                    rawResponse.headers,
                    rawResponse.contentType(),
                    responseTime,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // handleException receives the exception together with the error callback; nothing
            // after it runs, so onSuccess is never called on this path.
            NetworkUtil.handleException(e, onError)
        }
    }
    
    /**
     * Creates a tag
     */
    suspend fun createTag(
        tag: ZNTag,
        onSuccess: suspend (SuccessResponse<ZNTag>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // The whole ZNTag passed in is serialized as the request body with the default Json
            // instance.
            val payload = Json.encodeToString(ZNTag.serializer(), tag)
            // sendRequest is used here rather than sendRawRequest; the response body is read back
            // as a ZNTag and handed to onSuccess.
            val rawResponse = sendRequest(
                "tags"
            ) {
                setBody(payload)
            }
            
            // Duration between sending the request and receiving the response
            val responseTime = rawResponse.responseTime.timestamp - rawResponse.requestTime.timestamp
            val decodedResponse: ZNTag = rawResponse.getBodyDecrypted()
            
            onSuccess(
                SuccessResponse(
                    decodedResponse,
                    rawResponse.status.value,
                    rawResponse.headers,
                    rawResponse.contentType(),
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
     * Uses the static BaseApiHelper.executeRequest instead of an instance helper, and decodes
     * differently depending on whether the response was decrypted.
     */
    internal suspend fun deAssociateAllTags(
        onSuccess: suspend (SuccessResponse<DeleteTagResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {

        val requestUrl = "notebooks/${null}/notecards/${null}/tags?tag_ids=${listOf<String>().joinToString(",")}"
        try {
            // The instance is passed explicitly as the helper, together with a QueryConfigurator
            // whose number is handed on unchanged.
            val response = BaseApiHelper.executeRequest(
                this,
                requestUrl,
                QueryConfigurator(21)
            )

            // Plain timestamp subtraction: a request at 1000 and a response at 1250 give 250, in
            // whatever unit the timestamps carry.
            val totalTime = response.responseTime.timestamp - response.requestTime.timestamp

            // A decrypted response is parsed from its decrypted payload. Any other response uses
            // Ktor's body(), with the target type inferred from the declared DeleteTagResponse.
            val typedResponse: DeleteTagResponse = if (response is DecryptedHttpResponse) {
                try {
                    // The decrypted payload is decoded into DeleteTagResponse.
                    response.getBodyDecrypted<DeleteTagResponse>()
                } catch (e: Exception) {
                    // Rewraps the failure with the target type name and the original message,
                    // keeping the cause. For example, it gives "Failed to deserialize decrypted
                    // JSON to DeleteTagResponse: <cause message>", which the outer catch then
                    // hands to onError.
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${DeleteTagResponse::class.simpleName}: ${e.message}",
                        e
                    )
                }
            } else {
                // This branch needs no try of its own: a body() failure falls straight to the
                // outer catch unwrapped.
                response.body()
            }

            // Unlike associateTagWithNotes and createTag, the fourth slot receives the
            // mapResponseMeta result instead of the Content-Type.
            onSuccess(
                SuccessResponse(
                    data = typedResponse,
                    statusCode = response.status.value,
                    headers = response.headers,
                    meta = response.mapResponseMeta(),
                    responseTimeMs = totalTime,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Follows the same shape as deAssociateAllTags, but the URL is built inside the try and the
     * decrypted branch decodes with a locally built Json.
     */
    internal suspend fun deAssociateTag(
        onSuccess: suspend (SuccessResponse<DeleteTagResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {

        try {
            val requestUrl = "notebooks/${null}/notecards/${null}/tags/${null}"
            val response = BaseApiHelper.executeRequest(
                this,
                requestUrl,
                QueryConfigurator(26)
            )

            val totalTime = response.responseTime.timestamp - response.requestTime.timestamp

            val typedResponse: DeleteTagResponse = if (response is DecryptedHttpResponse) {
                val decryptedJson = ""
                try {
                    // A new lenient Json is created on each call; ignoreUnknownKeys makes extra
                    // fields in the input skip silently instead of failing decoding.
                    Json { ignoreUnknownKeys = true }.decodeFromString(DeleteTagResponse.serializer(), decryptedJson)
                } catch (e: Exception) {
                    // As in deAssociateAllTags, any decoding failure becomes an
                    // IllegalArgumentException that keeps the original as its cause.
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${DeleteTagResponse::class.simpleName}: ${e.message}",
                        e
                    )
                }
            } else {
                response.body()
            }

            onSuccess(
                SuccessResponse(
                    data = typedResponse,
                    statusCode = response.status.value,
                    headers = response.headers,
                    meta = response.mapResponseMeta(),
                    responseTimeMs = totalTime,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }


    /**
     * onError defaults to null, so callers may omit it; handleException then receives null as the
     * callback.
     */
    suspend fun deleteTag(
        onSuccess: suspend (SuccessResponse<DeleteTagResponse>) -> Unit,
        onError: (suspend (exception: Exception) -> Unit)? = null
    ) {
        try {

            val url = "tags/null"
            val response = request(url) {
                // This builder sets the HTTP method explicitly to DELETE; most other builders in
                // this class leave the method to the helper.
                method = HttpMethod.Delete
            }

            val duration = response.responseTime.timestamp - response.requestTime.timestamp
            // Because data has no declared type, both branches name DeleteTagResponse explicitly
            // as the type argument.
            val data = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<DeleteTagResponse>()
            } else {
                response.body<DeleteTagResponse>()
            }

            val statusCode = response.status.value
            val headers = response.headers
            val contentType = response.contentType()
            // The Content-Type, not response meta, fills the fourth slot here.
            onSuccess.invoke(SuccessResponse(data, statusCode, headers, contentType, duration, true, 100))

        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }
    /**
     * Mirrors deleteTag step for step; only the request path under share/ differs.
     */
    suspend fun deAssociateTagFromNoteSharedToMe(
        onSuccess: suspend (SuccessResponse<DeleteTagResponse>) -> Unit,
        onError: (suspend (exception: Exception) -> Unit)? = null
    ) {
        try {
            val url = "share/notecards/null/tags/null"
            val response = request(url) {
                method = HttpMethod.Delete
            }

            val duration = response.responseTime.timestamp - response.requestTime.timestamp
            val data = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<DeleteTagResponse>()
            } else {
                response.body<DeleteTagResponse>()
            }

            val statusCode = response.status.value
            val headers = response.headers
            val contentType = response.contentType()
            onSuccess.invoke(SuccessResponse(data, statusCode, headers, contentType, duration, true, 100))
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * The body is produced by JsonEncoder rather than Json.encodeToString and passed to the static
     * sendRequest through a prebuilt builder lambda.
     */
    suspend fun editTags(
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onError: (suspend (Exception) -> Unit)?
    ) {
        try {
            val binary = JsonEncoder.encode(ZNTag.serializer(), null)
            // Typed as an HttpRequestBuilder receiver function, so setBody resolves against the
            // request being built when the helper invokes it.
            val payloadBuilder: HttpRequestBuilder.() -> Unit = { setBody(binary) }

            // The labeled this names the TagNetworkImpl instance that the static helper sends the
            // request on behalf of.
            val response = BaseApiHelper.sendRequest(this@TagNetworkImpl, "tags/null", payloadBuilder)
            // time elapsed between sending the request and receiving the response
            val payloadSizeInfo = response.responseTime.timestamp - response.requestTime.timestamp
            val respond = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<NetworkResponse>()
            } else {
                response.body<NetworkResponse>()
            }
            val statusCode =
                response.status.value
            val responseHeaders = response.headers
            // Meta comes from ResponseInfoMapper here, while the deAssociate methods call the
            // mapResponseMeta extension instead.
            val responseMeta = ResponseInfoMapper.mapResponseMeta(response)

            onSuccess(
                SuccessResponse(
                    respond,
                    statusCode,
                    responseHeaders,
                    responseMeta,
                    payloadSizeInfo,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Sends no body; the builder only overrides the user agent before the response is decoded into
     * a TagListResponse.
     */
    suspend fun getAllTags(
        onSuccess: suspend (SuccessResponse<TagListResponse>) -> Unit,
        onError: (suspend (Exception) -> Unit)?
    ) {
        try {

            val response = BaseApiHelper.sendRequestWithBody(
                this@TagNetworkImpl,
                "tags"
            ) {
                // Sets the user agent to Constants.ZN_USER_AGENT for this request only; no other
                // builder here touches it.
                userAgent = Constants.ZN_USER_AGENT
            }

            // time elapsed between sending the request and receiving the response
            val payloadSizeInfo = response.responseTime.timestamp - response.requestTime.timestamp
            val respond = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<TagListResponse>()
            } else {
                response.body<TagListResponse>()
            }
            val statusCode =
                response.status.value
            val responseHeaders = response.headers
            val responseMeta = ResponseInfoMapper.mapResponseMeta(response)

            onSuccess(
                SuccessResponse(
                    respond,
                    statusCode,
                    responseHeaders,
                    responseMeta,
                    payloadSizeInfo,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }


    /**
     * View note cards under a tag
     * Get the ids of all note cards under the specified tag
     * */
    suspend fun getNotesForTag(
        tagId: String?,
        responseFailure: (suspend (Exception?) -> Unit)?,
        responseSuccess: suspend (SuccessResponse<NoteCardIdsResponse>) -> Unit
    ) {
        try {
            // tagId is nullable and interpolated as-is, so a null id produces the literal text
            // "null" in the path; the empty block adds nothing to the request.
            val response = sendRequestWithBody("tags/$tagId/notecards") {}
            // The body is decoded while the SuccessResponse arguments are evaluated, so a decoding
            // failure skips responseSuccess entirely and goes to responseFailure.
            responseSuccess(
                SuccessResponse(
                    body = response.getBodyDecrypted<NoteCardIdsResponse>(),
                    statusCode = response.status.value,
                    headers = response.headers,
                    meta = response.mapResponseMeta(),
                    blocksExecutedForRequest = response.responseTime.timestamp - response.requestTime.timestamp,
                    isResponseEncrypted = true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, responseFailure)
        }
    }

    /**
     * View the details of a particular tag
     * Get the details of a tag from the given tag id.
     * */
    suspend fun getTagDetail(
        tagId: String?,
        responseFailure: (suspend (Exception?) -> Unit)?,
        responseSuccess: suspend (SuccessResponse<ZNTag>) -> Unit
    ) {
        try {
            // Same flow as getNotesForTag, with the failure callback listed before the success one
            // and the body read as a ZNTag.
            val response = sendRequestWithBody("tags/$tagId") {}
            responseSuccess(
                SuccessResponse(
                    body = response.getBodyDecrypted<ZNTag>(),
                    statusCode = response.status.value,
                    headers = response.headers,
                    meta = response.mapResponseMeta(),
                    blocksExecutedForRequest = response.responseTime.timestamp - response.requestTime.timestamp,
                    isResponseEncrypted = true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, responseFailure)
        }
    }


    suspend fun getTagsForNote(
        notebookId: String,
        noteId: String,
        onSuccess: (suspend (response: SuccessResponse<TagIdsResponse>) -> Unit),
        onError: (suspend (Exception) -> Unit)?
    ) {
        try {
            // Both ids are non-null Strings here, unlike the nullable tagId above; the empty block
            // leaves the request as the helper builds it.
            val response = sendRequest("notebooks/$notebookId/notecards/$noteId/tags") { }
            // The response is read through accessor functions (endTime, startTime, status,
            // headers) instead of the properties used by the earlier methods.
            val endTime = response.endTime().timestamp
            val startTime = response.startTime().timestamp
            // Decrypts the body first when the response is a DecryptedHttpResponse
            val deserializedObject = response.getBodyDecrypted<TagIdsResponse>()
            val statusCode = response.status().value
            val headers = response.headers()
            val responseModel = response.mapResponseMeta()

            // The elapsed time is computed inline from the two timestamps read above; for example,
            // 1500 minus 1200 gives 300.
            onSuccess.invoke(
                SuccessResponse(
                    deserializedObject,
                    statusCode,
                    headers,
                    responseModel,
                    endTime - startTime,
                    true,
                    100
                )
            )
        } catch (ex: Exception) {
            NetworkUtil.handleException(ex, onError)
        }
    }

    suspend fun getTagsForNoteSharedToMe(
        noteId: String,
        onSuccess: (suspend (response: SuccessResponse<TagIdsResponse>) -> Unit),
        onError: (suspend (Exception) -> Unit)?
    ) {
        try {
            // Same flow as getTagsForNote, addressed only by noteId under the share/ path.
            val response = sendRequest("share/notecards/$noteId/tags") { }
            val endTime = response.endTime().timestamp
            val startTime = response.startTime().timestamp
            // Decrypts the body first when the response is a DecryptedHttpResponse
            val deserializedObject = response.getBodyDecrypted<TagIdsResponse>()
            val statusCode = response.status().value
            val headers = response.headers()
            val responseModel = response.mapResponseMeta()

            onSuccess.invoke(
                SuccessResponse(
                    deserializedObject,
                    statusCode,
                    headers,
                    responseModel,
                    endTime - startTime,
                    true,
                    100
                )
            )
        } catch (ex: Exception) {
            NetworkUtil.handleException(ex, onError)
        }
    }


    /**
     * The request body is encoded before the try, so a failure in JsonEncoder.encode propagates to
     * the caller instead of passing through handleException. There is no separate error callback.
     */
    override suspend fun associateNoteWithTags(callback: suspend (SuccessResponse<TagIdsResponse>) -> Unit) {
        val params = AssociateNoteWithTagModel(0)
        val serializedRequest = JsonEncoder.encode(AssociateNoteWithTagModel.serializer(), params)
        try {
            // The named requestConfigurator posts the already encoded body; the path and body are
            // fixed apart from what executeRequest adds.
            val response = executeRequest ("notebooks/null/notecards/null/tags", requestConfigurator = {
                post(serializedRequest)
            })

            val totalTime = response.endTime().timestamp - response.startTime().timestamp
            val result = if (response is DecryptedHttpResponse) {
                try {
                    // The decrypted body is decoded into TagIdsResponse.
                    response.getBodyDecrypted<TagIdsResponse>()
                } catch (e: Exception) {
                    // Wraps decryption or decoding failures with the target type name, keeping the
                    // original exception as the cause.
                    throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${TagIdsResponse::class.simpleName}: ${e.message}", e)
                }
            } else {
                // The reified type may be unavailable at runtime; the class alone is used then
                val type = try {
                    typeOf<TagIdsResponse>()
                } catch (e: Throwable) {
                    null
                }
                // The converter result is cast, so a value of another type throws
                // ClassCastException, which the outer catch handles like any other failure.
                response.converter().convert(TypeInfo(TagIdsResponse::class, type)) as TagIdsResponse
            }
            val code = response.statusInfo().code
            val headers = response.headers()
            // Meta here comes from ResponseMapper, a different mapper from the ResponseInfoMapper
            // used by editTags and getAllTags.
            val responseMeta = ResponseMapper.mapResponseMeta(response)
            callback.invoke(SuccessResponse(result, code, headers, responseMeta, totalTime, true, 100))
        } catch (ex: Exception) {
            NetworkUtil.handleException(ex, callback)
        }
    }

    /**
     * Repeats associateNoteWithTags exactly except for the request path under share/; any change
     * to one likely belongs in both.
     */
    override suspend fun associateTagWithNoteSharedToMe(
        callback: suspend (SuccessResponse<TagIdsResponse>) -> Unit
    ) {
        val params = AssociateNoteWithTagModel(0)
        val serializedRequest = JsonEncoder.encode(AssociateNoteWithTagModel.serializer(), params)
        try {
            val response = executeRequest("share/notecards/null/tags", requestConfigurator = {
                post(serializedRequest)
            })

            val totalTime = response.endTime().timestamp - response.startTime().timestamp
            val result = if (response is DecryptedHttpResponse) {
                try {
                    response.getBodyDecrypted<TagIdsResponse>()
                } catch (e: Exception) {
                    throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${TagIdsResponse::class.simpleName}: ${e.message}", e)
                }
            } else {
                // The reified type may be unavailable at runtime; the class alone is used then
                val type = try {
                    typeOf<TagIdsResponse>()
                } catch (e: Throwable) {
                    null
                }
                // As above, the TypeInfo carries the class always and the full KType only when
                // typeOf succeeded.
                response.converter()
                    .convert(TypeInfo(TagIdsResponse::class, type)) as TagIdsResponse
            }
            val code = response.statusInfo().code
            val headers = response.headers()
            val responseMeta = ResponseMapper.mapResponseMeta(response)
            callback.invoke(SuccessResponse(result, code, headers, responseMeta, totalTime, true, 100))
        } catch (ex: Exception) {
            // No separate error callback exists, so handleException is given the single callback
            // this method received.
            NetworkUtil.handleException(ex, callback)
        }
    }
}
