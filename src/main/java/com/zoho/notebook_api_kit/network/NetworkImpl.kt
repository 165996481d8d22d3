/*
 * Implements the notebook network repository: each method sends one request to a fixed route
 * through the request helpers inherited from BaseApiHelper, decodes the reply and reports it
 * through callbacks. Most methods time the round trip from the response's request and response
 * timestamps, then decode the body through getBodyDecrypted or the Ktor client's body conversion,
 * depending on whether the reply is a DecryptedHttpResponse. They wrap body, status, headers,
 * metadata and duration in a SuccessResponse with the trailing values true and 100. Exceptions
 * raised inside a method's try block, including inside the success callback, are passed with the
 * error callback to NetworkUtil. The class declares no mutable state of its own, and the extension
 * functions at the end follow the same flow.
 */
package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.ExportResponse
import com.zoho.notebook_api_kit.response.NetworkResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import api.responsemeta.ResponseMapper
import com.zoho.notebook_api_kit.response.NoteCardListResponse
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.response.AppVersionListResponse
import com.zoho.notebook_api_kit.response.AppVersionResponse
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import com.zoho.notebook_api_kit.response.AppVersionDetailResponse
import com.zoho.notebook_api_kit.response.CollaboratorsResponse
import kotlinx.serialization.ExperimentalSerializationApi
import com.zoho.notebook_api_kit.response.EmailInAddressResponse
import io.ktor.client.statement.HttpResponse
import com.zoho.notebook_api_kit.response.MigrationStatusResponse
import responsemeta.meta
import com.zoho.notebook_api_kit.response.InAppResponse
import com.zoho.notebook_api_kit.response.InstallationResponse
import com.zoho.notebook_api_kit.response.PhoneNumberResponse
import com.zoho.notebook_api_kit.data_classes.EventRequest
import com.zoho.notebook_api_kit.extensions.DomainType
import com.zoho.notebook_api_kit.response.SyncEventResponse
import api.responsemeta.E2_2
import io.ktor.client.request.setBody
import io.ktor.utils.io.ByteReadChannel
import kotlinx.serialization.json.Json
import com.zoho.notebook_api_kit.extensions.decryptedBodyJsonConfig
import com.zoho.notebook_api_kit.response.RegisteredDeviceListResponse
import io.ktor.util.reflect.typeInfo
import kotlinx.serialization.KSerializer
import responsemeta.responseMeta
import api.responsemeta.mapResponseMeta
import com.zoho.notebook_api_kit.extensions.ErrorResponse
import com.zoho.notebook_api_kit.response.SyncStatusResponse
import encoding.JsonEncoder
import com.zoho.notebook_api_kit.extensions.ResponseType
import com.zoho.notebook_api_kit.extensions.toSuccessTextResponse
import com.zoho.notebook_api_kit.response.EventStateResponse
import com.zoho.notebook_api_kit.response.TrashResponse
import io.ktor.client.call.body
import responsemeta.ResponseInfoMapper
import com.zoho.notebook_api_kit.response.StorageResponse
import com.zoho.notebook_api_kit.response.UserForIdResponse
import jsonfactory.JsonFactory
import typeinfo.TypeInfo as TypeInfoDescriptor
import com.zoho.notebook_api_kit.extensions.DecryptedJsonConfig
import com.zoho.notebook_api_kit.response.SmartTranscriptInitiateModel
import com.zoho.notebook_api_kit.response.WMSDomainResponse
import responsemeta.mapResponseMeta
import com.zoho.notebook_api_kit.response.TranscriptInitiateModel
import com.zoho.notebook_api_kit.data_classes.RegisterRequest
import com.zoho.notebook_api_kit.data_classes.RestoreRequest
import com.zoho.notebook_api_kit.data_classes.SyncRegisterRequest
import io.ktor.client.request.HttpRequestBuilder
import com.zoho.notebook_api_kit.response.APISortOrderRequest
import com.zoho.notebook_api_kit.response.WriterResponse
import kotlinx.serialization.encodeToString
import com.zoho.notebook_api_kit.response.APISearchV2
import com.zoho.notebook_api_kit.data_classes.FeedbackRequest
import com.zoho.notebook_api_kit.data_classes.SendLogRequest
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import kotlinx.serialization.builtins.ListSerializer
import com.zoho.notebook_api_kit.data_classes.MicsLogRequest
import com.zoho.notebook_api_kit.response.APIAccessTimeRequest
import com.zoho.notebook_api_kit.response.APIUpdateAccessTime
import com.zoho.notebook_api_kit.ZNApiConfig
import com.zoho.notebook_api_kit.extensions.toSuccessBytesResponse
import com.zoho.notebook_api_kit.repo.NetworkRepository
import com.zoho.notebook_api_kit.response.DeleteFromTrashResponse
import io.ktor.client.HttpClient

/**
 * Hands the API config and HTTP client to BaseApiHelper, whose request helpers the route methods
 * below call; the config is also kept as a private property.
 */
