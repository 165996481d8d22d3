package com.zoho.sign.sdk.repository

import android.graphics.Bitmap
import com.zoho.sign.sdk.editor.fragment.ForwardRequestModel
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.SignSDKApiResponse
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.datatransferobject.NetworkConstructFieldResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkSignSDKApiResponse
import com.zoho.sign.sdk.network.datatransferobject.asDomainModel
import com.zoho.sign.sdk.network.datatransferobject.postparam.SaveFieldsDataPostParamProvider
import com.zoho.sign.sdk.network.datatransferobject.queryparam.ForwardGuestDocumentQueryParamProvider
import com.zoho.sign.sdk.network.domainmodel.DomainConstructField
import com.zoho.sign.sdk.util.ZSSDKUtil

/**
 * Wraps the SDK's network calls and turns each reply into Success or Failure. A non-2xx status or
 * a body status other than "success" becomes a Failure, not an exception.
 */
class ZSSDKRepository(private val zssdkUtil: ZSSDKUtil) {

    suspend fun mailGuestRequest(requestId: String, actionId: String): SignSDKApiResponse<String> {

        @Suppress("DEPRECATION")
        val networkResponse = NetworkProvider.getGuestApiService()
            .sendGuestEmail(requestId, actionId, captchaToken = null)

        val rawResponse = networkResponse.rawResponse
        val errorBody = networkResponse.errorBody
        val body: NetworkSignSDKApiResponse? = networkResponse.body
        // Both checks must pass. A null body or missing status becomes "", so either one falls to
        // the Failure branch.
        return if (rawResponse.isSuccessful && body?.status.getStringOrDefault("") == "success") {
            if (body != null) {
                val message = body.message.getStringOrDefault("")
                // The server message is both the data and the message, and is "" when absent.
                Success(message, message = message)
            } else {

                val message = RepositoryUtils.formatResponseMessage(rawResponse, "message(...)", body?.message)
                Failure(RepositoryUtils.createFailureException(rawResponse, body?.errorCode, this, errorBody, message))
            }

        } else {
            // body may be null here, so the message and error code come from the raw response and
            // error body instead.
            val message = RepositoryUtils.formatResponseMessage(rawResponse, "message(...)", body?.message)
            Failure(RepositoryUtils.createFailureException(rawResponse, body?.errorCode, this, errorBody, message))
        }
    }

    suspend fun completeManagerSession(requestId: String, actionId: String): SignSDKApiResponse<String> {

        // The reset runs before getGuestApiService so the service is obtained after
        // NetworkProvider is cleared.
        NetworkProvider.clearNetwork()
        val networkResponse = NetworkProvider
            .getGuestApiService()
            .completeGuestManagerSession(requestId, actionId)
        val rawResponse = networkResponse.rawResponse
        val errorBody = networkResponse.errorBody
        val body: NetworkSignSDKApiResponse? = networkResponse.body
        return if (rawResponse.isSuccessful && body?.status.getStringOrDefault("") == "success") {
            if (body != null) {
                val message = body.message.getStringOrDefault("")
                Success(message, message = message)
            } else {
                val message = RepositoryUtils.formatResponseMessage(rawResponse, "message(...)", body?.message)
                Failure(RepositoryUtils.createFailureException(rawResponse, body?.errorCode, this, errorBody, message))
            }

        } else {
            val message = RepositoryUtils.formatResponseMessage(rawResponse, "message(...)", body?.message)
            Failure(RepositoryUtils.createFailureException(rawResponse, body?.errorCode, this, errorBody, message))
        }
    }

    suspend fun forwardGuestRequest(requestId: String, actionId: String, forwardRequestModel: ForwardRequestModel): SignSDKApiResponse<String> {

        val queryParam = ForwardGuestDocumentQueryParamProvider.getQueryParams(forwardRequestModel)
        val networkResponse = NetworkProvider
            .getGuestApiService()
            .forwardGuestRequest(requestId, actionId, zssdkUtil.encodeUrlParam(queryParam))
        val rawResponse = networkResponse.rawResponse
        val errorBody = networkResponse.errorBody
        val body: NetworkSignSDKApiResponse? = networkResponse.body
        return if (rawResponse.isSuccessful && body?.status.getStringOrDefault("") == "success") {
            if (body != null) {
                val message = body.message.getStringOrDefault("")
                Success(message, message = message)
            } else {

                val message = RepositoryUtils.formatResponseMessage(rawResponse, "message(...)", body?.message)
                Failure(RepositoryUtils.createFailureException(rawResponse, body?.errorCode, this, errorBody, message))
            }

        } else {
            val message = RepositoryUtils.formatResponseMessage(rawResponse, "message(...)", body?.message)
            Failure(RepositoryUtils.createFailureException(rawResponse, body?.errorCode, this, errorBody, message))
        }
    }

