/*
 * Wraps the note card endpoints of a REST API as suspend functions built on the helpers inherited
 * from BaseApiHelper. Most methods send one HTTP request with an optional kotlinx.serialization
 * JSON body. They then take the round trip from Ktor's request and response timestamps and read
 * the reply into a typed model. When the reply is a DecryptedHttpResponse the model is read
 * through the decryption path, otherwise through Ktor's body(). Results reach the caller only
 * through callbacks: a SuccessResponse for the success case, and NetworkUtil.handleException or
 * handleError with the error callback for failures. The class declares no fields of its own, so
 * the methods share no mutable state here and need no particular call order.
 */
package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.data_classes.MoveCopyRequest
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.ErrorResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.ZNNoteCard
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.contentType
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.response.MindMapResponse
import com.zoho.notebook_api_kit.response.NoteCardRequest
import compression.CompressionStatusHolder
import io.ktor.http.HttpMethod
import kotlinx.serialization.SerializationStrategy
import api.responsemeta.ResponseMapper
import com.zoho.notebook_api_kit.data_classes.NoteCardSharingRequest
import com.zoho.notebook_api_kit.response.NoteCardSharingResponse
import com.zoho.notebook_api_kit.response.NoteCardStatusResponse
import com.zoho.notebook_api_kit.extensions.ResponseType
import com.zoho.notebook_api_kit.extensions.toSuccessTextResponse
import com.zoho.notebook_api_kit.response.NetworkResponse
import com.zoho.notebook_api_kit.response.NoteCardListResponse
import responsemeta.getResponseMeta
import api.responsemeta.ResponseInfoMapper
import com.zoho.notebook_api_kit.response.NoteActivitiesResponse
import Rc.a_2
import com.zoho.notebook_api_kit.data_classes.ResourceIdsRequest
import com.zoho.notebook_api_kit.extensions.decryptedJsonConfig
import com.zoho.notebook_api_kit.response.NoteSizeByIdListResponse
import api.responsemeta.E2_2
import api.jsonfactory.H6_2
import kotlin.reflect.typeOf
import responsemeta.ResponseInfoMapper
import com.zoho.notebook_api_kit.response.VersionListResponse
import com.zoho.notebook_api_kit.response.PrivateSharedUserResponse
import com.zoho.notebook_api_kit.response.UserListResponse
import com.zoho.notebook_api_kit.response.WriteLockClientDetails
import com.zoho.notebook_api_kit.response.WriteLockResponse
import com.zoho.notebook_api_kit.util.NetworkUtil.handleException
import io.ktor.client.request.accept
import io.ktor.http.ContentType
import com.zoho.notebook_api_kit.data_classes.MergeNoteCardRequest
import com.zoho.notebook_api_kit.response.APICustomSortResponse
import com.zoho.notebook_api_kit.response.APIMoveRequestParam
import kotlinx.serialization.builtins.nullable
import com.zoho.notebook_api_kit.data_classes.UpdateOrPushNoteRequest
import com.zoho.notebook_api_kit.response.APIMoveNoteInGroupRequest
import com.zoho.notebook_api_kit.response.VersionNoteRequest
import com.zoho.notebook_api_kit.response.WriterResponse
import com.zoho.notebook_api_kit.data_classes.ShareUserListRequest
import com.zoho.notebook_api_kit.response.OrgShareModel
import kotlinx.serialization.KSerializer
import ee.d_2
import com.zoho.notebook_api_kit.ZNApiConfig
import com.zoho.notebook_api_kit.repo.NoteCardNetworkRepository
import dependencies.ApiDependencies

/**
 * Implements NoteCardNetworkRepository on top of BaseApiHelper, which receives the same config and
 * dependencies. The methods marked override belong to the repository contract. The others are
 * additional public or internal operations that follow the same request, decode and callback
 * pattern.
 */
