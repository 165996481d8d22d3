package com.zoho.sign.sdk.repository

import android.graphics.Bitmap
import com.zoho.sign.sdk.datastore.ZSSDKDataPreferences
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.interfaces.ZSSDKProgressListener
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.datatransferobject.NetworkVisibleSignResponse
import com.zoho.sign.sdk.network.datatransferobject.asDomainModel
import com.zoho.sign.sdk.network.datatransferobject.postparam.SaveFieldsDataPostParamProvider
import com.zoho.sign.sdk.util.ZSSDKUtil
import retrofit2.Response

internal class ZSSDKRepository(
    private val zssdkUtil: ZSSDKUtil,
    private val zssdkDataPreferences: ZSSDKDataPreferences,
) {

    companion object

    /**
     * Returns Success(Pair(attachmentId, file result)) or a Failure, never throws for HTTP errors.
     * The PDF is fetched through the download service with the progress listener.
     */
    suspend fun downloadHostAttachmentAsPdfFromServer(
        requestId: String,
        actionId: String,
        attachmentId: String,
        listener: ZSSDKProgressListener
    ): Any {
        NetworkProvider.clearNetwork()
        val authToken = zssdkUtil.fetchAuthToken()
        // fetchAuthToken returns "success" or an error text, which becomes the failure message, so
        // no request is sent without a token.
        if (authToken != "success") {
            return Failure(ZSSDKFailureException(exceptionMessage = authToken))
        }
        val response = NetworkProvider.getSignDownloadApiService(listener)
            .downloadInPersonAttachmentPdf(
                requestId = requestId,
                actionId = actionId,
                attachmentId = attachmentId,
                redirectUri = zssdkUtil.getClientCallback().getRedirectUri()
            )
        val responseBody = response.body()
        if (response.isSuccessful && responseBody != null) {
            with(ZSSDKUtil) {
                val fileResponse = zssdkUtil.downloadDocumentPdf(
                    requestId = requestId,
                    documentId = attachmentId,
                    filePath = "",
                    responseBody = responseBody
                )
                // downloadDocumentPdf reports its outcome in second, either "success" or an error
                // text. A write failure after a good HTTP response becomes failure code 21.
                if (fileResponse.second == "success") {
                    return Success(Pair(attachmentId, fileResponse.first))
                }
                return Failure(ZSSDKFailureException(21, fileResponse.second))
            }
        }
        // Reached on a non-2xx status or an empty body. The failure is built from the error body,
        // status message and code.
        return Failure(toFailureException(this, response.errorBody(), response.message(), response.code()))
    }

    fun getServiceUrl(): String {
        return zssdkDataPreferences.getServiceUrl()
    }

    suspend fun saveVisibleSignatureFields(
        requestId: String,
        actionId: String,
        signatureFieldViews: List<ZSSDKVisibleSignatureFieldView>,
        signatureBitmap: Bitmap?,
        initialBitmap: Bitmap?,
        accessKey: String?
    ): Any {
        val authToken = zssdkUtil.fetchAuthToken()
        // The token is checked before the field params and bitmap parts are built, so a token
        // failure does no multipart work.
        if (authToken != "success") {
            return Failure(ZSSDKFailureException(exceptionMessage = authToken))
        }
        val postParams = SaveFieldsDataPostParamProvider.getVisibleSignatureFieldPostParams(
            signatureFieldViews,
            accessKey
        )
        val signatureBitmapPart =
            if (signatureBitmap == null) null else zssdkUtil.createBitmapPart(
                signatureBitmap,
                "signature"
            )
        val initialBitmapPart =
            if (initialBitmap == null) null else zssdkUtil.createBitmapPart(
                initialBitmap,
                "initial"
            )
        // If either bitmap is missing, the single-file endpoint gets whichever part exists, or
        // null when both are missing. Both endpoints share the same post params.
        val networkVisibleSignResponse: Response<NetworkVisibleSignResponse> = if (signatureBitmapPart == null || initialBitmapPart == null) {
            // At least one bitmap is missing - use single signature field
            val singleBitmapPart = signatureBitmapPart ?: initialBitmapPart
            NetworkProvider.getGuestApiService().saveGuestVisibleSignFile(
                requestId = requestId,
                actionId = actionId,
                postParams = postParams,
                signatureBitmapPart = singleBitmapPart
            )
        } else {
            // Both bitmaps exist - use signature fields with both
            NetworkProvider.getGuestApiService().saveGuestSignatureFields(
                requestId = requestId,
                actionId = actionId,
                postParams = postParams,
                signatureBitmapPart = signatureBitmapPart,
                initalBitmapPart = initialBitmapPart
            )
        }
        val responseBody = networkVisibleSignResponse.body()

        // Both checks are needed: a 2xx response whose body status is not "success" still goes to
        // the failure branch.
        if (networkVisibleSignResponse.isSuccessful && responseBody?.status == "success") {
            return Success(
                responseBody.asDomainModel(),
                message = getStringOrDefault(responseBody.message, "")
            )
        } else {
            return Failure(
                RepositoryUtils.createFailureException(
                    response = networkVisibleSignResponse.raw(),
                    errorCode = responseBody?.errorCode,
                    repository = this@ZSSDKRepository,
                    errorBody = networkVisibleSignResponse.errorBody(),
                    message = RepositoryUtils.formatResponseMessage(
                        networkVisibleSignResponse.raw(),
                        "message(...)",
                        responseBody?.message
                    )
                )
            )
        }
    }

    /**
     * Same flow as the attachment download, but it clears the download network and passes
     * documentId to the service along with the listener.
     */
    suspend fun downloadHostDocumentAsPdf(
        requestId: String,
        actionId: String,
        documentId: String,
        listener: ZSSDKProgressListener
    ): Any {
        NetworkProvider.clearDownloadNetwork()
        val authToken = zssdkUtil.fetchAuthToken()
        if (authToken != "success") {
            return Failure(ZSSDKFailureException(exceptionMessage = authToken))
        }
        val response = NetworkProvider.getSignDownloadApiService(listener, documentId)
            .downloadInPersonDocumentPdf(
                requestId = requestId,
                actionId = actionId,
                documentId = documentId,
                redirectUri = zssdkUtil.getClientCallback().getRedirectUri()
            )
        val responseBody = response.body()
        if (response.isSuccessful && responseBody != null) {
            with(ZSSDKUtil) {
                val fileResponse = zssdkUtil.downloadDocumentPdf(
                    requestId = requestId,
                    documentId = documentId,
                    filePath = "",
                    responseBody = responseBody
                )
                // The result Pair is keyed by documentId so callers can match files to documents.
                if (fileResponse.second == "success") {
                    return Success(Pair(documentId, fileResponse.first))
                }
                return Failure(ZSSDKFailureException(21, fileResponse.second))
            }
        }
        return Failure(toFailureException(this, response.errorBody(), response.message(), response.code()))
    }
}
