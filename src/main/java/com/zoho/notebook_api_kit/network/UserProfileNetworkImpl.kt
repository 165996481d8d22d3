/*
 * Implements the user-profile network calls: most methods send one request to a path under
 * userprofile through a helper inherited from BaseApiHelper, compute an elapsed time, decode the
 * body into a response type and pass it to the success callback inside a SuccessResponse. Decoding
 * takes one of two routes. Some methods check for DecryptedHttpResponse and read decrypted JSON,
 * in some cases through a lenient Json decoder; others use Ktor's body conversion or call
 * getBodyDecrypted with no check. Every method wraps its work in one try block whose catch sends
 * any Exception, including one thrown by the success callback, to NetworkUtil.handleException with
 * the error callback. The class declares no fields, so no call depends on another having run
 * first.
 */
package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.NetworkResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import api.responsemeta.E2_2
import io.ktor.client.call.body
import com.zoho.notebook_api_kit.response.UserListResponse
import io.ktor.http.contentType
import io.ktor.util.reflect.typeInfo
import kotlinx.serialization.json.Json
import com.zoho.notebook_api_kit.response.ContactListResponse
import com.zoho.notebook_api_kit.response.ZUIDForFeatureResponse
import api.responsemeta.ResponseMapper
import com.zoho.notebook_api_kit.response.EmailInStatusResponse
import com.zoho.notebook_api_kit.response.EmailListResponse
import com.zoho.notebook_api_kit.response.FeatureStatusResponse
import com.zoho.notebook_api_kit.response.AccountStatusResponse
import com.zoho.notebook_api_kit.response.ExportPasswordResponse
import kotlin.reflect.typeOf
import com.zoho.notebook_api_kit.response.OrgPreferenceResponse
import com.zoho.notebook_api_kit.response.ZNUserPassword
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import com.zoho.notebook_api_kit.extensions.ErrorResponse
import com.zoho.notebook_api_kit.response.StorageResponse
import com.zoho.notebook_api_kit.response.ZNUserProfile
import com.zoho.notebook_api_kit.response.HandShakeModel
import io.ktor.client.request.setBody
import api.responsemeta.ResponseInfoMapper
import com.zoho.notebook_api_kit.response.VerifyPasswordResponse
import com.zoho.notebook_api_kit.ZNApiConfig
import com.zoho.notebook_api_kit.data_classes.EmailIdRequest
import com.zoho.notebook_api_kit.repo.UserProfileRepository
import dependencies.ApiDependencies
import encoding.JsonEncoder

/**
 * Inherits its request helpers from BaseApiHelper, which gets config and dependencies unchanged.
 * The methods marked override fill the UserProfileRepository contract; the rest are extra public
 * calls on this class.
 */
