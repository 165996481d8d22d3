/*
 * Sends reminder requests to the notebook API and reports the results through callbacks:
 * completing, creating, deleting, listing, marking as read and updating reminders on notes, shared
 * notes and smart contents. Most methods encode a ZNReminder or list model to JSON with
 * kotlinx.serialization and send it through a request helper reached via BaseApiHelper. They then
 * compute round-trip time from the response's request and response timestamps. The body is decoded
 * either from decrypted JSON, when the response is a DecryptedHttpResponse, or through the
 * client's typed body conversion. The result is wrapped in a SuccessResponse with status, headers
 * and meta or content type, and handed to the success callback. Everything after the call starts
 * runs inside one try, so failures from encoding, the network, decoding or the success callback
 * itself all go to NetworkUtil with the error callback, where one is given. Calls share no state
 * beyond the config and client passed to the base class.
 */
package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.response.ReminderStatusResponse
import com.zoho.notebook_api_kit.response.ZNReminder
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import io.ktor.client.request.setBody
import io.ktor.http.contentType
import kotlinx.serialization.json.Json
import api.responsemeta.ResponseInfoMapper
import com.zoho.notebook_api_kit.extensions.ErrorResponse
import com.zoho.notebook_api_kit.response.ReminderListModel
import kotlinx.serialization.KSerializer
import com.zoho.notebook_api_kit.extensions.getBodyDecryptedJson
import encoding.JsonEncoder
import jsonfactory.JsonFactory
import kotlin.reflect.typeOf
import responsemeta.ResponseInfoMapper
import typeinfo.TypeInfo
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import io.ktor.http.HttpMethod
import api.responsemeta.ResponseMapper
import api.responsemeta.E2_2
import api.jsonfactory.JsonFactory
import com.zoho.notebook_api_kit.extensions.decryptedJsonConfig
import http.DownloadResponse
import kotlin.reflect.KType
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType
import kotlinx.serialization.encodeToString
import responsemeta.mapResponseMeta
import io.ktor.client.statement.HttpResponse
import com.zoho.notebook_api_kit.extensions.FailureResponse
import com.zoho.notebook_api_kit.ZNApiConfig
import com.zoho.notebook_api_kit.repo.ReminderNetworkRepository
import io.ktor.client.HttpClient
import io.ktor.utils.io.toByteArray

/**
 * Passes both constructor arguments straight to BaseApiHelper and implements
 * ReminderNetworkRepository. Only completeReminderForNote and completeReminderForSharedNote are
 * marked override here.
 */
internal class ReminderNetworkImpl(config: ZNApiConfig, client: HttpClient) : BaseApiHelper(config, client), ReminderNetworkRepository {


