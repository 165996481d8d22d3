package com.zoho.sign.sdk.repository

import com.zoho.sign.sdk.database.DatabaseUploadDocumentModel
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.interfaces.ZSSDKProgressListener
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.Result
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.util.ZSSDKUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ZSSDKRepository(private val zssdkUtil: ZSSDKUtil) {

    suspend fun getDocumentsAsPDF(requestId: String, isZip:Boolean, listener: ZSSDKProgressListener): Result<String>{
        NetworkProvider.clearDownloadNetwork()
        val status = zssdkUtil.fetchAuthToken()
        // Any token status other than "success" becomes the failure message, and no request is
        // made.
        return if (status == "success"){
            val service = NetworkProvider.getSignDownloadApiService(listener)
            val response = service.downloadRequestPdf(requestId, isZip, isZip)
            if (response.isSuccessful){
                val body = response.body()
                if (body != null) {
                    // This status shadows the token status; when it is not "success", the first
                    // value is cast to String and reported as the failure message with code 21.
                    val (path, status) = zssdkUtil.saveResponsePdf(requestId, body, isZip)
                    if (status == "success") Success((path)) else Failure(ZSSDKFailureException(21, path as String))
                }
                else
                    Failure(toFailureException(this, response.errorBody(), response.message(), response.code()))
            }
            else
                Failure(toFailureException(this, response.errorBody(), response.message(), response.code()))
        } else
            Failure(ZSSDKFailureException(message = status))
    }

    suspend fun replaceUploadedDocument(sdkDocumentReplace: DatabaseUploadDocumentModel?, requestId: String){
        // The update runs on the IO dispatcher, so callers can invoke this from the main thread.
        withContext(Dispatchers.IO) {
            zssdkUtil.updateUploadDocument(sdkDocumentReplace, requestId)
        }
    }
    companion object
}