internal class UserProfileNetworkImpl(config: ZNApiConfig,dependencies: ApiDependencies) : BaseApiHelper(config,dependencies) ,
    UserProfileRepository {


    /**
     * Sends a DELETE to userprofile/refreshtoken through BaseApiHelper.delete. This instance is
     * passed in explicitly as the helper to use, and the empty block adds nothing to the request.
     */
    override suspend fun deleteEmailIn(
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val ktorResponse = BaseApiHelper.delete(
                this@UserProfileNetworkImpl,
                "userprofile/refreshtoken"
            ) { }
            // The difference of the two readings taken from the response is kept as totalLatency.
            // For example, readings of 1500 and 1200 give 300.
            val latency = (ktorResponse.e().i - ktorResponse.d().i)
            // Encrypted responses are decoded from their decrypted JSON, others through the client call
            val body = if(ktorResponse is DecryptedHttpResponse) {ktorResponse.getBodyDecrypted<NetworkResponse>()} else {ktorResponse.b().body<NetworkResponse>()}
            // The last two positional arguments, true and 100, are constants that do not depend on
            // the response. Most wrappers in this class pass the same pair.
            val responseData = SuccessResponse(
                data = body,
                url = ktorResponse.f().a,
                status = ktorResponse.a(),
                responseMeta = E2_2.c(ktorResponse),
                totalLatency = latency,
                true,
                100
            )
            // onSuccess runs inside the try, so an exception thrown by the callback itself is
            // caught below and handed to the error path too. This means onError can run after
            // onSuccess has already started.
            onSuccess(responseData)
        } catch (e: Exception) {
            // Network, decoding and cast failures all end here together with onError. Because the
            // catch takes Exception, a coroutine CancellationException raised by the suspended
            // call also reaches NetworkUtil.handleException.
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Same flow as deleteEmailIn, but the DELETE goes to userprofile/password. The reply is read
     * as a generic NetworkResponse, not as ZNUserPassword.
     */
    override suspend fun deleteUserPassword(
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val ktorResponse = BaseApiHelper.delete(
                this@UserProfileNetworkImpl,
                "userprofile/password"
            ) { }
            val latency = (ktorResponse.e().i - ktorResponse.d().i)
            // Encrypted responses are decoded from their decrypted JSON, others through the client call
            val body = if(ktorResponse is DecryptedHttpResponse) {ktorResponse.getBodyDecrypted<NetworkResponse>()} else {ktorResponse.b().body<NetworkResponse>()}
            val responseData = SuccessResponse(
                data = body,
                url = ktorResponse.f().a,
                status = ktorResponse.a(),
                responseMeta = E2_2.c(ktorResponse),
                totalLatency = latency,
                true,
                100
            )
            onSuccess(responseData)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }



    /**
     * Calls sendRequest on userprofile/emailin with an empty block. Nothing here sets the HTTP
     * method, so whatever sendRequest does by default is used.
     */
    suspend fun enableEmailIn(
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = sendRequest("userprofile/emailin") { }
            // Ktor stamps requestTime and responseTime as GMTDate values whose timestamp is in
            // epoch milliseconds. A request sent at 1_000 and answered at 1_250 therefore gives
            // 250.
            val networkLatencyMs = response.responseTime.timestamp - response.requestTime.timestamp
            val body: NetworkResponse = if (response is DecryptedHttpResponse) {
                try {
                    // A new Json with ignoreUnknownKeys = true is built on each call. Extra fields
                    // in the decrypted text are skipped instead of failing, but a missing required
                    // field still throws.
                    Json { ignoreUnknownKeys = true }.decodeFromString(NetworkResponse.serializer(), response.getBodyDecrypted())
                } catch (e: Exception) {
                    // A decode failure is rethrown as IllegalArgumentException with the original
                    // as its cause and a message naming the target, e.g. "Failed to deserialize
                    // decrypted JSON to NetworkResponse: ...". The outer catch then sends it to
                    // the error handler.
                    throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${NetworkResponse::class.simpleName}: ${e.message}", e)
                }
            } else {
                // bodyNullable can return null, and casting null to the non-null NetworkResponse
                // throws. An empty body therefore ends on the error path and never reaches
                // onSuccess.
                response.call.bodyNullable(typeInfo<NetworkResponse>()) as NetworkResponse
            }
            // The fourth slot gets the response content type here, where some other methods put a
            // mapped response meta.
            onSuccess(SuccessResponse(body, response.status.value, response.headers, response.contentType(), networkLatencyMs, true, 100))
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }
    /**
     * Reads the blocked-user list from userprofile/share/user/block through sendRequestWithBody,
     * typed with Any? and given an empty block. unblockUser sends a DELETE to this same path.
     */
    suspend fun getBlockedUsers(
        onSuccess: suspend (SuccessResponse<UserListResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = sendRequestWithBody<Any?>("userprofile/share/user/block") { }
            val networkLatencyMs = response.responseTime.timestamp - response.requestTime.timestamp
            val body: UserListResponse = if (response is DecryptedHttpResponse) {
                try {
                    // This is the same lenient decode and IllegalArgumentException wrapping as in
                    // enableEmailIn, only targeting UserListResponse.
                    Json { ignoreUnknownKeys = true }.decodeFromString(UserListResponse.serializer(), response.getBodyDecrypted())
                } catch (e: Exception) {
                    throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${UserListResponse::class.simpleName}: ${e.message}", e)
                }
            } else {
                // As in enableEmailIn, a null body fails this cast and is reported through
                // onError.
                response.call.bodyNullable(typeInfo<UserListResponse>()) as UserListResponse
            }

            onSuccess(SuccessResponse(body, response.status.value, response.headers, response.contentType(), networkLatencyMs, true, 100))
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }


    /**
     * Retrieves the client's user ID for a specific feature access.
     *
     * This API fetches the user ID of the person accessing the client's feature.
     *
     *Example:
     *
     *     UserProfileNetworkImpl().getClientZID(
     *      onSuccess = { response -> ... }
     *      onError = { error -> ... }
     *     )
     *
     *
     * @param onError Callback invoked with [Exception] if the request fails
     * @param onSuccess Callback invoked with [ZUIDForFeatureResponse] containing the client's user ID
     *
     *
     * @return Unit
     *
     * @see ZUIDForFeatureResponse
     */
    suspend inline fun getClientZID(
        noinline onError: (suspend (ex: Exception) -> Unit)? = null,
        noinline onSuccess: (suspend (response: SuccessResponse<ZUIDForFeatureResponse>) -> Unit)? = null
    ) {

        // Because the function is inline, this whole try/catch is copied into each call site. The
        // noinline modifiers keep both nullable lambdas as real objects so they can be checked for
        // null and passed on.
        try {
            // The request uses criteria NO_DETECTED_KEY_THEN_EHK, while getContacts uses
            // ACCESS_TOKEN; the choice of criteria is the only configuration made here.
            val httpResponse = sendRequestWithBody("userprofile/oauth/inactivetokenclientzid") {
                RequestConfigurer(
                    criteria = RequestCategory.NO_DETECTED_KEY_THEN_EHK
                )
            }
            val timeTaken = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp

            // meta is built by ResponseMapper.mapResponseMeta from the raw response, and
            // responseTime is the millisecond difference computed just above.
            val successResponse = SuccessResponse(
                data = if(httpResponse is DecryptedHttpResponse)  (httpResponse as DecryptedHttpResponse).getBodyDecrypted<ZUIDForFeatureResponse>() else httpResponse.body<ZUIDForFeatureResponse>(),
                statusCode = httpResponse.status.value,
                headers = httpResponse.headers,
                meta = ResponseMapper.mapResponseMeta(httpResponse),
                responseTime = timeTaken,
                isCached = true,
                100
            )
            // If onSuccess is null, the decoded data is built and then dropped; the request still
            // runs and any error still reaches the handler.
            onSuccess?.invoke(successResponse)

        } catch (ex: Exception) {
            // onError may be null and is passed on as it is.
            NetworkUtil.handleException(ex, onError)
        }
    }

        /**
         * Searches the user's contacts.
         *
         *Example:
         *
         *     UserProfileNetworkImpl().getContacts(
         *      onSuccess = { response -> ... }
         *      onError = { error -> ... }
         *     )
         *
         *
         * @param onError Callback invoked with [Exception] if the request fails
         * @param onSuccess Callback invoked with [ContactListResponse] containing user contacts
         *
         *
         * @return Unit
         *
         * @see ContactListResponse
         */
    suspend inline fun getContacts(
        noinline onError: (suspend (ex: Exception) -> Unit)? = null,
        noinline onSuccess: (suspend (response: SuccessResponse<ContactListResponse>) -> Unit)? = null
    ) {

        try {
            // Sent to userprofile/searchcontacts with ACCESS_TOKEN criteria. No search term or
            // body is added in this method, so the result depends only on what the helper sends.
            val httpResponse = sendRequestWithBody("userprofile/searchcontacts") {
                RequestConfigurer(
                    criteria = RequestCategory.ACCESS_TOKEN
                )
            }
            // The elapsed time is worked out in milliseconds, e.g. request at 40_000 and reply at
            // 40_120 gives 120.
            val timeTaken = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp

            val successResponse = SuccessResponse(
                data = if(httpResponse is DecryptedHttpResponse)  (httpResponse as DecryptedHttpResponse).getBodyDecrypted<ContactListResponse>() else httpResponse.body<ContactListResponse>(),
                statusCode = httpResponse.status.value,
                headers = httpResponse.headers,
                meta = ResponseMapper.mapResponseMeta(httpResponse),
                responseTime = timeTaken,
                isCached = true,
                100
            )
            // With a null onSuccess the ContactListResponse is discarded silently.
            onSuccess?.invoke(successResponse)

        } catch (ex: Exception) {
            NetworkUtil.handleException(ex, onError)
        }
    }


    /**
     * Uses executeRequest on userprofile/refreshtoken, and the block yields
     * RequestId.USER_EMAILINSTATUS. Unlike enableEmailIn there is no lenient Json step, so
     * decoding follows whatever getBodyDecrypted or Ktor's body conversion does.
     */
    suspend fun getEmailInStatus(
        onSuccess: suspend (SuccessResponse<EmailInStatusResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = executeRequest("userprofile/refreshtoken") { RequestId.USER_EMAILINSTATUS }
            // Milliseconds between request and reply, e.g. 2_000 and 2_090 give 90.
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            // Encrypted responses are decrypted and decoded; plain ones use the regular body conversion
            val body = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<EmailInStatusResponse>()
            } else {
                response.body<EmailInStatusResponse>()
            }

            // The wrapper is built inside the onSuccess argument, so a throw while building it is
            // also caught below.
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
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Fetches the entire email list for the authenticated user.
     *
     * @param onSuccess Success callback containing the full [SuccessResponse] wrapper.
     * @param onError Error callback containing the exception.
     */
    suspend fun getEmailList(
        onSuccess: suspend (SuccessResponse<EmailListResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // Same shape as getEmailInStatus, differing only in the path
            // userprofile/accounts/email, RequestId.USER_EMAIL_LIST and the decoded type.
            val response = executeRequest("userprofile/accounts/email") { RequestId.USER_EMAIL_LIST }
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            // Encrypted responses are decrypted and decoded; plain ones use the regular body conversion
            val body = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<EmailListResponse>()
            } else {
                response.body<EmailListResponse>()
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
            NetworkUtil.handleException(e, onError)
        }
    }


    /**
     * onFailure is optional and defaults to null, in which case null is what
     * NetworkUtil.handleException receives.
     */
    suspend fun getFeatureStatus(
        onSuccess: suspend (SuccessResponse<FeatureStatusResponse>) -> Unit,
        onFailure: (suspend (Exception) -> Unit)? = null
    ) {
        try {
            val apiPath = "userprofile/refreshtoken"
            // The empty block leaves the request as sendRequestWithBody builds it by default; no
            // body is set here despite the helper's name.
            val response = sendRequestWithBody(apiPath) { }

            val totalTime = response.responseTime.timestamp - response.requestTime.timestamp

            // Decrypted responses are parsed from their JSON text, others through the regular body
            val responseMap = response.getBodyDecrypted<FeatureStatusResponse>()

            val statusCode = response.status.value
            // Named arguments are used here, and the two trailing values that the positional calls
            // pass are left out.
            onSuccess(
                SuccessResponse(
                    data = responseMap,
                    statusCode = statusCode,
                    headers = response.headers,
                    meta = response.contentType(),
                    processingDurationMs = totalTime
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onFailure)
        }
    }

    /**
     * Same flow as getFeatureStatus, against userprofile/password/reset, with the reply read as
     * NetworkResponse. No email or user field is put in the request by this method.
     */
    suspend fun getResetPasswordLink(
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onFailure: (suspend (Exception) -> Unit)? = null
    ) {
        try {
            val apiPath = "userprofile/password/reset"
            val response = sendRequestWithBody(apiPath) { }

            // Elapsed time in milliseconds, for example 10_000 to 10_300 gives 300.
            val totalTime = response.responseTime.timestamp - response.requestTime.timestamp

            // Decrypted responses are parsed from their JSON text, others through the regular body
            val responseMap = response.getBodyDecrypted<NetworkResponse>()

            val statusCode = response.status.value
            onSuccess(
                SuccessResponse(
                    data = responseMap,
                    statusCode = statusCode,
                    headers = response.headers,
                    meta = response.contentType(),
                    processingDurationMs = totalTime
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onFailure)
        }
    }

    suspend fun getUserAccountStatus(
        onSuccess: suspend (SuccessResponse<AccountStatusResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // A RequestConfigurer is built from the integer 0x0000000E and passed as requestId.
            // getUserExportPassword does the same with 0x00000004.
            val requestId = RequestConfigurer(0x0000000E)
            val path = "userprofile/accounts/status"
            val response = sendRequestWithBody(
                path = path,
                requestId = requestId
            )
            // The difference of the two readings from the response becomes processingTime;
            // readings of 900 and 850 would give 50.
            val processingTime = response.e().i - response.d().i
             val responseBody: AccountStatusResponse =
                 if (response is DecryptedHttpResponse) {
                     try {
                         Json { ignoreUnknownKeys = true }
                             .decodeFromString(AccountStatusResponse.serializer(), response.getBodyDecrypted())
                     } catch (e: Exception) {
                         throw IllegalArgumentException(
                             "Failed to deserialize decrypted JSON to ${AccountStatusResponse::class.simpleName}: ${e.message}",
                             e
                         )
                     }
                 } else {
                     // Responses that are not decrypted go through response.b().a with the result
                     // of Rc.a_2, which is given the KClass and the KType. The result is then
                     // cast, so a null or mismatched value throws and ends in the catch.
                     response.b().a(
                         Rc.a_2(
                             AccountStatusResponse::class,
                             try {
                                 // typeOf is wrapped so that any Throwable from it becomes null
                                 // instead of escaping. The outer catch only takes Exception, so
                                 // without this an Error would leave the method.
                                 typeOf<AccountStatusResponse>()
                             } catch (e: Throwable) {
                                 null
                             }
                         )
                     ) as AccountStatusResponse
                 }
            // message is filled from response.f().a, code from response.a(), and meta from
            // ResponseMapper.mapResponseMeta. The trailing comma after 100 is legal in Kotlin
            // argument lists.
            onSuccess(
                SuccessResponse(
                    data = responseBody,
                    message = response.f().a,
                    code = response.a(),
                    meta = ResponseMapper.mapResponseMeta(response),
                    processingTime = processingTime,
                    true,
                    100,
                )
            )
        } catch (e: Exception) {
           // Failures, including the wrapped IllegalArgumentException from the decrypted branch,
           // go to onError here.
           NetworkUtil.handleException(e,onError)
        }
    }

    /**
     * Mirrors getUserAccountStatus step for step, with path userprofile/exportpassword, request id
     * 0x00000004 and ExportPasswordResponse as the target type.
     */
    suspend fun getUserExportPassword(onSuccess: suspend (SuccessResponse<ExportPasswordResponse>) ->Unit, onError:suspend (Exception)->Unit){
        try{
            val requestId = RequestConfigurer(0x00000004)
            val path = "userprofile/exportpassword"

            val response = sendRequestWithBody(
                path = path,
                requestId = requestId
            )
            val processingTime = response.e().i - response.d().i
            val responseBody: ExportPasswordResponse =
              if (response is DecryptedHttpResponse) {
                try {
                    Json { ignoreUnknownKeys = true }.decodeFromString(ExportPasswordResponse.serializer(), response.getBodyDecrypted())
                } catch (e: Exception) {
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${ExportPasswordResponse::class.simpleName}: ${e.message}",
                        e
                    )
                }
            } else {
                // The KType fallback to null works as in getUserAccountStatus; a cast failure here
                // is reported through onError.
                response.b().a(Rc.a_2(ExportPasswordResponse::class,
                    try {
                        typeOf<ExportPasswordResponse>()
                    } catch (e: Throwable) {
                        null
                    })) as ExportPasswordResponse
            }
            onSuccess(SuccessResponse(
                data = responseBody,
                message = response.f().a,
                code = response.a(),
                meta = ResponseMapper.mapResponseMeta(response),
                processingTime = processingTime,
                true,
                100,
            ))
        }
        catch (e:Exception){
            NetworkUtil.handleException(e,onError)
        }
    }


    suspend fun getUserOrgPreference(
        onSuccess: suspend (SuccessResponse<OrgPreferenceResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // The block sets the request builder's method to HttpMethod.Get, so this call is a GET
            // with no body.
            val response: HttpResponse = sendRequestWithBody("userprofile/orgpreference") {
                method = HttpMethod.Get
            }
            // Time between sending the request and receiving the response
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            // getBodyDecrypted is called directly, whatever the runtime type of the response.
            val data = response.getBodyDecrypted<OrgPreferenceResponse>()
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
            // Named arguments make the pairing explicit; behaviour is the same as the positional
            // calls elsewhere.
            NetworkUtil.handleException(
                exception = e,
                onError = onError
            )
        }
    }
    /**
     * Same as getUserOrgPreference but reads userprofile/password. The same path is hit with PUT
     * by updateUserPassword and with DELETE by deleteUserPassword.
     */
    suspend fun getUserPassword(
        onSuccess: suspend (SuccessResponse<ZNUserPassword>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response: HttpResponse = sendRequestWithBody("userprofile/password") {
                method = HttpMethod.Get
            }
            // Time between sending the request and receiving the response
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            // The reply is decoded into ZNUserPassword through getBodyDecrypted, with no check on
            // the response type.
            val data = response.getBodyDecrypted<ZNUserPassword>()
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
            NetworkUtil.handleException(
                exception = e,
                onError = onError
            )
        }
    }


    /**
     * onError here takes ErrorResponse rather than Exception, so NetworkUtil.handleException is
     * called with a different callback type than in most other methods.
     */
    suspend fun getUserProfile(
        callback: suspend (SuccessResponse<ZNUserProfile>) -> Unit,
        onError: suspend (ErrorResponse) -> Unit
    ) {
        try {
            // sendResponse gets the bare path userprofile and a RequestConfigurer made by
            // RequestConfigurer.fromRequestType(RequestType.USER_PROFILE).
            val response = sendResponse(
                "userprofile",
                requestConfigure = RequestConfigurer.fromRequestType(RequestType.USER_PROFILE)
            )
            // The difference of the two readings becomes the responseTime passed below, e.g. 700
            // minus 640 gives 60.
            val time = response.e().i - response.d().i
            val res = response.getBodyDecrypted<ZNUserProfile>()
            // code is read from response.f().a and headers from response.a(). responseMeta comes
            // from E2_2.c on the same response.
            val code: Int = response.f().a
            val headers = response.a()
            val mapResponseMeta = E2_2.c(response)
            // Named arguments only; the true and 100 constants used by other wrappers are not
            // passed here.
            callback(
                SuccessResponse(
                    data = res,
                    status = code,
                    headers = headers,
                    responseTime = time,
                    responseMeta = mapResponseMeta
                )
            )
        } catch (ex: Exception) {
            NetworkUtil.handleException(ex, onError)
        }

    }

    /**
     * Same as getUserProfile, but against userprofile/storage with
     * RequestType.USER_PROFILE_STORAGE, decoding into StorageResponse.
     */
    suspend fun getUserStorageDetails(
        callback: suspend (SuccessResponse<StorageResponse>) -> Unit,
        onError: suspend (ErrorResponse) -> Unit
    ) {
        try {
            val response = sendResponse(
                "userprofile/storage",
                requestConfigure = RequestConfigurer.fromRequestType(RequestType.USER_PROFILE_STORAGE)
            )
            val time = response.e().i - response.d().i
            val res = response.getBodyDecrypted<StorageResponse>()
            val code: Int = response.f().a
            val headers = response.a()
            val mapResponseMeta = E2_2.c(response)
            callback(
                SuccessResponse(
                    data = res,
                    status = code,
                    headers = headers,
                    responseTime = time,
                    responseMeta = mapResponseMeta
                )
            )
        } catch (ex: Exception) {
            NetworkUtil.handleException(ex, onError)
        }
    }

    /**
     * POSTs a HandShakeModel to userprofile/oauth/inactivetoken through sendPost. The nullable
     * failure callback comes before the success callback in the parameter list, so positional
     * callers must keep that order.
     */
    suspend fun sendHandShakeId(data: HandShakeModel, onFailure: (suspend (FailureResponse<NetworkResponse>) -> Unit)?, onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit) {
        try{
            // The default Json instance is used to encode, so with kotlinx.serialization defaults
            // any property still equal to its default value is left out of the string.
            val body = Json.encodeToString(HandShakeModel.serializer(), data)
            // setBody receives the encoded String; no content type is set inside this block.
            val response = sendPost("userprofile/oauth/inactivetoken") { setBody(body) }
            // milliseconds between sending the request and receiving the response
            val timeTaken = response.responseTime.timestamp - response.requestTime.timestamp
            val rspData = response.getBodyDecrypted<NetworkResponse>()
            // onSuccess is non-null and called through invoke, while the nullable onFailure is
            // only passed on to the handler.
            onSuccess.invoke(SuccessResponse(rspData, response.status.value, response.headers, response.contentType(), timeTaken, true, 100))
        }catch (e: Exception){
            NetworkUtil.handleException(e, onFailure)
        }
    }

    /**
     * Encodes the full ZNUserProfile and sends it with PUT to userprofile through sendPut. The
     * reply is read as a generic NetworkResponse, not as an updated profile.
     */
    suspend fun setUserProfile(data: ZNUserProfile, onFailure: (suspend (FailureResponse<NetworkResponse>) -> Unit)?, onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit) {
        try{
            val body = Json.encodeToString(ZNUserProfile.serializer(), data)
            val response = sendPut("userprofile") { setBody(body) }
            // milliseconds between sending the request and receiving the response
            val timeTaken = response.responseTime.timestamp - response.requestTime.timestamp
            val rspData = response.getBodyDecrypted<NetworkResponse>()
            // Same wrapper layout as sendHandShakeId: body, status, headers, content type, elapsed
            // milliseconds, then the two constants.
            onSuccess.invoke(SuccessResponse(rspData, response.status.value, response.headers, response.contentType(), timeTaken, true, 100))
        }catch (e: Exception){
            NetworkUtil.handleException(e, onFailure)
        }
    }


    /**
     * Sends a DELETE through performDelete to userprofile/share/user/block, the path
     * getBlockedUsers reads. No user is named in the request by this method.
     */
    suspend fun unblockUser(
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val temp = performDelete(
                endPoint = "userprofile/share/user/block"
            ) {}
            // Elapsed milliseconds, e.g. 5_000 to 5_040 gives 40.
            val completeTimeStamp = temp.responseTime.timestamp - temp.requestTime.timestamp
            val body = temp.getBodyDecrypted<NetworkResponse>()
            onSuccess(
                SuccessResponse(body, temp.status.value, temp.headers, temp.contentType(), completeTimeStamp, true, 100)
            )
        }catch (e: Exception) {
            // NetworkResponse is given explicitly as the type argument of handleException.
            NetworkUtil.handleException<NetworkResponse>(e, onError)
        }
    }

    /**
     * Encodes the given ZNUserPassword and PUTs it to userprofile/password through performPut. The
     * reply is decoded back into ZNUserPassword.
     */
    suspend fun updateUserPassword(
        password: ZNUserPassword,
        onSuccess: suspend (SuccessResponse<ZNUserPassword>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val requestBody = Json.encodeToString(ZNUserPassword.serializer(), password)
            val temp = performPut(
                endPoint = "userprofile/password"
            ) {
                setBody(requestBody)
            }
            val completeTimeStamp = temp.responseTime.timestamp - temp.requestTime.timestamp
            val body = temp.getBodyDecrypted<ZNUserPassword>()
            onSuccess(
                SuccessResponse(body, temp.status.value, temp.headers, temp.contentType(), completeTimeStamp, true, 100)
            )
        }catch (e: Exception) {
            // As in unblockUser, the handler's type argument is explicit, here ZNUserPassword.
            NetworkUtil.handleException<ZNUserPassword>(e, onError)
        }
    }


    /**
     * Updates user password settings
     * @param passwordSettings Password settings sent as the request body
     * @param onSuccess Callback with the SuccessResponse
     * @param onError Callback with exception
     */
    suspend fun updateUserPasswordSettings(
        passwordSettings: ZNUserPassword,
        onSuccess: suspend (response: SuccessResponse<ZNUserPassword>) -> Unit,
        onError: suspend (exception: Exception) -> Unit
    ) {
        try {
            val requestBody = Json.encodeToString(ZNUserPassword.serializer(), passwordSettings)
            // The encoded settings are set as the body; the block does not set the method, so the
            // default from sendRequestWithBody applies.
            val response = sendRequestWithBody("userprofile/password/settings") {
                setBody(requestBody)
            }

            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp

            // For decrypted responses, getBodyDecrypted first yields the JSON as a String, and
            // then the lenient decoder parses it. Unknown keys are ignored, and other failures
            // become IllegalArgumentException.
            val zcallResponse: ZNUserPassword = if (response is DecryptedHttpResponse){
                val json: String = response.getBodyDecrypted()
                try {
                    Json { ignoreUnknownKeys = true }.decodeFromString(ZNUserPassword.serializer(), json)
                } catch (e: Exception) {
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${ZNUserPassword::class.simpleName}: ${e.message}",
                        e
                    )
                }
            }else{
                // Ktor's reified body() takes ZNUserPassword from the declared type of
                // zcallResponse.
                response.body()
            }

            // Meta is built with ResponseInfoMapper.mapResponseMeta here, while most other methods
            // use ResponseMapper or the content type.
            val successResponse: SuccessResponse<ZNUserPassword> = SuccessResponse(
                zcallResponse,
                response.status.value,
                response.headers,
                ResponseInfoMapper.mapResponseMeta(response),
                responseTime,
                true,
                100
            )
            onSuccess(successResponse)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }

    }

    /**
     * Verifies the user password
     * @param onSuccess Callback with the SuccessResponse
     * @param onError Callback with exception
     */
    suspend fun verifyUserPassword(
        onSuccess: suspend (response: SuccessResponse<VerifyPasswordResponse>) -> Unit,
        onError: suspend (exception: Exception) -> Unit
    ) {
        try{
            // sendRequestV2Builder is called with an empty block, so this method puts no password
            // or body in the verify request.
            val response = sendRequestV2Builder("userprofile/password/verify") { }

            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp

            // A String is taken from the decrypted response and parsed leniently into
            // VerifyPasswordResponse. Parse errors are wrapped with the class name in the message.
            val zcallResponse1: VerifyPasswordResponse = if (response is DecryptedHttpResponse){
                val json: String = response.getBodyDecrypted()
                try {
                    Json { ignoreUnknownKeys = true }.decodeFromString(VerifyPasswordResponse.serializer(), json)
                } catch (e: Exception) {
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${VerifyPasswordResponse::class.simpleName}: ${e.message}",
                        e
                    )
                }
            }else{
                // body() infers VerifyPasswordResponse from the declared type on the left.
                response.body()
            }

            val successResponse: SuccessResponse<VerifyPasswordResponse> = SuccessResponse(
                zcallResponse1,
                response.status.value,
                response.headers,
                ResponseInfoMapper.mapResponseMeta(response),
                responseTime,
                true,
                100
            )
            onSuccess(successResponse)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }


    /**
     * onFailure here takes a NetworkResponse rather than an Exception, matching the repository
     * signature this overrides.
     */
    override suspend fun blockUser(
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onFailure: suspend (NetworkResponse) -> Unit
    ) {
        try {
            // The request body is built, but no request is sent; the call always fails.
            EmailIdRequest()
            throw NullPointerException()
        } catch (e: Exception) {
            // The exception goes to the handler with onFailure, typed by NetworkResponse.
            NetworkUtil.handleException(e, onFailure)
        }
    }

    /**
     * Overrides the repository call that creates a password. The failure callback takes a
     * NetworkResponse, as in blockUser.
     */
    override suspend fun createUserPassword(
        password: ZNUserPassword,
        onSuccess: suspend (SuccessResponse<ZNUserPassword>) -> Unit,
        onFailure: suspend (NetworkResponse) -> Unit
    ) {
        try {
            // The password is encoded with JsonEncoder.encode instead of Json.encodeToString, and
            // the result becomes the body of the RequestConfigurator.
            val body = JsonEncoder.encode(ZNUserPassword.serializer(), password)

            val requestConfig = RequestConfigurator(
                body = body
            )

            // sendRequest takes the path userprofile/password, two nulls and the configurator
            // positionally. The same path serves GET, PUT and DELETE in the methods above.
            val client = sendRequest("userprofile/password", null, null, requestConfig)
            val httpTimeMs = client.responseTime.timestamp - client.requestTime.timestamp

            // Decrypted responses use getBodyDecrypted and others use Ktor's body, with no lenient
            // Json step in between.
            val result: ZNUserPassword = if (client is DecryptedHttpResponse) {
                client.getBodyDecrypted<ZNUserPassword>()
            } else {
                client.body<ZNUserPassword>()
            }
            val statusCode = client.status.value
            val headers = client.headers
            val meta = ResponseMapper.mapResponseMeta(client)
            // Status, headers and ResponseMapper meta are collected first, then handed
            // positionally with the elapsed time and the two constants.
            onSuccess(SuccessResponse(result, statusCode, headers, meta, httpTimeMs, true, 100))
        } catch (e: Exception) {
            // Any failure, including one from onSuccess, goes to onFailure through the handler.
            NetworkUtil.handleException(e, onFailure)
        }
    }
}
