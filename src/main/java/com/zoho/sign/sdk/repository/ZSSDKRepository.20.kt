package com.zoho.sign.sdk.repository

import com.zoho.sign.sdk.datastore.ZSSDKDataPreferences
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.datatransferobject.asDomainModel
import com.zoho.sign.sdk.network.datatransferobject.queryparam.MailDocumentQueryParamProvider
import com.zoho.sign.sdk.network.domainmodel.DomainActionVerificationType
import com.zoho.sign.sdk.network.domainmodel.DomainUanatacaOrInfocertOTP
import com.zoho.sign.sdk.util.ZSSDKUtil

// Handles OTP generation, mail owner requests, guest and print-sign request actions,
// verification type lookup and the app theme mode.
internal class ZSSDKRepository(
    private val zssdkUtil: ZSSDKUtil,
    private val zssdkDataPreferences: ZSSDKDataPreferences
) {

    /**
     * Returns Any, holding either a Success with the OTP domain model or a Failure. Callers must
     * check which one they got.
     */
    suspend fun generateCloudSignOtp(requestId: String, authType: Int): Any {
        // The token must be fetched before any sign API call. Any result other than "success"
        // becomes the failure message, and no request is sent.
        val responseMessage = zssdkUtil.fetchAuthToken()
        return if (responseMessage != "success") {
            Failure<DomainUanatacaOrInfocertOTP>(ZSSDKFailureException(errorMessage = responseMessage))
        } else {
            val response = NetworkProvider.getSignApiService().generateRequestCloudSignOtp(
                requestId,
                authType,
                zssdkUtil.getClientCallback().getRedirectUri()
            )
            // Success needs both an HTTP 2xx and a body status of "success". A 2xx whose status is
            // anything else, or is missing, falls to the failure branch below.
            if (response.raw().isSuccessful && response.body()?.status.getStringOrDefault("") == "success") {
                // A body that passes the status check can still fail if asDomainModel returns
                // null. That case gets a failure built from the same response.
                response.body()?.asDomainModel()?.let {
                    Success(it, message = response.body()?.message.getStringOrDefault(""))
                } ?: Failure<DomainUanatacaOrInfocertOTP>(
                    RepositoryFailures.buildException(
                        response.raw(),
                        response.body()?.errorCode,
                        this,
                        response.errorBody(),
                        RepositoryFailures.resolveMessage(response.raw(), "message(...)", response.body()?.message)
                    )
                )
            } else {
                // The body may be null here, so its error code and message are read null-safely.
                // The error body goes to buildException alongside them.
                Failure<DomainUanatacaOrInfocertOTP>(
                    RepositoryFailures.buildException(
                        response.raw(),
                        response.body()?.errorCode,
                        this,
                        response.errorBody(),
                        RepositoryFailures.resolveMessage(response.raw(), "message(...)", response.body()?.message)
                    )
                )
            }
        }
    }

    suspend fun mailOwnerRequest(requestId: String, documentIds: ArrayList<String>): Any {
        val responseMessage = zssdkUtil.fetchAuthToken()
        return if (responseMessage != "success") {
            Failure<String>(ZSSDKFailureException(errorMessage = responseMessage))
        } else {
            // The document ids are turned into query params before the request is built.
            val queryParamData = MailDocumentQueryParamProvider.getQueryParams(documentIds)
            val response = NetworkProvider.getSignApiService().sendRequestEmail(
                requestId,
                queryParamData,
                null,
                zssdkUtil.getClientCallback().getRedirectUri()
            )
            if (response.raw().isSuccessful && response.body()?.status.getStringOrDefault("") == "success") {
                response.body()?.let {
                    // The body's message serves as both the payload and the message. A null
                    // message becomes an empty string.
                    Success(
                        it.message.getStringOrDefault(""),
                        message = it.message.getStringOrDefault("")
                    )
                } ?: Failure<String>(
                    RepositoryFailures.buildException(
                        response.raw(),
                        response.body()?.errorCode,
                        this,
                        response.errorBody(),
                        RepositoryFailures.resolveMessage(response.raw(), "message(...)", response.body()?.message)
                    )
                )
            } else {
                Failure<String>(
                    RepositoryFailures.buildException(
                        response.raw(),
                        response.body()?.errorCode,
                        this,
                        response.errorBody(),
                        RepositoryFailures.resolveMessage(response.raw(), "message(...)", response.body()?.message)
                    )
                )
            }
        }
    }

    /**
     * No auth token is fetched here, and only the HTTP result is checked. A 2xx counts as success
     * whatever the body status says.
     */
    suspend fun getActionsVerificationType(requestId: String, actionId: String, authToken: Boolean): Any {
        val response = NetworkProvider.getGuestApiService()
            .getGuestActionsSuspend(requestId, actionId, authToken)
        // Failure comes only from a non-2xx response, or from a missing body or null domain model.
        return if (response.raw().isSuccessful) {
            response.body()?.asDomainModel()?.let {
                Success(it, message = response.body()?.message.getStringOrDefault(""))
            } ?: Failure<DomainActionVerificationType>(
                RepositoryFailures.buildException(
                    response.raw(),
                    response.body()?.errorCode,
                    this,
                    response.errorBody(),
                    RepositoryFailures.resolveMessage(response.raw(), "message(...)", response.body()?.message)
                )
            )
        } else {
            Failure<DomainActionVerificationType>(
                RepositoryFailures.buildException(
                    response.raw(),
                    response.body()?.errorCode,
                    this,
                    response.errorBody(),
                    RepositoryFailures.resolveMessage(response.raw(), "message(...)", response.body()?.message)
                )
            )
        }
    }

    suspend fun rejectGuestRequest(requestId: String, actionId: String, rejectReason: String): Any {
        // The reject reason is URL-encoded before it is passed, so spaces and reserved characters
        // reach the call escaped.
        val response = NetworkProvider.getGuestApiService()
            .rejectGuestAction(requestId, actionId, zssdkUtil.encodeUrlParam(rejectReason))
        return if (response.raw().isSuccessful && response.body()?.status.getStringOrDefault("") == "success") {
            response.body()?.let {
                Success(it.message.getStringOrDefault(""), message = it.message.getStringOrDefault(""))
            } ?: Failure<String>(
                RepositoryFailures.buildException(
                    response.raw(),
                    response.body()?.errorCode,
                    this,
                    response.errorBody(),
                    RepositoryFailures.resolveMessage(response.raw(), "message(...)", response.body()?.message)
                )
            )
        } else {
            Failure<String>(
                RepositoryFailures.buildException(
                    response.raw(),
                    response.body()?.errorCode,
                    this,
                    response.errorBody(),
                    RepositoryFailures.resolveMessage(response.raw(), "message(...)", response.body()?.message)
                )
            )
        }
    }

    /**
     * Read from preferences on every access, so a stored change shows up without rebuilding the
     * repository.
     */
    val appThemeMode: Int
        get() = zssdkDataPreferences.appThemeMode

    /**
     * No auth token is fetched first, unlike generateCloudSignOtp and mailOwnerRequest.
     */
    suspend fun rejectPrintSign(requestId: String, actionId: String): Any {
        val response = NetworkProvider.getSignApiService().rejectPrintSign(
            requestId,
            actionId,
            zssdkUtil.getClientCallback().getRedirectUri()
        )
        return if (response.raw().isSuccessful && response.body()?.status.getStringOrDefault("") == "success") {
            response.body()?.let {
                Success(it.message.getStringOrDefault(""), message = it.message.getStringOrDefault(""))
            } ?: Failure<String>(
                RepositoryFailures.buildException(
                    response.raw(),
                    response.body()?.errorCode,
                    this,
                    response.errorBody(),
                    RepositoryFailures.resolveMessage(response.raw(), "message(...)", response.body()?.message)
                )
            )
        } else {
            Failure<String>(
                RepositoryFailures.buildException(
                    response.raw(),
                    response.body()?.errorCode,
                    this,
                    response.errorBody(),
                    RepositoryFailures.resolveMessage(response.raw(), "message(...)", response.body()?.message)
                )
            )
        }
    }
}