class NetworkImpl(httpClient: HttpClient,private val znApiConfig: ZNApiConfig) :  BaseApiHelper(znApiConfig,httpClient),
    NetworkRepository {

    /**
     * Asks the server to empty the trash with the request-method configurer built from the value
     * 27, then wraps the decrypted NetworkResponse; success and error are local variables here
     * rather than parameters, so callers pass nothing in.
     */
    suspend fun emptyTrash() {
        val error: (suspend Exception.() -> Unit)? = null
        try {
            val requestConfigure = RequestMethodConfigurer(27)
            val response = sendRequest(request = "trash/empty", requestMethod = requestConfigure)
            // Round trip in milliseconds is Ktor's responseTime timestamp minus its requestTime
            // timestamp; for example, a request stamped 1000 and a response stamped 1240 give 240.
            // The same subtraction recurs in most methods below.
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            val success: (suspend (SuccessResponse<NetworkResponse>) -> Unit)? = null
            // getBodyDecrypted runs before the wrapper exists, so a body that fails to decode
            // throws here and goes to the catch block without a response being built. isCompleted
            // true and progress 100 mark a finished transfer, unlike the in-progress values built
            // by the download progress listener.
            val successResponse = SuccessResponse(
                data = response.getBodyDecrypted<NetworkResponse>(),
                statusCode = response.status.value,
                headers = response.headers,
                meta = ResponseMapper.mapResponseMeta(response),
                responseTime = responseTime,
                isCompleted = true,
                progress = 100
            )
            // Anything thrown while delivering the response, including from inside the callback,
            // is caught below and routed the same way as a request failure.
            success!!.invoke(successResponse)
        } catch (e: Exception) {
            // The error handler receives both the exception and the local error callback; how they
            // are reported is decided inside NetworkUtil.
            NetworkUtil.handleException(e, error)
        }
    }

    /**
     * Sends the notecard export request through sendRequestWithBody with the configurer built from
     * 24, then builds the same completed wrapper around the decrypted ExportResponse.
     */
    suspend fun exportData() {
        val error: (suspend Exception.() -> Unit)? = null
        try {
            val requestConfigure = RequestMethodConfigurer(24)
            val response = sendRequestWithBody(request = "exports/notecards", requestMethod = requestConfigure)
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            val success: (suspend (SuccessResponse<ExportResponse>) -> Unit)? = null
            val successResponse = SuccessResponse(
                data = response.getBodyDecrypted<ExportResponse>(),
                statusCode = response.status.value,
                headers = response.headers,
                meta = ResponseMapper.mapResponseMeta(response),
                responseTime = responseTime,
                isCompleted = true,
                progress = 100
            )
            success!!.invoke(successResponse)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, error)
        }
    }



    /**
     * Polls the export status with an explicit GET; unlike the two methods above, it takes its
     * callbacks as required parameters, so the caller always supplies both.
     */
    suspend fun exportDataStatus(
        onSuccess: suspend (SuccessResponse<ExportResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val rawResponse = sendRequestWithBody(
                routeName = "exports/status",
                configurer = { method = HttpMethod.Get },
            )
            val networkTiming = rawResponse.responseTime.timestamp - rawResponse.requestTime.timestamp
            val responseBody = rawResponse.getBodyDecrypted<ExportResponse>()
            val statusCode = rawResponse.status.value
            val headers = rawResponse.headers
            // The reply's parsed Content-Type fills the responseMeta slot here, where other
            // methods pass ResponseMapper metadata, so callers of this method receive a content
            // type rather than mapped meta.
            val contentType = rawResponse.contentType()
            // true and 100 are passed positionally after the named arguments, which Kotlin allows
            // only while each named argument stays in its declared position.
            val successResponse = SuccessResponse(
                body = responseBody,
                statusCode = statusCode,
                headers = headers,
                responseMeta = contentType,
                timeTakenInMillis = networkTiming,
                true,
                100
            )
            // The callback runs inside the try, so an exception it throws is also reported to
            // onError.
            onSuccess(successResponse)
        } catch (exception: Exception) {
            NetworkUtil.handleException(exception, onError)
        }
    }

    /**
     * Fetches resources in conflict with a GET and hands the decrypted NoteCardListResponse to
     * onSuccess, following the same steps and the same Content-Type meta as exportDataStatus.
     */
    suspend fun getAllConflicts(
        onSuccess: suspend (SuccessResponse<NoteCardListResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val rawResponse = sendRequestWithBody(
                routeName = "allresources/conflicts",
                configurer = { method = HttpMethod.Get },
            )
            val networkTiming = rawResponse.responseTime.timestamp - rawResponse.requestTime.timestamp
            val responseBody = rawResponse.getBodyDecrypted<NoteCardListResponse>()
            val statusCode = rawResponse.status.value
            val headers = rawResponse.headers
            val contentType = rawResponse.contentType()
            val successResponse = SuccessResponse(
                body = responseBody,
                statusCode = statusCode,
                headers = headers,
                responseMeta = contentType,
                timeTakenInMillis = networkTiming,
                true,
                100
            )
            onSuccess(successResponse)
        } catch (exception: Exception) {
            NetworkUtil.handleException(exception, onError)
        }
    }


    /**
     * Gets application version data.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getAppVersion(
        onSuccess: suspend (SuccessResponse<AppVersionResponse>) -> Unit,
        onError: (suspend ((Exception) -> Unit))? = null
    ) {
        try {
            val `_endpoint` = "common/app/version"
            // The trailing lambda adds nothing to the request, so it goes out exactly as
            // sendRequestWithBody builds it for this route.
            val httpResponse = sendRequestWithBody(_endpoint) { }
            val timeTaken = (httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp)
            // Decrypted replies are decoded by getBodyDecrypted; any other reply goes through
            // Ktor's typed body conversion, which needs a TypeInfo describing AppVersionResponse.
            val deserializedData: AppVersionResponse = when (httpResponse) {
                is DecryptedHttpResponse -> {
                    httpResponse.getBodyDecrypted<AppVersionResponse>()
                }
                else -> {
                    // The Kotlin type is optional; fall back to the class alone if it can't be resolved
                    val type: KType? = try {
                        typeOf<AppVersionResponse>()
                    } catch (e: Throwable) {
                        null
                    }
                    // TypeInfo accepts a null KType, so the conversion still has the class when
                    // typeOf fails; in that case the lookup is by class alone.
                    val typeInfo = TypeInfo(AppVersionResponse::class, type)
                    // bodyNullable may return null, and casting null to the non-null
                    // AppVersionResponse throws, so that case reaches onError through the catch
                    // block.
                    httpResponse.call.bodyNullable(typeInfo) as AppVersionResponse
                }
            }

            val statusCode = httpResponse.status.value
            val headers = httpResponse.headers
            // Metadata is derived from the whole response by ResponseMapper rather than read from
            // the headers.
            val meta = ResponseMapper.mapResponseMeta(httpResponse)

            // The positional order is body, status and headers, followed by the named meta and
            // timing and the fixed true and 100, here under the names retryAttempted and
            // retryPercentage.
            onSuccess(SuccessResponse(deserializedData, statusCode, headers, meta = meta, timeTaken = timeTaken,
                retryAttempted = true, retryPercentage = 100))
        } catch (e: Exception) {
            // onError defaults to null, so callers may omit it; the null is handed to
            // handleException as is.
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Gets metadata of the app's releases.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getAppVersionChanges(
        onSuccess: suspend (SuccessResponse<AppVersionListResponse>) -> Unit,
        onError: (suspend ((Exception) -> Unit))? = null
    ) {
        try {
            // Same flow as getAppVersion, applied to the list of releases on the versions route
            // and decoded into AppVersionListResponse.
            val `_endpoint` = "common/app/versions"
            val httpResponse = sendRequestWithBody(_endpoint) { }
            val timeTaken = (httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp)
            val deserializedData: AppVersionListResponse = when (httpResponse) {
                is DecryptedHttpResponse -> {
                    httpResponse.getBodyDecrypted<AppVersionListResponse>()
                }
                else -> {
                    // The Kotlin type is optional; fall back to the class alone if it can't be resolved
                    val type: KType? = try {
                        typeOf<AppVersionListResponse>()
                    } catch (e: Throwable) {
                        null
                    }
                    val typeInfo = TypeInfo(AppVersionListResponse::class, type)
                    // As in getAppVersion, a null body fails this cast and lands in the catch
                    // block.
                    httpResponse.call.bodyNullable(typeInfo) as AppVersionListResponse
                }
            }

            val statusCode = httpResponse.status.value
            val headers = httpResponse.headers
            val meta = ResponseMapper.mapResponseMeta(httpResponse)

            onSuccess(SuccessResponse(deserializedData, statusCode, headers, meta = meta, timeTaken = timeTaken,
                retryAttempted = true, retryPercentage = 100))
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }




        /**
         * Fetches version details through the helper call that takes this instance explicitly,
         * with a GET edge method. onError comes first and onSuccess last, so a trailing lambda at
         * the call site binds to onSuccess.
         */
        suspend fun getAppVersionDetail(
            onError: (suspend (Exception) -> Unit)? = null,
            onSuccess: suspend (SuccessResponse<AppVersionDetailResponse>) -> Unit
        ) {
            try {
                val result = BaseApiHelper.sendRequestWithBody(
                    baseApiCall = this,
                    subUrl = "common/app/version/details",
                    requestMethodConfigurer = RequestMethodConfigurer(
                        edgeMethod = NetworkRequestBuilder.EdgeMethod.GET
                    )
                )

                // The duration is end minus start, read through getEndTime and getStartTime; for
                // example, 5300 and 5000 give 300. These accessors take the place of the
                // requestTime and responseTime used elsewhere.
                val endTime = result.getEndTime().time
                val startTime = result.getStartTime().time
                val duration = endTime - startTime

                // Decrypted replies use getBodyDecrypted; other replies pass Ktor's TypeInfo for
                // AppVersionDetailResponse to the response's body converter, and the result is
                // cast.
                val data = if (result is DecryptedHttpResponse) {
                    // Body is already decrypted JSON, use extension method to deserialize
                    @OptIn(ExperimentalSerializationApi::class)
                    result.getBodyDecrypted<AppVersionDetailResponse>()
                } else {
                    // Normal path: use body converter
                    result.getBodyConverter().convert(
                        typeInfo<AppVersionDetailResponse>()
                    )  as AppVersionDetailResponse
                }
                // Status comes from getStatus().code and headers from getHeaders(), while meta is
                // still mapped by ResponseMapper; enableLog true and 100 are the fixed trailing
                // values.
                onSuccess.invoke(
                    SuccessResponse(
                        data = data,
                        statusCode = result.getStatus().code,
                        headers = result.getHeaders(),
                        meta = ResponseMapper.mapResponseMeta(result),
                        duration = duration,
                        enableLog = true,
                        100
                    )
                )
            } catch (e: Exception) {
                // The nullable onError goes to handleException unchanged, whether or not the
                // caller supplied one.
                NetworkUtil.handleException(e, onError)
            }
        }

        suspend fun getCollaborators(
            onError: (suspend (Exception) -> Unit)? = null,
            onSuccess: suspend (SuccessResponse<CollaboratorsResponse>) -> Unit
        ) {
            try {
                // Same shape as getAppVersionDetail for the collaborators route, except that the
                // request is configured with a fresh ParameterConfigurer instead of a GET method
                // configurer.
                val result = BaseApiHelper.sendRequestWithBody(
                    baseApiCall = this,
                    subUrl = "share/collaborators",
                    requestMethodConfigurer = ParameterConfigurer()
                )

                val endTime = result.getEndTime().time
                val startTime = result.getStartTime().time
                val duration = endTime - startTime

                val data = if (result is DecryptedHttpResponse) {
                    // Body is already decrypted JSON, use extension method to deserialize
                    @OptIn(ExperimentalSerializationApi::class)
                    result.getBodyDecrypted<CollaboratorsResponse>()
                } else {
                    // Normal path: use body converter
                    result.getBodyConverter().convert(
                        typeInfo<CollaboratorsResponse>()
                    ) as CollaboratorsResponse
                }
                onSuccess.invoke(
                    SuccessResponse(
                        data = data,
                        statusCode = result.getStatus().code,
                        headers = result.getHeaders(),
                        meta = ResponseMapper.mapResponseMeta(result),
                        duration = duration,
                        enableLog = true,
                        100
                    )
                )
            } catch (e: Exception) {
                NetworkUtil.handleException(e, onError)
            }
        }


    suspend fun getCommonFonts(
        onSuccess: suspend (SuccessResponse<String?>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // Requests the font list with an empty configurer; onSuccess accepts a nullable
            // String, so the wrapper's body type allows null.
            val url = "fonts";
            val response: HttpResponse = sendRequestWithBody(url) {}
            // Round-trip time between sending the request and receiving the response
            val time = response.responseTime.timestamp - response.requestTime.timestamp
            // The body is requested as a String and passed on as is; there is no second branch for
            // plain responses, so getBodyDecrypted handles whatever reply arrives.
            val result = response.getBodyDecrypted<String>()
            // Every argument is positional here: body, status, headers, mapped meta, round-trip
            // time, then true and 100.
            onSuccess(
                SuccessResponse(
                    result,
                    response.status.value,
                    response.headers,
                    ResponseMapper.mapResponseMeta(response),
                    time,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    suspend fun getEmailInToAddress(
        onSuccess: suspend (SuccessResponse<EmailInAddressResponse?>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // Reads the email-in address route with an empty configurer and decrypts the body
            // straight into EmailInAddressResponse through the same single getBodyDecrypted path
            // as getCommonFonts.
            val url = "common/app/emailinaddr";
            val response: HttpResponse = sendRequestWithBody(url) {}
            // Round-trip time between sending the request and receiving the response
            val time = response.responseTime.timestamp - response.requestTime.timestamp
            val result = response.getBodyDecrypted<EmailInAddressResponse>()
            onSuccess(
                SuccessResponse(
                    result,
                    response.status.value,
                    response.headers,
                    ResponseMapper.mapResponseMeta(response),
                    time,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }


    /**
     * Being inline, this body is copied into each caller, and crossinline forbids non-local
     * returns from the two lambdas that are invoked inside the try block.
     */
    suspend inline fun getEvernoteMigrationStatus(
        crossinline onSuccess: suspend (SuccessResponse<MigrationStatusResponse>) -> Unit,
        crossinline onError: suspend (Exception) -> Unit
    ) {
        try {
            // The type arguments are MigrationStatusResponse and Unit, and preProcessing sets the
            // method to GET before the request is sent.
            val response = sendRequest<MigrationStatusResponse, Unit>(
                path = "migrate/evernote/status",
                preProcessing = { method = HttpMethod.Get }
            )

            val time = response.responseTime.timestamp - response.requestTime.timestamp
            val data = response.getBodyDecrypted<MigrationStatusResponse>()
            val status = response.status.value
            val headers = response.headers
            // Metadata comes from the response's meta() extension here rather than from
            // ResponseMapper.
            val responseMeta = response.meta()
            onSuccess(SuccessResponse( data, status, headers, responseMeta,time, true, 100))
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    suspend inline fun getGoogleKeepMigrationStatus(
        crossinline onSuccess: suspend (SuccessResponse<MigrationStatusResponse>) -> Unit,
        crossinline onError: suspend (Exception) -> Unit
    ) {
        try {
            // Identical flow to the Evernote status check, aimed at the keep migration status
            // route.
            val response = sendRequest<MigrationStatusResponse, Unit>(
                path = "migrate/keep/status",
                preProcessing = { method = HttpMethod.Get }
            )

            val time = response.responseTime.timestamp - response.requestTime.timestamp
            val data = response.getBodyDecrypted<MigrationStatusResponse>()
            val status = response.status.value
            val headers = response.headers
            val responseMeta = response.meta()
            onSuccess(SuccessResponse( data, status, headers, responseMeta,time, true, 100))
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    suspend fun getInstallationId(
        onSuccess: suspend (SuccessResponse<InstallationResponse>) -> Unit,
        onFailure: suspend (ErrorResponse) -> Unit
    ) {
        try {
            // Fetches the notification installation id with a GET and decrypts the body into
            // InstallationResponse before building the wrapper.
            val response = sendRequest("notification/insid") {
                method = HttpMethod.Get
            }
            // Timing here is end.milliseconds minus start.milliseconds; for example, 1800 and 1650
            // give 150. Headers and meta come from the responseHeaders and responseMeta properties
            // of the response.
            onSuccess(
                SuccessResponse(
                    data = response.getBodyDecrypted<InstallationResponse>(),
                    statusCodeValue = response.status.value,
                    responseHeaders = response.responseHeaders,
                    responseMeta = response.responseMeta,
                    latency = response.end.milliseconds - response.start.milliseconds,
                    isSuccess = true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onFailure)
        }
    }

    suspend fun getInAppNotifications(
        onSuccess: suspend (SuccessResponse<InAppResponse>) -> Unit,
        onFailure: suspend (ErrorResponse) -> Unit
    ) {
        try {
            // Same flow as getInstallationId, applied to the in-app notification list and decoded
            // into InAppResponse.
            val response = sendRequest("notification/inapp") {
                method = HttpMethod.Get
            }
            onSuccess(
                SuccessResponse(
                    data = response.getBodyDecrypted<InAppResponse>(),
                    statusCodeValue = response.status.value,
                    responseHeaders = response.responseHeaders,
                    responseMeta = response.responseMeta,
                    latency = response.end.milliseconds - response.start.milliseconds,
                    isSuccess = true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onFailure)
        }
    }


    suspend fun getOnenoteMigrationStatus(
        onApiException: (suspend (ApiException) -> Unit)? = null,
        success: suspend (SuccessResponse<MigrationStatusResponse>) -> Unit
    ) {
        try {
            // Uses the explicit-receiver helper call with a GET configurer; onApiException is
            // optional and comes first, so a trailing lambda at the call site binds to success.
            val response = BaseApiHelper.sendRequestWithBody(
                this,
                "migrate/onenote/status",
                requestMethodConfigurer = {
                    method = HttpMethod.Get
                }
            )
            val downloadTime = (response.e().i - response.d().i)
            // Decrypted responses are decoded from their JSON text, others are read as the body type
            val responseBody: MigrationStatusResponse = response.getBodyDecrypted<MigrationStatusResponse>()
            // The wrapper keeps the common positional order, with ResponseMapper metadata in
            // fourth place and the fixed true and 100 last.
            val successResponse = SuccessResponse(
                responseBody,
                response.f().a,
                response.a(),
                ResponseMapper.mapResponseMeta(response),
                downloadTime,
                true,
                100
            )
            success(successResponse)
        } catch (exception: Exception) {
            // The optional onApiException goes to handleException unchanged, null included.
            NetworkUtil.handleException(exception, onApiException)
        }
    }

    suspend fun getPhoneNumber(
        onApiException: (suspend (ApiException) -> Unit)? = null,
        success: suspend (SuccessResponse<PhoneNumberResponse>) -> Unit
    ) {
        try {
            // Same flow as getOnenoteMigrationStatus, for the support phone number route and
            // PhoneNumberResponse.
            val response = BaseApiHelper.sendRequestWithBody(
                this,
                "common/app/support/phonenumber",
                requestMethodConfigurer = {
                    method = HttpMethod.Get
                }
            )
            val downloadTime = (response.e().i - response.d().i)
            // Decrypted responses are decoded from their JSON text, others are read as the body type
            val responseBody: PhoneNumberResponse = response.getBodyDecrypted<PhoneNumberResponse>()
            val successResponse = SuccessResponse(
                responseBody,
                response.f().a,
                response.a(),
                ResponseMapper.mapResponseMeta(response),
                downloadTime,
                true,
                100
            )
            success(successResponse)
        } catch (exception : Exception){
            NetworkUtil.handleException(exception, onApiException)
        }
    }

    suspend fun getProfilePic() {
        val subErrorFun: (suspend (SuccessResponse<ByteReadChannel>) -> Unit)? = null
        val mdSuccessErrorFun: (suspend (Exception) -> Unit)? = null
        try {
            // Downloads the profile picture from file/download against DomainType.CONTACT with an
            // empty configurer; both callbacks are local variables, so the method takes no
            // parameters.
            val response =
                sendRequestWithBody(url = "file/download", methodType = DomainType.CONTACT, requestMethodConfigurer = {})
            val total = response.e().i - response.d().i
            // A decrypted reply is exposed through createDecryptedChannel, so readers get the
            // decrypted bytes as a stream; any other reply is converted by the response's
            // converter into a ByteReadChannel, using the type info built below.
            val channel: ByteReadChannel = if (response is DecryptedHttpResponse) {
                response.createDecryptedChannel()
            } else {
                // A failure in typeOf is swallowed and replaced by null, leaving only the class
                // for the conversion lookup.
                val type: KType? = try {
                    typeOf<ByteReadChannel>()
                } catch (e: Throwable) {
                    null
                }
                response.b().a(Rc.a_2(ByteReadChannel::class, type)) as ByteReadChannel
            }
            subErrorFun!!(SuccessResponse(response = channel, statusCode = response.f().a, headers = response.a(), contentType = E2_2.c(response), responseTime = total, isCompleted = true, progress = 100))
        } catch (e: Exception) {
            // Failures go to handleError, not to handleException as in most methods, together with
            // the local error callback.
            NetworkUtil.handleError(e, mdSuccessErrorFun)
        }
    }

    /**
     * Requests the recently accessed sync events and hands the parsed response to the success callback.
     */
    suspend fun getRecentlyAccessedSyncItems() {
        val subErrorFun: (suspend (SuccessResponse<SyncEventResponse>) -> Unit)? = null
        val mdSuccessErrorFun: (suspend (Exception) -> Unit)? = null
        val eventRequest: EventRequest? = null
        try {
            val body = Json.encodeToString(EventRequest.serializer(), eventRequest!!)
            // Sends the encoded event request as the body to sync/recentlyaccessedevents.
            val response =
                sendRequest(url = "sync/recentlyaccessedevents", requestBodyConfigurer = {
                    setBody(body)
                })
            val total = response.e().i - response.d().i
            val syncResponse = if (response is DecryptedHttpResponse) {
                val json = ""
                try {
                    Json { ignoreUnknownKeys = true }.decodeFromString(SyncEventResponse.serializer(), json)
                } catch (cause: Exception) {
                    // Decoding failures are rewrapped as IllegalArgumentException carrying the
                    // target type name and the original cause; the outer catch then routes them to
                    // handleError.
                    throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${SyncEventResponse::class.simpleName}: ${cause.message}", cause)
                }
            } else {
                val type: KType? = try {
                    typeOf<SyncEventResponse>()
                } catch (e: Throwable) {
                    null
                }
                // The plain path converts the body with SyncEventResponse's class and a possibly
                // null KType, then casts to the non-null type.
                response.b().a(Rc.a_2(SyncEventResponse::class, type)) as SyncEventResponse
            }
            subErrorFun!!(SuccessResponse(response = syncResponse, statusCode = response.f().a, headers = response.a(), contentType = E2_2.c(response), responseTime = total, isCompleted = true, progress = 100))
        } catch (e: Exception) {
            NetworkUtil.handleError(e, mdSuccessErrorFun)
        }
    }

    suspend fun getRegisteredDeviceList(
        onSuccess: suspend (SuccessResponse<RegisteredDeviceListResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // Lists registered devices from sync/register, first clearing the request listener on
            // both the underlying request and the builder.
            val result = sendRequestWithBody("sync/register") {
                httpRequest.setRequestListener(null)
                requestListener(null)
            }
            val timeTaken = result.responseTime.timestamp - result.requestTime.timestamp
            val body: RegisteredDeviceListResponse = if (result is DecryptedHttpResponse) {
                // The decrypted body is first read as text, then decoded by a Json instance built
                // from decryptedBodyJsonConfig, so its settings come from that config.
                val decryptedJson = result.getBodyDecrypted<String>()
                try {
                    Json(builderAction = decryptedBodyJsonConfig)
                        .decodeFromString(RegisteredDeviceListResponse.serializer(), decryptedJson)
                } catch (e: Exception) {
                    // A decode failure becomes an IllegalArgumentException that names
                    // RegisteredDeviceListResponse and keeps the cause, so onError can see which
                    // type failed.
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${RegisteredDeviceListResponse::class.simpleName}: ${e.message}",
                        e
                    )
                }
            } else {
                val call = result.call
                val responseTypeInfo = typeInfo<RegisteredDeviceListResponse>()
                // The plain path uses Ktor's reified typeInfo, which carries the full Kotlin type,
                // and then casts the possibly null body to the non-null type.
                call.bodyNullable(responseTypeInfo) as RegisteredDeviceListResponse
            }
            onSuccess(
                SuccessResponse(
                    body = body,
                    statusCode = result.status.value,
                    headers = result.headers,
                    responseMeta = result.responseMeta,
                    timeTaken = timeTaken,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException<Any>(e, onError)
        }
    }

    /**
     * @param onSuccess Lambda function (callback) called when the API request is successful.
     * @param onError Lambda function (callback) called when an error occurs during the request.
     */
    suspend internal fun getShareSyncItems(
        onSuccess: suspend (SuccessResponse<SyncEventResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // The request is sent with a serialized null event request
            @Suppress("UNCHECKED_CAST")
            val requestBody = Json.encodeToString(EventRequest.serializer() as KSerializer<EventRequest?>, null)

            // The builder clears the listener, uses NotebookMethods.GET, and through quickRequest
            // adds the encoded body with an application/json content type.
            val result = sendRequest("sync/shareevents") {
                httpRequest.setRequestListener(null)
                method = NotebookMethods.GET
                quickRequest {
                    +requestBody
                    contentTypeBody(ContentTypeConfigurer.APPLICATION_JSON)
                }
            }
            val timeTaken = result.responseTime.timestamp - result.requestTime.timestamp
            // Decoding mirrors getRegisteredDeviceList: text plus decryptedBodyJsonConfig for
            // decrypted replies, Ktor body conversion otherwise.
            val body: SyncEventResponse = if (result is DecryptedHttpResponse) {
                val decryptedJson = result.getBodyDecrypted<String>()
                try {
                    Json(builderAction = decryptedBodyJsonConfig)
                        .decodeFromString(SyncEventResponse.serializer(), decryptedJson)
                } catch (e: Exception) {
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${SyncEventResponse::class.simpleName}: ${e.message}",
                        e
                    )
                }
            } else {
                val call = result.call
                val responseTypeInfo = typeInfo<SyncEventResponse>()
                call.bodyNullable(responseTypeInfo) as SyncEventResponse
            }
            onSuccess(
                SuccessResponse(
                    body = body,
                    statusCode = result.status.value,
                    headers = result.headers,
                    responseMeta = result.responseMeta,
                    timeTaken = timeTaken,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException<Any>(e, onError)
        }
    }



    suspend fun getSyncCheck(
        onResult: suspend (SuccessResponse<SyncStatusResponse>) -> Unit,
        onError: suspend (ErrorResponse) -> Unit
    ) {
        try {
            // Checks sync status with the configurer built from 12 and passes the route as a named
            // argument after it.
            val response = sendRequestWithBody(
                requestMethodConfigurer = RequestMethodConfigurer(12),
                path = "sync/check",
            )
            // Time between sending the request and receiving the response
            val stringtimeStamp = response.responseTime.timestamp - response.requestTime.timestamp
            val service = if (response is DecryptedHttpResponse) {
                // The decrypted text is decoded with ignoreUnknownKeys, so fields missing from
                // SyncStatusResponse are skipped instead of failing the decode; a fresh Json
                // instance is built on each call.
                val decrypted = response.getBodyDecrypted<String>()
                @Suppress("SERIALIZATION_ANY_ERROR")
                try {
                    Json { ignoreUnknownKeys = true }.decodeFromString(SyncStatusResponse.serializer(), decrypted)
                } catch (e: Exception) {
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${SyncStatusResponse::class.simpleName}: ${e.message}",
                        e
                    )
                }
                } else {
                // The KType is resolved inside the TypeInfo constructor call, falling back to null
                // in the same way as in getAppVersion.
                val typeInfo = TypeInfo(
                    SyncStatusResponse::class,
                    try {
                        typeOf<SyncStatusResponse>()
                    } catch (e: Throwable) {
                        null
                    },
                )
                @Suppress("SERIALIZATION_ANY_ERROR") response.call.bodyNullable(typeInfo) as SyncStatusResponse
            }
            // Meta comes from the response's mapResponseMeta extension, and the round-trip time
            // sits positionally between named arguments.
            onResult(
                SuccessResponse(
                data = service,
                statusCode = response.status.value,               // Int code
                headers = response.headers,
                responsemeta = response.mapResponseMeta(),
                stringtimeStamp,
                status = true,
                100
            )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    suspend fun getSyncItems(
        onResult: suspend (SuccessResponse<SyncEventResponse>) -> Unit,
        onError: suspend (ErrorResponse) -> Unit
    ) {
        try {
            // The payload is produced by JsonEncoder from a null event request and handed to a
            // RequestBodyConfigurer together with the value 8.
            val payload = JsonEncoder.encodeToJsonString(EventRequest.serializer(), null)
            val response = sendRequest(
                requestBodyConfigurer = RequestBodyConfigurer(payload, 8),
                path = "sync",
            )
            // Time between sending the request and receiving the response
            val stringtimeStamp = response.responseTime.timestamp - response.requestTime.timestamp
            // Same decode-or-convert split as getSyncCheck, targeting SyncEventResponse.
            val service = if (response is DecryptedHttpResponse) {
                val decrypted = response.getBodyDecrypted<String>()
                @Suppress("SERIALIZATION_ANY_ERROR")
                try {
                    Json { ignoreUnknownKeys = true }.decodeFromString(SyncEventResponse.serializer(), decrypted)
                } catch (e: Exception) {
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${com.zoho.notebook_api_kit.response.SyncEventResponse::class.simpleName}: ${e.message}",
                        e
                    )
                }
            } else {
                val typeInfo = TypeInfo(
                    SyncEventResponse::class,
                    try {
                        typeOf<SyncEventResponse>()
                    } catch (e: Throwable) {
                        null
                    },
                )
                @Suppress("SERIALIZATION_ANY_ERROR") response.call.bodyNullable(typeInfo) as SyncEventResponse
            }
            onResult(
                SuccessResponse(
                    data = service,
                    statusCode = response.status.value,
                    headers = response.headers,
                    responsemeta = response.mapResponseMeta(),
                    stringtimeStamp,
                    status = true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Reads trash storage usage; onError here is a plain, non-suspending function taking the
     * exception and a second value, unlike the suspend callbacks elsewhere.
     */
    suspend fun getTrashStorage(
        onError: ((Exception, Any?) -> Unit)? = null,
        onSuccess: suspend (SuccessResponse<StorageResponse>) -> Unit
    ) {
        try {
            val httpResponse = sendRequestWithBody<Unit>(
                endpoint = "trash/storage",
                parametersConfig = {
                    queryParams {
                        // The lambda yields the map's string form, {withNotesCount=false}, because
                        // Boolean false becomes the text false.
                        hashMapOf("withNotesCount" to false.toString()).toString()
                    }
                })
            val latency = (httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp)
            val body: StorageResponse
            // body is assigned exactly once in each branch, which the compiler checks for the val
            // declared above.
            if (httpResponse is DecryptedHttpResponse) {
                val decryptedJson = httpResponse.getBodyDecrypted<String>()
                body = try {
                    // Decrypted text is decoded with a Json built by JsonFactory.createJson from
                    // an empty configuration block.
                    JsonFactory.createJson {}
                        .decodeFromString(
                            serializer = StorageResponse.serializer(),
                            data = decryptedJson
                        )
                } catch (e: Exception) {
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${StorageResponse::class.simpleName}: ${e.message}",
                        e
                    )
                }
            } else {
                val converter =
                    httpResponse.call
                val type = try {
                    typeOf<StorageResponse>()
                } catch (e: Throwable) {
                    null
                }
                val typeInfo: TypeInfo =
                    TypeInfo(StorageResponse::class, type)
                // Ktor's body(typeInfo) throws when the body cannot be converted, and the result
                // is then cast to StorageResponse.
                body = converter.body(typeInfo) as StorageResponse
            }
            val statusCode = httpResponse.status.value
            val headers = httpResponse.headers
            val meta =
                headers.let { ResponseMapper.mapResponseMeta(httpResponse) }
            onSuccess(
                SuccessResponse(
                    body,
                    statusCode,
                    headers,
                    meta,
                    latency,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    suspend fun getUserForId(
        onError: ((Exception, Any?) -> Unit)? = null,
        onSuccess: suspend (SuccessResponse<UserForIdResponse>) -> Unit
    ) {
        try {
            // Same flow as getTrashStorage for the internal user info route, with the method set
            // to GET and a query lambda that yields {isFromAccounts=false}.
            val httpResponse = sendRequestWithBody<Unit>(
                endpoint = "internal/resource/userinfo",
                parametersConfig = {
                    method { RequestMethod.GET }
                    queryParams {
                        hashMapOf("isFromAccounts" to (false).toString()).toString()
                    }
                })
            val latency = (httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp)
            val body: UserForIdResponse
            if (httpResponse is DecryptedHttpResponse) {
                val decryptedJson = httpResponse.getBodyDecrypted<String>()
                body = try {
                    JsonFactory.createJson {}
                        .decodeFromString(
                            serializer = UserForIdResponse.serializer(),
                            data = decryptedJson
                        )
                } catch (e: Exception) {
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${UserForIdResponse::class.simpleName}: ${e.message}",
                        e
                    )
                }
            } else {
                val converter =
                    httpResponse.call
                val type = try {
                    typeOf<UserForIdResponse>()
                } catch (e: Throwable) {
                    null
                }
                val typeInfo: TypeInfo =
                    TypeInfo(UserForIdResponse::class, type)
                body = converter.body(typeInfo) as UserForIdResponse
            }
            val statusCode = httpResponse.status.value
            val headers = httpResponse.headers
            val meta =
                headers.let { ResponseMapper.mapResponseMeta(httpResponse) }
            onSuccess(
                SuccessResponse(
                    body,
                    statusCode,
                    headers,
                    meta,
                    latency,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    suspend fun getWMSDomain(
        onSuccess: suspend (SuccessResponse<WMSDomainResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // buildString with a single append produces exactly the route common/app/wmsdomain.
            val url = buildString {
                append("common/app/wmsdomain")
            }
            val response: HttpResponse =
                sendRequestWithBody(
                    url
                ) { }
            // minus performs the same subtraction of the request timestamp from the response
            // timestamp that is used elsewhere.
            val duration = response.responseTime.timestamp.minus(
                response.requestTime.timestamp
            )
            val data = if (response is DecryptedHttpResponse) {
                // Data is JSON string - parse it with JSON
                response.getBodyDecrypted<String>().let { jsonString ->
                    try {
                        // This branch decodes with a Json built from DecryptedJsonConfig, a
                        // different builder from the decryptedBodyJsonConfig used by the sync and
                        // device methods.
                        Json(
                            builderAction = DecryptedJsonConfig
                        ).decodeFromString(WMSDomainResponse.serializer(), jsonString)
                    } catch (e: Exception) {
                        throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${WMSDomainResponse::class.simpleName}: ${e.message}", e)
                    }
                }
            } else {
                // Plain replies go through Ktor's reified body<T>() conversion.
                response.body<WMSDomainResponse>()
            }
            onSuccess(
                SuccessResponse(
                    data,
                    response.status.value,
                    response.headers,
                    response.mapResponseMeta(),
                    duration = duration,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    suspend fun initSmartTranscript(
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // Starts a smart transcript: a SmartTranscriptInitiateModel built with 0 is encoded to
            // JSON text, which becomes the request body for the fixed initiate route.
            val request = SmartTranscriptInitiateModel(0)
            val encodedRequest = Json.encodeToString(SmartTranscriptInitiateModel.serializer(), request)
            val url = buildString {
                append("notecards/null/resources/null/transcript/smart/initiate")
            }
            val response: HttpResponse =
                sendRequest(
                    url
                ) { setBody(encodedRequest) }
            val duration = response.responseTime.timestamp.minus(
                response.requestTime.timestamp
            )
            // The reply follows the same DecryptedJsonConfig path as getWMSDomain, targeting
            // NetworkResponse.
            val data = if (response is DecryptedHttpResponse) {
                // Data is JSON string - parse it with JSON
                response.getBodyDecrypted<String>().let { jsonString ->
                    try {
                        Json(
                            builderAction = DecryptedJsonConfig
                        ).decodeFromString(NetworkResponse.serializer(), jsonString)
                    } catch (e: Exception) {
                        throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${NetworkResponse::class.simpleName}: ${e.message}", e)
                    }
                }
            } else {
                response.body<NetworkResponse>()
            }
            onSuccess(
                SuccessResponse(
                    data,
                    response.status.value,
                    response.headers,
                    response.mapResponseMeta(),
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
     * Starts a transcript for a note resource; every parameter is optional, and the two callbacks
     * are noinline so they can be held as nullable values inside this inline function.
     */
    suspend inline fun initTranscript
    (
noteCardsId: String? = null,
resourceId: String? = null,
transcriptInitiateModel: TranscriptInitiateModel? = null,
noinline onSuccess: (suspend (SuccessResponse<NetworkResponse>) -> Unit)? = null,
noinline onError: (suspend (Exception) -> Unit)? = null,
) {
        try {
            // A null transcriptInitiateModel throws at the non-null assertion before any request
            // is sent, and that exception reaches onError through the catch block.
            val serializedBody = Json.encodeToString(
                TranscriptInitiateModel.serializer(),
                transcriptInitiateModel!!
            )
            // String templates print null ids as the text null, so with both ids omitted the route
            // is notecards/null/resources/null/transcript/initiate; the body lambda returns the
            // encoded text, and the file config and headers are null.
            val rawResponse = sendRequest(
                "notecards/${noteCardsId}/resources/${resourceId}/transcript/initiate",
                serialzeBody = { serializedBody },
                updateFileConfig = null,
                headers = null,

            )
            val endTimeMillis = rawResponse.responseTime.timestamp
            val startTimeMillis = rawResponse.requestTime.timestamp
            // For example, a request stamped 2000 and a response stamped 2350 give a timeCost of
            // 350 milliseconds.
            val timeCost = endTimeMillis - startTimeMillis

            // Check if response is already decrypted
            val deserializedBody = if (rawResponse is DecryptedHttpResponse) {
                // Use the decrypted JSON string
                var decryptedJson = rawResponse.getBodyDecrypted<String>()
                try {
                    Json { ignoreUnknownKeys = true }
                        .decodeFromString(NetworkResponse.serializer(), decryptedJson)
                } catch (e: Exception) {
                    throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${NetworkResponse::class.simpleName}: ${e.message}", e)
                }
            } else {
                // Use normal deserialization path
                val typeInfo = typeInfo<NetworkResponse>()
                // bodyNullable may yield null; the cast applied to the whole if expression turns
                // that null into an exception, which is caught below.
                rawResponse.call.bodyNullable(typeInfo)
            } as NetworkResponse
            val statusCode = rawResponse.status.value
            val headers = rawResponse.headers
            val responseMeta = E2_2.c(rawResponse)
            val successResponse = SuccessResponse(
                response = deserializedBody,
                statusCode = statusCode,
                headers = headers,
                responseMeta = responseMeta,
                timeCost = timeCost,
                true,
                100
            )
            // The safe call skips delivery when no onSuccess was given, although the response is
            // still fetched and decoded.
            onSuccess?.invoke(successResponse)
        } catch (e: Exception) {
            NetworkUtil(e, onError)
        }

    }

    suspend inline fun migrateOfflineClient
    (
lastmodifiedtimestamp:Long?=null,
noinline onSuccess: (suspend (SuccessResponse<NoteCardListResponse>) -> Unit)? = null,
noinline onError: (suspend (Exception) -> Unit)? = null,
) {
        try {
            // Asks for offline-client resources to migrate; the request goes out with no body,
            // file config or headers and an empty parameters block.
            val rawResponse = sendRequestWithBody(
                endPoint = "migrate/offlineclient/resources",
                serialzeBody = null,
                updateFileConfig = null,
                headers = null,
                parameters = {}
            )
            val endTimeMillis = rawResponse.responseTime.timestamp
            val startTimeMillis = rawResponse.requestTime.timestamp
            val timeCost = endTimeMillis - startTimeMillis

            // Check if response is already decrypted
            val deserializedBody = if (rawResponse is DecryptedHttpResponse) {
                // Use the decrypted JSON string
                var decryptedJson =""
                try {
                    Json { ignoreUnknownKeys = true }
                        .decodeFromString(NoteCardListResponse.serializer(), decryptedJson)
                } catch (e: Exception) {
                    throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${NoteCardListResponse::class.simpleName}: ${e.message}", e)
                }
            } else {
                // Use normal deserialization path
                val typeInfo = typeInfo<NoteCardListResponse>()
                // The plain path decodes through Ktor with the full NoteCardListResponse type info
                // and relies on the cast after the if expression.
                rawResponse.call.bodyNullable(typeInfo)
            } as NoteCardListResponse
            val statusCode = rawResponse.status.value
            val headers = rawResponse.headers
            val responseMeta = E2_2.c(rawResponse)
            val successResponse = SuccessResponse(
                response = deserializedBody,
                statusCode = statusCode,
                headers = headers,
                responseMeta = responseMeta,
                timeCost = timeCost,
                true,
                100
            )
            onSuccess?.invoke(successResponse)
        } catch (e: Exception) {
            NetworkUtil(e, onError)
        }

    }


    suspend fun moveFromTrash(
        restoreRequest: RestoreRequest,
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // The encoded RestoreRequest becomes the body of the restore-and-move request.
            val json = Json.encodeToString(RestoreRequest.serializer(), restoreRequest)
            val response = sendRequest("trash/restoreandmove", body = { setBody(json) })
            // Round-trip time of the request in milliseconds
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            val body = response.getBodyDecrypted<NetworkResponse>()
            // As in exportDataStatus, the parsed Content-Type fills the meta slot; the trailing
            // comma after 100 is allowed by Kotlin.
            onSuccess.invoke(
                SuccessResponse(
                    body,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    responseTime,
                    true,
                    100,
                )
            )
        } catch (ex: Exception) {
            NetworkUtil.handleException(ex, onError)
        }
    }

    suspend fun registerDevice(
        registerRequest: RegisterRequest,
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // Registers the device for notifications with the encoded RegisterRequest as body,
            // then follows the same flow as moveFromTrash.
            val json = Json.encodeToString(RegisterRequest.serializer(), registerRequest)
            val response = sendRequest("notification/register", body = { setBody(json) })
            // Round-trip time of the request in milliseconds
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            val body = response.getBodyDecrypted<NetworkResponse>()
            onSuccess.invoke(
                SuccessResponse(
                    body,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    responseTime,
                    true,
                    100,
                )
            )
        } catch (ex: Exception) {
            NetworkUtil.handleException(ex, onError)
        }
    }




    /**
     * Registers this device as a guest for notifications.
     */
    suspend fun registerGuestDevice() {
        val onError: (suspend (Exception) -> Unit)? = null
        val onSuccess: (suspend (SuccessResponse<NetworkResponse>) -> Unit)? = null

        try {
            val body = Json.encodeToString(RegisterRequest.serializer(), null as RegisterRequest)
            val requestBody: HttpRequestBuilder.() -> Unit = { setBody(body) }

            // Named arguments pass no query parameters or extra headers, and the body lambda sets
            // the encoded text.
            val response: HttpResponse = sendRequest(
                endpoint = "notification/guest/register",
                queryParams = null,
                headers = null,
                body = requestBody
            )

            // The explicit type argument pins SuccessResponse to NetworkResponse, and metrics
            // holds the ResponseMapper metadata.
            val successResponse = SuccessResponse<NetworkResponse>(
                result = response.getBodyDecrypted<NetworkResponse>(),
                statusCode = response.status.value,
                headers = response.headers,
                metrics = ResponseMapper.mapResponseMeta(response),
                timeTaken = response.responseTime.timestamp - response.requestTime.timestamp,
                true,
                100
            )
            // No success callback is set, so this call fails and is reported through the error handler
            onSuccess!!.invoke(successResponse)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }



    suspend fun registerSync() {
        val onError: (suspend (Exception) -> Unit)? = null
        val onSuccess: (suspend (SuccessResponse<EventStateResponse>) -> Unit)? = null

        try {
            val body = Json.encodeToString(SyncRegisterRequest.serializer(), null as SyncRegisterRequest)
            val requestBody: HttpRequestBuilder.() -> Unit = { setBody(body) }

            // Same flow as registerGuestDevice, but against sync/register with a
            // SyncRegisterRequest body and an EventStateResponse result.
            val response: HttpResponse = sendRequest(
                endpoint = "sync/register",
                queryParams = null,
                headers = null,
                body = requestBody
            )

            val successResponse = SuccessResponse<EventStateResponse>(
                result = response.getBodyDecrypted<EventStateResponse>(),
                statusCode = response.status.value,
                headers = response.headers,
                metrics = ResponseMapper.mapResponseMeta(response),
                timeTaken = response.responseTime.timestamp - response.requestTime.timestamp,
                true,
                100
            )
            // No success callback is set, so this call fails and is reported through the error handler
            onSuccess!!.invoke(successResponse)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    suspend fun restoreFromTrash(
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // Encoding null with the nullable APISortOrderRequest type produces the JSON text
            // null, which becomes the request body.
            val requestJson = Json.encodeToString<APISortOrderRequest?>(null)
            // The second argument is null and the third is api/v2/, the same value that search
            // passes as baseUrl.
            val response = sendRequest("trash/restore", null, "api/v2/") {
                setBody(requestJson)
            }
            val timeTaken = response.responseTime.timestamp - response.requestTime.timestamp

            // Each branch builds its own wrapper: the decrypted one decodes text with
            // ignoreUnknownKeys, and the other uses Ktor body conversion.
            when (response) {
                is DecryptedHttpResponse -> {
                    val jsonString : String = response.getBodyDecrypted()

                    val type = NetworkResponse::class

                    val result = try {
                        val json = Json { ignoreUnknownKeys = true }
                        json.decodeFromString(NetworkResponse.serializer(), jsonString)
                    } catch (e: Exception) {
                        throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${type.simpleName}: ${e.message}", e)
                    }

                    // Meta here comes from the top-level mapResponseMeta function rather than
                    // through ResponseMapper.
                    val state = SuccessResponse(
                        result,
                        response.status.value,
                        response.headers,
                        mapResponseMeta(response),
                        timeTaken,
                        true,
                        100
                    )
                    onSuccess(state)
                    // The early return ends the function after the callback; the else branch
                    // reaches the end on its own.
                    return
                }

                else -> {
                    val body = response.body<NetworkResponse>()

                    val state = SuccessResponse(
                        body,
                        response.status.value,
                        response.headers,
                        mapResponseMeta(response),
                        timeTaken,
                        true,
                        100
                    )
                    onSuccess(state)
                }
            }
        } catch (ex: Exception) {
            NetworkUtil.handleException(ex, onError)
        }
    }

    suspend fun saveSharedToWriter(
        onSuccess: suspend (SuccessResponse<WriterResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // Saves shared content to a writer document with a POST, passing null for the two
            // positional arguments between the route and the builder.
            val response = sendRequest("share/notecards/null/zohowriter", null, null) {
                method = HttpMethod.Post
            }
            val timeTaken = response.responseTime.timestamp - response.requestTime.timestamp

            // Same split as restoreFromTrash, decoding WriterResponse in both branches.
            when (response) {
                is DecryptedHttpResponse -> {
                    val jsonString : String = response.getBodyDecrypted()

                    val type = WriterResponse::class

                    val result = try {
                        val json = Json { ignoreUnknownKeys = true }
                        json.decodeFromString(WriterResponse.serializer(), jsonString)
                    } catch (e: Exception) {
                        throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${type.simpleName}: ${e.message}", e)
                    }

                    val state = SuccessResponse(
                        result,
                        response.status.value,
                        response.headers,
                        mapResponseMeta(response),
                        timeTaken,
                        true,
                        100
                    )
                    onSuccess(state)
                    return
                }

                else -> {
                    val body = response.body<WriterResponse>()

                    val state = SuccessResponse(
                        body,
                        response.status.value,
                        response.headers,
                        mapResponseMeta(response),
                        timeTaken,
                        true,
                        100
                    )
                    onSuccess(state)
                }
            }
        } catch (ex: Exception) {
            NetworkUtil.handleException(ex, onError)
        }
    }

    
    /**
     * Save notecard data to a Writer document
     */
    suspend fun saveToWriter(
        onSuccess: suspend (SuccessResponse<WriterResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // Sends to the notebook-scoped writer route with an empty configurer; both branches
            // below decode WriterResponse, so only the way the body is read differs.
            val result = sendRequest(
                endpoint = "notebooks/null/notecards/null/zohowriter"
            ) { }
            
            val responseTime = result.responseTime.timestamp - result.requestTime.timestamp
            
            // Smart response handling: Check encryption status first, then route accordingly
            val responseData: WriterResponse = when (result) {
                is DecryptedHttpResponse -> {
                    // Decrypted content is deserialized from the decrypted body
                    result.getBodyDecrypted<WriterResponse>()
                }
                else -> {
                    // For plain responses, let the client deserialize the body
                    result.body<WriterResponse>()
                }
            }
            
            val response = SuccessResponse(
                responseData,
                result.status.value,
                result.headers,
                mapResponseMeta(result),
                responseTime,
                true,
                100
            )
            
            onSuccess(response)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }
    
    /**
     * Runs a search against the v2 search endpoint
     */
    suspend fun search(
        onSuccess: suspend (SuccessResponse<APISearchV2>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // Passes api/v2/ as the baseUrl argument together with the search route, with an empty
            // configurer.
            val result = sendRequestWithBody(
                endpoint = "search",
                baseUrl = "api/v2/"
            ) { }
            
            val responseTime = result.responseTime.timestamp - result.requestTime.timestamp
            
            // Smart response handling: Check encryption status first, then route accordingly
            val responseData: APISearchV2 = when (result) {
                is DecryptedHttpResponse -> {
                    // Decrypted content is deserialized from the decrypted body
                    result.getBodyDecrypted<APISearchV2>()
                }
                else -> {
                    // For plain responses, let the client deserialize the body
                    result.body<APISearchV2>()
                }
            }
            
            val response = SuccessResponse(
                responseData,
                result.status.value,
                result.headers,
                mapResponseMeta(result),
                responseTime,
                true,
                100
            )
            
            onSuccess(response)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }


    suspend fun sendFeedback(
        feedbackRequest: FeedbackRequest,
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onFailure : suspend (Exception) -> Unit,
    ) {
        try {
            val jsonBody = Json.encodeToString(FeedbackRequest.serializer(), feedbackRequest)
            // The body is the encoded FeedbackRequest, sent with an application/json content type
            // that is set before setBody.
            val httpResponse = sendRequest("feedback") {
                contentType(ContentType.Application.Json)
                setBody(jsonBody)
            }
            val duration = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp
            // For decrypted responses, deserialize JSON directly
            val networkResponse = if (httpResponse is DecryptedHttpResponse) {
                // Unlike most methods, decrypted replies are read with bodyAsText and decoded here
                // with ignoreUnknownKeys, rather than through getBodyDecrypted.
                val jsonString = httpResponse.bodyAsText()

                try {
                    Json { ignoreUnknownKeys = true }.decodeFromString(NetworkResponse.serializer(), jsonString)
                } catch (e: Exception) {
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${NetworkResponse::class.simpleName}: ${e.message}",
                        e
                    )
                }
            } else {
                // If encryption is not enabled, use body() to get converted response
                httpResponse.body<NetworkResponse>()
            }
            // Metadata comes from ResponseInfoMapper rather than ResponseMapper, and the named
            // arguments differ while the order stays the same.
            onSuccess(SuccessResponse(httpResponse = networkResponse, statusCode = httpResponse.status.value,headers = httpResponse.headers, responseInfo = ResponseInfoMapper.mapResponseMeta(httpResponse), duration= duration, true, 100))
        } catch (e: Exception){
            NetworkUtil.handleException(e, onFailure)
        }
    }

    suspend fun sendLog(
        sendLogRequests: List<SendLogRequest>,
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onFailure : suspend (Exception) -> Unit,
    ) {
        // Encoding runs before the try block, so a serialization failure propagates to the caller
        // instead of reaching onFailure; an empty list encodes to [].
        val jsonBody = Json.encodeToString(ListSerializer(SendLogRequest.serializer()), sendLogRequests)
        try {
            val httpResponse = sendRequest("internal/sync/logs") {
                // The JSON text is sent under a text/plain content type.
                contentType(ContentType.Text.Plain)
                setBody(jsonBody)
            }
            val duration = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp
            // For decrypted responses, deserialize JSON directly
            val networkResponse = if (httpResponse is DecryptedHttpResponse) {
                val jsonString = httpResponse.bodyAsText()
                try {
                    Json { ignoreUnknownKeys = true }.decodeFromString(NetworkResponse.serializer(), jsonString)
                } catch (e: Exception) {
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${NetworkResponse::class.simpleName}: ${e.message}",
                        e
                    )
                }
            } else {
                // If encryption is not enabled, use body() to get converted response
                httpResponse.body<NetworkResponse>()
            }
            onSuccess(SuccessResponse(httpResponse = networkResponse, statusCode = httpResponse.status.value,headers = httpResponse.headers, responseInfo = ResponseInfoMapper.mapResponseMeta(httpResponse), duration= duration, true, 100))
        } catch (e: Exception){
            NetworkUtil.handleException(e, onFailure)
        }
    }


    suspend fun sendMicsLog(
        logs: List<MicsLogRequest>,
        onSuccess: suspend (response: SuccessResponse<NetworkResponse>) -> Unit,
        onError: suspend (exception: Exception) -> Unit
    ) {
        // Encoding happens before the request and is not routed to onError
        val body = Json.encodeToString(
            ListSerializer(MicsLogRequest.serializer()), logs
        )
        try {
            val response: HttpResponse =
                sendRequestWithBody("internal/mics") {
                    setBody(body)
                }
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            val networkResponse: NetworkResponse = when (response) {
                is DecryptedHttpResponse -> {
                    response.getBodyDecrypted<NetworkResponse>()
                }
                else -> {
                    response.body<NetworkResponse>()
                }
            }
            // Meta comes from the response's responseMeta() call, and the wrapper uses the named
            // parameters timeElapsed and isSuccess.
            onSuccess(SuccessResponse(
                body = networkResponse,
                statusCode = response.status.value,
                headers = response.headers,
                meta = response.responseMeta(),
                timeElapsed = responseTime,
                isSuccess = true,
                100
            ))
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }


    suspend fun startMigration(
        onSuccess: suspend (response: SuccessResponse<MigrationStatusResponse>) -> Unit,
        onError: suspend (exception: Exception) -> Unit
    ) {
        try {
            // Starts a migration with an empty configurer, so no body is set for this request
            // here.
            val response: HttpResponse =
                sendRequest("migrate/init") {
                }
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            val networkResponse: MigrationStatusResponse = when(response) {
                is DecryptedHttpResponse -> {
                    response.getBodyDecrypted<MigrationStatusResponse>()
                }
                else -> {
                    response.body<MigrationStatusResponse>()
                }
            }
            onSuccess(SuccessResponse(
                body = networkResponse,
                statusCode = response.status.value,
                headers = response.headers,
                meta = response.responseMeta(),
                timeElapsed = responseTime,
                isSuccess = true,
                100
            ))
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    suspend fun unRegisterDevice(
        registerRequest: RegisterRequest,
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val requestJson = Json.encodeToString(RegisterRequest.serializer(), registerRequest)
            // Sends the encoded RegisterRequest to the unregister route and picks getBodyDecrypted
            // or Ktor conversion according to the reply type.
            val response = sendRequest(
                path = "notification/unregister",
                body = { setBody(requestJson) }
            )
            val responseTime =
                response.responseTime.timestamp - response.requestTime.timestamp
            // Encrypted responses carry their body in decrypted form
            val responseBody = if (response is DecryptedHttpResponse)
                response.getBodyDecrypted<NetworkResponse>()
            else response.body<NetworkResponse>()
            onSuccess(
                SuccessResponse(
                    data = responseBody,
                    statusCode = response.status.value,
                    headers = response.headers,
                    responseMeta = ResponseMapper.mapResponseMeta(response),
                    responseTime = responseTime,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    suspend fun unRegisterGuestDevice(
        registerRequest: RegisterRequest,
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val requestJson = Json.encodeToString(RegisterRequest.serializer(), registerRequest)
            // Same as unRegisterDevice, for the guest unregister route.
            val response = sendRequest(
                path = "notification/guest/unregister",
                body = { setBody(requestJson) }
            )
            val responseTime =
                response.responseTime.timestamp - response.requestTime.timestamp
            // Encrypted responses carry their body in decrypted form
            val responseBody = if (response is DecryptedHttpResponse)
                response.getBodyDecrypted<NetworkResponse>()
            else response.body<NetworkResponse>()
            onSuccess(
                SuccessResponse(
                    data = responseBody,
                    statusCode = response.status.value,
                    headers = response.headers,
                    responseMeta = ResponseMapper.mapResponseMeta(response),
                    responseTime = responseTime,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }


    suspend fun unregisterSync(onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit, onError: (suspend (Exception) -> Unit)? = null) {
        try {
            // Sends a DELETE. The body is decoded through getBodyDecrypted whatever the reply
            // type, and errors go to handleError together with the optional onError.
            val response = sendRequest("sync/register/null") { method = HttpMethod.Delete }
            // Round-trip time in milliseconds
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            val body = response.getBodyDecrypted<NetworkResponse>()
            onSuccess(SuccessResponse(body, response.status.value, response.headers, response.contentType(), responseTime, true, 100))
        } catch (e: Exception) {
            NetworkUtil.handleError(e, onError)
        }
    }

    suspend fun updateLastAccessedTime(request: APIAccessTimeRequest, onSuccess: suspend (SuccessResponse<APIUpdateAccessTime>) -> Unit, onError: (suspend (Exception) -> Unit)? = null) {
        try {
            val requestBody = Json.encodeToString(APIAccessTimeRequest.serializer(), request)
            // The encoded access-time request is the body, and as in unregisterSync the parsed
            // Content-Type fills the meta slot.
            val response = sendRequestWithBody("allresources/accessedtime") { setBody(requestBody) }
            // Round-trip time in milliseconds
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            val body = response.getBodyDecrypted<APIUpdateAccessTime>()
            onSuccess(SuccessResponse(body, response.status.value, response.headers, response.contentType(), responseTime, true, 100))
        } catch (e: Exception) {
            NetworkUtil.handleError(e, onError)
        }
    }


	suspend fun updateNotificationStatus(
		callback: suspend (SuccessResponse<InAppResponse>) -> Unit,
		errorCallback: suspend (ErrorResponse) -> Unit
	) {
		try {
			// Calls the helper with this@NetworkImpl as caller and the configurer returned by
			// inAppListConfigurer.
			val response = BaseApiHelper.sendRequest(
				caller = this@NetworkImpl,
				endpoint = "notification/inapp",
				configurer = inAppListConfigurer()
			)
			// The target type comes from the declared variable type, which lets getBodyDecrypted
			// infer InAppResponse.
			val inAppResponse: InAppResponse = response.getBodyDecrypted()
			val startTime = response.requestTime.timestamp
			val endTime = response.responseTime.timestamp
			val timeTakenMs = endTime - startTime
			val meta = response.contentType()
			// The named arguments isFromCache and cacheValidForMinutes carry the same fixed true
			// and 100 as elsewhere.
			callback(
				SuccessResponse(
					data = inAppResponse,
					statusCode = response.status.value,
					headers = response.headers,
					meta = meta,
					timeTakenMs = timeTakenMs,
					isFromCache = true,
					cacheValidForMinutes = 100
				)
			)
		} catch (e: Exception) {
			return NetworkUtil.handleException(e, errorCallback)
		}
	}


    override suspend fun deleteFromTrash(success: suspend (SuccessResponse<DeleteFromTrashResponse>) -> Unit, error: suspend (Exception) -> Unit) {
        try {
            val finalUrl = "trash/null"
            // Overrides the repository method: it deletes from the trash using the configurer
            // built from 17, with the expected body type given as a type argument.
            val response = sendRequestWithBody<DeleteFromTrashResponse>(
                finalUrl,
                apiConfig = RequestMethodConfigurer(17)
            )
            // Time between sending the request and receiving the response
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            // Decrypted replies decode through getBodyDecrypted, and other replies through Ktor's
            // body<T>().
            val body: DeleteFromTrashResponse = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<DeleteFromTrashResponse>()
            } else {
                response.body<DeleteFromTrashResponse>()
            }
            success(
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
            NetworkUtil.handleException(e,error)
        }
    }

    override suspend fun downloadBin(
        success: suspend (SuccessResponse<ByteReadChannel>) -> Unit,
        error: suspend (Exception) -> Unit
    ) {
        try {
            val finalUrl = "assets/bins/null"
            // Requests the bin as a ByteReadChannel download with the configurer built from 18;
            // toSuccessBytesResponse is handed success and does the wrapping and delivery, so no
            // timing is computed here.
            val response = sendDownloadRequest<ByteReadChannel>(
                finalUrl,
                apiConfig = RequestMethodConfigurer(18)
            )
            response.toSuccessBytesResponse(success)
        } catch (e: Exception) {
            NetworkUtil.handleException(e,error)
        }
    }

    override suspend fun downloadFont(
        success: suspend (SuccessResponse<ByteReadChannel>) -> Unit,
        error: suspend (Exception) -> Unit
    ) {
        try {
            val finalUrl = "assets/fonts/null"
            // Same as downloadBin, with an extra null positional argument and the configurer built
            // from 11.
            val response = sendDownloadRequest<ByteReadChannel>(
                finalUrl,
                null,
                apiConfig = RequestMethodConfigurer(11)
            )
            response.toSuccessBytesResponse(success)
        } catch (e: Exception) {
            NetworkUtil.handleException(e,error)
        }
    }
}

/**
 * GET request to fetch the current event stream state.
 *
 * ---
 * ### HTTP Method
 * GET
 *
 * ### End Point
 * ```
 * sync/event_state
 * ```
 *
 * @param onSuccess Callback invoked with the [SuccessResponse] containing [EventStateResponse] on successful execution.
 * @param onError Callback handed to the error handler when the request, the deserialization
 * or [onSuccess] fails.
 */
public suspend fun NetworkImpl.getSyncState(
    onSuccess: suspend (SuccessResponse<EventStateResponse>) -> Unit,
    onError: suspend (Exception) -> Unit
) {

    try {

        // As an extension function, getSyncState can only use members of NetworkImpl that are
        // visible outside the class; it issues a GET for sync/event_state.
        val data = sendRequestWithBody(
            callPath = "sync/event_state",
            requestMethodConfigurer = { method = HttpMethod.Get }
        )
        val processingTime = data.responseTime.timestamp - data.requestTime.timestamp

        // The when picks getBodyDecrypted for decrypted replies and Ktor body<T>() otherwise, and
        // a decode failure in either branch is caught below.
        val deserializedBody: EventStateResponse = when (data) {
            is DecryptedHttpResponse -> data.getBodyDecrypted<EventStateResponse>()
            else -> data.body<EventStateResponse>()
        }

        // Metadata comes from ResponseInfoMapper, and the trailing true and 100 match the class
        // methods.
        onSuccess.invoke(
            SuccessResponse(
                deserializedBody,
                data.status.value,
                data.headers,
                ResponseInfoMapper.mapResponseMeta(data),
                processingTime,
                true,
                100
            )
        )

    } catch (exception: Exception) {

        NetworkUtil.handleException(exception = exception, onError = onError)
    }
}
/**
 * GET request to retrieve the transcript of a recording within a note.
 *
 *
 * ---
 * ### HTTP Method
 * GET
 *
 * ### End Point
 * ```
 * notecards/null/resources/null/transcript
 * ```
 *
 * @param onSuccess Callback invoked with the [SuccessResponse] containing the transcript text on successful execution.
 * @param onError Callback handed to the error handler when the request or [onSuccess] fails.
 */
public suspend fun NetworkImpl.getTranscript(
    onSuccess: suspend (SuccessResponse<String>) -> Unit,
    onError: suspend (Exception) -> Unit
) {

    try {

        // Asks for the body as ResponseType.STRING, and toSuccessTextResponse builds and delivers
        // the text response, so no timing or decoding happens in this function.
        val data = sendRequestWithBody(
            callPath = "notecards/null/resources/null/transcript",
            requestMethodConfigurer = { method = HttpMethod.Get },
            responseType = ResponseType.STRING
        )
        data.toSuccessTextResponse(onSuccess = onSuccess)

    } catch (exception: Exception) {

        NetworkUtil.handleException(exception = exception, onError = onError)
    }
}
/**
 * Get the Notebooks and Notecards list that are in the trash for the user.
 *
 * ---
 * ### HTTP Method
 * GET
 *
 * ### End Point
 * ```
 * trash
 * ```
 *
 * @param onSuccess Callback invoked with the [SuccessResponse] containing [TrashResponse] on successful execution.
 * @param onError Callback handed to the error handler when the request, the deserialization
 * or [onSuccess] fails.
 */
public suspend fun NetworkImpl.getTrash(
    onSuccess: suspend (SuccessResponse<TrashResponse>) -> Unit,
    onError: suspend (Exception) -> Unit
) {

    try {

        // Same flow as getSyncState, for the trash listing decoded into TrashResponse.
        val data = sendRequestWithBody(
            callPath = "trash",
            requestMethodConfigurer = { method = HttpMethod.Get }
        )
        val processingTime = data.responseTime.timestamp - data.requestTime.timestamp

        val deserializedBody: TrashResponse = when (data) {
            is DecryptedHttpResponse -> data.getBodyDecrypted<TrashResponse>()
            else -> data.body<TrashResponse>()
        }

        onSuccess.invoke(
            SuccessResponse(
                deserializedBody,
                data.status.value,
                data.headers,
                ResponseInfoMapper.mapResponseMeta(data),
                processingTime,
                true,
                100
            )
        )

    } catch (exception: Exception) {

        NetworkUtil.handleException(exception = exception, onError = onError)
    }
}