    /**
     * Marks a reminder on a shared note's smart content as completed and hands a
     * ReminderStatusResponse to onSuccess. The three ids are placed into the path exactly as
     * given, so each must already form a single URL path segment.
     */
    suspend fun completeReminderForSharedSmart(
        noteId: String,
        smartContentId: String,
        reminderId: String,
        reminder: ZNReminder,
        onSuccess: suspend (SuccessResponse<ReminderStatusResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
            try {
                // Passing the serializer explicitly avoids a reified lookup. The result is plain
                // JSON text, attached below as the raw request body.
                val schema = Json.encodeToString(
                    ZNReminder.serializer(),
                    reminder
                )
                val path = "share/notecards/$noteId/smartcontents/$smartContentId/reminders/$reminderId/completed"
                // The lambda runs on the request builder, and setting the String body is the only
                // change it makes here.
                val response = post(path) { setBody(schema) }
                // Round-trip time of the request
                val duration = response.responseTime.timestamp - response.requestTime.timestamp
                // The duration above is a difference of millisecond timestamps, so a request
                // stamped 1_000 and a response stamped 1_250 yield 250. The branch then picks how
                // to read the body: decrypted responses are read from their decrypted channel, and
                // only other responses use the typed body() call.
                val body: ReminderStatusResponse = if (response is DecryptedHttpResponse) {
                    // Collects the whole decrypted channel into one byte array and decodes it as
                    // UTF-8 text, since decodeFromString needs the complete string.
                    val decryptedJson = response.createDecryptedChannel().toByteArray().decodeToString()
                    try {
                        // A fresh Json with ignoreUnknownKeys lets the payload carry extra fields
                        // without breaking decoding. Missing required fields or malformed text
                        // still throw.
                        Json { ignoreUnknownKeys = true }
                            .decodeFromString(ReminderStatusResponse.serializer(), decryptedJson)
                    } catch (ex: Exception) {
                        // Any decoding failure is rethrown as IllegalArgumentException naming the
                        // target class and keeping the cause, so it reaches the outer catch and
                        // onError like a network failure.
                        throw IllegalArgumentException(
                            "Failed to deserialize decrypted JSON to " +
                                "${ReminderStatusResponse::class.simpleName}: ${ex.message}",
                            ex
                        )
                    }
                } else {
                    // For plain responses the target type is inferred from the declared
                    // ReminderStatusResponse, and the client's content conversion decodes it.
                    response.body()
                }
                // onSuccess runs inside the try, so an exception thrown by the caller's own
                // handler is also routed to onError. The fourth argument here is the response
                // content type. The trailing true and 100 match every SuccessResponse built in
                // this class.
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

            } catch (e: Exception) {
                // Failures from encoding, the request, decoding and onSuccess alike are passed
                // here to NetworkUtil.handleException together with onError.
                NetworkUtil.handleException<Nothing?>(e, onError)
            }
    }

    /**
     * Same flow as completeReminderForSharedSmart, but addressed through the owning notebook, so
     * notebookId becomes an extra leading path segment.
     */
    suspend fun completeReminderForSmart(
        notebookId: String,
        noteId: String,
        smartContentId: String,
        reminderId: String,
        reminder: ZNReminder,
        onSuccess: suspend (SuccessResponse<ReminderStatusResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
            try {
                // Encoding happens before the request, so a serialization failure means nothing is
                // sent and onError receives the exception.
                val schema = Json.encodeToString(
                    ZNReminder.serializer(),
                    reminder
                )
                val path = "notebooks/$notebookId/notecards/$noteId/smartcontents/$smartContentId/reminders/$reminderId/completed"
                // The JSON body is sent to the completed endpoint, and the response is read once
                // below in one of two ways.
                val response = post(path) { setBody(schema) }
                // Round-trip time of the request
                val duration = response.responseTime.timestamp - response.requestTime.timestamp
                // Decrypted responses are decoded from their decrypted channel text, and any other
                // response goes through the client's typed body conversion.
                val body: ReminderStatusResponse = if (response is DecryptedHttpResponse) {
                    val decryptedJson = response.createDecryptedChannel().toByteArray().decodeToString()
                    try {
                        // A new lenient Json instance is built on each call: unknown keys are
                        // skipped, and other format errors throw.
                        Json { ignoreUnknownKeys = true }
                            .decodeFromString(ReminderStatusResponse.serializer(), decryptedJson)
                    } catch (ex: Exception) {
                        // Rethrown with the class name and the original cause, then caught by the
                        // outer catch below.
                        throw IllegalArgumentException(
                            "Failed to deserialize decrypted JSON to " +
                                "${ReminderStatusResponse::class.simpleName}: ${ex.message}",
                            ex
                        )
                    }
                } else {
                    response.body()
                }
                // Packs the decoded body with status, headers, content type and the round-trip
                // duration before invoking onSuccess inside the try.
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

            } catch (e: Exception) {
                // Routes each caught Exception, including ones raised by onSuccess, to onError.
                NetworkUtil.handleException<Nothing?>(e, onError)
            }
    }



    //region CreateReminderForNote
    suspend fun createReminderForNote(
        onResponse: suspend (response: SuccessResponse<ReminderListModel>) -> Unit,
        onError: suspend (error: ErrorResponse) -> Unit
    ){
        // Everything from encoding to onResponse runs in this try, so any exception ends in
        // onError through handleException.
        try {
            // The unchecked cast retypes the non-null serializer as nullable so that the null
            // argument compiles; the annotation only silences the cast warning.
            @Suppress("UNCHECKED_CAST")
            val requestJson = Json.encodeToString(
                ReminderListModel.serializer() as KSerializer<ReminderListModel?>, null
            )
            // The JSON string is wrapped in a JsonStringFormConfigurer, which is what sendRequest
            // takes as its body argument.
            val requestBody = JsonStringFormConfigurer(requestJson, 9)
            // sendRequest receives no query parameters and no extra headers, only the path and the
            // configurer.
            val response = sendRequest(
                endpointPath = "notebooks/${null}/notecards/${null}/reminders",
                queryParams = null,
                headers = null,
                body = requestBody
            )
            // Round-trip time in milliseconds from the two response timestamps: for example, 2_000
            // and 2_180 give 180.
            val loadDuration = response.responseTime.timestamp - response.requestTime.timestamp
            // Decrypted responses are decoded from their JSON text, others through the client's converters
            val data: ReminderListModel = if (response is DecryptedHttpResponse) {
                val decryptedJson = ""
                try {
                    // Lenient decoding: keys the model does not declare are ignored.
                    Json { ignoreUnknownKeys = true }
                        .decodeFromString(ReminderListModel.serializer(), decryptedJson)
                } catch (e: Exception) {
                    // The failure is rethrown as IllegalArgumentException with the class name, so
                    // the outer catch reports it through onError.
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${ReminderListModel::class.simpleName}: ${e.message}",
                        e
                    )
                }
            } else {
                // Responses that are not decrypted use the client's converters, with the type
                // argument given explicitly.
                response.body<ReminderListModel>()
            }
            // Unlike the complete and mark-as-read calls, the fourth slot here holds the meta
            // mapped by ResponseInfoMapper from the response, not the content type.
            onResponse(
                SuccessResponse(
                    data = data,
                    statusCode = response.status.value,
                    headers = response.headers,
                    responseMeta = ResponseInfoMapper.mapResponseMeta(response),
                    loadDuration = loadDuration,
                    isManaged = true,
                    100
                )
            )
        } catch (e: Exception) {
            // Failures go to handleException with the ErrorResponse-typed onError.
            NetworkUtil.handleException(e, onError)
        }
    }
    //endregion

    //region CreateReminderForSharedNote
    suspend fun createReminderForSharedNote(
        onResponse: suspend (response: SuccessResponse<ReminderListModel>) -> Unit,
        onError: suspend (error: ErrorResponse) -> Unit
    ){
        // Same pipeline as createReminderForNote, but for a shared note: the path starts at
        // share/notecards, and the configurer is built with 8 instead of 9.
        try {
            // As in createReminderForNote, the cast exists so that the non-null serializer accepts
            // a nullable argument.
            @Suppress("UNCHECKED_CAST")
            val requestJson = Json.encodeToString(
                ReminderListModel.serializer() as KSerializer<ReminderListModel?>, null
            )
            val requestBody = JsonStringFormConfigurer(requestJson, 8)
            // No query parameters or headers are added; the configurer carries the body.
            val response = sendRequest(
                endpointPath = "share/notecards/${null}/reminders",
                queryParams = null,
                headers = null,
                body = requestBody
            )
            // Elapsed milliseconds between the request and response timestamps.
            val loadDuration = response.responseTime.timestamp - response.requestTime.timestamp
            // Decrypted responses are decoded from their JSON text, others through the client's converters
            val data: ReminderListModel = if (response is DecryptedHttpResponse) {
                val decryptedJson = ""
                try {
                    // Unknown keys are skipped during decoding; other errors throw and are
                    // rewrapped below.
                    Json { ignoreUnknownKeys = true }
                        .decodeFromString(ReminderListModel.serializer(), decryptedJson)
                } catch (e: Exception) {
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${ReminderListModel::class.simpleName}: ${e.message}",
                        e
                    )
                }
            } else {
                // Client-side typed conversion for responses that are not decrypted.
                response.body<ReminderListModel>()
            }
            // onResponse is invoked inside the try, so its own exceptions also reach onError.
            onResponse(
                SuccessResponse(
                    data = data,
                    statusCode = response.status.value,
                    headers = response.headers,
                    responseMeta = ResponseInfoMapper.mapResponseMeta(response),
                    loadDuration = loadDuration,
                    isManaged = true,
                    100
                )
            )
        } catch (e: Exception) {
            // Any exception from the steps above ends here with onError.
            NetworkUtil.handleException(e, onError)
        }
    }
    //endregion


