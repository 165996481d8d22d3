/*
 * Wraps payment, plan, trial and feature-template endpoints in suspend methods that report through
 * callbacks rather than return values. Each method sends one request through a request helper,
 * takes latency as the response timestamp minus the request timestamp, and decodes the body into a
 * typed response. It then hands a SuccessResponse carrying the body, status code, headers, content
 * type or response meta, and latency to the success callback. Any exception inside the try,
 * including one thrown by the success callback itself, goes to NetworkUtil, mostly through
 * handleException. The class keeps no state of its own, so calls are independent and may be made
 * in any order.
 */
package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.data_classes.APISubscription
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.extensions.toSuccessBytesResponse
import com.zoho.notebook_api_kit.response.NetworkResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.request.setBody
import io.ktor.http.contentType
import kotlinx.serialization.json.Json
import com.zoho.notebook_api_kit.response.CurrentPlanListResponse
import com.zoho.notebook_api_kit.response.FeatureConsumptionListResponse
import com.zoho.notebook_api_kit.response.FeatureTemplateListResponse
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import io.ktor.client.call.body
import com.zoho.notebook_api_kit.data_classes.APIPriceDetails
import com.zoho.notebook_api_kit.response.PlanDetailResponse
import com.zoho.notebook_api_kit.extensions.ErrorResponse
import com.zoho.notebook_api_kit.response.Feature
import com.zoho.notebook_api_kit.response.OfferResponse
import com.zoho.notebook_api_kit.response.SupportedPlanListResponse
import api.responsemeta.ResponseMapper
import com.zoho.notebook_api_kit.ZNApiConfig
import com.zoho.notebook_api_kit.repo.PaymentsNetworkRepository
import dependencies.ApiDependencies

/**
 * config and apiDependencies are used only to construct BaseApiHelper; this class stores neither
 * and declares no fields.
 */
