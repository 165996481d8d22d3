package com.zoho.sign.sdk.repository

import android.content.Context
import android.net.Uri
import androidx.lifecycle.map
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.database.ZSSDKDatabase
import com.zoho.sign.sdk.database.ZSSDKInMemoryDatabase
import com.zoho.sign.sdk.database.toDomainRequestTypes
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.datatransferobject.NetworkSignSDKApiResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkUanatacaOrInfocertOtpResponse
import com.zoho.sign.sdk.network.datatransferobject.asDomainModel
import com.zoho.sign.sdk.network.datatransferobject.asUploadDocumentDatabaseModel
import com.zoho.sign.sdk.network.domainmodel.DomainTemplateDetails
import com.zoho.sign.sdk.network.domainmodel.DomainUanatacaOrInfocertOTP
import com.zoho.sign.sdk.util.ZSSDKUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

// Repository that uploads signed documents, fetches template details, agrees to terms,
// requests OTPs and lists request types.
internal class ZSSDKRepository(
    private val zssdkDatabase: ZSSDKDatabase,
    private val zsSdkInMemoryDatabase: ZSSDKInMemoryDatabase,
    private val zssdkUtil: ZSSDKUtil
) {

    companion object

    fun getRequestTypesLiveData() = zssdkDatabase.getRequestTypeDao().getAllRequestTypesLiveData().map { it.toDomainRequestTypes() }
    fun getRequestTypes() = zssdkDatabase.getRequestTypeDao().getAllRequestTypes().toDomainRequestTypes()

    /**
     * Returns Success with the server message, or Failure. fetchAuthToken yields "success" or an
     * error text, which becomes the Failure message when the token step fails.
     */
    suspend fun uploadPhysicallySignedOwnerDoc(
        mimeType: String, fileName: String, uri: Uri, requestId: String, actionId: String, context: Context, fieldId: String
    ): Any {
        val authToken = zssdkUtil.fetchAuthToken()
        if (authToken == "success") {
            // The file is wrapped as a multipart part and sent as a one-element list, so the field
            // at fieldId gets this single upload.
            val multiPart: MultipartBody.Part = zssdkUtil.createUploadPart(uri, mimeType, fileName,context)
            val multiParts = arrayListOf(multiPart)
            val signApiService = NetworkProvider.getSignApiService()
            val networkSignSDKApiResponse = signApiService.printSignAction(requestId,actionId,fieldId,multiParts,zssdkUtil.getClientCallback().getRedirectUri())
            val rawResponse = networkSignSDKApiResponse.raw()
            val errorBody = networkSignSDKApiResponse.errorBody()
            val objectResponse = networkSignSDKApiResponse.body()
            // Success needs both a 2xx HTTP status and a body status of "success". A missing body
            // or status reads as "" and falls to the failure branch.
            return if (rawResponse.isSuccessful && (objectResponse as NetworkSignSDKApiResponse?)?.status?.getStringOrDefault("") == "success") {
                objectResponse?.let {
                    // The server message is used as both the data and the message of the Success.
                    val resp: String = it.message.getStringOrDefault("")
                    val succ: String = it.message.getStringOrDefault("")
                    Success(resp, message = succ)
                } ?: run {
                    val formatted = rawResponse.formatResponseMessage("message(...)", objectResponse?.message)
                    val ex = createFailureException(rawResponse, objectResponse?.errorCode, this, errorBody, formatted)
                    Failure(ex)
                }
            } else {
                val formatted = rawResponse.formatResponseMessage("message(...)", objectResponse?.message)
                val ex = createFailureException(rawResponse, objectResponse?.errorCode, this, errorBody, formatted)
                Failure(ex)
            }
        }
        else {
            return Failure(ZSSDKFailureException(errorMessage = authToken))
        }
    }

    suspend fun addType(typeName: String): Any? {
        // The payload build and the network and database work run on the IO dispatcher, off the
        // caller's thread.
        return withContext(Dispatchers.IO){
            val postNewTypePayload = PostNewTypePayload(typeName)
            requestTypeDatabaseOperation.newTypeNetworkOperation(postNewTypePayload,NetworkProvider.getSignApiService(), zssdkDatabase)
        }
    }

    suspend fun fetchTemplateDetails(templateId: String): Any {
        val insertIntoInMemoryDatabase = false
        val authToken = zssdkUtil.fetchAuthToken()
        if (authToken == "success") {
            val signApiService = NetworkProvider.getSignApiService()
            val networkSignSDKApiResponse = signApiService.getTemplateDetails(templateId,zssdkUtil.getClientCallback().getRedirectUri())
            val rawResponse = networkSignSDKApiResponse.raw()
            val objectResponse = networkSignSDKApiResponse.body()
            val errorBody = networkSignSDKApiResponse.errorBody()
            if (rawResponse.isSuccessful && objectResponse?.status == "success") {
                objectResponse?.let {
                    // An empty or missing document list is checked before actions, so a template
                    // lacking both reports errorType 17, not 18.
                    if (it.templateDetails?.documentList.isNullOrEmpty()) {
                        val errorMessage = zssdkUtil.getStringResource(R.string.zsign_sdk_document_editor_and_viewer_activity_document_not_found_error_message)
                        return Failure(
                            ZSSDKFailureException(errorMessage = errorMessage, errorType = 17)
                        )
                    } else if ((it.templateDetails?.actions.isNullOrEmpty())) {
                        // A template with documents but no recipients fails with errorType 18.
                        val errorMessage = zssdkUtil.getStringResource(R.string.zsign_sdk_document_editor_activity_recipients_not_found_error_message)
                        return Failure(
                            ZSSDKFailureException(
                                errorMessage = errorMessage,
                                errorType = 18
                            )
                        )
                    }
                    // Insert upload documents to in-memory database
                    if (insertIntoInMemoryDatabase) {
                        zsSdkInMemoryDatabase.getUploadDocumentDao().insertUploadDocuments(
                            it.templateDetails?.documentList.asUploadDocumentDatabaseModel()
                        )
                    }

                    // Reached only after both checks pass, so the domain model always has at least
                    // one document and one action.
                    val resp: DomainTemplateDetails = it.asDomainModel()
                    val succ: String = it.message.getStringOrDefault("")
                    return Success(resp, message = succ)
                } ?: run {
                    val formatted = rawResponse.formatResponseMessage("message(...)", objectResponse?.message)
                    val ex = createFailureException(rawResponse, objectResponse?.errorCode, this, errorBody, formatted)
                    return Failure(ex)
                }
            } else {
                val formatted = rawResponse.formatResponseMessage("message(...)", objectResponse?.message)
                val ex = createFailureException(rawResponse, objectResponse?.errorCode, this, errorBody, formatted)
                return Failure(ex)
            }
        } else {
            return Failure(ZSSDKFailureException(errorMessage = authToken))
        }
    }

    /**
     * Uses the guest service and skips fetchAuthToken, unlike the upload and template calls.
     */
    suspend fun agreeTermsAndConditions(requestId: String, actionId: String): Any {
        val guestApiService = NetworkProvider.getGuestApiService()
        val networkSignSDKApiResponse = guestApiService.agreeGuestTerms(requestId, actionId)
        val rawResponse = networkSignSDKApiResponse.raw()
        val errorBody = networkSignSDKApiResponse.errorBody()
        val objectResponse = networkSignSDKApiResponse.body()
        // The same two-part check as the upload: HTTP success and a body status of "success".
        if (rawResponse.isSuccessful && (objectResponse as NetworkSignSDKApiResponse?)?.status?.getStringOrDefault("") == "success") {
            objectResponse?.let {
                val resp: String = it.message.getStringOrDefault("")
                val succ: String = it.message.getStringOrDefault("")
                return Success(data = resp, message = succ)
            } ?: run {
                val formatted = rawResponse.formatResponseMessage("message(...)", objectResponse?.message)
                val ex = createFailureException(rawResponse, objectResponse?.errorCode, this, errorBody, formatted)
                return Failure(ex)
            }
        } else {
            val formatted = rawResponse.formatResponseMessage("message(...)", objectResponse?.message)
            val ex = createFailureException(rawResponse, objectResponse?.errorCode, this, errorBody, formatted)
            return Failure(ex)
        }
    }

    suspend fun fetchUanatacaOrInfocertOtp(requestId: String, actionId: String, otpType: Int): Any {
        // The reset runs before getGuestApiService, so the service used below is obtained after
        // clearNetwork.
        NetworkProvider.clearNetwork()
        val guestApiService = NetworkProvider.getGuestApiService()
        // otpType is passed to the server unchanged; this method checks no range.
        val networkSignSDKApiResponse = guestApiService.generateGuestCloudSignOtp(requestId, actionId, otpType)
        val rawResponse = networkSignSDKApiResponse.raw()
        val errorBody = networkSignSDKApiResponse.errorBody()
        val guestGenerateOtpResponse = networkSignSDKApiResponse.body()
        // The body is read as the OTP response type, and a null body or status does not match
        // "success".
        if (rawResponse.isSuccessful && (guestGenerateOtpResponse as NetworkUanatacaOrInfocertOtpResponse?)?.status?.getStringOrDefault("") == "success") {
            guestGenerateOtpResponse?.let {
                val guestGenerateOtp: DomainUanatacaOrInfocertOTP = it.asDomainModel()
                val succ: String = it.message.getStringOrDefault("")
                return Success(
                    data = guestGenerateOtp,
                    message = succ
                )
            } ?: run {
                val formatted = rawResponse.formatResponseMessage("message(...)", guestGenerateOtpResponse?.message)
                val ex = createFailureException(rawResponse, guestGenerateOtpResponse?.errorCode, this, errorBody, formatted)
                return Failure(ex)
            }
        } else {
            val formatted = rawResponse.formatResponseMessage("message(...)", guestGenerateOtpResponse?.message)
            val ex = createFailureException(rawResponse, guestGenerateOtpResponse?.errorCode, this, errorBody, formatted)
            return Failure(ex)
        }
    }
}