    suspend fun createReminderForSharedSmart(
         onSuccess: (suspend (SuccessResponse<ReminderListModel>)-> Unit)? = null) {
            // onSuccess defaults to null and is invoked with !! inside this try. Calling without a
            // callback therefore raises a NullPointerException after the request has completed,
            // which is caught below like any other failure.
            try {

                // 1. Encode request data
                val requestData = null
                // Encoding goes through JsonEncoder.Default with the list model's serializer. The
                // resulting text becomes the body carried by the configurer.
                val encodedData = JsonEncoder.Default.encodeToString(ReminderListModel.serializer(), requestData)


                // 2. Send request
                val url = "share/notecards/null/smartcontents/null/reminders"
                // Null headers and queries mean sendRequest receives no extras beyond the
                // configurer.
                val headers = null
                val queryParams = null
                // The JsonStringFormConfigurer holds the encoded text together with 5 and is
                // passed as requestConfigurator.
                val properties = JsonStringFormConfigurer(encodedData, 5)

                // The helper is called on BaseApiHelper with this passed as the first argument,
                // rather than as a member call.
                val response = BaseApiHelper.sendRequest(
                    this,
                    methodUrl = url,
                    headers = headers,
                    queries = queryParams,
                    requestConfigurator = properties
                )

                // 3. Extract response metadata
                val latency = response.responseTime().timestamp - response.requestTime().timestamp

                // 4. Parse response data
                val parsedResponseData = when (response) {
                    is DecryptedHttpResponse -> {
                        // In the decrypted branch, the Json used for decoding is built by
                        // JsonFactory from getBodyDecryptedJson.
                        try {
                            val decodedJson = JsonFactory.createJson(getBodyDecryptedJson)

                            decodedJson.decodeFromString(ReminderListModel.serializer(), "")
                        } catch (e: Exception) {
                            // Rewraps any decoding error with the target class name, keeping the
                            // original exception as the cause.
                            throw IllegalArgumentException(
                                "Failed to deserialize decrypted JSON to ${ReminderListModel::class.simpleName}: ${e.message}",
                                e
                            )
                        }
                    }

                    else -> {
                        // The type is optional; fall back to null when it cannot be resolved
                        val type = try {
                            // typeOf builds the full KType from reified type data. If building it
                            // throws, the Throwable is swallowed and only the class is used.
                            typeOf<ReminderListModel>()
                        } catch (e: Throwable) {
                            null
                        }
                        // Ktor's TypeInfo pairs the class with the optional KType so the call can
                        // convert the body, and the result is cast to ReminderListModel.
                        response.call().body(TypeInfo(ReminderListModel::class, type)) as ReminderListModel
                    }
                }

                // 5. Build success response
                val successResponse = SuccessResponse(
                    parsedData = parsedResponseData,
                    placeHolder = response.status().value,
                    responseHeaders = response.headers(),
                    responseMeta = ResponseInfoMapper.mapResponseMeta(response),
                    responseTime = latency,
                    isZohoWeb = true,
                    100
                )

                // 6. Trigger success callback
                onSuccess!!.invoke(successResponse)
            } catch (e: Exception) {
                // Failures, including the NullPointerException from a missing onSuccess, go to
                // handleException with no error callback.
                NetworkUtil.handleException(e, null)
            }
        }

    /**
     * Same steps as createReminderForSharedSmart. It differs only in the notebook-scoped path and
     * in building the body with RequestConfigurator instead of JsonStringFormConfigurer.
     */
    suspend fun createReminderForSmart(
         onSuccess: (suspend (SuccessResponse<ReminderListModel>)-> Unit)? = null) {
            try {

                // 1. Encode request data
                val requestData = null
                // The encoded text produced here is what RequestConfigurator carries below.
                val encodedData = JsonEncoder.Default.encodeToString(ReminderListModel.serializer(), requestData)


                // 2. Send request
                val url = "notebooks/null/notecards/null/smartcontents/null/reminders"
                val headers = null
                val queryParams = null
                // RequestConfigurator carries the encoded text and 5 here, where the shared
                // variant uses JsonStringFormConfigurer.
                val properties = RequestConfigurator(encodedData, 5)

                // Called through BaseApiHelper with this as the receiver argument, as in the
                // shared variant.
                val response = BaseApiHelper.sendRequest(
                    this,
                    methodUrl = url,
                    headers = headers,
                    queries = queryParams,
                    requestConfigurator = properties
                )

                // 3. Extract response metadata
                val latency = response.responseTime().timestamp - response.requestTime().timestamp

                // 4. Parse response data
                val parsedResponseData = when (response) {
                    is DecryptedHttpResponse -> {
                        try {
                            // The Json for the decrypted branch comes from JsonFactory and
                            // getBodyDecryptedJson.
                            val decodedJson = JsonFactory.createJson(getBodyDecryptedJson)

                            decodedJson.decodeFromString(ReminderListModel.serializer(), "")
                        } catch (e: Exception) {
                            throw IllegalArgumentException(
                                "Failed to deserialize decrypted JSON to ${ReminderListModel::class.simpleName}: ${e.message}",
                                e
                            )
                        }
                    }

                    else -> {
                        // The type is optional; fall back to null when it cannot be resolved
                        val type = try {
                            // A failure to build the KType is swallowed, and TypeInfo then carries
                            // only the class.
                            typeOf<ReminderListModel>()
                        } catch (e: Throwable) {
                            null
                        }
                        // Typed conversion through the call, followed by a cast to the list model.
                        response.call().body(TypeInfo(ReminderListModel::class, type)) as ReminderListModel
                    }
                }

                // 5. Build success response
                val successResponse = SuccessResponse(
                    parsedData = parsedResponseData,
                    placeHolder = response.status().value,
                    responseHeaders = response.headers(),
                    responseMeta = ResponseInfoMapper.mapResponseMeta(response),
                    responseTime = latency,
                    isZohoWeb = true,
                    100
                )

                // 6. Trigger success callback
                onSuccess!!.invoke(successResponse)
            } catch (e: Exception) {
                // With onSuccess left null, the !! failure lands here too, and handleException
                // gets no error callback.
                NetworkUtil.handleException(e, null)
            }
        }


