/*
 * Downloads a guest document as a PDF on the IO dispatcher, with progress reported to the
 * listener, and saves it through signSDKUtil.writeResponseBodyToDisk. It returns the page-position
 * list that the write produces. It follows the same create-then-await pattern as the attachment
 * download and differs only in what it returns.
 */
package com.zoho.sign.sdk.repository

import android.annotation.SuppressLint
import android.content.Context
import com.zoho.sign.sdk.editor.model.PagePositionModel
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.interfaces.SignSDKProgressListener
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.rest.RestService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@SuppressLint("SuspiciousIndentation")
@Suppress("SpellCheckingInspection", "UnnecessaryVariable", "NestedLambdaShadowedImplicitParameter", "LocalVariableName", "GrazieInspection")
internal suspend fun SignSDKRepository.downloadGuestDocumentAsPdf(listener: SignSDKProgressListener, requestId : String, actionId : String, documentId : String, activityContext : Context) = withContext(Dispatchers.IO) {
    val responseDeferred = try {
        val signSDKDownloadApiService = NetworkProvider.create(RestService::class.java, guest = true, listener = listener)
        signSDKDownloadApiService.downloadGuestDocumentAsPdf(requestId, actionId, documentId)
    } catch (e: Exception) {
        throw jsonUtil.constructSignSDKException(e)
    }

    try {
        val response = responseDeferred.await()

        if (response.isSuccessful) {
            // An empty body yields null rather than an error, so callers must handle a null
            // result.
            val responseBody = response.body() ?: return@withContext null
            val (pagesPositionsModelList: ArrayList<PagePositionModel>?, message: String) = signSDKUtil.writeResponseBodyToDisk(requestId,documentId, "", responseBody, activityContext)
            if (message == "success") {
                // The list may itself be null, because writeResponseBodyToDisk types it as
                // nullable.
                return@withContext pagesPositionsModelList
            } else {
                throw SignSDKException(21, message)
            }
        } else {
            // A failed HTTP response is turned into an exception from its error body. The outer
            // catch then passes that exception to constructSignSDKException once more.
            throw jsonUtil.constructSignSDKException(response.errorBody()!!)
        }
    } catch (e: Exception) {
        throw jsonUtil.constructSignSDKException(e)
    }
}