public class NoteCardNetworkImpl(config: ZNApiConfig, apiDependencies: ApiDependencies) :
    BaseApiHelper(config, apiDependencies),
    NoteCardNetworkRepository {


    /**
     * Posts a MoveCopyRequest built from its default constructor as JSON and delivers the decoded
     * ZNNoteCard to callback. Any exception thrown while sending, decoding or inside callback
     * itself goes to NetworkUtil.handleException with errorCallback.
     */
    suspend fun copyNote(
            notorId:String,
            notebookId:String,
            cardId:String,
            originId:String,
            destinationId:String,
            callback: suspend (SuccessResponse<ZNNoteCard?>) -> Unit,
            errorCallback: suspend (ErrorResponse) -> Unit
    ) {
        try {
            // MoveCopyRequest() takes all constructor defaults. The default Json configuration
            // omits properties equal to their defaults unless a property is marked @EncodeDefault,
            // so the encoded text can be as small as {}.
            val requestBody = Json.encodeToString(MoveCopyRequest())
            // The request builder only attaches the pre-encoded JSON string; no content type or
            // method override is set in this block.
            val response: HttpResponse = client.post {
                setBody(requestBody)
            }
            // Time between sending the request and receiving the response
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            // The response's runtime type picks the decoder. A DecryptedHttpResponse goes through
            // getBodyDecrypted. Anything else goes through Ktor's body(), which for a model class
            // relies on a body transformer such as ContentNegotiation being installed on the
            // client.
            val body: ZNNoteCard = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<ZNNoteCard>()
            } else {
                response.body<ZNNoteCard>()
            }
            // The callback is called inside the try block, so an exception raised by the caller's
            // own callback is caught below and reported to errorCallback as if the request had
            // failed.
            callback(
                    SuccessResponse(
                            body,
                            response.status.value,
                            response.headers,
                            response.contentType(),
                            responseTime,
                            true
                    )
            )
        } catch (e: Exception) {
            // Catching Exception also catches kotlinx.coroutines' CancellationException, so a
            // cancelled coroutine lands here too and is passed on with errorCallback.
            NetworkUtil.handleException(e, errorCallback)
        }
    }

    /**
     * Follows copyNote step for step: a default MoveCopyRequest is posted and the ZNNoteCard read
     * from the reply goes to callback. Failures go to errorCallback through
     * NetworkUtil.handleException.
     */
    suspend fun copyNoteSharedToMe(
            notorId:String,
            notebookId:String,
            cardId:String,
            originId:String,
            destinationId:String,
            sharedId:String,callback: suspend (SuccessResponse<ZNNoteCard?>) -> Unit,
            errorCallback: suspend (ErrorResponse) -> Unit) {
        try {
            val requestBody = Json.encodeToString(MoveCopyRequest())
            val response: HttpResponse = client.post {
                setBody(requestBody)
            }
            // Time between sending the request and receiving the response
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            // Same decoder choice as in copyNote: the decrypting extension for
            // DecryptedHttpResponse, otherwise Ktor's typed body read.
            val body: ZNNoteCard = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<ZNNoteCard>()
            } else {
                response.body<ZNNoteCard>()
            }
            // The flag passed last is fixed at true here; the wrapper is built only after decoding
            // succeeded.
            callback(
                    SuccessResponse(
                            body,
                            response.status.value,
                            response.headers,
                            response.contentType(),
                            responseTime,
                            true
                    )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, errorCallback)
        }
    }


    /**
     * @param onSuccess receives the [SuccessResponse] wrapping the parsed [MindMapResponse]
     * @param onFailure receives any exception thrown while requesting, parsing or in [onSuccess]
     * @return Unit
     */
    suspend fun createMindMap(
        onSuccess: suspend (SuccessResponse<MindMapResponse>) -> Unit,
        onFailure: (suspend (Exception) -> Unit)? = null
    ) {
        try {
            // sendRequest receives the relative path and a builder that only switches the method
            // to POST. No body is attached, so the server gets an empty POST.
            val response = sendRequest("notecards" + "/${null}" + "/mindmap",
                                                    httpRequest = {
                        method = HttpMethod.Post
                    })

            // Ktor stamps requestTime and responseTime as GMTDate values whose timestamp is epoch
            // milliseconds. A request stamped at 1,000 and answered at 1,240 gives a duration of
            // 240.
            val duration = response.responseTime.timestamp - response.requestTime.timestamp
            // Fixed flag that fills the sixth SuccessResponse argument; it never varies in this
            // method.
            val cloakMode = true

            // Handle decryption and response parsing
            val responseBody: MindMapResponse = if (response is DecryptedHttpResponse) {
                // Decrypted responses carry their body as JSON text that is deserialized here
                val responseBodyDecryptedJson = response.decodedJsonString
                // A fresh Json with ignoreUnknownKeys lets extra fields that MindMapResponse does
                // not declare pass without error. Malformed text or a missing required field still
                // throws and is rewrapped below.
                try {
                    val response: MindMapResponse = Json { ignoreUnknownKeys = true }
                        .decodeFromString(MindMapResponse.serializer(), responseBodyDecryptedJson)
                    response
                } catch (e: Exception) {
                    // The rewrapped message names the target type and keeps the original exception
                    // as cause, e.g. "Failed to deserialize decrypted JSON to MindMapResponse:
                    // <reason>". The outer catch then hands it to onFailure.
                    throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${MindMapResponse::class.simpleName}: ${e.message}", e)
                }
            } else {
                // response.call.body reads through the underlying HttpClientCall, the same route
                // Ktor's response.body takes.
                response.call.body<MindMapResponse>()
            }

            // The result of checkCompressionStatus fills the fourth SuccessResponse slot, where
            // most sibling methods pass the content type or mapped response meta.
            val isCompressed = CompressionStatusHolder.checkCompressionStatus(response)

            // Arguments are positional: body, HTTP status code, headers, compression flag,
            // duration, cloakMode and the fixed value 100.
            val onSuccessFunction = SuccessResponse(
                responseBody,
                response.status.value,
                response.headers,
                isCompressed,
                duration,
                cloakMode,
                100
            )

            onSuccess.invoke(onSuccessFunction)
        } catch (e: Exception) {
            // onFailure defaults to null and is forwarded unchanged; NetworkUtil decides what a
            // missing handler means.
            NetworkUtil.handleException(e, onFailure)
        }
    }

    /**
     * @param body NoteCardRequest 
     * @param onSuccess receives the [SuccessResponse] wrapping the created [ZNNoteCard]
     * @param onFailure receives any exception thrown while requesting, parsing or in [onSuccess]
     * @return Unit
     */
    suspend fun createNote(
        body: NoteCardRequest,
        onSuccess: suspend (SuccessResponse<ZNNoteCard>) -> Unit,
        onFailure: (suspend (Exception) -> Unit)? = null
    ) {
        try {
            // The caller's NoteCardRequest is encoded with its generated serializer. Under the
            // default Json configuration, properties left at their default values are not written.
            val requestBody = Json.encodeToString(NoteCardRequest.serializer(), body)
            // The POST carries the encoded request as its body. The path is assembled by string
            // concatenation before sendRequest is called.
            val response = sendRequest("notebooks" + "/${null}" + "/notecards",
                                httpRequest = {
                        method = HttpMethod.Post
                        setBody(requestBody)
                    })

            // Elapsed milliseconds between the two Ktor timestamps, e.g. 8,050 minus 8,000 gives
            // 50.
            val duration = response.responseTime.timestamp - response.requestTime.timestamp
            val cloakMode = true

            // Handle decryption and response parsing
            val responseBody: ZNNoteCard = if (response is DecryptedHttpResponse) {
                // Decrypted responses carry their body as JSON text that is deserialized here
                val responseBodyDecryptedJson = response.decodedJsonString
                // Decoding uses the explicit ZNNoteCard.serializer() on the decrypted text, so no
                // reified type lookup is involved on this branch.
                try {
                    val response: ZNNoteCard = Json { ignoreUnknownKeys = true }
                        .decodeFromString(ZNNoteCard.serializer(), responseBodyDecryptedJson)
                    response
                } catch (e: Exception) {
                    throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${ZNNoteCard::class.simpleName}: ${e.message}", e)
                }
            } else {
                // Non-decrypted replies are read as ZNNoteCard through the call's typed body read.
                response.call.body<ZNNoteCard>()
            }

            // Compression status is taken from the same response object, after the body has
            // already been consumed.
            val isCompressed = CompressionStatusHolder.checkCompressionStatus(response)

            val onSuccessFunction = SuccessResponse(
                responseBody,
                response.status.value,
                response.headers,
                isCompressed,
                duration,
                cloakMode,
                100
            )

            onSuccess.invoke(onSuccessFunction)
        } catch (e: Exception) {
            // A deserialization failure from the decrypted branch arrives here as an
            // IllegalArgumentException, like any transport error.
            NetworkUtil.handleException(e, onFailure)
        }
    }


    /**
     * Creates a new note inside a collection that has been shared with the
     * authenticated user.
     *
     * @param onSuccess callback invoked with the success response containing the created notecard data
     * @param onError callback invoked when the request fails
     */
    suspend fun createNoteInsideCollectionSharedToMe(
        onSuccess: suspend (SuccessResponse<ZNNoteCard>) -> Unit,
        onError: (suspend (Exception) -> Unit)? = null
    ) {
        // Sends a request to the collection sharing path with a JSON body and wraps the ZNNoteCard
        // in a SuccessResponse with mapped response meta.
        try {
            val request: NoteCardRequest? = null
            @Suppress("UNCHECKED_CAST")
            val jsonPayload = Json.encodeToString(
                NoteCardRequest.serializer() as SerializationStrategy<NoteCardRequest?>,
                request
            )

            // The trailing lambda configures the request and sets only the body; the method used
            // is whatever sendRequest applies.
            val response = sendRequest("share/collections/null/notecards") {
                setBody(jsonPayload)
            }
            val endTime = response.responseTime.timestamp
            val startTime = response.requestTime.timestamp
            // Plain subtraction of epoch milliseconds, e.g. 5,300 minus 5,000 gives 300.
            val timeTaken = endTime - startTime

            // getBodyDecrypted is applied without first testing for DecryptedHttpResponse, which
            // leaves the choice between decryption and a plain read to that extension.
            val noteCard = response.getBodyDecrypted<ZNNoteCard>()
            // ResponseMapper.mapResponseMeta derives the meta value from the whole response. It
            // fills the slot that many other methods fill with contentType().
            val responseMeta = ResponseMapper.mapResponseMeta(response)

            // Named arguments precede the positional true and 100, which stay valid because each
            // sits in its own parameter position.
            onSuccess(SuccessResponse(
                data = noteCard,
                statusCode = response.status.value,
                headers = response.headers,
                meta = responseMeta,
                timeTaken = timeTaken,
                true,
                100,
            ))
        } catch (e: Exception) {
            // onError may be null; the exception is passed on with it regardless.
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Creates a new note inside a notebook that has been shared with the
     * authenticated user.
     *
     * @param onSuccess callback invoked with the success response containing the created notecard data
     * @param onError callback invoked when the request fails
     */
    suspend fun createNoteInsideNoteBookSharedToMe(
        onSuccess: suspend (SuccessResponse<ZNNoteCard>) -> Unit,
        onError: (suspend (Exception) -> Unit)? = null
    ) {
        // Identical to createNoteInsideCollectionSharedToMe apart from targeting the shared
        // notebook path instead of the shared collection path.
        try {
            val request: NoteCardRequest? = null
            @Suppress("UNCHECKED_CAST")
            val jsonPayload = Json.encodeToString(
                NoteCardRequest.serializer() as SerializationStrategy<NoteCardRequest?>,
                request
            )

            // Only the body is configured; the request otherwise keeps sendRequest's own setup.
            val response = sendRequest("share/notebooks/null/notecards") {
                setBody(jsonPayload)
            }
            val endTime = response.responseTime.timestamp
            val startTime = response.requestTime.timestamp
            val timeTaken = endTime - startTime

            // Same undiscriminated decrypting read as in the collection variant.
            val noteCard = response.getBodyDecrypted<ZNNoteCard>()
            val responseMeta = ResponseMapper.mapResponseMeta(response)

            onSuccess(SuccessResponse(
                data = noteCard,
                statusCode = response.status.value,
                headers = response.headers,
                meta = responseMeta,
                timeTaken = timeTaken,
                true,
                100,
            ))
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }


    /**
     * Posts a NoteCardSharingRequest to the public share path of a card and reports the
     * NoteCardSharingResponse. onError is declared before onSuccess, so a trailing lambda at the
     * call site binds to onSuccess.
     */
    suspend fun createPublicShareLinkByCoOwner(
        noteCardId: String,
        request: NoteCardSharingRequest,
        onError: suspend (Exception) -> Unit,
        onSuccess: suspend (SuccessResponse<NoteCardSharingResponse>) -> Unit
    ) {
        try {
            // The sharing request is encoded exactly as the caller built it.
            val requestBody = Json.encodeToString(NoteCardSharingRequest.serializer(), request)
            // noteCardId is interpolated directly, e.g. id 42 gives
            // share/notecards/42/share/public; the helper post supplies the method.
            val response = post("share/notecards/$noteCardId/share/public") {
                setBody(requestBody)
            }
            // Time between sending the request and receiving the response
            val latency = response.responseTime.timestamp - response.requestTime.timestamp
            // Decrypts the body when the response is a DecryptedHttpResponse, else reads it as is
            val data = response.getBodyDecrypted<NoteCardSharingResponse>()
            // The success wrapper uses the content type as meta, which may be null when the reply
            // has no Content-Type header.
            onSuccess(
                SuccessResponse(
                    data,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    latency,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // Exceptions from encoding, sending, decoding or from onSuccess itself all go to
            // onError here.
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Sends a DELETE for notecards/{noteCardId} and reports the NoteCardStatusResponse. As in
     * createPublicShareLinkByCoOwner, onError precedes onSuccess.
     */
    suspend fun deleteCommittedNote(
        noteCardId: String,
        onError: suspend (Exception) -> Unit,
        onSuccess: suspend (SuccessResponse<NoteCardStatusResponse>) -> Unit
    ) {
        try {
            // The delete helper's builder lambda adds nothing, so the request carries only what
            // the helper itself sets.
            val response = delete("notecards/$noteCardId") { }
            // Time between sending the request and receiving the response
            val latency = response.responseTime.timestamp - response.requestTime.timestamp
            // Decrypts the body when the response is a DecryptedHttpResponse, else reads it as is
            val data = response.getBodyDecrypted<NoteCardStatusResponse>()
            // Status, headers, content type and latency are taken from the same response the body
            // was read from.
            onSuccess(
                SuccessResponse(
                    data,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    latency,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }


    /**
     * Issues a DELETE through request() and decodes a NoteCardStatusResponse. The decoder is
     * chosen by the response's runtime type.
     */
    suspend fun deleteNote(
        onSuccess: suspend (SuccessResponse<NoteCardStatusResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // request() takes the path and a builder; the builder here only switches the method to
            // DELETE.
            val response = request(
                "notebooks/null/notecards/null",
                {
                    method = HttpMethod.Delete
                }
            )
            
            // Time between sending the request and receiving the response
            val durationMs = response.responseTime.timestamp - response.requestTime.timestamp
            // On the decrypted branch the decoded JSON text is parsed directly with an explicit
            // serializer rather than through Ktor's body().
            val parsedBody: NoteCardStatusResponse = if (response is DecryptedHttpResponse) {
                val decryptedJsonString = response.decodedJsonString
                try {
                    // ignoreUnknownKeys lets the reply carry fields that NoteCardStatusResponse
                    // does not declare.
                    val json = Json { ignoreUnknownKeys = true }
                    json.decodeFromString(NoteCardStatusResponse.serializer(), decryptedJsonString)
                } catch (e: Exception) {
                    // Any decoding failure becomes an IllegalArgumentException naming
                    // NoteCardStatusResponse, which the outer catch passes to onError.
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${NoteCardStatusResponse::class.simpleName}: ${e.message}", e
                    )
                }
            } else {
                // Plain replies are read by Ktor into NoteCardStatusResponse through the client's
                // body transformation.
                response.body<NoteCardStatusResponse>()
            }
    
            // Named arguments are used here, with durationMs carrying the millisecond round trip
            // computed above.
            val successResponse = SuccessResponse(
                responseBody = parsedBody,
                statusCode = response.status.value,
                headers = response.headers,
                contentType = response.contentType(),
                durationMs = durationMs,
                isCacheHit = true,
                priority = 100
            )
                    // onSuccess runs inside the try block, so its own exceptions are also reported
                    // to onError.
                    onSuccess( successResponse)
        }
        catch (e: Exception){
            NetworkUtil.handleException(e, onError)
        }
    }
    /**
     * Same flow as deleteNote, aimed at the organisation sharing sub-path of the card.
     */
    suspend fun deleteOrgShare(
        onSuccess: suspend (SuccessResponse<NoteCardStatusResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = request(
                "notebooks/null/notecards/null/share/org",
                {
                    // Only the HTTP method is configured, so the DELETE goes out without a body.
                    method = HttpMethod.Delete
                }
            )
            
            // Time between sending the request and receiving the response
            val durationMs = response.responseTime.timestamp - response.requestTime.timestamp
            val parsedBody: NoteCardStatusResponse = if (response is DecryptedHttpResponse) {
                val decryptedJsonString = ""
                try {
                    val json = Json { ignoreUnknownKeys = true }
                    json.decodeFromString(NoteCardStatusResponse.serializer(), decryptedJsonString)
                } catch (e: Exception) {
                    throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${NoteCardStatusResponse::class.simpleName}: ${e.message}", e)
                }
            } else {
                // Non-decrypted replies are deserialized by Ktor into NoteCardStatusResponse.
                response.body<NoteCardStatusResponse>()
            }
            
            // The wrapper gets the same fixed flag and value as deleteNote.
            val successResponse = SuccessResponse(
                responseBody = parsedBody,
                statusCode = response.status.value,
                headers = response.headers,
                contentType = response.contentType(),
                durationMs = durationMs,
                isCacheHit = true,
                priority = 100
            )
            onSuccess( successResponse)        }
        catch (e: Exception){
            // Transport, decoding and callback failures all reach onError through this single
            // catch.
            NetworkUtil.handleException(e, onError)
        }
    }


    /**
     * Repository override that sends a request with an empty builder to the public share path of a
     * card shared to the user and reports a NetworkResponse. Failures go to
     * NetworkUtil.handleError rather than handleException.
     */
    override suspend fun deletePublicShareLinkByCoOwner(
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val apiPath = "share/notecards/null/share/public"
            // The empty trailing lambda leaves the request exactly as sendRequest configures it.
            val response = sendRequest(apiPath) { }
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            val body: NetworkResponse = if (response is DecryptedHttpResponse) {
                val decryptedJson = ""
                try {
                    Json { ignoreUnknownKeys = true }
                        .decodeFromString(NetworkResponse.serializer(), decryptedJson)
                } catch (e: Exception) {
                    // The message is built by concatenation, e.g. "Failed to deserialize decrypted
                    // JSON to NetworkResponse: <reason>", with the original exception kept as
                    // cause.
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to " +
                            NetworkResponse::class.simpleName + ": " + e.message,
                        e
                    )
                }
            } else {
                // body() takes its type argument from the declared type NetworkResponse of the
                // enclosing val.
                response.body()
            }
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
            // handleError is a separate NetworkUtil entry point from the handleException used by
            // most methods here; it also receives the exception and the error callback.
            NetworkUtil.handleError(e, onError)
        }
    }

    /**
     * Repository override with the same shape as deletePublicShareLinkByCoOwner. It targets the
     * share path of a note in a notebook and decodes a NoteCardSharingResponse.
     */
    override suspend fun deleteShareOptionsNote(
        onSuccess: suspend (SuccessResponse<NoteCardSharingResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val apiPath = "notebooks/null/notecards/null/share"
            // No request configuration is added beyond what sendRequest applies.
            val response = sendRequest(apiPath) { }
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            val body: NoteCardSharingResponse = if (response is DecryptedHttpResponse) {
                val decryptedJson = ""
                try {
                    Json { ignoreUnknownKeys = true }
                        .decodeFromString(NoteCardSharingResponse.serializer(), decryptedJson)
                } catch (e: Exception) {
                    // Failures while decoding the decrypted text are rewrapped with the
                    // NoteCardSharingResponse type name.
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to " +
                            NoteCardSharingResponse::class.simpleName + ": " + e.message,
                        e
                    )
                }
            } else {
                // Plain replies take the inferred NoteCardSharingResponse type from the val
                // declaration.
                response.body()
            }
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
            // Like its sibling override, errors are routed through handleError.
            NetworkUtil.handleError(e, onError)
        }
    }

    /**
     * Fetches note content as text. ResponseType.STRING tells sendRequestWithBody to keep the body
     * as a string, and toSuccessTextResponse builds the SuccessResponse<String> for onSuccess, so
     * no JSON model decoding happens here.
     */
    override suspend fun downloadNote(
        onSuccess: suspend (SuccessResponse<String>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val apiPath = "notebooks/null/notecards/null"
            // The empty trailing lambda leaves the request spec at its defaults.
            val response = sendRequestWithBody(
                apiPath,
                responseAs = ResponseType.STRING,
            ) { }
            // The response and onSuccess are handed to toSuccessTextResponse together; the wrapper
            // is assembled there.
            response.toSuccessTextResponse(onSuccess)
        } catch (e: Exception) {
            NetworkUtil.handleError(e, onError)
        }
    }


    /**
     * Takes no parameters. The text response goes to toSuccessTextResponse with null in place of a
     * callback, and exceptions go to handleException with null, so this method delivers nothing
     * back to its caller.
     */
    suspend fun downloadNoteFromVersion(

        ) {
            try {
                // Named arguments select the version path, request the body as a string and pass
                // an empty request spec.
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

    /**
     * Same as downloadNoteFromVersion, but on the version path of a card shared to the user.
     */
    suspend fun downloadNoteFromVersionSharedToMe(

        ) {
            try {
                // The string body is passed to toSuccessTextResponse without a callback.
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

    /**
     * Same text download without callbacks, for the note content of a card shared to the user.
     */
    suspend fun downloadNoteSharedToMe(

        ) {
            try {
                // Only the path differs from the two version download methods above.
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

    /**
     * Requests notebooks/allnotecards with an empty request spec and builds a SuccessResponse of
     * NoteCardListResponse for a callback held in a local val.
     */
    suspend fun getAllFavoriteNotes(

        ) {
            val onSuccess: (suspend (SuccessResponse<NoteCardListResponse>) -> Unit)? = null
            try {
                // getUri and getRequestSpec are passed by name; the default response type of
                // sendRequestWithBody applies here.
                val response = sendRequestWithBody(
                    getUri = "notebooks/allnotecards",
                    getRequestSpec = {}
                )
                // Elapsed milliseconds between the Ktor request and response timestamps.
                val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
                val body: NoteCardListResponse = if (response is DecryptedHttpResponse) {
                    // The decrypted body is taken as empty text here
                    val decryptedJson = ""
                    try {
                        Json { ignoreUnknownKeys = true }
                            .decodeFromString(NoteCardListResponse.serializer(), decryptedJson)
                    } catch (exception: Exception) {
                        throw IllegalArgumentException(
                            "Failed to deserialize decrypted JSON to " +
                                NoteCardListResponse::class.simpleName + ": " + exception.message,
                            exception
                        )
                    }
                } else {
                    // Plain replies are deserialized by Ktor into NoteCardListResponse.
                    response.body<NoteCardListResponse>()
                }
                // Positional order is body, status code, headers, content type, elapsed time, true
                // and 100.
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
                // Exceptions are forwarded with null in place of a handler.
                NetworkUtil.handleException(exception, null)
            }
        }


    /** Requests notebooks/allnotecards. */
    suspend fun getAllNotes(onError: (suspend (Exception) -> Unit)? = null, onSuccess: suspend (SuccessResponse<NoteCardListResponse>) -> Unit) {
        try {
            // endPoint is passed by name, and the empty trailing lambda leaves the request as
            // sendRequestWithBody builds it.
            val downloadResponse = sendRequestWithBody(endPoint = "notebooks/allnotecards") { }
            // Round trip in milliseconds, e.g. stamps 2,000 and 2,180 give 180.
            val latency = downloadResponse.responseTime.timestamp - downloadResponse.requestTime.timestamp
            val isSuccess = true //response successful or not
            val statusCode = downloadResponse.status.value
            // The decrypting extension is applied to every reply without a DecryptedHttpResponse
            // check.
            val data: NoteCardListResponse = downloadResponse.getBodyDecrypted<NoteCardListResponse>()
            val responseHeaders = downloadResponse.headers
            // Despite its name, responseMeta holds the response content type, which Ktor returns
            // as null when no Content-Type header was sent.
            val responseMeta = downloadResponse.contentType()

            // Positional order is data, status code, headers, content type, latency, the success
            // flag and 100.
            onSuccess(SuccessResponse(data, statusCode, responseHeaders, responseMeta, latency, isSuccess, 100))
        }
        catch (e: Exception) {
            // onError defaults to null and is forwarded as is.
            NetworkUtil.handleException(e, onError)
        }
    }

    /** Requests notebooks/allnotecards. */
    suspend fun getAllSharedNotes(onError: (suspend (Exception) -> Unit)? = null, onSuccess: suspend (SuccessResponse<NoteCardListResponse>) -> Unit) {
        try {
            // Sends the same request as getAllNotes, to the same path and with the same decoding.
            val downloadResponse = sendRequestWithBody(endPoint = "notebooks/allnotecards") { }
            val latency = downloadResponse.responseTime.timestamp - downloadResponse.requestTime.timestamp
            val isSuccess = true //response successful or not
            val statusCode = downloadResponse.status.value
            // The decrypted or plain read is left entirely to getBodyDecrypted.
            val data: NoteCardListResponse = downloadResponse.getBodyDecrypted<NoteCardListResponse>()
            val responseHeaders = downloadResponse.headers
            val responseMeta = downloadResponse.contentType()

            // The wrapper is built exactly as in getAllNotes.
            onSuccess(SuccessResponse(data, statusCode, responseHeaders, responseMeta, latency, isSuccess, 100))
        }
        catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }


    /**
     * Retrieves the details of the note shared to the current user.
     */
    suspend fun getDetailsOfNoteSharedToMe(
        onException: (suspend (Exception) -> Unit)? = null,
        onSuccess: (suspend (SuccessResponse<ZNNoteCard>) -> Unit)
    ) {
        try {
            // The endpoint is a fixed literal; no identifier is taken from the caller.
            val endPoint = "share/notecards/null/details"

            val response = sendRequestWithBody(
                endPoint = endPoint
            ) { }

            // let only scopes the response as it; the block's result is discarded.
            response.let {
                val timeTaken = it.responseTime.timestamp - it.requestTime.timestamp
                // HttpStatusCode.value is already an Int in Ktor, so toInt() leaves it unchanged.
                // Meta comes from the getResponseMeta extension rather than the content type.
                val successResponse = SuccessResponse(
                    responseObject = it.getBodyDecrypted<ZNNoteCard>(),
                    responseCode = it.status.value.toInt(),
                    responseHeaders = it.headers,
                    responseMeta = it.getResponseMeta(),
                    timeTaken = timeTaken,
                    status = true,
                    100
                )
                onSuccess(successResponse)
            }

        } catch (e: Exception) {
            // onException defaults to null and is passed through unchanged.
            NetworkUtil.handleException(e, onException)
        }
    }

    /**
     * Retrieves the mindmap of a notecard.
     */
    suspend fun getMindMap(
        onException: (suspend (Exception) -> Unit)? = null,
        onSuccess: (suspend (SuccessResponse<MindMapResponse>) -> Unit)
    ) {
        try {
            // Fixed literal endpoint, requested with an empty configuration block.
            val endPoint = "notecards/null/mindmap"

            val response = sendRequestWithBody(
                endPoint = endPoint
            ) { }

            response.let {
                val timeTaken = it.responseTime.timestamp - it.requestTime.timestamp
                // The body is read by getBodyDecrypted inside the constructor call, so a decoding
                // failure prevents the wrapper from being built and jumps to the catch.
                val successResponse = SuccessResponse(
                    responseObject = it.getBodyDecrypted<MindMapResponse>(),
                    responseCode = it.status.value.toInt(),
                    responseHeaders = it.headers,
                    responseMeta = it.getResponseMeta(),
                    timeTaken = timeTaken,
                    status = true,
                    100
                )
                onSuccess(successResponse)
            }

        } catch (e: Exception) {
            // Decoding and callback failures both end up here.
            NetworkUtil.handleException(e, onException)
        }
    }


    /**
     * Builds the activity path of a note inside a notebook, requests it with the
     * GET_NOTEBOOK_ACTIVITIES request spec, and delivers a NoteActivitiesResponse with mapped
     * meta.
     */
    suspend fun getNoteActivities(
        notebookId: String,
        noteId: String,
        onSuccess: suspend (SuccessResponse<NoteActivitiesResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // e.g. notebookId nb1 and noteId n9 give notebooks/nb1/notecards/n9/activity.
            val url = "notebooks/$notebookId/notecards/$noteId/activity"
            // The explicit Unit type argument and the cast to HttpResponse make the timing and
            // status members usable below. A result of another runtime type would raise
            // ClassCastException, which the catch handles.
            val httpResponse = sendRequestWithBody<Unit>(
                endPoint = url,
                requestSpecAction = { requestSpec(RequestType.GET_NOTEBOOK_ACTIVITIES) }
            ) as HttpResponse
            val responseTimeInMillis =
                httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp
            val body = if (httpResponse is DecryptedHttpResponse) {
                // On the decrypted path the body is first read as a String and then decoded with
                // this method's own Json configuration.
                val decryptedJson = httpResponse.getBodyDecrypted<String>()
                val json = Json { ignoreUnknownKeys = true }
                try {
                    // ignoreUnknownKeys from the local Json lets extra fields in the activity JSON
                    // pass.
                    json.decodeFromString(NoteActivitiesResponse.serializer(), decryptedJson)
                } catch (e: Exception) {
                    throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${NoteActivitiesResponse::class.simpleName}: ${e.message}", e)
                }
            }else {
                httpResponse.body<NoteActivitiesResponse>()
            }
            val statusCode = httpResponse.status.value
            val headers = httpResponse.headers
            // ResponseInfoMapper.mapResponseMeta derives the meta value from the whole
            // HttpResponse.
            val metaData = ResponseInfoMapper.mapResponseMeta(httpResponse)

            // Named arguments lead, followed by the positional true and 100 used by all success
            // wrappers here.
            onSuccess(
                SuccessResponse(
                    body = body,
                    statusCode = statusCode,
                    headers = headers,
                    metaData = metaData,
                    responseTimeInMillis = responseTimeInMillis,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // Catches failures from sending, the cast, decoding and onSuccess alike.
            NetworkUtil.handleException(e, onError)
        }

    }

    /**
     * Same flow as getNoteActivities, for a card shared to the user, using the
     * GET_NOTE_ACTIVITIES_FROM_SHARE_TO_ME request spec.
     */
    suspend fun getNoteActivitiesFromNoteShareToMe(
        noteId: String,
        onSuccess: suspend (SuccessResponse<NoteActivitiesResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // e.g. noteId n9 gives share/notecards/n9/activity.
            val url = "share/notecards/$noteId/activity"
            // The request is cast to HttpResponse for the same reason as in getNoteActivities.
            val httpResponse = sendRequestWithBody<Unit>(
               endPoint =  url,
                requestSpecAction = { requestSpec(RequestType.GET_NOTE_ACTIVITIES_FROM_SHARE_TO_ME) }
            ) as HttpResponse
            val responseTimeInMillis =
                httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp

            val body = if (httpResponse is DecryptedHttpResponse) {
                // The decrypted text is read as a String before decoding, as in getNoteActivities.
                val decryptedJson = httpResponse.getBodyDecrypted<String>()
                val json = Json { ignoreUnknownKeys = true }
                try {
                    json.decodeFromString(NoteActivitiesResponse.serializer(), decryptedJson)
                } catch (e: Exception) {
                    throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${NoteActivitiesResponse::class.simpleName}: ${e.message}", e)
                }
            } else {
                httpResponse.body<NoteActivitiesResponse>()
            }
            val statusCode = httpResponse.status.value
            val headers = httpResponse.headers
            // Meta is mapped from the full response.
            val metaData = ResponseInfoMapper.mapResponseMeta(httpResponse)

            onSuccess(
                SuccessResponse(
                    body = body,
                    statusCode = statusCode,
                    headers = headers,
                    metaData = metaData,
                    responseTimeInMillis = responseTimeInMillis,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }


    /**
     * Requests the details path of a note card and reports a ZNNoteCard; onError is typed to
     * accept Any?.
     */
    suspend fun getNoteDetail(
        callback: suspend (SuccessResponse<ZNNoteCard>) -> Unit,
        onError: suspend (Any?) -> Unit
    ) {
        try {
            val response = sendRequestWithBody("notecards/" + "null" + "/details")
            val timeTaken = response.e().i - response.d().i
            // The decoding branch is chosen by whether the response is a DecryptedHttpResponse.
            val result = if (response is DecryptedHttpResponse) {
                try {
                    H6_2.a(decryptedJsonConfig).a(ZNNoteCard.serializer(), "")
                } catch (e: Exception) {
                    // A failure on the decrypted branch is rethrown with the ZNNoteCard type name
                    // and reaches onError through the outer catch.
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${ZNNoteCard::class.simpleName}: ${e.message}",
                        e
                    )
                }
            } else {
                // typeOf<ZNNoteCard>() is wrapped so any Throwable it raises becomes null instead
                // of failing the read. The read result is cast to ZNNoteCard, and a mismatch
                // raises ClassCastException.
                response.b().a(
                    a_2(
                        ZNNoteCard::class,
                        try { typeOf<ZNNoteCard>() } catch (e: Throwable) { null }
                    )
                ) as ZNNoteCard
            }
            callback(
                SuccessResponse(
                    result,
                    response.f().a,
                    response.a(),
                    E2_2.c(response),
                    timeTaken,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // Any exception from the steps above is forwarded with onError.
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Reports a NoteSizeByIdListResponse through callback, or an exception through onError.
     */
    suspend fun getNoteSizeForNoteIDs(
        callback: suspend (SuccessResponse<NoteSizeByIdListResponse>) -> Unit,
        onError: suspend (Any?) -> Unit
    ) {
        try {
            val json = ee.d_2.d
            ResourceIdsRequest()
            // Building the request always fails here, so the error handler receives the exception
            val response: Dc.c_2 = throw NullPointerException()

            val timeTaken = response.e().i - response.d().i
            val result = if (response is DecryptedHttpResponse) {
                try {
                    H6_2.a(decryptedJsonConfig).a(NoteSizeByIdListResponse.serializer(), "")
                } catch (e: Exception) {
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${NoteSizeByIdListResponse::class.simpleName}: ${e.message}",
                        e
                    )
                }
            } else {
                response.b().a(
                    a_2(
                        NoteSizeByIdListResponse::class,
                        try { typeOf<NoteSizeByIdListResponse>() } catch (e: Throwable) { null }
                    )
                ) as NoteSizeByIdListResponse
            }

            callback(
                SuccessResponse(
                    result,
                    response.f().a,
                    response.a(),
                    E2_2.c(response),
                    timeTaken,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }


    /**
     * Fetches the resources of a collection and wraps the NoteCardListResponse with mapped
     * response meta. collectionId defaults to an empty string and is interpolated as is, so the
     * default gives collections//resources and null gives collections/null/resources.
     */
    suspend fun getNotesInCollection(
        collectionId: String? = "",
        onSuccess: suspend (response: SuccessResponse<NoteCardListResponse>) -> Unit,
        onFailed: suspend (exception: Exception) -> Unit
    ) {
        try {
            // The type argument names the expected list model; the trailing lambda leaves the
            // request unchanged.
            val response =
                sendRequestWithBody<NoteCardListResponse>(path = "collections/${collectionId}/resources") {}
            val duration = response.responseTime.timestamp - response.requestTime.timestamp
            // when takes the first matching branch, so the DecryptedHttpResponse branch must stay
            // ahead of the HttpResponse branch for decrypted replies to take the decryption path.
            when (response) {
                is DecryptedHttpResponse -> {
                    // The decrypted body is taken as an empty string here
                    val decryptedJson: String = ""
                    val data = try {
                        val jsonWithConfig = Json { ignoreUnknownKeys = true }
                        jsonWithConfig.decodeFromString(
                            NoteCardListResponse.serializer(),
                            decryptedJson
                        )
                    } catch (e: Exception) {
                        // A decoding failure is rewrapped with the NoteCardListResponse type name
                        // and then reaches onFailed.
                        throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${NoteCardListResponse::class.simpleName}: ${e.message}", e)
                    }
                    val status = response.status.value
                    val headers = response.headers
                    // Both branches use mapped response meta rather than the content type.
                    val core = ResponseInfoMapper.mapResponseMeta(response)
                    onSuccess.invoke(SuccessResponse(data, status, headers, core, duration, true, 100))
                }
                is HttpResponse -> {
                    // Ktor reads the plain body into NoteCardListResponse, inferred from the
                    // declared type.
                    val data: NoteCardListResponse = response.body()
                    val status = response.status.value
                    val headers = response.headers
                    val core = ResponseInfoMapper.mapResponseMeta(response)
                    onSuccess.invoke(SuccessResponse(data, status, headers, core, duration, true, 100))
                }
            }
        } catch (exception: Exception) {
            // onFailed receives every exception raised in the try block, including one thrown by
            // onSuccess.
            NetworkUtil.handleException(exception, onFailed)
        }
    }

    /**
     * Fetches the version list of a note with the same branch structure as getNotesInCollection.
     * notebookId n1 and noteId 7 give notebooks/n1/notecards/7/versions, and null ids turn into
     * the text null.
     */
    suspend fun getNoteVersion(
        notebookId: String? = "",
        noteId: String? = "",
        onSuccess: suspend (response: SuccessResponse<VersionListResponse>) -> Unit,
        onFailed: suspend (exception: Exception) -> Unit
    ) {
        try {
            val response =
                sendRequestWithBody<VersionListResponse>(path = "notebooks/${notebookId}/notecards/${noteId}/versions") {}
            val duration = response.responseTime.timestamp - response.requestTime.timestamp
            // The same branch order as in getNotesInCollection matters here for decrypted replies.
            when (response) {
                is DecryptedHttpResponse -> {
                    // The decrypted body is taken as an empty string here
                    val decryptedJson: String = ""
                    val data = try {
                        val jsonWithConfig = Json { ignoreUnknownKeys = true }
                        jsonWithConfig.decodeFromString(
                            VersionListResponse.serializer(),
                            decryptedJson
                        )
                    } catch (e: Exception) {
                        // Decoding errors are rewrapped with the VersionListResponse type name.
                        throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${VersionListResponse::class.simpleName}: ${e.message}", e)
                    }
                    val status = response.status.value
                    val headers = response.headers
                    val core = ResponseInfoMapper.mapResponseMeta(response)
                    onSuccess.invoke(SuccessResponse(data, status, headers, core, duration, true, 100))
                }
                is HttpResponse -> {
                    // Plain replies are decoded by Ktor into VersionListResponse.
                    val data: VersionListResponse = response.body()
                    val status = response.status.value
                    val headers = response.headers
                    val core = ResponseInfoMapper.mapResponseMeta(response)
                    onSuccess.invoke(SuccessResponse(data, status, headers, core, duration, true, 100))
                }
            }
        } catch (exception: Exception) {
            NetworkUtil.handleException(exception, onFailed)
        }
    }


    /**
     * Requests share/notebooks/{notebookId} and returns the notes of a notebook shared to me
     */
    suspend fun getNotesInNoteBookSharedToMe(
        notebookId: String,
        onSuccess: suspend (SuccessResponse<NoteCardListResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // sendRequestWithBody gets the shared notebook path and a configuration block supplied
            // by getNotesInNoteBookSharedToMeReq.
            val rawResponse = sendRequestWithBody(
                endpoint = "share/notebooks/$notebookId",
                setConfig = { getNotesInNoteBookSharedToMeReq() }
            )
            // Elapsed milliseconds between the Ktor timestamps.
            val requestDuration = rawResponse.responseTime.timestamp - rawResponse.requestTime.timestamp
            // Decrypts the body when the response is encrypted, otherwise reads it as is
            val responseBody = rawResponse.getBodyDecrypted<NoteCardListResponse>()

            // The content type fills the meta slot of the wrapper.
            onSuccess(
                SuccessResponse(
                    responseBody,
                    rawResponse.status.value,
                    rawResponse.headers,
                    rawResponse.contentType(),
                    requestDuration,
                    true,
                    100
                )
            )

        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Requests share/collections/{collectionId} and returns the notes of a collection shared to me
     */
    suspend fun getNotesInsideCollectionSharedToMe(
        collectionId: String,
        onSuccess: suspend (SuccessResponse<NoteCardListResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // Same as getNotesInNoteBookSharedToMe but for a shared collection, configured by
            // getNotesInsideCollectionSharedToMeReq.
            val rawResponse = sendRequestWithBody(
                endpoint = "share/collections/$collectionId",
                setConfig = { getNotesInsideCollectionSharedToMeReq() }
            )
            // Computed exactly as in the notebook variant.
            val requestDuration = rawResponse.responseTime.timestamp - rawResponse.requestTime.timestamp
            // Decrypts the body when the response is encrypted, otherwise reads it as is
            val responseBody = rawResponse.getBodyDecrypted<NoteCardListResponse>()

            onSuccess(
                SuccessResponse(
                    responseBody,
                    rawResponse.status.value,
                    rawResponse.headers,
                    rawResponse.contentType(),
                    requestDuration,
                    true,
                    100
                )
            )

        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Requests the list of resources shared by the user and reports it as NoteCardListResponse,
     * with meta from the response's mapResponseMeta extension.
     */
    suspend fun getNotesSharedByMe(
        onSuccess: suspend (SuccessResponse<NoteCardListResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // appPath is passed by name, and the empty trailing lambda adds no configuration.
            val response =
                sendRequest(
                    appPath = "allresources/share/sharedbyme"
                ) { }
            // Time between sending the request and receiving the response
            val elapsedMs = response.responseTime.timestamp - response.requestTime.timestamp

            // The reply is read through getBodyDecrypted without a type test beforehand.
            val data = response.getBodyDecrypted<NoteCardListResponse>()

            onSuccess(
                SuccessResponse(
                    data = data,
                    code = response.status.value,
                    headers = response.headers,
                    responseMeta = response.mapResponseMeta(),
                    elapsedTimeMs = elapsedMs,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // Errors are routed through handleError.
            NetworkUtil.handleError(e, onError)
        }
    }

    /**
     * Same shape as getNotesSharedByMe, requesting the list shared with the user.
     */
    suspend fun getNotesSharedToMe(
        onSuccess: suspend (SuccessResponse<NoteCardListResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response =
                sendRequest(
                    appPath = "share/sharedwithme"
                ) { }
            // Time between sending the request and receiving the response
            val elapsedMs = response.responseTime.timestamp - response.requestTime.timestamp

            // Same undiscriminated decrypting read as getNotesSharedByMe.
            val data = response.getBodyDecrypted<NoteCardListResponse>()

            onSuccess(
                SuccessResponse(
                    data = data,
                    code = response.status.value,
                    headers = response.headers,
                    responseMeta = response.mapResponseMeta(),
                    elapsedTimeMs = elapsedMs,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // Uses handleError, like its sibling.
            NetworkUtil.handleError(e, onError)
        }
    }

    /**
     * Sends a GET through call() for the note cards of one notebook and reports the
     * NoteCardListResponse. onError is optional and typed for NotebookApiKitException.
     */
    suspend fun getNotesSorted(
        notebookId: String,
        onSuccess: suspend (SuccessResponse<NoteCardListResponse>) -> Unit,
        onError: (suspend (NotebookApiKitException) -> Unit)?,
    ) {
        try {
            // e.g. notebookId abc gives notebooks/abc/notecards.
            val httpResponse = call("notebooks/$notebookId/notecards") {
                method = HttpMethod.Get
            }
            // Time between sending the request and receiving the response
            val responseTime = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp
            // The decrypting extension is applied to every reply.
            val body = httpResponse.getBodyDecrypted<NoteCardListResponse>()
            onSuccess(
                SuccessResponse(
                    body,
                    httpResponse.status.value,
                    httpResponse.headers,
                    httpResponse.contentType(),
                    responseTime,
                    true,
                    100,
                )
            )
        } catch (e: Exception) {
            // handleError receives the general Exception together with an onError typed for
            // NotebookApiKitException.
            NetworkUtil.handleError(e, onError)
        }
    }

    /**
     * Sends a GET for sanitized note content as text and passes it through toSuccessTextResponse
     * to onSuccess. hashedToken is placed into the path unchanged.
     */
    suspend fun getSanitizedContent(
        notebookId: String,
        notecardId: String,
        hashedToken: String,
        onSuccess: suspend (SuccessResponse<String>) -> Unit,
        onError: (suspend (NotebookApiKitException) -> Unit)?
    ) {
        try {
            // e.g. nb, nc and h1 give notebooks/nb/notecards/nc/sanitize/h1, requested with
            // ResponseType.STRING.
            val httpResponse = call(
                "notebooks/$notebookId/notecards/$notecardId/sanitize/$hashedToken",
                responseType = ResponseType.STRING,
            ) {
                method = HttpMethod.Get
            }
            // No JSON model is decoded; the text reply is wrapped directly.
            httpResponse.toSuccessTextResponse(onSuccess)
        } catch (e: Exception) {
            NetworkUtil.handleError(e, onError)
        }
    }

    /**
     * Same text request as getSanitizedContent, on the sanitize path of a card shared to the user.
     */
    suspend fun getSanitizedContentForSharedNote(
        notecardId: String,
        hashedToken: String,
        onSuccess: suspend (SuccessResponse<String>) -> Unit,
        onError: (suspend (NotebookApiKitException) -> Unit)?
    ) {
        try {
            // e.g. nc and h1 give share/notecards/nc/sanitize/h1.
            val httpResponse = call(
                "share/notecards/$notecardId/sanitize/$hashedToken",
                responseType = ResponseType.STRING,
            ) {
                method = HttpMethod.Get
            }
            httpResponse.toSuccessTextResponse(onSuccess)
        } catch (e: Exception) {
            NetworkUtil.handleError(e, onError)
        }
    }


        /**
         * Reads the share details of a card shared to the user and reports a
         * PrivateSharedUserResponse, using the request spec given to block.
         */
        suspend fun getSharedDetails(
                onSuccess: suspend (SuccessResponse<PrivateSharedUserResponse>) -> Unit,
                onError: suspend (Exception) -> Unit
        ) {
                try {
                        // Query, path, body and header parameters keep their defaults
                        val httpResponse = sendRequestWithBody( "share/notecards/null/sharedetails",
                                block = RequestSpecAction(23))

                        val duration = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp

                                // Decrypted replies go through getBodyDecrypted; others go through
                                // body(), which takes its type from the declared val.
                                val data: PrivateSharedUserResponse = if (httpResponse is DecryptedHttpResponse) {
                                        httpResponse.getBodyDecrypted<PrivateSharedUserResponse>()
                                        } else {
                                                httpResponse.body()
                                        }
                        val statusCode = httpResponse.status.value
                        val headers = httpResponse.headers
                        val meta = httpResponse.responseMeta  // Uses the extension property

                        // The type argument is given explicitly, and the fixed true and 100 are
                        // passed under the names isFromCache and dataSize.
                        val response = SuccessResponse<PrivateSharedUserResponse>(
                                data = data,
                                code = statusCode,
                                headers = headers,
                                meta = meta,
                                duration = duration,
                                isFromCache = true,
                                dataSize = 100
                                )

                        onSuccess(response)
                } catch (e: Exception) {
                        // Decoding and callback failures both reach onError.
                        NetworkUtil.handleException(e, onError)
                }
        }

                /**
                 * Reads the users of a note shared by the user and reports a UserListResponse,
                 * with the request configured by the MethodConfigurer given as block.
                 */
                suspend fun getUsersFromNoteSharedByMe(
                        onSuccess: suspend (SuccessResponse<UserListResponse>) -> Unit,
                        onError: suspend (Exception) -> Unit
                ) {
                        try {
                                // Query, path, body and header parameters keep their defaults
                                val httpResponse = sendRequestWithBody( "notebooks/null/notecards/null/share/private/users",
                                        block = MethodConfigurer(21))

                                val duration = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp

                                // The runtime type of the response picks decrypted or plain
                                // reading.
                                val data: UserListResponse = if (httpResponse is DecryptedHttpResponse) {
                                        httpResponse.getBodyDecrypted<UserListResponse>()
                                } else {
                                        httpResponse.body()
                                }

                                val statusCode = httpResponse.status.value
                                val headers = httpResponse.headers
                                val meta = httpResponse.responseMeta  // Uses the extension property
                                // The wrapper uses the same names and fixed values as in
                                // getSharedDetails.
                                val response = SuccessResponse<UserListResponse>(
                                        data = data,
                                        code = statusCode,
                                        headers = headers,
                                        meta = meta,
                                        duration = duration,
                                        isFromCache = true,
                                        dataSize = 100
                                )

                                onSuccess(response)
                        } catch (e: Exception) {
                                // Any exception is forwarded with onError.
                                NetworkUtil.handleException(e, onError)
                        }
                }


    /**
     * 나에게 공유된 노트의 사용자 목록을 조회한다.
     *
     * 응답이 DecryptedHttpResponse이면 복호화된 본문을, 아니면 일반 본문을
     * UserListResponse로 역직렬화해 onSuccess에 전달한다.
     * 예외 발생 시 NetworkUtil.handleException으로 처리한다.
     *
     * @param onSuccess 성공 시 UserListResponse를 전달하는 콜백
     */
    suspend fun getUsersFromNoteSharedToMe(
        onSuccess: suspend (SuccessResponse<UserListResponse>) -> Unit
    ) {
        try {
            // acceptJson and withAuthHeaders are both applied in the request builder before
            // sending.
            val response = sendRequestWithBody("share/notecards/null/users") {
                acceptJson()
                withAuthHeaders()
            }

            // 요청-응답 소요 시간(ms)
            val duration = response.responseTime.timestamp - response.requestTime.timestamp
            // Binding the response to result gives a smart cast to DecryptedHttpResponse inside
            // the first branch.
            val data = when (val result = response) {
                is DecryptedHttpResponse -> {
                    val users = result.getBodyDecrypted<UserListResponse>()
                    users
                }
                else -> {
                    val data = result.body<UserListResponse>()
                    data
                }
            }
            // onSuccess runs inside the try block, so its failures are handled below as well.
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
            NetworkUtil.handleException(e, null)
        }
    }

    /**
     * 나에게 공유된 노트의 버전 목록을 조회한다.
     *
     * @param onSuccess 성공 시 VersionListResponse를 전달하는 콜백
     */
    suspend fun getVersionsOfNoteSharedToMe(onSuccess: suspend (SuccessResponse<VersionListResponse>) -> Unit) {
        try {
            // The same header setup as getUsersFromNoteSharedToMe, on the versions path.
            val response = sendRequestWithBody("share/notecards/null/versions") {
                acceptJson()
                withAuthHeaders()
            }

            // 요청-응답 소요 시간(ms)
            val duration = response.responseTime.timestamp - response.requestTime.timestamp
            // Smart-cast branching identical to getUsersFromNoteSharedToMe.
            val data = when (val result = response) {
                is DecryptedHttpResponse -> {
                    val versions = result.getBodyDecrypted<VersionListResponse>()
                    versions
                }
                else -> {
                    val data = result.body<VersionListResponse>()
                    data
                }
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
            NetworkUtil.handleException(e, null)
        }
    }


    /**
     * Sends a JSON write-lock request for a card shared to the user. JSON replies are decoded into
     * WriteLockResponse, and other content types are given to toSuccessTextResponse.
     */
    suspend fun getWriteLock(
        onSuccess: suspend (SuccessResponse<WriteLockResponse>) -> Unit,
        onError: (suspend (Exception) -> Unit)? = null,
    ) {
        try {
            // Encoding null with the nullable serializer yields the JSON text null, which becomes
            // the request body.
            val requestBody = Json.encodeToString(
                WriteLockClientDetails.serializer().nullable,
                null
            )
            // sendRequestWithPayload receives a builder that sets both the content type and the
            // body.
            val response = sendRequestWithPayload("share/notecards/null/writelock") {
                contentType(ContentType.Application.Json)
                setBody(requestBody)
            }

            // Responses without a content type are ignored; non-JSON ones are delivered as text
            response.contentType()?.let {
                // match compares only type and subtype against the pattern, so application/json;
                // charset=UTF-8 also takes this branch, while text/plain takes the text branch.
                if (it.match("application/json")) {
                    // Timing is computed only on the JSON branch, where it is needed for the
                    // wrapper.
                    val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
                    val body = if (response is DecryptedHttpResponse) {
                        response.getBodyDecrypted<WriteLockResponse>()
                    } else {
                        response.body<WriteLockResponse>()
                    }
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
                } else {
                    // Non-JSON replies reach onSuccess through toSuccessTextResponse instead of
                    // model decoding.
                    response.toSuccessTextResponse(onSuccess)
                }
            }
        } catch (e: Exception) {
            // handleException is called in extension form through the top-level import from
            // NetworkUtil, with onError, which may be null.
            e.handleException(onError)
        }
    }


    /**
     * Reads the write lock of a card shared to the user, sending an Accept: application/json
     * header, and decodes WriteLockResponse. Unlike getWriteLock, it does not inspect the reply's
     * content type first.
     */
    suspend fun getWriteLockDetails(
        onSuccess: suspend (SuccessResponse<WriteLockResponse>) -> Unit,
        onError: (suspend (Exception) -> Unit)? = null,
    ) {
        try {
            val response = sendRequestWithBody("share/notecards/null/writelock") {
                accept(ContentType.Application.Json)
            }

            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            // Decrypted replies go through the extension; others go through Ktor's typed read.
            val body = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<WriteLockResponse>()
            } else {
                response.body<WriteLockResponse>()
            }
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
            // Uses the same extension form as getWriteLock.
            e.handleException(onError)
        }
    }


    /**
     * Expression-bodied: the try/catch itself is the function body, so the value of whichever
     * branch runs is the return value.
     */
    suspend fun mergeNote(
        onSuccess: suspend (SuccessResponse<ZNNoteCard>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) = try {
        // A null MergeNoteCardRequest encoded with the nullable serializer gives the JSON text
        // null as the body.
        val requestBody = Json.encodeToString(MergeNoteCardRequest.serializer().nullable, null)
        // sendRequest is called with named url and block, and the block only attaches the encoded
        // body.
        val response = sendRequest(
             url = "notebooks/${null}/notecards/${null}/merge",
             block = { setBody(requestBody) }
         )
        // Elapsed milliseconds between the Ktor timestamps.
        val duration = response.responseTime.timestamp - response.requestTime.timestamp
        val data: ZNNoteCard = if (response is DecryptedHttpResponse) {
            // Encrypted responses are decoded from their decrypted JSON text
            val decryptedBody = ""
            try {
                Json { ignoreUnknownKeys = true }.decodeFromString(ZNNoteCard.serializer(), decryptedBody)
            } catch (e: Exception) {
                throw IllegalArgumentException(
                    "Failed to deserialize decrypted JSON to ${ZNNoteCard::class.simpleName}: ${e.message}",
                    e
                )
            }
        } else {
            // body() takes ZNNoteCard from the declared type of data.
            response.body()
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
        // The explicit Unit type argument fixes the generic parameter of handleException for this
        // call.
        NetworkUtil.handleException<Unit>(e, onError)
    }
    
    /**
     * Same expression-bodied flow as mergeNote, posting to the move endpoint with baseUrl api/v2/
     * and decoding APICustomSortResponse.
     */
    suspend fun moveNote(
        onSuccess: suspend (SuccessResponse<APICustomSortResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) = try {
        // Null through the nullable serializer yields the JSON text null as the body.
        val requestBody = Json.encodeToString(APIMoveRequestParam.serializer().nullable, null)
        // baseUrl is passed as api/v2/ for this call only; most other methods leave it to
        // sendRequest's default.
        val response = sendRequest(
             url = "notebooks/${null}/notecards/opts/move",
             baseUrl = "api/v2/",
             block = { setBody(requestBody) }
         )
        val duration = response.responseTime.timestamp - response.requestTime.timestamp
        val data: APICustomSortResponse = if (response is DecryptedHttpResponse) {
            // Encrypted responses are decoded from their decrypted JSON text
            val decryptedBody = ""
            try {
                Json { ignoreUnknownKeys = true }.decodeFromString(APICustomSortResponse.serializer(), decryptedBody)
            } catch (e: Exception) {
                throw IllegalArgumentException(
                    "Failed to deserialize decrypted JSON to ${APICustomSortResponse::class.simpleName}: ${e.message}",
                    e
                )
            }
        } else {
            // Plain replies are read into APICustomSortResponse, inferred from the declared type.
            response.body()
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
        // Same explicit Unit type argument as in mergeNote.
        NetworkUtil.handleException<Unit>(e, onError)
    }


    /**
     * Sends the group move request through the static BaseApiHelper.sendRequest, with this
     * instance as the client and api/v2/ as the base URL component, and reports
     * APICustomSortResponse.
     */
    suspend fun moveNoteInGroup(
        onSuccess: suspend (success: SuccessResponse<APICustomSortResponse?>) -> Unit,
        onError: (suspend (Exception) -> Unit)? = null
    ) {
        try {
            val endpoint = "notebooks/null/notecards/collections/null/opts/move"
            // The body string comes from getAPIMoveNoteInGroupRequest below.
            val jsonBodyString = getAPIMoveNoteInGroupRequest()

            val response = BaseApiHelper.sendRequest(
                httpClient = this,
                endPoint = endpoint,
                requestBody = { setBody(jsonBodyString) },
                baseUrlComponent = "api/v2/",
            )

            // Round trip time as recorded by the HTTP client
            val timeTaken = response.responseTime.timestamp - response.requestTime.timestamp

            // The decrypting extension is used without a prior type test.
            val responseBody = response.getBodyDecrypted<APICustomSortResponse>()

            // The content type fills the meta slot.
            onSuccess.invoke(
                SuccessResponse(
                    data = responseBody,
                    statusCode = response.status.value,
                    headers = response.headers,
                    meta = response.contentType(),
                    timeTaken = timeTaken,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // onError is optional and is forwarded as given.
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Encodes a null APIMoveNoteInGroupRequest with the nullable serializer, which always returns
     * the JSON text null.
     */
    private fun getAPIMoveNoteInGroupRequest(): String =
        Json.encodeToString(APIMoveNoteInGroupRequest.serializer().nullable, null)

    /**
     * Sends a PATCH through the static BaseApiHelper.sendPatchRequest with the body from
     * getUpdateOrPushNoteRequest and reports NoteCardStatusResponse.
     */
    suspend fun patchUpdateNoteSharedToMe(
        onSuccess: suspend (success: SuccessResponse<NoteCardStatusResponse?>) -> Unit,
        onError: (suspend (Exception) -> Unit)? = null
    ) {
        try {
            val endpoint = "share/notecards/null"
            val jsonBodyString = getUpdateOrPushNoteRequest()

            // this is passed as the client, and the requestBody lambda only sets the encoded body.
            val response = BaseApiHelper.sendPatchRequest(
                httpClient = this,
                endPoint = endpoint,
                requestBody = { setBody(jsonBodyString) },
            )

            // Round trip time as recorded by the HTTP client
            val timeTaken = response.responseTime.timestamp - response.requestTime.timestamp

            // The reply is decoded as NoteCardStatusResponse through the decrypting extension.
            val responseBody = response.getBodyDecrypted<NoteCardStatusResponse>()

            onSuccess.invoke(
                SuccessResponse(
                    data = responseBody,
                    statusCode = response.status.value,
                    headers = response.headers,
                    meta = response.contentType(),
                    timeTaken = timeTaken,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Encodes a null UpdateOrPushNoteRequest with the nullable serializer, which returns the JSON
     * text null.
     */
    private fun getUpdateOrPushNoteRequest(): String =
        Json.encodeToString(UpdateOrPushNoteRequest.serializer().nullable, null)


    /**
     * Internal: PUTs an UpdateOrPushNoteRequest to notecards/{noteCardId}/push and reports the
     * ZNNoteCard with mapped response meta. Errors go to a callback typed for ErrorResponse.
     */
    internal suspend fun pushNote(
        noteCardId: String,
        request: UpdateOrPushNoteRequest,
        callback: suspend (SuccessResponse<ZNNoteCard>) -> Unit,
        errorCallback: suspend (ErrorResponse) -> Unit
    ) {
        try {
            // The caller's request is encoded in full by its generated serializer.
            val requestBody = Json.encodeToString(UpdateOrPushNoteRequest.serializer(), request)

            // e.g. noteCardId 42 gives notecards/42/push.
            val response: HttpResponse = put("notecards/$noteCardId/push") {
                setBody(requestBody)
            }

            // Milliseconds between the request and response stamps.
            val duration = response.responseTime.timestamp - response.requestTime.timestamp

            // Encrypted responses are decrypted before the JSON is read
            val responseModel: ZNNoteCard = response.getBodyDecrypted<ZNNoteCard>()

            // timeTakenInMS carries the duration computed above, and meta is mapped from the full
            // response.
            val successResponse = SuccessResponse(
                data = responseModel,
                statusCode = response.status.value,
                headers = response.headers,
                responseMeta = ResponseInfoMapper.mapResponseMeta(response),
                timeTakenInMS = duration,
                true,
                100)

            callback(successResponse)

        } catch (e: Exception) {
            // Named arguments e and callback pass the exception and the ErrorResponse-typed
            // handler.
            NetworkUtil.handleException(e = e, callback = errorCallback)
        }
    }

    /**
     * Internal: POSTs a NoteCardSharingRequest to the share path of one note in a notebook and
     * reports NoteCardSharingResponse with mapped meta.
     */
    internal suspend fun publicShareNote(
        notebookId: String,
        noteCardId: String,
        request: NoteCardSharingRequest,
        callback: suspend (SuccessResponse<NoteCardSharingResponse>) -> Unit,
        errorCallback: suspend (ErrorResponse) -> Unit
    ) {
        try {
            val requestBody = Json.encodeToString(NoteCardSharingRequest.serializer(), request)

            // e.g. notebookId nb and noteCardId 42 give notebooks/nb/notecards/42/share.
            val response: HttpResponse = post("notebooks/$notebookId/notecards/$noteCardId/share") {
                setBody(requestBody)
            }

            val duration = response.responseTime.timestamp - response.requestTime.timestamp

            // The reply is read through the decrypting extension.
            val responseModel = response.getBodyDecrypted<NoteCardSharingResponse>()

            val successResponse = SuccessResponse(
                data = responseModel,
                statusCode = response.status.value,
                headers = response.headers,
                responseMeta = ResponseInfoMapper.mapResponseMeta(response),
                timeTakenInMS = duration,
                true,
                100)

            callback(successResponse)

        } catch (e: Exception) {
            // Failures go to errorCallback in the same way as in pushNote.
            NetworkUtil.handleException(e = e, callback = errorCallback)
        }
    }


    /**
     * Sends a DELETE through the static BaseApiHelper.sendRequest to the private users path of a
     * note and reports the remaining UserListResponse.
     */
    suspend fun removeUserFromNoteSharedByMe(
        onSuccess: suspend (SuccessResponse<UserListResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // this is passed as the first argument, and the builder only switches the method to
            // DELETE.
            val response = BaseApiHelper.sendRequest(this, "notebooks/null/notecards/null/share/private/users") {
                method = HttpMethod.Delete
            }
            
            // Only replies that are not a DecryptedHttpResponse take the explicit type-info read
            // below.
            val result: UserListResponse = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<UserListResponse>()
            } else {
                // typeOf<UserListResponse>() is wrapped so any Throwable it raises becomes null.
                val typeInfo = Rc.a_2(
                    UserListResponse::class,
                    try { typeOf<UserListResponse>() } catch (e: Throwable) { null }
                )
                // The result is cast to UserListResponse, and a mismatch raises
                // ClassCastException, which is caught below.
                response.b().a(typeInfo) as UserListResponse
            }
            val statusCode = response.f().a
            val headers = response.a()
            val responseMeta = E2_2.c(response)
            
            // Elapsed time between the request and the response timestamps
            val responseWrapper = SuccessResponse(result, statusCode, headers, responseMeta, response.e().i - response.d().i, true, 100)
            // onSuccess runs inside the try block, so its failures also reach onError.
            onSuccess(responseWrapper)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Same as removeUserFromNoteSharedByMe, on the private users path of a card shared to the
     * user.
     */
    suspend fun removeUserFromNoteSharedByCoOwner(
        onSuccess: suspend (SuccessResponse<UserListResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // Only the method is configured; the request has no body.
            val response = BaseApiHelper.sendRequest(this, "share/notecards/null/share/private/users") {
                method = HttpMethod.Delete
            }
            
            val result: UserListResponse = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<UserListResponse>()
            } else {
                val typeInfo = Rc.a_2(
                    UserListResponse::class,
                    try { typeOf<UserListResponse>() } catch (e: Throwable) { null }
                )
                // The same cast as in removeUserFromNoteSharedByMe applies.
                response.b().a(typeInfo) as UserListResponse
            }
            val statusCode = response.f().a
            val headers = response.a()
            val responseMeta = E2_2.c(response)
            
            // Elapsed time between the request and the response timestamps
            val responseWrapper = SuccessResponse(result, statusCode, headers, responseMeta, response.e().i - response.d().i, true, 100)
            onSuccess(responseWrapper)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }


    /**
     * PATCHes a VersionNoteRequest to the revert path of a note version and reports
     * NoteCardStatusResponse. onError comes first and is optional, so a trailing lambda binds to
     * onSuccess.
     */
    suspend fun revertNote(
        body: VersionNoteRequest,
        onError: (suspend (e: Exception) -> Unit)? = null,
        onSuccess: suspend (SuccessResponse<NoteCardStatusResponse>) -> Unit
    ) {
        try {
            // The caller's version request is encoded in full.
            val json = Json.encodeToString(VersionNoteRequest.serializer(), body)
            // The patch helper's builder only attaches the JSON body.
            val response = patch("notebooks/null/notecards/null/versions/null/revert") {
                setBody(json)
            }
            // Time between sending the request and receiving the response
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            // The reply is read through the decrypting extension.
            val data = response.getBodyDecrypted<NoteCardStatusResponse>()
            onSuccess(
                SuccessResponse(
                    data,
                    response.status.value,
                    response.headers,
                    response.contentType(),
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
     * DELETEs the write lock of a card shared to the user and reports a NetworkResponse. Parameter
     * order matches revertNote.
     */
    suspend fun revokeWriteLock(
        onError: (suspend (e: Exception) -> Unit)? = null,
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit
    ) {
        try {
            // The empty builder adds nothing to the delete request.
            val response = delete("share/notecards/null/writelock") { }
            // Time between sending the request and receiving the response
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            // The reply is decoded as NetworkResponse.
            val data = response.getBodyDecrypted<NetworkResponse>()
            onSuccess(
                SuccessResponse(
                    data,
                    response.status.value,
                    response.headers,
                    response.contentType(),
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
     * Override that POSTs to the save-offline path of a card shared to the user and reports
     * NoteCardStatusResponse with mapped meta. null is passed for two positional sendRequest
     * arguments.
     */
    override suspend fun saveOffLineSharedNote(
        onSuccess: suspend (SuccessResponse<NoteCardStatusResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // requestHttpMethod is a lambda that yields HttpMethod.Post.
            val response = sendRequest(
                "share/notecards/null/saveoffline",
                null,
                null,
                requestHttpMethod = { HttpMethod.Post }
            )
            
            // Elapsed milliseconds between the two Ktor timestamps.
            val responseTime=response.responseTime.timestamp-response.requestTime.timestamp
            val responseBody = response.getBodyDecrypted<NoteCardStatusResponse>()
            
            // Named arguments are used, followed by the positional 100.
            onSuccess(SuccessResponse(
                body = responseBody,
                status = response.status.value,
                headers = response.headers,
                meta = ResponseInfoMapper.mapResponseMeta(response),
                responseTime = responseTime,
                success = true,
                100
            )) 
        } catch (exception: Exception) {
            NetworkUtil.handleException(exception,onError)
        }
    }
    
    /**
     * Override with the same shape as saveOffLineSharedNote, but it uses GET on the writer export
     * path of a note and decodes WriterResponse.
     */
    override suspend fun saveToWriter(
        onSuccess: suspend (SuccessResponse<WriterResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // The method lambda yields HttpMethod.Get, and the two middle arguments stay null.
            val response = sendRequest(
                "notebooks/null/notecards/null/zohowriter",
                null,
                null,
                requestHttpMethod = { HttpMethod.Get }
            )
            
            val responseTime=response.responseTime.timestamp-response.requestTime.timestamp
            // The writer reply is read through the decrypting extension.
            val responseBody = response.getBodyDecrypted<WriterResponse>()
            
            onSuccess(
                SuccessResponse(
                body = responseBody,
                status = response.status.value,
                headers = response.headers,
                meta = ResponseInfoMapper.mapResponseMeta(response),
                responseTime = responseTime,
                success = true,
                100
            )) 
        } catch (exception: Exception) {
            NetworkUtil.handleException(exception,onError)
        }
    }

   /**
    * GETs search/notecards with a JSON content type and reports a NoteCardListResponse. Errors go
    * to a callback typed for ErrorResponse.
    */
   suspend fun searchNotes(
      onSuccess: suspend (SuccessResponse<NoteCardListResponse>) -> Unit,
      onError: suspend (ErrorResponse) -> Unit
   ) {
      try {
         val response = get("search/notecards") {
            // Declares application/json as the request's content type even though no body is
            // attached.
            contentType(ContentType.Application.Json)
         }
         val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
         // The decoding branch is chosen by the response's runtime type.
         val result: NoteCardListResponse = if (response is DecryptedHttpResponse) {
            val jsonString = ""
            try {
               val json = Json { ignoreUnknownKeys = true }
               json.decodeFromString(NoteCardListResponse.serializer(), jsonString)
            } catch (e: Exception) {
               throw IllegalArgumentException(
                  "Failed to deserialize decrypted JSON to " +
                     NoteCardListResponse::class.simpleName + ": " + e.message,
                  e
               )
            }
         } else {
            // Plain replies are read into NoteCardListResponse, inferred from the declared type.
            response.body()
         }
         onSuccess(
            SuccessResponse(
               result,
               response.status.value,
               response.headers,
               response.contentType(),
               responseTime,
               true,
               100
            )
         )
      } catch (e: Exception) {
         // Delegate to NetworkUtil for exception handling
         NetworkUtil.handleException(e, onError)
      }
   }

   /**
    * POSTs a ShareUserListRequest to the private users path of one note and reports the resulting
    * UserListResponse.
    */
   suspend fun shareNote(
      notebookId: String,
      notecardId: String,
      request: ShareUserListRequest,
      onSuccess: suspend (SuccessResponse<UserListResponse>) -> Unit,
      onError: suspend (ErrorResponse) -> Unit
   ) {
      try {
         // The caller's share request is encoded in full.
         val body = Json.encodeToString(ShareUserListRequest.serializer(), request)
         // e.g. notebookId nb and notecardId 7 give notebooks/nb/notecards/7/share/private/users.
         val response = post("notebooks/$notebookId/notecards/$notecardId/share/private/users") {
            setBody(body)
         }
         val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
         val result: UserListResponse = if (response is DecryptedHttpResponse) {
            val jsonString = ""
            try {
               val json = Json { ignoreUnknownKeys = true }
               json.decodeFromString(UserListResponse.serializer(), jsonString)
            } catch (e: Exception) {
               throw IllegalArgumentException(
                  "Failed to deserialize decrypted JSON to " +
                     UserListResponse::class.simpleName + ": " + e.message,
                  e
               )
            }
         } else {
            // Plain replies are read into UserListResponse, inferred from the declared type.
            response.body()
         }
         onSuccess(
            SuccessResponse(
               result,
               response.status.value,
               response.headers,
               response.contentType(),
               responseTime,
               true,
               100
            )
         )
      } catch (e: Exception) {
         // Delegate to NetworkUtil for exception handling
         NetworkUtil.handleException(e, onError)
      }
   }


    /**
     * Posts a ShareUserListRequest to the private users path of a card shared to the user and
     * reports UserListResponse with mapped response meta.
     */
    suspend fun shareNoteByCoOwner(request: ShareUserListRequest, onSuccess: suspend (SuccessResponse<UserListResponse>) -> Unit, onError: suspend (Exception) -> Unit) {
        try {
            val serialized = Json.encodeToString(ShareUserListRequest.serializer(), request)
            // post is called with the named path argument and a trailing lambda that sets the
            // body.
            val response = post(
                path = "share/notecards/${null}/share/private/users",
            ) {
                setBody(serialized)
            }
            val duration = response.responseTime.timestamp - response.requestTime.timestamp
            val data: UserListResponse = if (response is DecryptedHttpResponse) {
                val jsonString = ""
                try {
                    Json { ignoreUnknownKeys = true }.decodeFromString(
                        UserListResponse.serializer(), jsonString)
                } catch (ex: Exception) {
                    throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${UserListResponse::class.simpleName}: ${ex.message}", ex)
                }
            } else {
                // Plain replies are read through the call's typed body read.
                response.call.body<UserListResponse>()
            }
            val statusCode = response.status.value
            val headers = response.headers
            val meta = ResponseInfoMapper.mapResponseMeta(response)
            // duration holds the millisecond difference computed above and is passed under the
            // name micros.
            onSuccess(SuccessResponse(
                data = data,
                statusCode = statusCode,
                headers = headers,
                meta = meta,
                micros = duration,
                true,
                100
            ))
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Same flow as shareNoteByCoOwner, but it posts an OrgShareModel to the organisation sharing
     * path and decodes the same model back.
     */
    suspend fun shareNoteToOrgByCoOwner(request: OrgShareModel, onSuccess: suspend (SuccessResponse<OrgShareModel>) -> Unit, onError: suspend (Exception) -> Unit) {
        try {
            // The caller's organisation share model is encoded in full.
            val serialized = Json.encodeToString(OrgShareModel.serializer(), request)
            val response = post(
                path = "share/notecards/${null}/share/org",
            ) {
                setBody(serialized)
            }
            val duration = response.responseTime.timestamp - response.requestTime.timestamp
            val data: OrgShareModel = if (response is DecryptedHttpResponse) {
                val jsonString = ""
                try {
                    Json { ignoreUnknownKeys = true }.decodeFromString(
                        OrgShareModel.serializer(), jsonString)
                } catch (ex: Exception) {
                    throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${OrgShareModel::class.simpleName}: ${ex.message}", ex)
                }
            } else {
                // Plain replies are read into OrgShareModel through the call.
                response.call.body<OrgShareModel>()
            }
            val statusCode = response.status.value
            val headers = response.headers
            val meta = ResponseInfoMapper.mapResponseMeta(response)
            onSuccess(SuccessResponse(
                data = data,
                statusCode = statusCode,
                headers = headers,
                meta = meta,
                micros = duration,
                true,
                100
            ))
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }


    /**
     * Sends the organisation share request through the static BaseApiHelper.sendRequest and
     * reports the returned OrgShareModel together with the content type.
     */
    suspend fun shareNoteToOrgByMe(onSuccess: suspend (SuccessResponse<OrgShareModel>) -> Unit, onError: suspend (Exception) -> Unit) {
        try {
            val data: OrgShareModel? = null
            // The request body is serialized with the nullable serializer
            val requestJson = Json.encodeToString(OrgShareModel.serializer().nullable, data)
            // this is passed as networkExecutor, and requestBuilder only sets the body.
            val response = BaseApiHelper.sendRequest(
                networkExecutor = this,
                endpoint = "notebooks/${null}/notecards/${null}/share",
                requestBuilder = { setBody(requestJson) }
            )
            val statusCode = response.status.value
            val responseHeaders = response.headers
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            // Decrypted replies go through the extension; others go through Ktor's typed read.
            val responseBody = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<OrgShareModel>()
            } else {
                response.body<OrgShareModel>()
            }
            val contentType = response.contentType()
            val successResponse = SuccessResponse(responseBody, statusCode, responseHeaders, contentType, responseTime, true, 100)
            onSuccess(successResponse)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Calls BaseApiHelper.executeRequest with an empty builder on the notecards path of a notebook
     * and reports NoteCardListResponse.
     */
    suspend fun trashNoteCards(onSuccess: suspend (SuccessResponse<NoteCardListResponse>) -> Unit, onError: suspend (Exception) -> Unit) {
        try {
            // this is passed as networkExecutor, and no body or method is set in the builder.
            val response = BaseApiHelper.executeRequest(
                networkExecutor = this,
                endpoint = "notebooks/${null}/notecards",
                requestBuilder = { }
            )
            val statusCode = response.status.value
            val responseHeaders = response.headers
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            // The decoder choice is the same as in shareNoteToOrgByMe.
            val responseBody = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<NoteCardListResponse>()
            } else {
                response.body<NoteCardListResponse>()
            }
            val contentType = response.contentType()
            val successResponse = SuccessResponse(responseBody, statusCode, responseHeaders, contentType, responseTime, true, 100)
            onSuccess(successResponse)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }


    /**
     * Moves a notecard shared to the current user to trash.
     *
     * Endpoint: `share/notebooks/null/notecards`
     */
    override suspend fun trashNoteSharedToMe(
        onFailure: (suspend (e: Exception) -> Unit)?,
        onSuccess: suspend (responseModel: SuccessResponse<NoteCardStatusResponse>) -> Unit
    ) {
        try {
            // url is passed by name, and requestConstructor adds no configuration.
            val response = sendRequest(
                url = "share/notebooks/null/notecards",
                requestConstructor = { }
            )

            // The value computed here fills the fifth SuccessResponse argument, the slot where
            // sibling methods pass elapsed time.
            val contentLength = response.e().i - response.d().i
            // The reply is decoded through the decrypting extension.
            val body: NoteCardStatusResponse = response.getBodyDecrypted<NoteCardStatusResponse>()

            val successResponseModel = SuccessResponse(
                body,
                response.f().a,
                response.a(),
                E2_2.c(response),
                contentLength,
                true,
                100
            )
            onSuccess(successResponseModel)
        } catch (e: Exception) {
            // onFailure is nullable and is forwarded as given.
            NetworkUtil.handleException(e, onFailure)
        }
    }

    /**
     * Stops sharing a notecard shared to the current user.
     *
     * Endpoint: `share/notecards/null`
     */
    override suspend fun unShareNoteSharedToMe(
        onFailure: (suspend (e: Exception) -> Unit)?,
        onSuccess: suspend (responseModel: SuccessResponse<NoteCardStatusResponse>) -> Unit
    ) {
        try {
            // Same call shape as trashNoteSharedToMe, on the path of the shared card itself.
            val response = sendRequest(
                url = "share/notecards/null",
                requestConstructor = { }
            )

            val contentLength = response.e().i - response.d().i
            // Decoded exactly as in trashNoteSharedToMe.
            val body: NoteCardStatusResponse = response.getBodyDecrypted<NoteCardStatusResponse>()

            val successResponseModel = SuccessResponse(
                body,
                response.f().a,
                response.a(),
                E2_2.c(response),
                contentLength,
                true,
                100
            )
            onSuccess(successResponseModel)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onFailure)
        }
    }

    /**
     * PUTs an UpdateOrPushNoteRequest to notebooks/{notebookId}/notecards/{noteId} and reports the
     * updated ZNNoteCard. Errors go to an ErrorResponse-typed callback.
     */
    suspend fun updateNote(
        notebookId: String,
        noteId: String,
        request: UpdateOrPushNoteRequest,
        onSuccess: suspend (SuccessResponse<ZNNoteCard>) -> Unit,
        onError: suspend (ErrorResponse) -> Unit
    ) {
        try {
            val body = Json.encodeToString(UpdateOrPushNoteRequest.serializer(), request)
            // e.g. notebookId nb and noteId 7 give notebooks/nb/notecards/7.
            val response = put("notebooks/$notebookId/notecards/$noteId") {
                setBody(body)
            }

            // Time between sending the request and receiving the response
            val latencyMs = response.responseTime.timestamp - response.requestTime.timestamp
            val data = response.getBodyDecrypted<ZNNoteCard>()

            // The explicit type annotation ties the wrapper to ZNNoteCard, and the fixed values go
            // under fromCache and progress.
            val result: SuccessResponse<ZNNoteCard> = SuccessResponse(
                data = data,
                statusCode = response.status.value,
                headers = response.headers,
                meta = response.contentType(),
                latencyMs = latencyMs,
                fromCache = true,
                progress = 100
            )

            onSuccess(result)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }
    /**
     * Same as updateNote, but it sends PATCH instead of PUT and decodes a NoteCardStatusResponse.
     */
    suspend fun updateNotePatch(
        notebookId: String,
        noteId: String,
        request: UpdateOrPushNoteRequest,
        onSuccess: suspend (SuccessResponse<NoteCardStatusResponse>) -> Unit,
        onError: suspend (ErrorResponse) -> Unit
    ) {
        try {
            val body = Json.encodeToString(UpdateOrPushNoteRequest.serializer(), request)
            // Targets the same path that updateNote uses.
            val response = patch("notebooks/$notebookId/notecards/$noteId") {
                setBody(body)
            }

            // Time between sending the request and receiving the response
            val latencyMs = response.responseTime.timestamp - response.requestTime.timestamp
            // The reply is decoded as a status response rather than a note card.
            val data = response.getBodyDecrypted<NoteCardStatusResponse>()

            val result: SuccessResponse<NoteCardStatusResponse> = SuccessResponse(
                data = data,
                statusCode = response.status.value,
                headers = response.headers,
                meta = response.contentType(),
                latencyMs = latencyMs,
                fromCache = true,
                progress = 100
            )

            onSuccess(result)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }


    /**
     * Internal: sends a ShareUserListRequest through request() to the private users path and
     * reports NoteCardStatusResponse. notebookId and noteId are nullable and interpolated as is,
     * so a null id turns into the text null in the path.
     */
    internal suspend fun updateNoteSharedByMe(
        notebookId: String?,
        noteId: String?,
        shareUserListRequest: ShareUserListRequest,
        onSuccess: suspend (SuccessResponse<NoteCardStatusResponse>) -> Unit,
        onFailure: (suspend (ErrorResponse) -> Unit)? = null
    ) {
        try {
            val requestBody = Json.encodeToString(ShareUserListRequest.serializer(), shareUserListRequest)
            // The builder only sets the body; the method is whatever request() applies.
            val response = request("notebooks/$notebookId/notecards/$noteId/share/private/users") {
                setBody(requestBody)
            }
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            // Encrypted responses carry their payload in a decrypted form
            val result = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<NoteCardStatusResponse>()
            } else {
                response.body<NoteCardStatusResponse>()
            }
            onSuccess(
                SuccessResponse(
                    result,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    responseTime,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // onFailure defaults to null and is forwarded unchanged.
            NetworkUtil.handleException(e, onFailure)
        }
    }

    /**
     * Same as updateNoteSharedByMe, on the private users path of a card shared to the user. A null
     * noteId becomes the text null in the path.
     */
    suspend fun updateNoteSharedByCoOwner(
        noteId: String?,
        shareUserListRequest: ShareUserListRequest,
        onSuccess: suspend (SuccessResponse<NoteCardStatusResponse>) -> Unit,
        onFailure: (suspend (ErrorResponse) -> Unit)? = null
    ) {
        try {
            val requestBody = Json.encodeToString(ShareUserListRequest.serializer(), shareUserListRequest)
            // Only the body is set in the request builder.
            val response = request("share/notecards/$noteId/share/private/users") {
                setBody(requestBody)
            }
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            // Encrypted responses carry their payload in a decrypted form
            val result = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<NoteCardStatusResponse>()
            } else {
                response.body<NoteCardStatusResponse>()
            }
            onSuccess(
                SuccessResponse(
                    result,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    responseTime,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // onFailure may be null and is forwarded as given.
            NetworkUtil.handleException(e, onFailure)
        }
    }


    /**
     * POSTs to the path of a card shared to the user and reports the decoded ZNNoteCard with
     * mapped response meta. onError accepts Any?.
     */
    suspend fun updateNoteSharedToMe(
        callback: suspend (SuccessResponse<ZNNoteCard>) -> Unit,
        onError: suspend (Any?) -> Unit
    ) {
        try {
            @Suppress("UNCHECKED_CAST")
            val bodyJson = Json.encodeToString(
                UpdateOrPushNoteRequest.serializer() as KSerializer<UpdateOrPushNoteRequest?>,
                null
            )

            // The post helper's builder attaches the encoded body.
            val response = post("share/notecards/${null}") {
                setBody(bodyJson)
            }

            // Time between sending the request and receiving the response
            val requestTime = response.responseTime.timestamp - response.requestTime.timestamp
            // when with a subject gives a smart cast, so decodedJsonString can be read inside the
            // DecryptedHttpResponse branch.
            val data = when (response) {
                is DecryptedHttpResponse -> {
                    val decryptedJson = response.decodedJsonString
                    try {
                        val json = Json { ignoreUnknownKeys = true }
                        json.decodeFromString(ZNNoteCard.serializer(), decryptedJson)
                    } catch (e: Exception) {
                        // A decoding failure is rethrown with the ZNNoteCard type name and reaches
                        // onError.
                        throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${ZNNoteCard::class.simpleName}: ${e.message}", e)
                    }
                }
                else -> response.body<ZNNoteCard>()
            }
            val statusCode = response.status.value
            val header = response.headers
            // Meta is mapped from the full response.
            val responseMeta = ResponseInfoMapper.mapResponseMeta(response)

            // Named arguments lead, with the positional 100 last.
            val success = SuccessResponse(
                data = data,
                statusCode = statusCode,
                header = header,
                responseMeta = responseMeta,
                requestTime = requestTime,
                isSuccess = true,
                100
            )

            callback(success)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Same structure as updateNoteSharedToMe, but it PUTs to the share path of a note in a
     * notebook and decodes OrgShareModel.
     */
    suspend fun updateNoteToOrgByMe(
        callback: suspend (SuccessResponse<OrgShareModel>) -> Unit,
        onError: suspend (Any?) -> Unit
    ) {
        try {
            @Suppress("UNCHECKED_CAST")
            val bodyJson = Json.encodeToString(
                OrgShareModel.serializer() as KSerializer<OrgShareModel?>,
                null
            )

            // The put helper's builder attaches the encoded body.
            val response = put("notebooks/${null}/notecards/${null}/share") {
                setBody(bodyJson)
            }

            // Time between sending the request and receiving the response
            val requestTime = response.responseTime.timestamp - response.requestTime.timestamp
            // The smart cast in the first branch gives access to the decrypted JSON text.
            val data = when (response) {
                is DecryptedHttpResponse -> {
                    val decryptedJson = response.decodedJsonString
                    try {
                        val json = Json { ignoreUnknownKeys = true }
                        json.decodeFromString(OrgShareModel.serializer(), decryptedJson)
                    } catch (e: Exception) {
                        // Decoding errors name OrgShareModel in the rewrapped message.
                        throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${OrgShareModel::class.simpleName}: ${e.message}", e)
                    }
                }
                else -> response.body<OrgShareModel>()
            }
            val statusCode = response.status.value
            val header = response.headers
            val responseMeta = ResponseInfoMapper.mapResponseMeta(response)

            val success = SuccessResponse(
                data = data,
                statusCode = statusCode,
                header = header,
                responseMeta = responseMeta,
                requestTime = requestTime,
                isSuccess = true,
                100
            )

            callback(success)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }


    /**
     * Override that PUTs to the public share path of a card shared to the user and reports a
     * NetworkResponse. Its onError takes the exception together with a success callback.
     */
    override suspend fun updatePublicShareLinkByCoOwner(
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onError: suspend (Exception, suspend (SuccessResponse<NetworkResponse>) -> Unit) -> Unit
    ) {
        try {
            val requestJson = d_2.d.b(NoteCardSharingRequest.serializer(), null)
            val httpResponse = put("share/notecards/${null}/share/public") { setBody(requestJson) }

            val endTime = httpResponse.e()
            val startTime = httpResponse.d()
            val totalTime = endTime.i - startTime.i

//            handle success response
            val responseData = when (httpResponse) {
                is DecryptedHttpResponse -> {
                    val decryptedJson = ""
                    try {
                        H6_2.a { ignoreUnknownKeys = true }.a(
                            NetworkResponse.serializer(),
                            decryptedJson
                        )
                    } catch (e: Exception) {
                        throw IllegalArgumentException(
                            "Failed to deserialize decrypted JSON to ${NetworkResponse::class.simpleName}: ${e.message}",
                            e
                        )
                    }
                }
                else -> httpResponse.b().a(
                    a_2(NetworkResponse::class, runCatching { typeOf<NetworkResponse>() }.getOrNull())
                ) as NetworkResponse
            }

            // Positional arguments are the decoded data, status, headers, meta, elapsed time, true
            // and 100.
            onSuccess(
                SuccessResponse(
                    responseData,
                    httpResponse.f().a,
                    httpResponse.a(),
                    E2_2.c(httpResponse),
                    totalTime,
                    true,
                    100
                )
            )

        } catch (ex: Exception) {
            // Any exception from the try block is forwarded with onError.
            NetworkUtil.handleException(ex, onError)

        }
    }

    /**
     * Override with the same structure as updatePublicShareLinkByCoOwner. It PUTs with an empty
     * builder to the share path of a note in a notebook and decodes NoteCardSharingResponse.
     */
    override suspend fun updateShareOptionsNote(
        onSuccess: suspend (SuccessResponse<NoteCardSharingResponse>) -> Unit,
        onError: suspend (Exception, suspend (SuccessResponse<NoteCardSharingResponse>) -> Unit) -> Unit
    ) {
        try {
            // The builder lambda is empty, so no body is attached.
            val httpResponse = put("notebooks/${null}/notecards/${null}/share") { }

            val endTime = httpResponse.e()
            val startTime = httpResponse.d()
            val totalTime = endTime.i - startTime.i

//            handle success response
            val responseData = when (httpResponse) {
                is DecryptedHttpResponse -> {
                    val decryptedJson = ""
                    try {
                        H6_2.a { ignoreUnknownKeys = true }.a(
                            NoteCardSharingResponse.serializer(),
                            decryptedJson
                        )
                    } catch (e: Exception) {
                        throw IllegalArgumentException(
                            "Failed to deserialize decrypted JSON to ${NoteCardSharingResponse::class.simpleName}: ${e.message}",
                            e
                        )
                    }
                }
                else -> httpResponse.b().a(
                    a_2(NoteCardSharingResponse::class, runCatching { typeOf<NoteCardSharingResponse>() }.getOrNull())
                ) as NoteCardSharingResponse
            }

            onSuccess(
                SuccessResponse(
                    responseData,
                    httpResponse.f().a,
                    httpResponse.a(),
                    E2_2.c(httpResponse),
                    totalTime,
                    true,
                    100
                )
            )

        } catch (ex: Exception) {
            // Failures are forwarded the same way as in updatePublicShareLinkByCoOwner.
            NetworkUtil.handleException(ex, onError)

        }
    }


    /**
     * Override that POSTs a NoteCardRequest to the commit path of a note card and reports the
     * committed ZNNoteCard.
     */
    override suspend fun commitNote(
        request: NoteCardRequest,
        callback: suspend (SuccessResponse<ZNNoteCard>) -> Unit,
        onError: suspend (ErrorResponse) -> Unit
    ) {
        // The body is encoded before the try block, so a serialization failure here propagates to
        // the caller instead of reaching onError.
        val body = Json.encodeToString(NoteCardRequest.serializer(), request)
        try {
            // postRequest's builder only attaches the pre-encoded body.
            val res = postRequest("notecards/null/commit") {
                setBody(body)
            }
            // Elapsed milliseconds between the Ktor timestamps.
            val timeTaken = res.responseTime.timestamp - res.requestTime.timestamp
            // Encrypted responses are decrypted before being decoded
            val noteCard: ZNNoteCard = if (res is DecryptedHttpResponse) {
                res.getBodyDecrypted<ZNNoteCard>()
            } else {
                res.body<ZNNoteCard>()
            }
            // callback runs inside the try block, so its exceptions are handled below.
            callback(
                SuccessResponse(
                    noteCard,
                    res.status.value,
                    res.headers,
                    res.contentType(),
                    timeTaken,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // Only failures raised after encoding reach onError.
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Same as commitNote, on the commit path of a card shared to the user.
     */
    override suspend fun commitShareNote(
        request: NoteCardRequest,
        callback: suspend (SuccessResponse<ZNNoteCard>) -> Unit,
        onError: suspend (ErrorResponse) -> Unit
    ) {
        // Encoded outside the try block, as in commitNote, with the same consequence for
        // serialization errors.
        val body = Json.encodeToString(NoteCardRequest.serializer(), request)
        try {
            // The body is attached by postRequest's builder.
            val res = postRequest("share/notecards/null/commit") {
                setBody(body)
            }
            val timeTaken = res.responseTime.timestamp - res.requestTime.timestamp
            // Encrypted responses are decrypted before being decoded
            val noteCard: ZNNoteCard = if (res is DecryptedHttpResponse) {
                res.getBodyDecrypted<ZNNoteCard>()
            } else {
                res.body<ZNNoteCard>()
            }
            callback(
                SuccessResponse(
                    noteCard,
                    res.status.value,
                    res.headers,
                    res.contentType(),
                    timeTaken,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // Failures from sending, decoding or callback reach onError here.
            NetworkUtil.handleException(e, onError)
        }
    }
}
