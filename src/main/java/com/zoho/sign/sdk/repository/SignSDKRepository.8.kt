package com.zoho.sign.sdk.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.zoho.sign.sdk.database.SignSDKDatabase
import com.zoho.sign.sdk.database.SignSDKInMemoryDatabase
import com.zoho.sign.sdk.database.entity.DatabaseAttachment
import com.zoho.sign.sdk.editor.datatransferobject.asDatabaseModel
import com.zoho.sign.sdk.editor.datatransferobject.queryparam.FetchPendingDocsPostParamProvider
import com.zoho.sign.sdk.editor.domainmodel.DomainAttachment
import com.zoho.sign.sdk.editor.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.editor.domainmodel.asDatabaseModel
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.interfaces.SignSDKProgressListener
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.profile.entity.DatabaseReceivedDocumentDetails
import com.zoho.sign.sdk.profile.entity.asDomainModel
import com.zoho.sign.sdk.util.JsonUtil
import com.zoho.sign.sdk.util.SignSDKUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

/**
 * Combines network calls with the persistent and in-memory databases. Public suspend calls run
 * their work on Dispatchers.IO.
 */
internal class SignSDKRepository constructor(
    private val signSDKDatabase: SignSDKDatabase,
    private val signSDKInMemoryDatabase: SignSDKInMemoryDatabase,
    private val signSDKUtil: SignSDKUtil,
    private val jsonUtil: JsonUtil
) {

    private fun loadPendingDocuments(list: List<DatabaseReceivedDocumentDetails>) = list.map { it.asDomainModel() }

    fun fetchReceivedDocumentDetails(myRequestId: String): LiveData<DomainDocumentDetails> {
        // Transformations.map runs the mapping on the main thread, so asDomainModel should stay
        // cheap.
        return Transformations.map(signSDKDatabase.getReceivedDocumentDao().getReceivedDocumentDetails(myRequestId))
        {
            it.asDomainModel()
        }
    }

    suspend fun fetchPendingDocuments(startIndex: String?, sortOrder:String?, sortColumn:String?, requestStatus:String?) : SignSDKResponseWrapper ?= withContext(Dispatchers.IO) {

        try {
            val authToken = signSDKUtil.fetchAuthToken()
            // fetchAuthToken signals success with the literal string "success". Any other value is
            // used as the exception message, and no request is sent.
            if(authToken != "success"){
                throw jsonUtil.constructSignSDKException(SignSDKException(message = authToken))
            }

            val response = NetworkProvider.getSignApiService().getReceivedDocuments(FetchPendingDocsPostParamProvider.getQueryParams(startIndex,sortOrder,sortColumn),requestStatus).await()
            if(response.isSuccessful && response.body()?.status.getStringValue() == "success"){
                val body = response.body()
                return@withContext body?.let {
                    // The received documents are written to the persistent database before the
                    // wrapper is returned, so the cached rows are in place when the caller
                    // resumes.
                    signSDKDatabase.getReceivedDocumentDao().insert(it.asDatabaseModel())
                    constructResponseWrapper(message = it.message)
                }
            }

            // Reached when the call failed or the body's status is not "success". A successful
            // body with a null payload returns null from the let above instead.
            throw jsonUtil.constructSignSDKException(response.errorBody()!!, response.body()?.message.getStringValue(), response.body()?.errorCode.getIntValue())

        }catch (exception:java.lang.Exception){
            // Every failure in the try block, including the exceptions built above, goes through
            // constructSignSDKException once more before it reaches the caller.
            throw jsonUtil.constructSignSDKException(exception)
        }
    }

    suspend fun getVerificationType(signId:String,zuId:String, isFromSMS: Boolean = false) : SignSDKResponseWrapper ?= withContext(Dispatchers.IO) {
        return@withContext getVerificationTypeRequest(signId,zuId, isFromSMS, repository = this@SignSDKRepository)
    }

    suspend fun getVerifyAction(actionId:String,signId:String, setCookie:Boolean = false, verificationCode:String? = null, isFromSMS: Boolean = false) : SignSDKResponseWrapper ?= withContext(Dispatchers.IO) {
        return@withContext getVerifyActionRequest(actionId,signId,setCookie, verificationCode,isFromSMS, repository = this@SignSDKRepository)
    }

    suspend fun uploadGuestAttachment(requestId: String, actionId: String, fieldId: String, data: MultipartBody.Part) : SignSDKResponseWrapper ?= withContext(Dispatchers.IO) {
        return@withContext uploadGuestAttachmentRequest(requestId, actionId, fieldId, data, repository = this@SignSDKRepository)
    }

    /**
     * Switches to Dispatchers.IO itself, so callers on any dispatcher can insert attachments.
     */
    private suspend fun insertAttachmentList(attachments: List<DatabaseAttachment>){
        withContext(Dispatchers.IO){
            signSDKInMemoryDatabase.getAttachmentDao().insertAll(attachments)
        }
    }

    suspend fun insertAttachments(attachments: List<DomainAttachment>){
        insertAttachmentList(attachments.asDatabaseModel())
    }

    suspend fun uploadHostAttachment(requestId: String, actionId: String, fieldId: String, data: MultipartBody.Part) : SignSDKResponseWrapper ?= withContext(Dispatchers.IO) {
        try {
            val authToken = signSDKUtil.fetchAuthToken()
            if (authToken != "success") {
                throw jsonUtil.constructSignSDKException(SignSDKException(message = authToken))
            }

            val response = NetworkProvider.getSignApiService().uploadHostAttachment(requestId,actionId,fieldId,data).await()

            if(response.isSuccessful && response.body()?.status.getStringValue() == "success"){
                val body = response.body()
                return@withContext body?.let {
                    // Uploaded host attachments are kept only in the in-memory database, which
                    // deleteAllAttachments empties.
                    insertAttachmentList(it.asDatabaseModel())
                    constructResponseWrapper(message = it.message)
                }
            }

            throw jsonUtil.constructSignSDKException(response.errorBody()!!, response.body()?.message.getStringValue(), response.body()?.errorCode.getIntValue())
        }
        catch (e: Exception) {
            throw jsonUtil.constructSignSDKException(e)
        }
    }

    suspend fun deleteAllAttachments(){
        withContext(Dispatchers.IO){
            signSDKInMemoryDatabase.getAttachmentDao().deleteAll()
        }
    }

    suspend fun downloadGuestAttachmentAsPdf(activityContext:Context, requestId: String, actionId: String, attachmentId: String, listener: SignSDKProgressListener) {
        withContext(Dispatchers.IO) {
            // Progress and the result are reported through the listener; this function returns
            // nothing.
            return@withContext downloadGuestAttachmentAsPdfRequest(listener, requestId, actionId, attachmentId, this@SignSDKRepository, activityContext)
        }
    }

}
