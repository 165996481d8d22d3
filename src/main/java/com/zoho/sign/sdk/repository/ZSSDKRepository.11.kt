package com.zoho.sign.sdk.repository

import com.zoho.sign.sdk.database.DatabaseAttachmentModel
import com.zoho.sign.sdk.datastore.ZSSDKDataPreferences
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.datatransferobject.asDomainModel
import com.zoho.sign.sdk.network.datatransferobject.postparam.InitiatePaymentDataPostParamProvider
import com.zoho.sign.sdk.network.datatransferobject.postparam.SignDataPostParamProvider
import com.zoho.sign.sdk.network.datatransferobject.queryparam.FrequentContactsQueryParamProvider
import com.zoho.sign.sdk.network.datatransferobject.queryparam.KBAPostParamDataProvider
import com.zoho.sign.sdk.util.ZSSDKUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every public network call here returns Any: a Success on the accepted path, otherwise a Failure
 * wrapping the exception, so callers must type-check the result.
 */
class ZSSDKRepository(
    private val zssdkUtil: ZSSDKUtil,
    private val zssdkDataPreferences: ZSSDKDataPreferences
) {

    /**
     * Accepted only when the HTTP call succeeds and the body's status is "success"; the Success
     * carries the server message as both value and message.
     */
    suspend fun initiateKbaSession(requestId: String, actionId: String): Any {
        val initReponse = NetworkProvider.getGuestApiService().initiateKbaSession(requestId, actionId, isDownload = false)
        if (initReponse.response.isSuccessful && initReponse.data?.status.getStringOrDefault("") == "success") {
            if (initReponse.data != null) {
                // Keep the session's stateless auth for the following guest calls
                zssdkUtil.statelessAuth = ZSSDKUtil.encodeUrlParam(initReponse.data.statelessSignature?.statelessAuth)
                return Success(initReponse.data.message.getStringOrDefault(""), message = initReponse.data.message.getStringOrDefault(""))
            } else {
                val message = RepositoryUtils.formatResponseMessage(initReponse.response, "message(...)", initReponse.data?.message)
                return Failure(RepositoryUtils.createFailureException(initReponse.response, initReponse.data?.errorCode, this, initReponse.errorBody, message))
            }
        }
        val message = RepositoryUtils.formatResponseMessage(initReponse.response, "message(...)", initReponse.data?.message)
        return Failure(RepositoryUtils.createFailureException(initReponse.response, initReponse.data?.errorCode, this, initReponse.errorBody, message))
    }

    fun setServiceUrl(serviceUrl: String) {
        zssdkDataPreferences.serviceUrl = serviceUrl
    }

    /**
     * The auth token is fetched before any request is built; this network call is made only if
     * that fetch returns "success".
     */
    suspend fun fetchFrequentContacts(requestId: String): Any {
        var value = zssdkUtil.fetchAuthToken()
        if (value == "success") {
            val queryParams = FrequentContactsQueryParamProvider.getQueryParams(requestId)
            // The client callback's redirect URI is sent with the query params on every call.
            val frequentContactResponse = NetworkProvider.signApiService.getFrequentContacts(queryParams, zssdkUtil.getClientCallback().redirectUri)
            if (frequentContactResponse.response.isSuccessful && frequentContactResponse.data?.status.getStringOrDefault("") == "success") {
                if (frequentContactResponse.data != null) {
                    return Success(frequentContactResponse.data.asDomainModel(), message = frequentContactResponse.data.message.getStringOrDefault(""))
                } else {
                    val message = RepositoryUtils.formatResponseMessage(frequentContactResponse.response, "message(...)", frequentContactResponse.data?.message)
                    return Failure(RepositoryUtils.createFailureException(frequentContactResponse.response, frequentContactResponse.data?.errorCode, this, frequentContactResponse.errorBody, message))
                }
            }
            val message = RepositoryUtils.formatResponseMessage(frequentContactResponse.response, "message(...)", frequentContactResponse.data?.message)
            return Failure(RepositoryUtils.createFailureException(frequentContactResponse.response, frequentContactResponse.data?.errorCode, this, frequentContactResponse.errorBody, message))
        } else {
            // The non-"success" token result is passed on as the failure message, so callers see
            // why the token step stopped.
            return Failure(ZSSDKFailureException(message = value))
        }
    }

    /**
     * Unlike the KBA session and request-details calls, this checks only the HTTP result, not a
     * "success" status in the body.
     */
    suspend fun initiatePayment(requestId: String, actionId: String, data: String): Any {
        val postParam = InitiatePaymentDataPostParamProvider.getPostParams(data)
        val initiatePaymentResponse = NetworkProvider.getGuestApiService().initiateGuestPayment(requestId, actionId, postParam)
        if (initiatePaymentResponse.response.isSuccessful) {
            // A successful HTTP response with no parsed body still ends as a Failure.
            if (initiatePaymentResponse.data != null) {
                return Success(initiatePaymentResponse.data.asDomainModel(), message = initiatePaymentResponse.data.message.getStringOrDefault(""))
            } else {
                val message = RepositoryUtils.formatResponseMessage(initiatePaymentResponse.response, "message(...)", initiatePaymentResponse.data?.message)
                return Failure(RepositoryUtils.createFailureException(initiatePaymentResponse.response, initiatePaymentResponse.data?.errorCode, this, initiatePaymentResponse.errorBody, message))
            }
        } else {
            val message = RepositoryUtils.formatResponseMessage(initiatePaymentResponse.response, "message(...)", initiatePaymentResponse.data?.message)
            return Failure(RepositoryUtils.createFailureException(initiatePaymentResponse.response, initiatePaymentResponse.data?.errorCode, this, initiatePaymentResponse.errorBody, message))
        }
    }

    /**
     * Like initiatePayment, success depends only on the HTTP result; the Success value is the
     * body's result string, empty when absent.
     */
    suspend fun submitKbaAnswers(requestId: String, actionId: String, isInPersonSigning: Boolean, questionAnswerList: ArrayList<Any>, kbaSessionId: Long): Any {
        val postParam = KBAPostParamDataProvider.getKBAAnswersPostParams(questionAnswerList, kbaSessionId)
        // Throws a NullPointerException if the provider returns null params, before any request is
        // sent.
        val submitKBAeResponse = NetworkProvider.getGuestApiService().submitKbaAnswers(requestId, actionId, isInPersonSigning, postParam!!)
        if (submitKBAeResponse.response.isSuccessful) {
            if (submitKBAeResponse.data != null) {
                return Success(submitKBAeResponse.data.result.getStringOrDefault(""), message = (submitKBAeResponse.data.message.getStringOrDefault("")).getStringOrDefault(""))
            } else {
                val message = RepositoryUtils.formatResponseMessage(submitKBAeResponse.response, "message(...)", submitKBAeResponse.data?.message)
                return Failure(RepositoryUtils.createFailureException(submitKBAeResponse.response, submitKBAeResponse.data?.errorCode, this, submitKBAeResponse.errorBody, message))
            }
        } else {
            val message = RepositoryUtils.formatResponseMessage(submitKBAeResponse.response, "message(...)", submitKBAeResponse.data?.message)
            return Failure(RepositoryUtils.createFailureException(submitKBAeResponse.response, submitKBAeResponse.data?.errorCode, this, submitKBAeResponse.errorBody, message))
        }
    }

    /**
     * Requires both a successful HTTP response and a "success" status in the body before the
     * details are mapped to the domain model.
     */
    suspend fun fetchGuestRequestDetails(requestId: String, token: String, isRequestInProgress: Boolean): Any {
        // Runs before the service is fetched so the guest call is made after NetworkProvider has
        // been cleared.
        NetworkProvider.clearNetwork()
        val guestRequestActionDetailsResponse = NetworkProvider.getGuestApiService().getGuestActionDetails(requestId, token, isRequestInProgress)
        if (guestRequestActionDetailsResponse.response.isSuccessful && guestRequestActionDetailsResponse.data?.status.getStringOrDefault("") == "success") {
            if (guestRequestActionDetailsResponse.data != null) {
                return Success(guestRequestActionDetailsResponse.data.asDomainModel(), message = guestRequestActionDetailsResponse.data.message.getStringOrDefault(""))
            } else {
                val message = RepositoryUtils.formatResponseMessage(guestRequestActionDetailsResponse.response, "message(...)", guestRequestActionDetailsResponse.data?.message)
                return Failure(RepositoryUtils.createFailureException(guestRequestActionDetailsResponse.response, guestRequestActionDetailsResponse.data?.errorCode, this, guestRequestActionDetailsResponse.errorBody, message))
            }
        }
        val message = RepositoryUtils.formatResponseMessage(guestRequestActionDetailsResponse.response, "message(...)", guestRequestActionDetailsResponse.data?.message)
        return Failure(RepositoryUtils.createFailureException(guestRequestActionDetailsResponse.response, guestRequestActionDetailsResponse.data?.errorCode, this, guestRequestActionDetailsResponse.errorBody, message))
    }

    /**
     * Suspends until the insert finishes on the IO dispatcher, keeping the database write off the
     * caller's thread.
     */
    suspend fun insertAttachmentData(databaseLocalProvider: DatabaseAttachmentModel) {
        withContext(Dispatchers.IO) {
            insertAttachmentDataBlock(databaseLocalProvider)
        }
    }

    /**
     * A null or partly null sub-action list is handed to the param provider unchanged; this method
     * does no filtering.
     */
    suspend fun submitSubActionsDetails(subActionDetails: List<SubAction?>?, requestId: String, actionId: String): Any {
        // Cleared before the post params are built and the guest service is fetched, as in
        // fetchGuestRequestDetails.
        NetworkProvider.clearNetwork()
        val subActionDetailsDataParam = SignDataPostParamProvider.getSubActionDetailsDataParam(subActions = subActionDetails, actionId)
        val subActionDetailsResponse =
            NetworkProvider.getGuestApiService().updateGuestSubActions(requestId, actionId, subActionDetailsDataParam)
        // Accepted only when the HTTP call succeeds and the body's status is "success"; the
        // Success value is the server message.
        if (subActionDetailsResponse.response.isSuccessful && subActionDetailsResponse.data?.status.getStringOrDefault("") == "success") {
            if (subActionDetailsResponse.data != null) {
                return Success(subActionDetailsResponse.data.message.getStringOrDefault(""), message = subActionDetailsResponse.data.message.getStringOrDefault(""))
            } else {
                val message = RepositoryUtils.formatResponseMessage(subActionDetailsResponse.response, "message(...)", subActionDetailsResponse.data?.message)
                return Failure(RepositoryUtils.createFailureException(subActionDetailsResponse.response, subActionDetailsResponse.data?.errorCode, this, subActionDetailsResponse.errorBody, message))
            }
        }
        val message = RepositoryUtils.formatResponseMessage(subActionDetailsResponse.response, "message(...)", subActionDetailsResponse.data?.message)
        return Failure(RepositoryUtils.createFailureException(subActionDetailsResponse.response, subActionDetailsResponse.data?.errorCode, this, subActionDetailsResponse.errorBody, message))
    }
}
