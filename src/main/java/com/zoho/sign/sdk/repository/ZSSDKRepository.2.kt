package com.zoho.sign.sdk.repository

import android.graphics.Bitmap
import com.zoho.sign.sdk.datastore.ZSSDKDataPreferences
import com.zoho.sign.sdk.editor.model.DomainKBAPersonalDetails
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.getIntOrDefault
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.nonBlankOrDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.datatransferobject.asDomainModel
import com.zoho.sign.sdk.network.datatransferobject.postparam.SignDataPostParamProvider
import com.zoho.sign.sdk.network.datatransferobject.queryparam.KBAPostParamDataProvider
import com.zoho.sign.sdk.util.ZSSDKUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Wraps the sign and guest API calls. Most calls return Success or Failure typed as Any?, so
 * callers must check the type.
 */
class ZSSDKRepository(
    private val zssdkUtil: ZSSDKUtil,
    private val zssdkDataPreferences: ZSSDKDataPreferences
) {
    suspend fun downloadDocumentAsPdf(
        requestId: String,
        documentId: String,
        downloadDocumentAsPdfResponseBody: DownloadDocumentAsPdfResponseBody,
    ): Any? {
        // The download block runs on the IO dispatcher, so callers may invoke this from the main
        // thread.
        return withContext(Dispatchers.IO) {
            downloadDocumentPdfBlock(
                this@ZSSDKRepository,
                downloadDocumentAsPdfResponseBody,
                requestId,
                documentId
            )
        }
    }

    // Falls back to the sign service URL and stores it as the guest URL when none is set.
    fun resolveServiceUrl(): String {
        var serviceUrl =
            zssdkDataPreferences.getGuestServiceUrl()
        // An empty guest URL counts as unset. After the fallback is stored, later calls return it
        // directly.
        if (serviceUrl.isEmpty()) {
            serviceUrl = zssdkDataPreferences.getServiceUrl()
            setGuestServiceUrl(serviceUrl)
        }
        return serviceUrl
    }

    suspend fun saveOtherSignRequest(
        requestId: String,
        recipientId: String,
        hasAuthentication: Boolean,
        recipientType: String,
        fieldLayouts: List<SignFieldLayout>,
        recipientActionMap: LinkedHashMap<String, Boolean>,
        recipientSignatureList: ArrayList<FileAttachment>,
        hasNavigatedDrawing: Boolean,
        fields: List<FormField>,
        canComplete: Boolean,
        canSign: Boolean,
        saveType: String,
        signatureBitmap: Bitmap?,
        initialsBitmap: Bitmap?,
        isRetry: Boolean
    ): Any? {
        // Fetch the auth token before building the request. Any result other than "success" is
        // returned as a Failure carrying that text, and no save request is sent.
        zssdkUtil.fetchAuthToken().let { result ->
            if (result != "success") {
                return Failure(
                    ZSSDKFailureException(
                        message = result
                    )
                )
            }
        }
        try {

            val saveRequestBody = SignDataPostParamProvider.getPostParams(recipientId,hasAuthentication, recipientType, fieldLayouts, recipientActionMap, recipientSignatureList, fields, hasNavigatedDrawing, canComplete = canComplete, canSign = canSign, saveType = saveType, signatureBitmap = signatureBitmap, initialsBitmap = initialsBitmap, isRetry = isRetry)
            val networkDocumentDetailsResponse = NetworkProvider.getSignApiService().updateRequestById(requestId,saveRequestBody,zssdkUtil.getClientCallback().redirectUri)

            // Success needs both an HTTP 2xx and a body status of exactly "success". A 2xx whose
            // status is missing or different takes the Failure branch below.
            if (networkDocumentDetailsResponse.response.isSuccessful && networkDocumentDetailsResponse.body?.status.getStringOrDefault("") == "success") {
                return if(networkDocumentDetailsResponse.body != null) {
                    Success(
                        networkDocumentDetailsResponse.body.asDomainModel(),
                        message = networkDocumentDetailsResponse.body.message.getStringOrDefault("")
                    )
                }else{
                    Failure(toFailureException(networkDocumentDetailsResponse.errorResponseBody, networkDocumentDetailsResponse.body?.message.nonBlankOrDefault(networkDocumentDetailsResponse.response.message()), networkDocumentDetailsResponse.response.code().getIntOrDefault(networkDocumentDetailsResponse.body?.errorCode)))
                }
            } else {
                return Failure(toFailureException(networkDocumentDetailsResponse.errorResponseBody, networkDocumentDetailsResponse.body?.message.nonBlankOrDefault(networkDocumentDetailsResponse.response.message()), networkDocumentDetailsResponse.response.code().getIntOrDefault(networkDocumentDetailsResponse.body?.errorCode)))
            }
        } catch (failureException: ZSSDKFailureException) {
            return Failure(failureException)
        }
    }


    suspend fun downloadDocumentAsZip(
        requestId: String,
        documentId: String,
        downloadDocumentAsZipResponseBody: DownloadDocumentAsZipResponseBody,
    ): Any? {
        // Same as the PDF download, with the ZIP response body.
        return withContext(Dispatchers.IO) {
            downloadDocumentZipBlock(
                this@ZSSDKRepository,
                downloadDocumentAsZipResponseBody,
                requestId,
                documentId
            )
        }
    }

    suspend fun getKBAQuestions(
        requestId: String,
        recipientId: String,
        isRetry: Boolean,
        personalDetails: DomainKBAPersonalDetails?,
        retryID: Long
    ): Any? {
        // A retry sends only retryID. Otherwise personalDetails must be non-null, or the call
        // throws NullPointerException before any request is made.
        val queryParams = if (isRetry) {
            KBAPostParamDataProvider.getRetryPostParams(retryID)
        } else {
            KBAPostParamDataProvider.getPersonalDetailsPostParams(personalDetails!!)
        }

        val networkKBAQuestionsResponse =
            NetworkProvider.getGuestApiService().getKbaQuestions(requestId,recipientId,isRetry,queryParams!!)

        with(networkKBAQuestionsResponse) {
            // Same rule as the save call: the HTTP status and the body status "success" must both
            // pass.
            return if (response.isSuccessful && body?.status.getStringOrDefault("") == "success") {
                if(body != null){
                    Success(data = body.asDomainModel(), message = body.message.getStringOrDefault("").getStringOrDefault(""))
                }else{
                    Failure(
                        toFailureException(
                            errorResponseBody,
                            body?.message.nonBlankOrDefault(response.message()),
                            response.code().getIntOrDefault(body?.errorCode)
                        )
                    )
                }
            } else {
                Failure(
                    toFailureException(
                        errorResponseBody,
                        body?.message.nonBlankOrDefault(response.message()),
                        response.code().getIntOrDefault(body?.errorCode)
                    )
                )
            }
        }
    }


}
