/*
 * Downloads one version of a request's document as a PDF. It checks the auth token, calls the
 * version-PDF endpoint, passes the body to a save helper and returns that helper's first value.
 * Every exception leaving invoke, including ones it throws itself, goes through
 * constructSignSDKException.
 */
package com.zoho.sign.sdk.repository

import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.network.NetworkProvider

internal class ZSSDKRepositoryDownloadVersionDocumentsAsPdf(
    val repository: ZSSDKRepository,
    val requestId: String,
    val versionId: String,
    val documentId: String
) {

    suspend operator fun invoke(): Any? {
        NetworkProvider.clearNetwork()
        return try {
            val authResp = repository.zssdkUtil.fetchAuthToken()
            // Any auth result other than the exact string "success" is used as the error message,
            // and no request is sent.
            if (authResp != "success") {
                throw repository.jsonUtil.constructSignSDKException(ZSSDKFailureException(errorMessage = authResp))
            }
            val response = NetworkProvider.getSignApiService().getRequestVersionPdf(
                requestId,
                versionId,
                repository.zssdkUtil.clientCallback.getRedirectUri()
            ).await()!!
            if (response.raw().isSuccessful) {
                // A successful response with a null body makes invoke return null instead of
                // failing.
                response.body()?.let {
                    // Saves the downloaded body; the pair holds the result and a status message
                    val dataPair = repository.zssdkUtil.downloadDocumentPdf(
                        requestId,
                        documentId,
                        versionId,
                        it
                    )
                    // The helper reports failure through the pair's second value, and that text
                    // becomes the message of a failure with code 21.
                    if (dataPair.second == "success") {
                        dataPair.first
                    } else throw ZSSDKFailureException(21, dataPair.second)
                }
            } else throw repository.jsonUtil.constructSignSDKException(response.errorBody()!!)

        } catch (e: Exception) {
            // Exceptions already built by constructSignSDKException inside the try are passed
            // through it a second time here.
            throw (repository.jsonUtil.constructSignSDKException(e))
        }
    }
}
