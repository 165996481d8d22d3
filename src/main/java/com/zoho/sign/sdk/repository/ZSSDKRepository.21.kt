package com.zoho.sign.sdk.repository

import com.zoho.sign.sdk.database.ZSSDKInMemoryDatabase
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.getIntOrDefault
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.nonBlankOrDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.datatransferobject.asDomainModel
import com.zoho.sign.sdk.network.datatransferobject.postparam.CreateOrUpdateOthersSignRequestPostParamProvider
import com.zoho.sign.sdk.util.JsonUtil
import com.zoho.sign.sdk.util.ZSSDKUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ZSSDKRepository(private val zsSdkInMemoryDatabase: ZSSDKInMemoryDatabase) {

    private val zssdkUtil = ZSSDKUtil()
    private val jsonUtil = JsonUtil()

    /**
     * Returns either Success or Failure. Any exception from the network call is not caught here
     * and reaches the caller.
     */
    suspend fun getCheckoutFormDetails():  Any {

        // fetchAuthToken returns the literal "success" when it succeeds. Any other string is
        // treated as the error message for the Failure.
        val isAuthSuccess = zssdkUtil.fetchAuthToken()

        if (isAuthSuccess == "success") {

            val response = NetworkProvider.getSignApiService().getCheckoutDetails(zssdkUtil.getClientCallback().getRedirectUri())

            // Both the HTTP status and the body's status field must report success. A 2xx response
            // whose status is anything else counts as a Failure.
            if (response.isSuccessful && getStringOrDefault(response.body()?.status, "") == "success") {
                val data = response.body()
                // A successful response with a null body falls through to the Failure below.
                if (data != null) {
                    return Success(data.asDomainModel(), message = getStringOrDefault(data.message, ""))
                }
            }
            // Prefers a non-blank message from the body over the HTTP reason phrase.
            // getIntOrDefault decides between the HTTP code and the body's errorCode.
            return Failure(
                toFailureException(
                    this@ZSSDKRepository,
                    response.errorBody(),
                    nonBlankOrDefault(response.body()?.message, response.message()),
                    getIntOrDefault(
                        response.code(), response.body()?.errorCode
                    )
                )
            )

        } else {
            return Failure(ZSSDKFailureException(errorMessage = isAuthSuccess))
        }

    }

    suspend fun removeUnUploadedAttachmentFromDB() {

        // The DAO delete runs on the IO dispatcher, off the caller's thread.
        withContext(Dispatchers.IO) {
            zsSdkInMemoryDatabase.getUploadDocumentDao().deleteUnUploadedAttachments()
        }
    }

    suspend fun createOthersRequest(recipients: List<Recipient>?, senderId: String?, requestName: String?, requestAs: Int, sendAfterSend: Boolean, expation: String?, notes: String?, defaultCCRecipientEmail: String?, language: String?, prepareOffline: Boolean, others: String?, files: List<FilesData>?, recipientPickList: List<ContactItem>?): Any {

        val isAuthSuccess = zssdkUtil.fetchAuthToken()

        if (isAuthSuccess == "success") {

            // Unlike the other calls, exceptions from building the params or from the request
            // become a Failure instead of propagating.
            try {
                val postQueryParams = CreateOrUpdateOthersSignRequestPostParamProvider.getPostQueryParams(recipients, senderId, requestName, requestAs, sendAfterSend, expation, notes, defaultCCRecipientEmail, language, prepareOffline, others, files, recipientPickList)

                val response = NetworkProvider.getSignApiService().createRequest(postQueryParams,zssdkUtil.getClientCallback().getRedirectUri())

                if (response.isSuccessful && getStringOrDefault(response.body()?.status, "") == "success") {
                    val data = response.body()
                    if (data != null) {
                        return Success(data.asDomainModel(), message = getStringOrDefault(data.message, ""))
                    }
                }
                return Failure(

                    toFailureException(
                        this@ZSSDKRepository,
                        response.errorBody(),
                        nonBlankOrDefault(response.body()?.message, response.message()),
                        getIntOrDefault(
                            response.code(), response.body()?.errorCode
                        )
                    )
                )

            } catch (ex: Exception) {
                return Failure(jsonUtil.constructSignSDKException(ex))
            }

        } else {
            return Failure(ZSSDKFailureException(errorMessage = isAuthSuccess))
        }

    }

    suspend fun getCloudProviderSettings(integrationFor: Int): Any {

        val isAuthSuccess = zssdkUtil.fetchAuthToken()

        if (isAuthSuccess == "success") {

            // showWebService is always sent as true.
            val response = NetworkProvider.getGuestApiService().getCloudProviderSettings(integrationFor = integrationFor, showWebService = true,redirectUri = zssdkUtil.getClientCallback().getRedirectUri())

            if (response.isSuccessful && getStringOrDefault(response.body()?.status, "") == "success") {
                val data = response.body()
                if (data != null) {
                    return Success(data.asDomainModel(), message = getStringOrDefault(data.message, ""))
                }
            }
            return Failure(
                toFailureException(
                    this@ZSSDKRepository,
                    response.errorBody(),
                    nonBlankOrDefault(response.body()?.message, response.message()),
                    getIntOrDefault(
                        response.code(), response.body()?.errorCode
                    )
                )
            )

        } else {
            return Failure(ZSSDKFailureException(errorMessage = isAuthSuccess))
        }

    }

    /**
     * Calls the DAO on the caller's context without switching dispatcher.
     */
    suspend fun deleteFromInMemoryDatabase(requestId: String) {
        zsSdkInMemoryDatabase.getUploadDocumentDao().deleteByRequestId(requestId)
    }

}
