package com.zoho.sign.sdk.repository

import android.graphics.Bitmap
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.getIntOrDefault
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.nonBlankOrDefault
import com.zoho.sign.sdk.interfaces.ZSSDKProgressListener
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.datatransferobject.asDomainModel as asEmudhraDomainModel
import com.zoho.sign.sdk.network.datatransferobject.postparam.CloudProviderDataPostParamProvider
import com.zoho.sign.sdk.network.datatransferobject.postparam.SignDataPostParamProvider
import com.zoho.sign.sdk.network.datatransferobject.queryparam.UserContactsQueryParamProvider
import com.zoho.sign.sdk.network.datatransferobject.queryparam.asDomainModel
import com.zoho.sign.sdk.util.ZSSDKUtil

class ZSSDKRepository(private val zssdkUtil: ZSSDKUtil){

    companion object {
    }

    /**
     * Returns Success or Failure typed as Any, so callers must check the runtime type before
     * reading data.
     */
    suspend fun getSignUsers(forFilter: String?): Any {
        val authToken = zssdkUtil.fetchAuthToken()
        // fetchAuthToken reports "success" when a token is available; any other string is treated
        // as the error text and becomes the failure message.
        if (authToken != "success") {
            return Failure(ZSSDKFailureException(message = authToken))
        }

        return NetworkProvider.signApiService
            .fetchSignHostContacts(
                UserContactsQueryParamProvider.getQueryParams(forFilter),
                zssdkUtil.getClientCallback().redirectUri()
            ).let { result ->
                val body = result.body()
                // A 2xx response alone is not enough: the body's status must also be "success".
                // The body null check lets the body be used as non-null below.
                if (result.isSuccessful && body?.status.getStringOrDefault("") == "success" && body != null) {
                    val domainList = body.asDomainModel()
                    Success(
                        data = domainList,
                        message = body.message.getStringOrDefault("")
                    )
                } else {
                    // A null or blank body message falls back to the HTTP status message, so the
                    // failure carries some text even when the body is empty.
                    Failure(toFailureException(this, result.errorBody(), body?.message.nonBlankOrDefault(result.raw().message()), result.raw().code().getIntOrDefault(body?.errorCode)))
                }
            }
    }

    /**
     * The result is Success or Failure typed as Any.
     */
    suspend fun selfSignDocument(
        folderId: String,
        documentId: String,
        isRemarksUpdated: Boolean,
        remarks: String,
        fieldList: List<ZSSDKSignField>,
        signData: LinkedHashMap<String, String>,
        attachments: ArrayList<String>,
        sign: Bitmap?,
        initial: Bitmap?,
        stamp: Bitmap?,
        isEmailHolders: Boolean,
        standardFields: List<StandardField>,
        cloudProvider: Int,
        cloudPassword: String,
        cloudPath: String,
        timeZone: String,
        isAppearanceUpdated: Boolean,
        isResponseClosed: Boolean,
        signatureBitmapRef: Bitmap?,
        initialImageRef: Bitmap?
    ): Any {
        val authToken = zssdkUtil.fetchAuthToken()
        if (authToken != "success") {
            return Failure(ZSSDKFailureException(message = authToken))
        }

        // Only ZSSDKFailureException is turned into a Failure; any other exception from building
        // params or the call reaches the caller.
        return try {
            val signDataParam =
                SignDataPostParamProvider.getPostParams(
                    documentId,
                    isRemarksUpdated,
                    remarks,
                    fieldList,
                    signData,
                    attachments,
                    standardFields,
                    isEmailHolders,
                    isResponseClosed = isResponseClosed,
                    isAppearanceUpdated = isAppearanceUpdated,
                    timeZone = timeZone,
                    signatureBitmapRef = signatureBitmapRef,
                    initialImageRef = initialImageRef
                )

            val cloudDataParam : String?
            if (cloudProvider == -1){
                cloudDataParam = null
            }else{
                cloudDataParam = CloudProviderDataPostParamProvider.getPostParams(
                    cloudProvider,
                    cloudPassword,
                    cloudPath
                )
            }
            NetworkProvider.signApiService
                .signRequestWithEmudhra(
                    requestId = folderId,
                    signDataParam = zssdkUtil.decodeUrlSafe(signDataParam),
                    sign = zssdkUtil.createBitmapPart(sign,"signature"),
                    initial = zssdkUtil.createBitmapPart(initial,"initial"),
                    stamp = zssdkUtil.createBitmapPart(stamp,"stamp"),
                    cloudData = cloudDataParam,
                    redirectUri = zssdkUtil.getClientCallback().redirectUri()
                ).let { result ->
                    val body = result.body()
                    if (result.isSuccessful && body?.status.getStringOrDefault("") == "success" && body != null) {
                        Success(
                            data = body.asEmudhraDomainModel(),
                            message = body.message.getStringOrDefault("")
                        )
                    } else {
                        Failure(toFailureException(this, result.errorBody(), body?.message.nonBlankOrDefault(result.raw().message()), result.raw().code().getIntOrDefault(body?.errorCode)))
                    }
                }
        } catch (exception: ZSSDKFailureException) {
            Failure(exception)
        }
    }

    suspend fun downloadOwnerAttachmentAsPdfFromServer(
        requestId: String,
        attachmentId: String,
        progressListener: ZSSDKProgressListener
    ): Any {
        // Reset the network provider before starting the download.
        NetworkProvider.clearNetwork()

        // Validate authentication before proceeding.
        val authToken = zssdkUtil.fetchAuthToken()
        if (authToken != "success") {
            return Failure(ZSSDKFailureException(message = authToken))
        }

        return NetworkProvider.getSignDownloadApiService(progressListener)
            .downloadAttachmentPdf(requestId, attachmentId, rehydrateToken = null)
            .let { result ->
                val body = result.body()
                // Unlike the JSON calls, a download only needs a 2xx status and a non-null body;
                // there is no status field to check.
                if (result.isSuccessful && body != null) {
                    val downloadResult = zssdkUtil.downloadDocumentPdf(requestId, attachmentId, "", body)
                    // The second value of the pair is "success" when saving the PDF worked;
                    // otherwise it holds the error text. The first value is paired with the
                    // attachment id.
                    if (downloadResult.second == "success") {
                        Success(
                            data = Pair(attachmentId, downloadResult.first)
                        )
                    } else {
                        Failure(ZSSDKFailureException(21,downloadResult.second))
                    }
                } else {
                    Failure(toFailureException(this, result.errorBody(), result.raw().message(), result.raw().code()))
                }
            }
    }

}