    /**
     * Unlike the guest mail call, this uses the sign service. It needs a fetched auth token and
     * sends the client's redirect URI.
     */
    suspend fun mailInPersonRequest(requestId: String, actionId: String): SignSDKApiResponse<String> {

        // Anything other than "success" is the error message to report
        val authToken = zssdkUtil.fetchAuthToken()
        if (authToken != "success")
            return Failure(ZSSDKFailureException(message = authToken))

        @Suppress("DEPRECATION")
        val networkResponse = NetworkProvider.getSignApiService().sendInPersonEmail(
            requestId,
            actionId,
            captchaToken = null,
            zssdkUtil.getClientCallback().getRedirectUri()
        )

        val rawResponse = networkResponse.rawResponse
        val errorBody = networkResponse.errorBody
        val body: NetworkSignSDKApiResponse? = networkResponse.body
        return if (rawResponse.isSuccessful && body?.status.getStringOrDefault("") == "success") {
            if (body != null) {
                val message = body.message.getStringOrDefault("")
                Success(message, message = message)
            } else {
                val message = RepositoryUtils.formatResponseMessage(rawResponse, "message(...)", body?.message)
                Failure(RepositoryUtils.createFailureException(rawResponse, body?.errorCode, this, errorBody, message))
            }

        } else {
            val message = RepositoryUtils.formatResponseMessage(rawResponse, "message(...)", body?.message)
            Failure(RepositoryUtils.createFailureException(rawResponse, body?.errorCode, this, errorBody, message))
        }
    }

    suspend fun constructField(
        requestId: String,
        actionId: String,
        signatureBitmap: Bitmap?,
        initialBitmap: Bitmap?,
        fieldDataJson: String
    ): SignSDKApiResponse<DomainConstructField> {

        // The token check runs first, so an auth failure returns before any bitmap is encoded or
        // any request is sent.
        val authToken = zssdkUtil.fetchAuthToken()
        if (authToken != "success")
            // The token result string itself is the failure message.
            return Failure(ZSSDKFailureException(message = authToken))

        val constructFieldData = SaveFieldsDataPostParamProvider.getConstructFieldPostParams(fieldDataJson)
        // A null bitmap gives a null part. Signature and initial are independent, so either, both
        // or neither may be sent.
        val signatureBitmapPart = signatureBitmap?.let { zssdkUtil.createBitmapPart(it, "signature") }
        val initialBitmapPart = initialBitmap?.let { zssdkUtil.createBitmapPart(it, "initial") }
        val networkResponse = NetworkProvider.getSignApiService().constructRequestField(
            requestId,
            actionId,
            constructFieldData,
            signatureBitmapPart,
            initialBitmapPart,
            zssdkUtil.getClientCallback().getRedirectUri()
        )
        val rawResponse = networkResponse.rawResponse
        val errorBody = networkResponse.errorBody
        val body: NetworkConstructFieldResponse? = networkResponse.body
        // Same success rule as the other calls. Only a body whose status is "success" is mapped to
        // the domain model.
        return if (rawResponse.isSuccessful && body?.status.getStringOrDefault("") == "success") {
            if (body != null) {
                // The domain model comes from the body through asDomainModel, and the message
                // defaults to "".
                Success(body.asDomainModel(), message = body.message.getStringOrDefault(""))
            } else {
                val message = RepositoryUtils.formatResponseMessage(rawResponse, "message(...)", body?.message)
                Failure(RepositoryUtils.createFailureException(rawResponse, body?.errorCode, this, errorBody, message))
            }
        } else {
            val message = RepositoryUtils.formatResponseMessage(rawResponse, "message(...)", body?.message)
            Failure(RepositoryUtils.createFailureException(rawResponse, body?.errorCode, this, errorBody, message))
        }
    }

}