    /**
     * Deletes a note reminder and reports the returned ReminderStatusResponse. The builder only
     * sets the method, so no body is attached.
     */
    suspend fun deleteReminderForNote(
        onSuccess: suspend (SuccessResponse<ReminderStatusResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // The builder lambda changes only the HTTP method, to DELETE.
            val response = sendRequest("notebooks/${null}/notecards/${null}/reminders/${null}") {
                this.method = HttpMethod.Delete
            }
            // Millisecond difference: for example, 3_000 and 3_045 give 45.
            val networkTime = response.responseTime.timestamp - response.requestTime.timestamp
            // The body is read with getBodyDecrypted directly, without the DecryptedHttpResponse
            // check used by the create methods. The meta slot is filled by ResponseMapper rather
            // than ResponseInfoMapper.
            val successResponse = SuccessResponse<ReminderStatusResponse>(
                body = response.getBodyDecrypted<ReminderStatusResponse>(),
                statusCode = response.status.value,
                headers = response.headers,
                metaResponse = ResponseMapper.mapResponseMeta(response),
                networkTimeMs = networkTime,
                true,
                100
            )
            // Invoked inside the try, so a throw from onSuccess lands in onError.
            onSuccess(successResponse)
        } catch (e: Exception) {
            // Any failure from the request, decoding or onSuccess reaches onError here.
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Shared-note counterpart of deleteReminderForNote: the same DELETE, decoding and wrapping,
     * under the share/notecards path.
     */
    suspend fun deleteReminderForSharedNote(
        onSuccess: suspend (SuccessResponse<ReminderStatusResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // Only the method is set, so the DELETE carries no body.
            val response = sendRequest("share/notecards/${null}/reminders/${null}") {
                this.method = HttpMethod.Delete
            }
            // Elapsed milliseconds between the request and response timestamps.
            val networkTime = response.responseTime.timestamp - response.requestTime.timestamp
            // Decoded with getBodyDecrypted; the meta comes from ResponseMapper.
            val successResponse = SuccessResponse<ReminderStatusResponse>(
                body = response.getBodyDecrypted<ReminderStatusResponse>(),
                statusCode = response.status.value,
                headers = response.headers,
                metaResponse = ResponseMapper.mapResponseMeta(response),
                networkTimeMs = networkTime,
                true,
                100
            )
            // onSuccess runs inside the try, so its exceptions are reported through onError.
            onSuccess(successResponse)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }


    /**
     * Deletes a shared smart-content reminder through execute rather than sendRequest, then wraps
     * the status, headers and duration.
     */
    suspend fun deleteReminderForSharedSmart(onSuccess: suspend (SuccessResponse<ReminderStatusResponse>) -> Unit, onError: suspend (Exception) -> Unit) {
        try {
            // execute receives the path and a builder that sets DELETE only.
            val call = execute(
                "share/notecards/null/smartcontents/null/reminders/null"
        ) { method = HttpMethod.Delete }

            // Round-trip time in milliseconds
            val duration = call.responseTime.timestamp - call.requestTime.timestamp
            // Decoded with getBodyDecrypted; a decoding failure is caught below and goes to
            // onError.
            val response = call.getBodyDecrypted<ReminderStatusResponse>()
            val statusCode = call.status.value
            val headers = call.headers
            val rawResponse = E2_2.c(call)
            // The callback is invoked inside the try, so its failures are routed to onError too.
            onSuccess(SuccessResponse(
                data = response,
                code = statusCode,
                headers = headers,
                rawResponse = rawResponse,
                duration = duration,
                true,
                100
            ))
        } catch (e: Exception) {
            // Any exception from the steps above is passed with onError.
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Notebook-scoped twin of deleteReminderForSharedSmart, with the same request, decoding and
     * wrapping.
     */
    suspend fun deleteReminderForSmart(onSuccess: suspend (SuccessResponse<ReminderStatusResponse>) -> Unit, onError: suspend (Exception) -> Unit) {
        try {
            // A DELETE with no body, sent through execute.
            val call = execute(
                "notebooks/null/notecards/null/smartcontents/null/reminders/null"
        ) { method = HttpMethod.Delete }

            // Round-trip time in milliseconds
            val duration = call.responseTime.timestamp - call.requestTime.timestamp
            // The body is decoded before status and headers are read, so a decoding failure skips
            // onSuccess.
            val response = call.getBodyDecrypted<ReminderStatusResponse>()
            val statusCode = call.status.value
            val headers = call.headers
            val rawResponse = E2_2.c(call)
            // onSuccess runs inside the try; a throw from it goes to onError.
            onSuccess(SuccessResponse(
                data = response,
                code = statusCode,
                headers = headers,
                rawResponse = rawResponse,
                duration = duration,
                true,
                100
            ))
        } catch (e: Exception) {
            // Failures reach handleException with onError.
            NetworkUtil.handleException(e, onError)
        }
    }


    /**
     * Issues a GET to the top-level reminders path and reports the decoded ReminderListModel.
     */
    suspend fun getAllReminders(onResponse: suspend (SuccessResponse<ReminderListModel>) -> Unit, onFailure: suspend (Exception) -> Unit) {
        try {
            // The GET method comes from NBApiRequestMethod through ApiRequestBuilder, and the
            // result is typed as DownloadResponse.
            val response: DownloadResponse = sendRequestWithBody(
                path = "reminders",
                apiRequestBuilder = ApiRequestBuilder(method = NBApiRequestMethod.GET.apiRequestMethod)
            )
            // Decrypted responses are decoded with a Json built from decryptedJsonConfig; others
            // go through the call's nullable body conversion.
            val data = if (response is DecryptedHttpResponse) {
                val decryptedBody = ""
                try {
                    JsonFactory.createJson(decryptedJsonConfig)
                        .decodeFromString(ReminderListModel.serializer(), decryptedBody)
                } catch (e: Exception) {
                    // Decoding errors are rethrown with the class name and cause, then reported
                    // through onFailure.
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${ReminderListModel::class.simpleName}: ${e.message}",
                        e
                    )
                }
            } else {
                // The type is optional; lookup failures fall back to the class alone
                val type: KType? = try {
                    // The full KType is optional; any Throwable while building it leaves only the
                    // class in TypeInfo.
                    typeOf<ReminderListModel>()
                } catch (e: Throwable) {
                    null
                }
                // bodyNullable may return null. The cast to the non-null ReminderListModel then
                // throws, and that exception reaches onFailure through the outer catch.
                response.call
                    .bodyNullable(TypeInfo(ReminderListModel::class, type)) as ReminderListModel
            }

            // Status, headers, meta and duration are read only after the body has been decoded.
            val responseCode = response.status.value
            val headers = response.headers
            val meta = ResponseMapper.mapResponseMeta(response)
            // For example, timestamps 5_000 and 5_320 give 320 milliseconds.
            val duration =
                response.responseTime.timestamp - response.requestTime.timestamp
            // onResponse runs inside the try, so a throw from it is passed to onFailure.
            onResponse(
                SuccessResponse(
                    responseData = data,
                    responseCode = responseCode,
                    headers = headers,
                    meta = meta,
                    duration = duration,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // Every caught Exception, from the request through onResponse, goes to onFailure.
            NetworkUtil.handleException(e, onFailure)
        }
    }

    /**
     * Same GET and decoding as getAllReminders, addressed to a note's reminders path.
     */
    suspend fun getNoteReminders(onResponse: suspend (SuccessResponse<ReminderListModel>) -> Unit, onFailure: suspend (Exception) -> Unit) {
        try {
            val response: DownloadResponse = sendRequestWithBody(
                path = "notebooks/null/notecards/null/reminders",
                apiRequestBuilder = ApiRequestBuilder( method = NBApiRequestMethod.GET.apiRequestMethod)
            )
            // The decrypted branch uses the JsonFactory-built Json, and the other branch uses the
            // typed call conversion.
            val data = if (response is DecryptedHttpResponse) {
                val decryptedBody = ""
                try {
                    JsonFactory.createJson(decryptedJsonConfig)
                        .decodeFromString(ReminderListModel.serializer(), decryptedBody)
                } catch (e: Exception) {
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${ReminderListModel::class.simpleName}: ${e.message}",
                        e
                    )
                }
            } else {
                // The type is optional; lookup failures fall back to the class alone
                val type: KType? = try {
                    // Building the KType may fail; the class alone is then used.
                    typeOf<ReminderListModel>()
                } catch (e: Throwable) {
                    null
                }
                // A null body fails the non-null cast, and that failure is reported through
                // onFailure.
                response.call
                    .bodyNullable(TypeInfo(ReminderListModel::class, type)) as ReminderListModel
            }

            val responseCode = response.status.value
            val headers = response.headers
            val meta = ResponseMapper.mapResponseMeta(response)
            // The elapsed time is computed after decoding, from the same two timestamps.
            val duration =
                response.responseTime.timestamp - response.requestTime.timestamp
            // The callback is invoked inside the try.
            onResponse(
                SuccessResponse(
                    responseData = data,
                    responseCode = responseCode,
                    headers = headers,
                    meta = meta,
                    duration = duration,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // Failures are handed to handleException with onFailure.
            NetworkUtil.handleException(e, onFailure)
        }
    }


    /**
     * Fetches shared note reminders.
     * Failures, including those thrown by [onResult], are passed to [onError].
     */
    suspend fun getSharedNoteReminders(
        onResult: suspend (SuccessResponse<ReminderListModel>) -> Unit,
        onError: suspend (ErrorResponse) -> Unit
    ) {
        try {
            // Only the path is passed to sendRequestWithBody here, so its remaining parameters
            // keep their defaults.
            val response = sendRequestWithBody("share/notecards/null/reminders")

            // Elapsed milliseconds between the request and response timestamps.
            val apiTime = response.responseTime.timestamp - response.requestTime.timestamp
            // Decrypted responses are read through getBodyDecrypted, and any other through the
            // typed body().
            val data = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<ReminderListModel>()
            } else {
                response.body<ReminderListModel>()
            }
            val statusCode = response.status.value
            val headers = response.headers
            // The meta mapped by ResponseInfoMapper fills the fourth positional slot.
            val mappedResponseInfo = ResponseInfoMapper.mapResponseMeta(response)
            // Positional order: data, status, headers, meta, elapsed time, then the true and 100
            // constants.
            onResult(
                SuccessResponse(
                    data,
                    statusCode,
                    headers,
                    mappedResponseInfo,
                    apiTime,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Fetches shared smart reminders.
     * Failures, including those thrown by [onResult], are passed to [onError].
     */
    suspend fun getSharedSmartReminders(
        onResult: suspend (SuccessResponse<ReminderListModel>) -> Unit,
        onError: suspend (ErrorResponse) -> Unit
    ) {
        try {
            // Only the shared smart-content path is passed, and the rest uses sendRequestWithBody
            // defaults.
            val response = sendRequestWithBody("share/notecards/null/smartcontents/null/reminders")

            val apiTime = response.responseTime.timestamp - response.requestTime.timestamp
            // Same reader choice as getSharedNoteReminders: decrypted or typed body.
            val data = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<ReminderListModel>()
            } else {
                response.body<ReminderListModel>()
            }
            val statusCode = response.status.value
            val headers = response.headers
            val mappedResponseInfo = ResponseInfoMapper.mapResponseMeta(response)
            // onResult runs inside the try, so its exceptions also go to onError.
            onResult(
                SuccessResponse(
                    data,
                    statusCode,
                    headers,
                    mappedResponseInfo,
                    apiTime,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Retrieves the reminders of a smart content.
     */
    suspend fun getSmartContentReminders(onSuccess: SuccessCallback<ReminderListModel>) {
        var onError: ErrorCallback? = null

        try {
            // An empty builder: the request is sent with no settings beyond what
            // sendRequestWithBody applies.
            val request: HttpRequestBuilder.() -> Unit = {
            }

            val response = sendRequestWithBody(
                path = "notebooks/null/notecards/null/smartcontents/null/reminders",
                apiRequestBuilder = request
            )

            // Both GMTDate values are kept and subtracted only when the SuccessResponse is built:
            // for example, 4_000 and 4_090 give 90.
            val endTime = response.responseTime
            val startTime = response.requestTime

            // Encrypted responses are decoded from their decrypted JSON body
            val body: ReminderListModel = if (response is DecryptedHttpResponse) {
                // The target type comes from the declared ReminderListModel.
                response.getBodyDecrypted()
            } else {
                response.body()
            }

            val statusCode = response.status.value
            // mapResponseMeta is called here as an imported top-level function rather than through
            // a mapper object.
            val responseMeta = mapResponseMeta(response)
            val successResponse = SuccessResponse(
                data = body,
                statusCode = statusCode,
                headers = response.headers,
                meta = responseMeta,
                time = endTime.timestamp - startTime.timestamp,
                true,
                100
            )
            // Runs inside the try, so an exception from onSuccess reaches the catch below.
            onSuccess.invoke(successResponse)

        } catch (exception: Exception) {
            // Every exception raised in the try, including from onSuccess, ends here.
            NetworkUtil.handleException(exception, onError)
        }
    }

    /**
     * Marks Reminder entity as Read.
     */
    suspend fun markReminderForNoteAsRead(reminder: ZNReminder, onSuccess: SuccessCallback<ReminderStatusResponse>) {
        var onError: ErrorCallback? = null

        try {
            // The reified encodeToString picks ZNReminder's serializer from the argument's static
            // type.
            val requestBody = Json.encodeToString(reminder)
            // This is the only request builder in the class that sets Content-Type to
            // application/json explicitly before attaching the body.
            val request: HttpRequestBuilder.() -> Unit = {
                contentType(ContentType.Application.Json)
                setBody(requestBody)
            }

            // sendRequest receives the path and the builder as named arguments.
            val response = sendRequest(
                path = "notebooks/null/notecards/null/reminders/null/read",
                apiRequestBuilder = request
            )

            // Timestamps are kept so the elapsed time can be computed when wrapping.
            val endTime = response.responseTime
            val startTime = response.requestTime

            // Encrypted responses are decoded from their decrypted JSON body
            val body: ReminderStatusResponse = if (response is DecryptedHttpResponse) {
                // Decrypted responses are decoded with getBodyDecrypted into the declared
                // ReminderStatusResponse.
                response.getBodyDecrypted()
            } else {
                response.body()
            }

            val statusCode = response.status.value
            val headers = response.headers
            val responseMeta = mapResponseMeta(response)
            // Same slot order as getSmartContentReminders: data, status, headers, meta, elapsed
            // time, then true and 100.
            val successResponse = SuccessResponse(
                data        = body,
                statusCode  = statusCode,
                headers     = headers,
                meta        = responseMeta,
                time        = endTime.timestamp - startTime.timestamp,
                true,
                100
            )
            // The callback is invoked inside the try, so its failures are caught below.
            onSuccess.invoke(successResponse)

        } catch (exception: Exception) {
            NetworkUtil.handleException(exception, onError)
        }
    }

    /** Marks a reminder for a shared note as read. */
    suspend fun markReminderForSharedNoteAsRead(
        noteId: String,
        reminderId: String,
        reminder: ZNReminder,
        onSuccess: SuccessHandler<ReminderStatusResponse>,
        onError: ErrorHandler
    ) {
        try {
            // The reminder is encoded with an explicit serializer; the builder below sets only the
            // body.
            val requestBody = Json.encodeToString(ZNReminder.serializer(), reminder)
            // execute sends to the shared note's read path.
            val response = execute("share/notecards/$noteId/reminders/$reminderId/read") {
                setBody(requestBody)
            }
            // Decoding and wrapping are delegated to toReminderStatusSuccessResponse, which also
            // serves markReminderForSharedSmartAsRead.
            onSuccess(response.toReminderStatusSuccessResponse())
        } catch (e: Exception) {
            // Failures, including any thrown by onSuccess or the helper, go to
            // NetworkUtil.handleError with onError, not to handleException.
            NetworkUtil.handleError(e, onError)
        }
    }

    /** Marks a reminder for a shared smartcontent as read. */
    suspend fun markReminderForSharedSmartAsRead(
        noteId: String,
        smartContentId: String,
        reminderId: String,
        reminder: ZNReminder,
        onSuccess: SuccessHandler<ReminderStatusResponse>,
        onError: ErrorHandler
    ) {
        try {
            val requestBody = Json.encodeToString(ZNReminder.serializer(), reminder)
            // Same as the shared-note variant, with the smart content id as an extra path segment.
            val response = execute("share/notecards/$noteId/smartcontents/$smartContentId/reminders/$reminderId/read") {
                setBody(requestBody)
            }
            // The shared helper decodes and wraps the response; an exception it throws lands in
            // the catch below.
            onSuccess(response.toReminderStatusSuccessResponse())
        } catch (e: Exception) {
            // Reported through handleError, as in the shared-note variant.
            NetworkUtil.handleError(e, onError)
        }
    }

    /** Reads the reminder status body (decrypted responses are parsed as JSON text) and wraps it with the response meta. */
    private suspend fun HttpResponse.toReminderStatusSuccessResponse(): SuccessResponse<ReminderStatusResponse> {
        // Elapsed time is computed from this response's own timestamps: for example, 6_000 and
        // 6_075 give 75.
        val elapsedTime = responseTime.timestamp - requestTime.timestamp
        val data: ReminderStatusResponse = if (this is DecryptedHttpResponse) {
            val decryptedJson = ""
            try {
                // Lenient decoding that ignores unknown keys; other errors are rewrapped below.
                Json { ignoreUnknownKeys = true }.decodeFromString(ReminderStatusResponse.serializer(), decryptedJson)
            } catch (e: Exception) {
                // The exception propagates out of this helper into the calling method's catch
                // block.
                throw IllegalArgumentException(
                    "Failed to deserialize decrypted JSON to " +
                        ReminderStatusResponse::class.simpleName + ": " + e.message,
                    e
                )
            }
        } else {
            // Plain responses use the client's typed conversion.
            body<ReminderStatusResponse>()
        }
        // Positional order: data, status code, headers, content type, elapsed time, true, 100.
        return SuccessResponse(data, status.value, headers, contentType(), elapsedTime, true, 100)
    }


    /**
     * Marks a smart-content reminder as read. The ids are nullable, and a string template writes a
     * null id as the text null in the path.
     */
    suspend fun markReminderForSmartAsRead(
        noteBookId: String?,
        cardId: String?,
        smartId: String?,
        reminderId: String?,
        reminder: ZNReminder,
        callback: suspend (SuccessResponse<ReminderStatusResponse>) -> Unit,
        onFailure: suspend (Exception) -> Unit
    ) {
        try {
            // Encoded with ZNReminder's serializer before any request is made.
            val requestJson = Json.encodeToString(ZNReminder.serializer(), reminder)
            // The builder below sets only the JSON body.
            val httpResponse = sendRequest(
                "notebooks/$noteBookId/notecards/$cardId/smartcontents/$smartId/reminders/$reminderId/read"
            ) {
                setBody(requestJson)
            }

            // Millisecond difference between the two response timestamps.
            val duration = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp

            // Decrypted responses follow the lenient Json path, and others the typed body().
            val body: ReminderStatusResponse = if (httpResponse is DecryptedHttpResponse) {
                val bodyDecryptedJson = ""
                try {
                    // Unknown keys are ignored; other errors are rewrapped below.
                    Json { ignoreUnknownKeys = true }
                        .decodeFromString(ReminderStatusResponse.serializer(), bodyDecryptedJson)
                } catch (e: Exception) {
                    // Rethrown with the class name and cause, then reported through onFailure.
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${ReminderStatusResponse::class.simpleName}: ${e.message}",
                        e
                    )
                }
            } else {
                httpResponse.body()
            }
            // The fourth slot holds the response content type.
            val apiResponse = SuccessResponse(
                body,
                httpResponse.status.value,
                httpResponse.headers,
                httpResponse.contentType(),
                duration,
                true,
                100
            )
            // Invoked inside the try, so its exceptions go to onFailure.
            callback.invoke(apiResponse)
        }
        catch (exception: Exception) {
            // Any failure from encoding to the callback ends here.
            NetworkUtil.handleException(exception, onFailure)
        }
    }


    /**
     * Sends the updated reminder and reports the ZNReminder from the response. As in
     * markReminderForSmartAsRead, nullable ids are written into the path as given.
     */
    suspend fun updateReminderForNote(
        noteBookId: String?,
        cardId: String?,
        reminderId: String?,
        reminder: ZNReminder,
        callback: suspend (SuccessResponse<ZNReminder>) -> Unit,
        onFailure: suspend (Exception) -> Unit
    ) {
        try {
            // The reminder JSON is the only request content set in the builder below.
            val requestJson = Json.encodeToString(ZNReminder.serializer(), reminder)
            // The path has no action suffix, so the request addresses the reminder itself.
            val httpResponse = sendRequest(
                "notebooks/$noteBookId/notecards/$cardId/reminders/$reminderId"
            ) {
                setBody(requestJson)
            }
            
            val duration = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp
            
            // The result type here is ZNReminder, so both branches decode the reminder itself
            // rather than a status.
            val body: ZNReminder = if (httpResponse is DecryptedHttpResponse) {
                val bodyDecryptedJson = ""
                try {
                    // Lenient decoding of the reminder; unknown keys are skipped.
                    Json { ignoreUnknownKeys = true }
                        .decodeFromString(ZNReminder.serializer(), bodyDecryptedJson)
                } catch (e: Exception) {
                    // Rewrapped with the class name and cause for the outer catch.
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${ZNReminder::class.simpleName}: ${e.message}",
                        e
                    )
                }
            } else {
                // Typed conversion inferred from the declared ZNReminder.
                httpResponse.body()
            }
            // Wrapped with status, headers, content type and duration.
            val apiResponse = SuccessResponse(
                body,
                httpResponse.status.value,
                httpResponse.headers,
                httpResponse.contentType(),
                duration,
                true,
                100
            )
            
            // Called inside the try, so its failures reach onFailure.
            callback(apiResponse)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onFailure)
        }
    }


    /**
     * Updates a shared note's reminder and reports the resulting ZNReminder.
     */
    suspend fun updateReminderForSharedNote(
        notecardId: String,
        reminderId: String,
        reminder: ZNReminder,
        onSuccess: suspend (SuccessResponse<ZNReminder>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {

        try {

            // The reminder is encoded with an explicit serializer before the request.
            val requestBody = Json.encodeToString(ZNReminder.serializer(), reminder)
            // The builder sets only the body.
            val response = sendRequest("share/notecards/$notecardId/reminders/$reminderId") {
                setBody(requestBody)
            }
            // Time between sending the request and receiving the response
            val requestTime = response.responseTime.timestamp - response.requestTime.timestamp
            // Decoded with getBodyDecrypted without a type check on the response.
            val data = response.getBodyDecrypted<ZNReminder>()
            // onSuccess runs inside the try; the catch on the closing line routes its exceptions
            // to onError.
            onSuccess(
                SuccessResponse(
                    data,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    requestTime,
                    true,
                    100
                )
            )

        } catch (e: Exception) { NetworkUtil.handleException(e, onError) }

    }


    /**
     * Smart-content form of updateReminderForSharedNote, with smartContentId as an extra path
     * segment.
     */
    suspend fun updateReminderForSharedSmart(
        notecardId: String,
        smartContentId: String,
        reminderId: String,
        reminder: ZNReminder,
        onSuccess: suspend (SuccessResponse<ZNReminder>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {

        try {

            val requestBody = Json.encodeToString(ZNReminder.serializer(), reminder)
            // The JSON body is sent to the shared smart-content reminder path.
            val response = sendRequest(
                "share/notecards/$notecardId/smartcontents/$smartContentId/reminders/$reminderId"
            ) {
                setBody(requestBody)
            }
            // Time between sending the request and receiving the response
            val requestTime = response.responseTime.timestamp - response.requestTime.timestamp
            // Read with getBodyDecrypted, as in the shared-note update.
            val data = response.getBodyDecrypted<ZNReminder>()
            // The fourth slot is the content type; true and 100 close the argument list.
            onSuccess(
                SuccessResponse(
                    data,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    requestTime,
                    true,
                    100
                )
            )

        } catch (e: Exception) { NetworkUtil.handleException(e, onError) }

    }


    /**
     * Sends a reminder update for a smart content and reports a ZNReminder. Failures go to the
     * FailureResponse-typed onFailure.
     */
    suspend fun updateReminderForSmart(
        onSuccess: suspend (SuccessResponse<ZNReminder>) -> Unit,
        onFailure: suspend (FailureResponse) -> Unit
    ) {
        try {
            // The request body is produced from ZNReminder's serializer and a null value.
            val clientGivenBody = ee.d_2.d.b(ZNReminder.serializer(), null)
            // request receives the path and a JsonRequestBody wrapping that text.
            val httpResponse = request(
                urlPath = "notebooks/null/notecards/null/smartcontents/null/reminders/null",
                configurer = JsonRequestBody(clientGivenBody)
            )
            // Time between sending the request and receiving the response
            val networkTime = httpResponse.e().i - httpResponse.d().i
            // A decrypted response is read with getBodyDecrypted. Any other response goes through
            // a typed conversion built from the class and an optional KType, with the result cast
            // to ZNReminder.
            val data: ZNReminder =
                if (httpResponse is DecryptedHttpResponse) httpResponse.getBodyDecrypted<ZNReminder>()
                else httpResponse.b().a(
                    Rc.a_2(
                        ZNReminder::class,
                        // The full type is optional; fall back to the class alone
                        try {
                            // Any Throwable from typeOf is swallowed, leaving null as the type.
                            typeOf<ZNReminder>()
                        } catch (e: Throwable) {
                            null
                        }
                    )
                ) as ZNReminder
            // Invoked inside the try, so a throw from onSuccess reaches onFailure.
            onSuccess.invoke(
                SuccessResponse(
                    data = data,
                    statusCode = httpResponse.f().a,
                    responseHeaders = httpResponse.a(),
                    responseMeta = E2_2.c(httpResponse),
                    networkTime = networkTime,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // Every caught Exception is handed to handleException with onFailure.
            NetworkUtil.handleException(e, onFailure)
        }
    }

    /**
     * Repository implementation for completing a note reminder: the reminder JSON goes to the
     * notebook-scoped completed path, and a ReminderStatusResponse comes back through onSuccess.
     */
    override suspend fun completeReminderForNote(
        notebookId: String,
        noteId: String,
        reminderId: String,
        reminder: ZNReminder,
        onSuccess: suspend (SuccessResponse<ReminderStatusResponse>) -> Unit,
        onError: suspend (ErrorResponse) -> Unit
    ) {
        try {
            // Encoding runs first, so a serialization error means no request is made.
            val body = Json.encodeToString(ZNReminder.serializer(), reminder)
            // executeRequest receives the path and a builder that sets only the body.
            val response = executeRequest("notebooks/$notebookId/notecards/$noteId/reminders/$reminderId/completed") { setBody(body) }
            // Time between sending the request and receiving the response
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            // getBodyDecrypted decodes without a DecryptedHttpResponse check.
            val reminderStatus = response.getBodyDecrypted<ReminderStatusResponse>()
            // The fourth slot holds the content type, and onSuccess runs inside the try.
            onSuccess(SuccessResponse(reminderStatus, response.status.value, response.headers, response.contentType(), responseTime, true, 100))
        } catch (e: Exception) {
            // Failures reach handleException with the ErrorResponse-typed onError.
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Shared-note form of completeReminderForNote, without the notebook segment.
     */
    override suspend fun completeReminderForSharedNote(
        noteId: String,
        reminderId: String,
        reminder: ZNReminder,
        onSuccess: suspend (SuccessResponse<ReminderStatusResponse>) -> Unit,
        onError: suspend (ErrorResponse) -> Unit
    ) {
        try {
            val body = Json.encodeToString(ZNReminder.serializer(), reminder)
            // The body is sent to the shared note's completed path.
            val response = executeRequest("share/notecards/$noteId/reminders/$reminderId/completed") { setBody(body) }
            // Time between sending the request and receiving the response
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            // Decoded with getBodyDecrypted into a ReminderStatusResponse.
            val reminderStatus = response.getBodyDecrypted<ReminderStatusResponse>()
            // Wrapped and delivered inside the try, so a throw from onSuccess goes to onError.
            onSuccess(SuccessResponse(reminderStatus, response.status.value, response.headers, response.contentType(), responseTime, true, 100))
        } catch (e: Exception) {
            // Any exception from encoding, the request, decoding or the callback ends here.
            NetworkUtil.handleException(e, onError)
        }
    }
}