class PaymentsNetworkImpl(
    config: ZNApiConfig,
    apiDependencies: ApiDependencies
) : BaseApiHelper(config, apiDependencies), PaymentsNetworkRepository {

    /**
     * Posts a guest subscription: the APISubscription is encoded as JSON text, sent as the body to
     * guest/payments/iap, and the reply is decoded as NetworkResponse.
     */
    override suspend fun createSubscriptionForGuest(
        apiSubscription: APISubscription,
        success: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        error: suspend (Exception) -> Unit,
    ) {
        try {
            // Encoding happens inside the try, so a SerializationException reaches error before
            // any request is sent.
            val body = Json.encodeToString(APISubscription.serializer(), apiSubscription)
            val response = postRequest("guest/payments/iap") {
                setBody(body)
            }
            // Time between sending the request and receiving the response
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            // The type to decode is inferred from the declared NetworkResponse type of data.
            val data: NetworkResponse = response.getBodyDecrypted()
            // success runs inside the try, so an exception thrown by the callback is also passed
            // to NetworkUtil.handleException with error; the trailing true and 100 are the same in
            // every SuccessResponse built in this class.
            success(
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
            NetworkUtil.handleException(e, error)
        }
    }

    /**
     * This method will be used to  get the data as bytearray
     */
    override suspend fun downloadPremiumMov(
        fileName: String,
        success: suspend (SuccessResponse<ByteArray>) -> Unit,
        error: suspend (Exception) -> Unit,
    ) {
        try {
            // fileName goes into the path unchanged, e.g. "intro.mov" requests
            // assets/images/premium_banner/intro.mov; the empty block adds nothing to the request.
            val response = getRequest("assets/images/premium_banner/$fileName") {}
            // Reading the bytes is left to toSuccessBytesResponse, which receives the success
            // callback; no SuccessResponse is built here.
            response.toSuccessBytesResponse(success)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, error)
        }
    }


    /**
     * Posts to payments/trial with an empty builder, so this method sets no body; isTrialAllowed
     * and cancelTrial use the same path through apiRequest and deleteRequest.
     */
    suspend fun enableTrial(
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val healthResponse = sendPostRequest(
                "payments/trial",
                httpTypeNothingBuilder = { }
            )
            // Example: a request stamped at 1,000 ms and a response at 1,180 ms give responseTime
            // 180.
            val responseTime = healthResponse.responseTime.timestamp - healthResponse.requestTime.timestamp
            onSuccess(
                SuccessResponse(
                    healthResponse.getBodyDecrypted<NetworkResponse>(),
                    healthResponse.status.value,
                    healthResponse.headers,
                    healthResponse.contentType(),
                    responseTime,
                    true,
                    100
                )
            )
        } catch (exception: Exception) {
            NetworkUtil.handleException(exception, onError)
        }
    }

    suspend fun getCurrentPlan(
        onSuccess: suspend (SuccessResponse<CurrentPlanListResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // The third type argument fixes the parsed type as CurrentPlanListResponse; the value
            // passed on is still read through getBodyDecrypted below.
            val currentPlanResponse = sendRequest<Nothing, Nothing, CurrentPlanListResponse>(
                "userprofile/accounts/payment",
                httpTypeNothingBuilder = { }
            )
            val responseTime = currentPlanResponse.responseTime.timestamp - currentPlanResponse.requestTime.timestamp
            onSuccess(
                SuccessResponse(
                    currentPlanResponse.getBodyDecrypted<CurrentPlanListResponse>(),
                    currentPlanResponse.status.value,
                    currentPlanResponse.headers,
                    currentPlanResponse.contentType(),
                    responseTime,
                    true,
                    100
                )
            )
        } catch (exception: Exception) {
            NetworkUtil.handleException(exception, onError)
        }
    }


    /**
     * Takes no parameters: it requests payments/feature/consumptions, decodes
     * FeatureConsumptionListResponse and wraps it like the other methods, using only the locals
     * declared at its start as callbacks.
     */
    override suspend fun getFeatureConsumptions() {
        val onSuccess: (suspend (SuccessResponse<FeatureConsumptionListResponse>) -> Unit)? = null
        val onError = null

        try {
            val response = get("payments/feature/consumptions") {}

            val body = response.getBodyDecrypted<FeatureConsumptionListResponse>()

            // Time between sending the request and receiving the response
            val latencyMs = response.e().i - response.d().i
            val successResponse = SuccessResponse(
                body,
                response.status.value,
                response.headers,
                response.contentType(),
                latencyMs,
                true,
                100
            )
            onSuccess!!.invoke(successResponse)

        } catch (e: Exception) {
            // Unlike most methods here, errors go to NetworkUtil.handleError rather than
            // handleException.
            NetworkUtil.handleError(e, onError)
        }
    }


    /**
     * Requests userprofile/accounts/payment, the same path getCurrentPlan uses, and decodes the
     * reply as FeatureTemplateListResponse instead.
     */
    override suspend fun getFeatureTemplate() {
        val onSuccess: (suspend (SuccessResponse<FeatureTemplateListResponse>) -> Unit)? = null
        val onError = null

        try {
            val response = get("userprofile/accounts/payment") {}

            val body = response.getBodyDecrypted<FeatureTemplateListResponse>()

            // Time between sending the request and receiving the response
            val latencyMs = response.e().i - response.d().i
            val successResponse = SuccessResponse(
                body,
                response.status.value,
                response.headers,
                response.contentType(),
                latencyMs,
                true,
                100
            )
            onSuccess!!.invoke(successResponse)

        } catch (e: Exception) {
            // Errors go through NetworkUtil.handleError, as in getFeatureConsumptions.
            NetworkUtil.handleError(e, onError)
        }
    }


    /**
     * onError is nullable and is passed to NetworkUtil.handleException as it is; the reply is
     * decoded as FeatureTemplateListResponse from whichever body the response type offers.
     */
    suspend fun getFeatureTemplateForUser(
        onSuccess: suspend (SuccessResponse<FeatureTemplateListResponse>) -> Unit,
        onError: (suspend (java.lang.Exception) -> Unit)?
    ) {
        try {
            val response = sendRequest("share/null/featuretemplate") {}
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            // Encrypted responses carry their JSON in the decrypted body
            val data = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<FeatureTemplateListResponse>()
            } else {
                // A plain response is decoded straight from its body by Ktor's body(), with no
                // decryption step.
                response.body<FeatureTemplateListResponse>()
            }
            val successResponse = SuccessResponse(data,
                response.status.value,
                response.headers,
                response.contentType(), responseTime, true, 100)
            onSuccess(successResponse)
        } catch (e: Exception) {
            NetworkUtil.handleException(e,onError)
        }
    }

    /**
     * Same flow as getFeatureTemplateForUser, against the guest path
     * payments/guest/feature/template.
     */
    suspend fun getGuestFeatureTemplate(
        onSuccess: suspend (SuccessResponse<FeatureTemplateListResponse>) -> Unit,
        onError: (suspend (java.lang.Exception) -> Unit)?
    ) {
        try {
            val response = sendRequest("payments/guest/feature/template") {}
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            // Encrypted responses carry their JSON in the decrypted body
            val data = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<FeatureTemplateListResponse>()
            } else {
                response.body<FeatureTemplateListResponse>()
            }
            val successResponse = SuccessResponse(data,
                response.status.value,
                response.headers,
                response.contentType(), responseTime, true, 100)
            onSuccess(successResponse)
        } catch (e: Exception) {
            NetworkUtil.handleException(e,onError)
        }
    }


    /**
     * Sends price details as form data to paymentPage.do and passes the reply on as a String, not
     * as a parsed object.
     */
    suspend fun getIapPageUrl(
        priceDetails: APIPriceDetails,
        onSuccess: suspend (SuccessResponse<String>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // The whole APIPriceDetails object becomes one JSON string, which is appended under
            // the form key planInfo as the only field.
            val json = Json.encodeToString(APIPriceDetails.serializer(), priceDetails)

            val response = sendFormRequest("paymentPage.do") {
                append("planInfo", json)
            }

            // Time between sending the request and receiving the response
            val timeTaken = response.responseTime.timestamp - response.requestTime.timestamp

            // Decrypted responses are read through getBodyDecrypted, others through Ktor's body();
            // either way the result is the String passed to onSuccess.
            val body = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<String>()
            } else {
                response.body<String>()
            }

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
        } catch (ex: Exception) {
            NetworkUtil.handleException(ex, onError)
        }
    }


    /**
     * Requests payments/plan/details and decodes PlanDetailResponse, using the decrypted body only
     * when the response is a DecryptedHttpResponse.
     */
    suspend fun getPlanDetail(
        onSuccess: suspend (SuccessResponse<PlanDetailResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = sendRequest("payments/plan/details") { }

            // Time between sending the request and receiving the response
            val timeTaken = response.responseTime.timestamp - response.requestTime.timestamp

            val body = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<PlanDetailResponse>()
            } else {
                response.body<PlanDetailResponse>()
            }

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
        } catch (ex: Exception) {
            // Failures while decoding PlanDetailResponse land here as well as network failures,
            // since decoding is inside the try.
            NetworkUtil.handleException(ex, onError)
        }
    }

    /**
     * Requests the same payments/plan/details path as getPlanDetail through get, but decodes
     * through getBodyDecrypted as a Feature; onError takes an ErrorResponse rather than an
     * Exception.
     */
    suspend fun getPlanDetailForFeatureId(
        onSuccess: suspend (SuccessResponse<Feature>) -> Unit,
        onError: suspend (ErrorResponse) -> Unit
    ) {
        try {
            val response = get("payments/plan/details")
            // Time between sending the request and receiving the response
            val duration = response.responseTime.timestamp - response.requestTime.timestamp
            val body = response.getBodyDecrypted<Feature>()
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
        } catch (error: Exception) {
            // handleException is given the ErrorResponse-typed callback here, together with the
            // caught Exception.
            NetworkUtil.handleException(error, onError)
        }
    }

    /**
     * Requests payments/offer and decodes OfferResponse through getBodyDecrypted; reporting and
     * error routing match getPlanDetailForFeatureId.
     */
    suspend fun getPromoOffers(
        onSuccess: suspend (SuccessResponse<OfferResponse>) -> Unit,
        onError: suspend (ErrorResponse) -> Unit
    ) {
        try {
            val response = get("payments/offer")
            // Time between sending the request and receiving the response
            val duration = response.responseTime.timestamp - response.requestTime.timestamp
            val body = response.getBodyDecrypted<OfferResponse>()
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
        } catch (error: Exception) {
            NetworkUtil.handleException(error, onError)
        }
    }

    /**
     * Calls apiRequest with apiVersion "api/v2/" for payments/plans/supported; unlike the
     * content-type methods, responseMeta here comes from ResponseMapper.mapResponseMeta(response).
     */
    override suspend fun getSupportedPlans(
        onSuccess: suspend (SuccessResponse<SupportedPlanListResponse>) -> Unit?,
        onFailure: (suspend (Exception) -> Unit)?
    ) {
        try {
            val response = apiRequest("payments/plans/supported", apiVersion = "api/v2/") {}
            // Time between sending the request and receiving the response
            val elapsed = response.responseTime.timestamp - response.requestTime.timestamp
            // onSuccess returns Unit? and its result is ignored; onFailure may be null and is
            // passed on to NetworkUtil as it is.
            onSuccess(
                SuccessResponse(
                    responseObj = response.getBodyDecrypted<SupportedPlanListResponse>(),
                    code = response.status.value,
                    header = response.headers,
                    responseMeta = ResponseMapper.mapResponseMeta(response),
                    latencyMs = elapsed,
                    isEncryptionUsed = true,
                    encryptionSdkVersion = 100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onFailure)
        }
    }

    override suspend fun isTrialAllowed(
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit?,
        onFailure: (suspend (Exception) -> Unit)?
    ) {
        try {
            // No apiVersion is passed, so apiRequest's default applies for payments/trial.
            val response = apiRequest("payments/trial") {}
            // Time between sending the request and receiving the response
            val elapsed = response.responseTime.timestamp - response.requestTime.timestamp
            onSuccess(
                SuccessResponse(
                    responseObj = response.getBodyDecrypted<NetworkResponse>(),
                    code = response.status.value,
                    header = response.headers,
                    responseMeta = ResponseMapper.mapResponseMeta(response),
                    latencyMs = elapsed,
                    isEncryptionUsed = true,
                    encryptionSdkVersion = 100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onFailure)
        }
    }


    /**
     * Posts an encoded APISubscription to payments/iap, the path without the guest prefix that
     * createSubscriptionForGuest uses, and reports a NetworkResponse through callback.
     */
    override suspend fun IAPPlans(
        apiSubscription: APISubscription,
        callback: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onFailure: suspend (ErrorResponse) -> Unit
    ) {
        try {
            val requestBody = Json.encodeToString(APISubscription.serializer(), apiSubscription)
            val response = postRequest("payments/iap") {
                setBody(requestBody)
            }
            // Example: requestTime 2,000 ms and responseTime 2,340 ms give totalTime 340.
            val startTime = response.requestTime.timestamp
            val endTime = response.responseTime.timestamp
            val totalTime = endTime - startTime

            // Encrypted responses are parsed from their decrypted body, others from the raw body
            val networkResponse = response.getBodyDecrypted<NetworkResponse>()
            // callback runs inside the try, so its own exceptions are passed on to
            // NetworkUtil.handleException with onFailure.
            callback(
                SuccessResponse(
                    response = networkResponse,
                    statusCode = response.status.value,
                    responseHeaders = response.headers,
                    responseMeta = response.contentType(),
                    duration = totalTime,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onFailure)
        }
    }

    /**
     * Sends DELETE to payments/trial with an empty builder and reports the decoded
     * NetworkResponse; enableTrial posts to the same path.
     */
    override suspend fun cancelTrial(
        callback: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onFailure: suspend (ErrorResponse) -> Unit
    ) {
        try {
            val response = deleteRequest("payments/trial") {}
            val startTime = response.requestTime.timestamp
            val endTime = response.responseTime.timestamp
            val totalTime = endTime - startTime

            // Encrypted responses are parsed from their decrypted body, others from the raw body
            val networkResponse = response.getBodyDecrypted<NetworkResponse>()
            callback(
                SuccessResponse(
                    response = networkResponse,
                    statusCode = response.status.value,
                    responseHeaders = response.headers,
                    responseMeta = response.contentType(),
                    duration = totalTime,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onFailure)
        }
    }
}
