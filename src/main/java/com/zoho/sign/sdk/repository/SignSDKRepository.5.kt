package com.zoho.sign.sdk.repository

import android.content.Context
import com.zoho.sign.sdk.editor.model.PagePositionModel
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.interfaces.SignSDKProgressListener
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.util.JsonUtil
import com.zoho.sign.sdk.util.SignSDKUtil
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Downloads documents as PDF, writes them to disk and returns their page positions. Every download
 * first fetches an auth token and reports failures as SignSDKException.
 */
class SignSDKRepository (private val signSDKUtil: SignSDKUtil, private val jsonUtil: JsonUtil) {

    /**
     * Returns the page positions of the saved owner PDF, or null when the response has no body.
     */
    suspend fun downloadOwnerDocumentAsPdf(activityContext:Context, requestId:String,documentId:String,
                                           listener: SignSDKProgressListener
    ): ArrayList<PagePositionModel>? {
        // The network await and the disk write both block, so the whole sequence runs on the IO
        // dispatcher.
        return withContext(Dispatchers.IO) {
            try {
                val result = signSDKUtil.fetchAuthToken()
                // fetchAuthToken returns "success" or an error message, and any other value is
                // thrown as that message without making a request.
                if(result == "success") {
                    val response = NetworkProvider.getSignDownloadApiService(listener).downloadOwnerDocumentAsPdf(requestId,documentId).await()
                    if (response.isSuccessful) {
                        // This shadows the outer result, which held the token status, and now
                        // holds the response body.
                        val result = response.body()
                        if (result != null){
                            val writeResult = signSDKUtil.writeResponseBodyToDisk(requestId,documentId,null,result,activityContext)
                            // writeResponseBodyToDisk returns a pair: first holds the page
                            // positions, second is "success" or an error message that becomes the
                            // message of error code 21.
                            if(writeResult.second == "success"){
                                return@withContext writeResult.first
                            } else {
                                throw SignSDKException(21, writeResult.second)
                            }
                        }
                        // A successful response with no body yields null rather than an error, so
                        // callers must treat null as "nothing downloaded".
                        return@withContext null
                    } else {
                        throw jsonUtil.constructSignSDKException(response.errorBody()!!)
                    }
                } else {
                    throw jsonUtil.constructSignSDKException(SignSDKException(errorMessage = result))
                }
            } catch (e: Exception) {
                // Every failure ends up here, including the SignSDKException values thrown above,
                // so callers always receive the result of constructSignSDKException rather than a
                // raw exception.
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }

    suspend fun downloadGuestDocumentAsPdf(activityContext:Context,requestId:String,actionId: String, documentId:String,
                                           listener: SignSDKProgressListener
    ): ArrayList<PagePositionModel>? {
        return withContext(Dispatchers.IO) {
            try {
                val result = signSDKUtil.fetchAuthToken()
                if(result == "success") {
                    val response = NetworkProvider.getSignDownloadApiService(listener).downloadGuestDocumentAsPdf(requestId,actionId,documentId).await()
                    if (response.isSuccessful) {
                        val result = response.body()
                        if (result != null){
                            // actionId selects the guest copy on the server but is not part of the
                            // file written on disk.
                            val writeResult = signSDKUtil.writeResponseBodyToDisk(requestId,documentId,null,result,activityContext)
                            if(writeResult.second == "success"){
                                return@withContext writeResult.first
                            } else {
                                throw SignSDKException(21, writeResult.second)
                            }
                        }
                        return@withContext null
                    } else {
                        throw jsonUtil.constructSignSDKException(response.errorBody()!!)
                    }
                } else {
                    throw jsonUtil.constructSignSDKException(SignSDKException(errorMessage = result))
                }
            } catch (e: Exception) {
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }

    suspend fun downloadTemplateDocumentAsPdf(templateId:String,documentId: String,activityContext:Context,listener: SignSDKProgressListener
    ): ArrayList<PagePositionModel>? {
        return withContext(Dispatchers.IO) {
            try {
                val result = signSDKUtil.fetchAuthToken()
                if(result == "success") {
                    val response = NetworkProvider.getSignDownloadApiService(listener).downloadTemplateDocumentAsPdf(templateId,documentId).await()
                    if (response.isSuccessful) {
                        val result = response.body()
                        if (result != null){
                            // The template id takes the place of the request id when naming the
                            // file on disk.
                            val writeResult = signSDKUtil.writeResponseBodyToDisk(templateId,documentId,null,result,activityContext)
                            if(writeResult.second == "success"){
                                return@withContext writeResult.first
                            } else {
                                throw SignSDKException(21, writeResult.second)
                            }
                        }
                        return@withContext null
                    } else {
                        throw jsonUtil.constructSignSDKException(response.errorBody()!!)
                    }
                } else {
                    throw jsonUtil.constructSignSDKException(SignSDKException(errorMessage = result))
                }
            } catch (e: Exception) {
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }

    suspend fun downloadVersionDocumentAsPdf(requestId:String,versionId: String?, documentId: String, activityContext: Context,
                                             listener: SignSDKProgressListener
    ): ArrayList<PagePositionModel>? {
        return withContext(Dispatchers.IO) {
            // Only the version download clears the network layer before fetching, and it goes
            // through getSignApiService rather than the download service used by the other
            // methods.
            NetworkProvider.clearNetwork()
            try {
                val result = signSDKUtil.fetchAuthToken()
                if(result == "success") {
                    // Only requestId and versionId go to the server; documentId is used solely to
                    // name the file written to disk, and versionId is passed on so the write can
                    // tell versions apart.
                    val response = NetworkProvider.getSignApiService(listener).downloadVersionDocumentAsPdf(requestId,versionId).await()
                    if (response.isSuccessful) {
                        val result = response.body()
                        if (result != null){
                            val writeResult = signSDKUtil.writeResponseBodyToDisk(requestId,documentId,versionId,result,activityContext)
                            if(writeResult.second == "success"){
                                return@withContext writeResult.first
                            } else {
                                throw SignSDKException(21, writeResult.second)
                            }
                        }
                        return@withContext null
                    } else {
                        throw jsonUtil.constructSignSDKException(response.errorBody()!!)
                    }
                } else {
                    throw jsonUtil.constructSignSDKException(SignSDKException(errorMessage = result))
                }
            } catch (e: Exception) {
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }

    /** Downloads the Document as Pdf for In Person Signing
     * @param requestId
     * @param actionId
     * @param documentId
     * @param activityContext
     * @param listener
     * @return pagePositionModelList
     */
    suspend fun downloadInPersonDocumentAsPdf(requestId:String,actionId: String, documentId: String, activityContext: Context,
                                             listener: SignSDKProgressListener
    ): ArrayList<PagePositionModel>? {
        return withContext(Dispatchers.IO) {
            try {
                val result = signSDKUtil.fetchAuthToken()
                if(result == "success") {
                    val response = NetworkProvider.getSignDownloadApiService(listener).downloadInPersonDocumentAsPdf(requestId,actionId,documentId).await()
                    if (response.isSuccessful) {
                        val result = response.body()
                        if (result != null){
                            // actionId is sent with the request but is not part of the file
                            // written on disk.
                            val writeResult = signSDKUtil.writeResponseBodyToDisk(requestId,documentId,null,result,activityContext)
                            if(writeResult.second == "success"){
                                return@withContext writeResult.first
                            } else {
                                throw SignSDKException(21, writeResult.second)
                            }
                        }
                        return@withContext null
                    } else {
                        throw jsonUtil.constructSignSDKException(response.errorBody()!!)
                    }
                } else {
                    throw jsonUtil.constructSignSDKException(SignSDKException(errorMessage = result))
                }
            } catch (e: Exception) {
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }

}
