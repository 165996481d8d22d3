package com.zoho.sign.sdk.repository

import android.graphics.Bitmap
import com.zoho.sign.sdk.editor.datatransferobject.postparam.CloudProviderDataPostParamProvider
import com.zoho.sign.sdk.editor.datatransferobject.postparam.OthersSignDataPostParamProvider
import com.zoho.sign.sdk.editor.datatransferobject.postparam.SignDataPostParamProvider
import com.zoho.sign.sdk.editor.model.PagePositionModel
import com.zoho.sign.sdk.editor.model.RecipientInfo
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.datatransferobject.asDomainModel
import com.zoho.sign.sdk.util.JsonUtil
import com.zoho.sign.sdk.util.SignSDKUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SignSDKRepository(private val signSDKUtil: SignSDKUtil, private val jsonUtil: JsonUtil) {

    suspend fun selfSignDocument(
        requestId: String,
        requestName: String,
        isSelfSign: Boolean,
        profileDateFormat: String,
        recipientList: List<RecipientInfo>,
        fieldTypesMap: Map<String, String>,
        pagePositionModelList: List<PagePositionModel>,
        signature: Bitmap?,
        initial: Bitmap?,
        stamp: Bitmap?,
        isSendButtonClicked: Boolean,
        nameFormatList: List<String>,
        cloudProviderId: Int = -1,
        otp: String? = null,
        transactionId: String? = null): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            try {
                val authTokenStatus = signSDKUtil.fetchAuthToken()
                if (authTokenStatus == "success") {
                    val signDataPostParam = SignDataPostParamProvider.getPostParams(
                        requestName,
                        isSelfSign,
                        profileDateFormat,
                        recipientList,
                        fieldTypesMap,
                        pagePositionModelList,
                        nameFormatList,
                        isSendButtonClicked
                    )

                    val cloudProviderDataPostParam = if (cloudProviderId == -1) {
                        null
                    } else {
                        CloudProviderDataPostParamProvider.getPostParams(
                            cloudProviderId,
                            otp,
                            transactionId
                        )
                    }

                    val apiResponse = NetworkProvider.getSignApiService().selfSignDocument(
                        requestId,
                        signSDKUtil.decodeString(signDataPostParam),
                        signSDKUtil.constructMultipartBody("signature", signature),
                        signSDKUtil.constructMultipartBody("initial", initial),
                        signSDKUtil.constructMultipartBody("stamp", stamp),
                        cloudProviderDataPostParam
                    ).await()
                    if (apiResponse.isSuccessful && apiResponse.body()?.status.getStringValue() == "success") {
                        apiResponse.body()?.let {
                            if (it.emudhraResponseData == null)
                                constructResponseWrapper(it.message)
                            else
                                constructResponseWrapper(it.message, it.asDomainModel())
                        }
                    } else {
                        throw jsonUtil.constructSignSDKException(
                            apiResponse.errorBody()!!,
                            apiResponse.body()?.message.getStringValue(),
                            apiResponse.body()?.errorCode.getIntValue()
                        )
                    }
                } else {
                    throw jsonUtil.constructSignSDKException(
                        SignSDKException(message = authTokenStatus)
                    )
                }
            } catch (e: Exception) {
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }

    suspend fun signInPersonDocument(
        requestId: String,
        actionId: String,
        recipientList: List<RecipientInfo>,
        inPersonEmail: String?,
        signature: Bitmap?,
        initial: Bitmap?,
        stamp: Bitmap?): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            try {
                val authTokenStatus = signSDKUtil.fetchAuthToken()
                if (authTokenStatus == "success") {

                    val signDataPostParam = OthersSignDataPostParamProvider.getPostParams(
                        recipientList
                    )

                    val apiResponse = NetworkProvider.getSignApiService().signInPersonDocument(
                        requestId,
                        actionId,
                        signDataPostParam,
                        signSDKUtil.encodeString(inPersonEmail),
                        signSDKUtil.constructMultipartBody("signature", signature),
                        signSDKUtil.constructMultipartBody("initial", initial),
                        signSDKUtil.constructMultipartBody("stamp", stamp)
                    ).await()
                    if (apiResponse.isSuccessful && apiResponse.body()?.status.getStringValue() == "success") {
                        apiResponse.body()?.let {
                            constructResponseWrapper(it.message)
                        }
                    } else {
                        throw jsonUtil.constructSignSDKException(
                            apiResponse.errorBody()!!,
                            apiResponse.body()?.message.getStringValue(),
                            apiResponse.body()?.errorCode.getIntValue()
                        )
                    }
                } else {
                    throw jsonUtil.constructSignSDKException(
                        SignSDKException(message = authTokenStatus)
                    )
                }
            } catch (e: Exception) {
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }

    suspend fun signGuestDocument(
        requestId: String,
        actionId: String,
        recipientList: List<RecipientInfo>,
        signature: Bitmap?,
        initial: Bitmap?,
        stamp: Bitmap?,
        cloudProviderId: Int = -1,
        otp: String? = null,
        transactionId: String? = null): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            try {
                val signDataPostParam = OthersSignDataPostParamProvider.getPostParams(
                    recipientList
                )

                val cloudProviderDataPostParam = if (cloudProviderId == -1) {
                    null
                } else {
                    CloudProviderDataPostParamProvider.getPostParams(
                        cloudProviderId,
                        otp,
                        transactionId
                    )
                }

                val apiResponse = NetworkProvider.getSignApiService().signGuestDocument(
                    requestId,
                    actionId,
                    signDataPostParam,
                    signSDKUtil.constructMultipartBody("signature", signature),
                    signSDKUtil.constructMultipartBody("initial", initial),
                    signSDKUtil.constructMultipartBody("stamp", stamp),
                    cloudProviderDataPostParam
                ).await()
                if (apiResponse.isSuccessful && apiResponse.body()?.status.getStringValue() == "success") {
                    apiResponse.body()?.let {
                        constructResponseWrapper(it.message)
                    }
                } else {
                    throw jsonUtil.constructSignSDKException(
                        apiResponse.errorBody()!!,
                        apiResponse.body()?.message.getStringValue(),
                        apiResponse.body()?.errorCode.getIntValue()
                    )
                }
            } catch (e: Exception) {
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }

    suspend fun rejectGuestDocument(
        requestId: String,
        actionId: String,
        declineReason: String?): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            try {
                val apiResponse = NetworkProvider.getSignApiService().rejectGuestDocument(
                    requestId,
                    actionId,
                    signSDKUtil.encodeString(declineReason)
                ).await()
                if (apiResponse.isSuccessful && apiResponse.body()?.status.getStringValue() == "success") {
                    apiResponse.body()?.let {
                        constructResponseWrapper(it.message)
                    }
                } else {
                    throw jsonUtil.constructSignSDKException(
                        apiResponse.errorBody()!!,
                        apiResponse.body()?.message.getStringValue(),
                        apiResponse.body()?.errorCode.getIntValue()
                    )
                }
            } catch (e: Exception) {
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }

    suspend fun forwardGuestDocument(
        requestId: String,
        actionId: String,
        recipientName: String?,
        recipientEmail: String?,
        reason: String?): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            try {
                val apiResponse = NetworkProvider.getSignApiService().forwardGuestDocument(
                    requestId,
                    actionId,
                    recipientName,
                    recipientEmail,
                    reason
                ).await()
                if (apiResponse.isSuccessful && apiResponse.body()?.status.getStringValue() == "success") {
                    apiResponse.body()?.let {
                        constructResponseWrapper(it.message)
                    }
                } else {
                    throw jsonUtil.constructSignSDKException(
                        apiResponse.errorBody()!!,
                        apiResponse.body()?.message.getStringValue(),
                        apiResponse.body()?.errorCode.getIntValue()
                    )
                }
            } catch (e: Exception) {
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }
}
