package com.zoho.sign.sdk.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.zoho.sign.sdk.database.SignSDKDatabase
import com.zoho.sign.sdk.editor.datatransferobject.asDomainModel
import com.zoho.sign.sdk.editor.datatransferobject.NetworkDocumentDetailsResponse
import com.zoho.sign.sdk.editor.datatransferobject.NetworkTemplateDetailsResponse
import com.zoho.sign.sdk.editor.datatransferobject.postparam.SaveTemplatePostParamProvider
import com.zoho.sign.sdk.editor.datatransferobject.postparam.SignDataPostParamProvider
import com.zoho.sign.sdk.editor.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.editor.model.PagePositionModel
import com.zoho.sign.sdk.editor.model.RecipientInfo
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.util.JsonUtil
import com.zoho.sign.sdk.util.SignSDKUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.LinkedHashMap

class SignSDKRepository(
    private val signSDKDatabase: SignSDKDatabase,
    private val signSDKUtil: SignSDKUtil,
    private val jsonUtil: JsonUtil
) {

    /**
     * Runs on Dispatchers.IO, so callers may invoke it from the main thread. It saves the request
     * without sending it.
     */
    suspend fun saveRequest(
        requestId: String,
        requestName: String,
        isSelfSign: Boolean,
        profileDateFormat: String,
        recipientList: List<RecipientInfo>,
        fieldTypesMap: Map<String, String>,
        pagePositionModelList: List<PagePositionModel>,
        isSendButtonClicked: Boolean,
        nameFormatList: List<String>?
    ): SignSDKResponseWrapper? = withContext(Dispatchers.IO) {

        // The token fetch has its own try so that its failure is converted without reaching the
        // request code; its non-"success" result is only checked inside the main block.
        val authResult = try {
            signSDKUtil.fetchAuthToken()
        } catch (e: Exception) {
            throw jsonUtil.constructSignSDKException(e)
        }

        // Anything thrown in this block, including the exceptions built just below, is passed
        // through constructSignSDKException again by the catch at the end.
        try {

            if (authResult != "success") {
                throw jsonUtil.constructSignSDKException(
                    SignSDKException(
                        errorMessage = authResult
                    )
                )
            }

            val postParam = SignDataPostParamProvider.getPostParams(
                requestName,
                isSelfSign,
                profileDateFormat,
                recipientList,
                fieldTypesMap,
                pagePositionModelList,
                nameFormatList,
                isSendButtonClicked
            )

            val response = NetworkProvider.getSignApiService().saveRequest(requestId, postParam).await()

            // Success needs both an HTTP success code and a body status of "success"; a 2xx reply
            // with any other status takes the error branch.
            if (response.isSuccessful && response.body()?.status.getStringValue() == "success") {
                // Returns null when the body is null, so callers must handle a null wrapper.
                return@withContext response.body()?.let {
                    constructResponseWrapper(it.message, it.asDomainModel())
                }
            } else {

                throw jsonUtil.constructSignSDKException(
                    errorWrapper = response.errorBody()!!,
                    errorMessage = response.body()?.message.getStringValue(),
                    customErrorCode = response.body()?.errorCode.getIntValue()
                )
            }

        } catch (e: Exception) {
            throw jsonUtil.constructSignSDKException(e)
        }
    }

    suspend fun sendRequest(
        requestId: String,
        requestName: String,
        isSelfSign: Boolean,
        profileDateFormat: String,
        recipientList: List<RecipientInfo>,
        fieldTypesMap: Map<String, String>,
        pagePositionModelList: List<PagePositionModel>,
        isSendButtonClicked: Boolean,
        nameFormatList: List<String>?
    ): SignSDKResponseWrapper? = withContext(Dispatchers.IO) {

        val authResult = try {
            signSDKUtil.fetchAuthToken()
        } catch (e: Exception) {
            throw jsonUtil.constructSignSDKException(e)
        }

        try {

            if (authResult != "success") {
                throw jsonUtil.constructSignSDKException(
                    SignSDKException(
                        errorMessage = authResult
                    )
                )
            }

            // Same arguments as in saveRequest plus the trailing true; this flag and the endpoint
            // are the only differences between the two calls.
            val postParam = SignDataPostParamProvider.getPostParams(
                requestName,
                isSelfSign,
                profileDateFormat,
                recipientList,
                fieldTypesMap,
                pagePositionModelList,
                nameFormatList,
                isSendButtonClicked,
                true
            )

            // The non-null assertion throws if getPostParams returned null, and the catch below
            // converts that failure.
            val response = NetworkProvider.getSignApiService().sendRequest(requestId, postParam!!).await()

            if (response.isSuccessful && response.body()?.status.getStringValue() == "success") {
                return@withContext response.body()?.let {
                    constructResponseWrapper(it.message, it.asDomainModel())
                }
            } else {

                throw jsonUtil.constructSignSDKException(
                    errorWrapper = response.errorBody()!!,
                    errorMessage = response.body()?.message.getStringValue(),
                    customErrorCode = response.body()?.errorCode.getIntValue()
                )
            }
        } catch (e: Exception) {
            throw jsonUtil.constructSignSDKException(e)
        }
    }

    suspend fun saveTemplate(
        templateId: String,
        dateFormat: String,
        recipientList: List<RecipientInfo>,
        fieldTypesMap: LinkedHashMap<String, String>,
        pagePositionModelList: ArrayList<PagePositionModel>,
        nameFormatList: List<String>?
    ): SignSDKResponseWrapper? = withContext(Dispatchers.IO) {

        val authResult = try {
            signSDKUtil.fetchAuthToken()
        } catch (e: Exception) {
            throw jsonUtil.constructSignSDKException(e)
        }

        try {

            if (authResult != "success") {
                throw jsonUtil.constructSignSDKException(
                    SignSDKException(
                        errorMessage = authResult
                    )
                )
            }

            val postParam = SaveTemplatePostParamProvider.getPostParams(
                dateFormat,
                recipientList,
                fieldTypesMap,
                pagePositionModelList,
                nameFormatList
            )

            val response = NetworkProvider.getSignApiService().updateTemplate(templateId, postParam).await()

            if (response.isSuccessful && response.body()?.status.getStringValue() == "success") {
                return@withContext response.body()?.let {
                    // Only the server message is wrapped here; unlike the request calls, no domain
                    // model is built from the template response.
                    constructResponseWrapper(it.message)
                }
            } else {

                throw jsonUtil.constructSignSDKException(
                    errorWrapper = response.errorBody()!!,
                    errorMessage = response.body()?.message.getStringValue(),
                    customErrorCode = response.body()?.errorCode.getIntValue()
                )
            }
        } catch (e: Exception) {
            throw jsonUtil.constructSignSDKException(e)
        }
    }

    fun loadPendingDocuments(): LiveData<List<DomainDocumentDetails>> {
        // The mapping runs again on every emission of the DAO's LiveData, and runs on the main
        // thread, so asDomainModel should stay light.
        return Transformations.map(signSDKDatabase.getReceivedDocumentDao().loadReceivedDocumentDetails()) {
            it.asDomainModel()
        }
    }
}
