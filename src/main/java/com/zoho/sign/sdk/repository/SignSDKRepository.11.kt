package com.zoho.sign.sdk.repository

import android.graphics.Bitmap
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.util.JsonUtil
import com.zoho.sign.sdk.util.SignSDKUtil
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SignSDKRepository(
    private val signSDKUtil: SignSDKUtil,
    private val jsonUtil: JsonUtil
) {

    suspend fun acceptPhysicallySignedDoc(requestId: String, actionId: String): String? {
        return withContext(Dispatchers.IO) {
            try {
                val authenticationResult = signSDKUtil.fetchAuthToken()
                // fetchAuthToken returns "success" or an error text, and that text becomes the
                // exception's errorMessage below.
                if (authenticationResult == "success") {
                    val apiResponse =
                        NetworkProvider.getSignApiService().acceptPhysicallySignedDoc(requestId, actionId)
                            .await()
                    // An HTTP 2xx reply still counts as a failure unless the body's status is
                    // exactly "success".
                    if (!apiResponse.isSuccessful || getStringValue(apiResponse.body()?.status) != "success") {
                        throw jsonUtil.constructSignSDKException(
                            apiResponse.errorBody(),
                            getStringValue(apiResponse.body()?.message),
                            getIntValue(apiResponse.body()?.errorCode)
                        )
                    }
                    // The result is the server's message text and may be null even after a
                    // successful status.
                    return@withContext apiResponse.body()?.message
                } else {
                    throw jsonUtil.constructSignSDKException(
                        SignSDKException(errorMessage = authenticationResult)
                    )
                }
            } catch (exp: Exception) {
                // The SignSDKException thrown above is caught here as well, so every failure,
                // including the auth one, passes through constructSignSDKException a second time
                // before leaving.
                throw jsonUtil.constructSignSDKException(exp)
            }
        }
    }

    suspend fun uploadPhysicallySignedSignerDoc(
        fileType: String,
        fileName: String,
        inputStream: InputStream,
        requestId: String,
        actionId: String,
        userPassword: String? = null
    ): String? =
        withContext(Dispatchers.IO) {
            try {
                // The request carries exactly one file part built from the given stream.
                val multipartList =
                    arrayListOf(signSDKUtil.constructMultipartBodyFile(fileType, fileName, inputStream))
                // Signer uploads go through the guest service and call no fetchAuthToken first,
                // unlike the owner upload.
                val apiResponse =
                    NetworkProvider.getGuestApiService().uploadPhysicallySignedSignerDoc(
                        requestId, actionId, userPassword, multipartList
                    ).await()
                if (!apiResponse.isSuccessful || getStringValue(apiResponse.body()?.status) != "success") {
                    throw jsonUtil.constructSignSDKException(
                        apiResponse.errorBody(),
                        getStringValue(apiResponse.body()?.message),
                        getIntValue(apiResponse.body()?.errorCode)
                    )
                }
                return@withContext apiResponse.body()?.message
            } catch (exp: Exception) {
                // Network and parsing errors, as well as the status failure above, all leave as
                // whatever constructSignSDKException returns.
                throw jsonUtil.constructSignSDKException(exp)
            }
        }


    suspend fun uploadPhysicallySignedOwnerDoc(
        fileType: String,
        fileName: String,
        inputStream: InputStream,
        requestId: String,
        actionId: String,
        userPassword: String? = null
    ): String? =
        withContext(Dispatchers.IO) {
            try {
                val multipartList =
                    arrayListOf(signSDKUtil.constructMultipartBodyFile(fileType, fileName, inputStream))
                // Owner uploads use the sign service, but this method does not call fetchAuthToken
                // before the request.
                val apiResponse =
                    NetworkProvider.getSignApiService().uploadPhysicallySignedOwnerDoc(
                        requestId, actionId, userPassword, multipartList
                    ).await()
                if (!apiResponse.isSuccessful || getStringValue(apiResponse.body()?.status) != "success") {
                    throw jsonUtil.constructSignSDKException(
                        apiResponse.errorBody(),
                        getStringValue(apiResponse.body()?.message),
                        getIntValue(apiResponse.body()?.errorCode)
                    )
                }
                return@withContext apiResponse.body()?.message
            } catch (exp: Exception) {
                throw jsonUtil.constructSignSDKException(exp)
            }
        }


    suspend fun saveImageField(
        requestId: String,
        actionId: String,
        fieldId: String,
        documentId: String,
        bitmap: Bitmap,
        fieldValue: Boolean = true
    ): String? {
        return withContext(Dispatchers.IO) {
            // The work runs on the IO dispatcher and gets this repository passed in, so the task
            // can reach its members.
            saveImageFieldTask(
                fieldValue,
                fieldId,
                documentId,
                this@SignSDKRepository,
                bitmap,
                requestId,
                actionId
            )
        }
    }

    suspend fun saveFields(
        requestId: String,
        actionId: String,
        fieldType: String,
        checkBoxValue: String,
        fieldValue: String,
        subFieldId: String,
        fieldId: String
    ): String? {
        return withContext(Dispatchers.IO) {
            // Same pattern as saveImageFieldTask, with the field values passed through unchanged.
            saveFieldsTask(
                checkBoxValue,
                fieldValue,
                subFieldId,
                fieldId,
                fieldType,
                requestId,
                actionId,
                this@SignSDKRepository
            )
        }
    }

    suspend fun addSignAccount(orgName: String): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            try {
                val authenticationResult = signSDKUtil.fetchAuthToken()
                if (authenticationResult == "success") {
                    val apiResponse =
                        NetworkProvider.getSignApiService().addSignAccount(orgName).await()
                    if (!apiResponse.isSuccessful || getStringValue(apiResponse.body()?.status) != "success") {
                        throw jsonUtil.constructSignSDKException(
                            apiResponse.errorBody(),
                            getStringValue(apiResponse.body()?.message),
                            getIntValue(apiResponse.body()?.errorCode)
                        )
                    }
                    // A null body yields null here rather than an empty wrapper.
                    return@withContext apiResponse.body()?.let {
                        constructResponseWrapper(it.message)
                    }
                } else {
                    throw jsonUtil.constructSignSDKException(
                        SignSDKException(errorMessage = authenticationResult)
                    )
                }
            } catch (exp: Exception) {
                // Exceptions thrown inside the try also reach this catch and are wrapped again.
                throw jsonUtil.constructSignSDKException(exp)
            }
        }
    }

}
