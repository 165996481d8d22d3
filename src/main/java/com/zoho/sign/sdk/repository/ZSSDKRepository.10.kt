package com.zoho.sign.sdk.repository

import android.graphics.Bitmap
import com.zoho.sign.sdk.database.ZSSDKDatabase
import com.zoho.sign.sdk.datastore.ZSSDKDataPreferences
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.datatransferobject.asDatabaseModel
import com.zoho.sign.sdk.network.datatransferobject.asDomainModel
import com.zoho.sign.sdk.network.datatransferobject.asListOfDomainCloudProvider
import com.zoho.sign.sdk.network.datatransferobject.postparam.OthersSignDataPostParamProvider
import com.zoho.sign.sdk.network.domainmodel.DomainCloudProvider
import com.zoho.sign.sdk.network.domainmodel.DomainEmudhraData
import com.zoho.sign.sdk.network.domainmodel.DomainFieldType
import com.zoho.sign.sdk.network.domainmodel.FieldData
import com.zoho.sign.sdk.util.ZSSDKUtil
import okhttp3.MultipartBody

/**
 * The constructor is private, so instances can't be made by a direct constructor call from outside
 * the class.
 */
internal class ZSSDKRepository private constructor(
    private val zssdkDatabase: ZSSDKDatabase,
    private val zssdkUtil: ZSSDKUtil,
    private val zssdkDataPreferences: ZSSDKDataPreferences
    ) {

    fun setGuestServiceUrl(guestServiceUrl: String) {
        zssdkDataPreferences.setGuestServiceUrl(guestServiceUrl)
    }

    suspend fun guestTwoStepSign(
        requestId: String, recipientId: String,  fieldDataList: List<FieldData>?,
        digitalCertificateId: Int, signatureBitmap: Bitmap?, initialBitmap: Bitmap?, stampBitmap: Bitmap?
    ): com.zoho.sign.sdk.network.Response<DomainEmudhraData> {
        // The clear runs before getGuestApiService is called, so the service fetched below comes
        // after it. This flow never calls fetchAuthToken and uses the guest service, not the sign
        // service.
        NetworkProvider.clearNetwork()

        val fieldDataJson = OthersSignDataPostParamProvider.getPostParams(fieldDataList)
        val guestApiService = NetworkProvider.getGuestApiService()

        // The bitmaps are passed through even when null. Unlike inPersonDocumentSigning, there is
        // no null check here before building the parts.
        val signatureImagePart = zssdkUtil.createBitmapPart(signatureBitmap, "signature")
        val initialImagePart = zssdkUtil.createBitmapPart(initialBitmap, "initial")
        val stampImagePart = zssdkUtil.createBitmapPart(stampBitmap, "stamp")

        val signResponse = guestApiService.signGuestTwoStep(requestId, recipientId,
            fieldDataJson, digitalCertificateId, signatureImagePart, initialImagePart, stampImagePart)
        val httpResponse = signResponse.httpResponse


        // Both checks must pass: an HTTP status in the 2xx range and a body status of "success". A
        // missing status becomes "", so a 200 response with no status, or with "failure", takes
        // the else branch.
        return if (httpResponse.isSuccessful && getStringOrDefault(signResponse.data?.status, "") == "success") {
            signResponse.data?.let {
                Success(it.asDomainModel(), message = getStringOrDefault(it.message, ""))
            } ?: run {
                val errorMessage = RepositoryUtils.formatResponseMessage(
                    httpResponse = httpResponse,
                    action = "message(...)",
                    responseMessage = signResponse.data?.message
                )
                val exception = RepositoryUtils.createFailureException(
                        httpResponse = httpResponse,
                        errorCode = signResponse.data?.errorCode,
                        repository = this@ZSSDKRepository,
                        errorBody = signResponse.errorBody,
                        responseMessage = errorMessage
                )
                Failure(exception)
            }
        } else {
            // Data may be null here, so the message and error code can be null. The raw errorBody
            // is passed on for building the exception.
            val errorMessage = RepositoryUtils.formatResponseMessage(
                httpResponse = httpResponse,
                action = "message(...)",
                responseMessage = signResponse.data?.message
                )
            val exception = RepositoryUtils.createFailureException(
                    httpResponse = httpResponse,
                    errorCode = signResponse.data?.errorCode,
                    repository = this@ZSSDKRepository,
                    errorBody = signResponse.errorBody,
                    responseMessage = errorMessage
                )
            Failure(exception)
        }
    }

    suspend fun fetchAllowedCloudProviders(): com.zoho.sign.sdk.network.Response<List<DomainCloudProvider>> {

        // The token must be fetched before any sign API call. The call is skipped entirely when
        // this returns anything but "success".
        val result = zssdkUtil.fetchAuthToken()

        // Any result other than "success" is the error message to report
        if (result != "success") {
            return Failure(ZSSDKFailureException(message = result))
        }

        val signApiService = NetworkProvider.getSignApiService()
        val redirectUrl = zssdkUtil.getClientCallback().getRedirectUri()
        val userSettingsResponse = signApiService.getUserSettings(redirectUrl)

        val httpResponse = userSettingsResponse.httpResponse

        // The status is compared directly. A null body gives null, which is not "success", so it
        // falls to the else branch.
        return if (httpResponse.isSuccessful && userSettingsResponse.data?.status == "success") {
                userSettingsResponse.data?.let {
                    // Settings are stored locally on every successful fetch, before the cloud
                    // providers from the same response are returned.
                    zssdkDatabase.getUserSettingsDao().insert(it.asDatabaseModel())
                    Success(it.asListOfDomainCloudProvider(), message = getStringOrDefault(it.message, ""))
                } ?: run {
                    val errorMessage = RepositoryUtils.formatResponseMessage(
                        httpResponse = httpResponse,
                        action = "message(...)",
                        responseMessage = userSettingsResponse.data?.message
                    )
                    val exception = RepositoryUtils.createFailureException(
                            httpResponse = httpResponse,
                            errorCode = userSettingsResponse.data?.errorCode,
                            repository = this@ZSSDKRepository,
                            errorBody = userSettingsResponse.errorBody,
                            responseMessage = errorMessage
                        )
                    Failure(exception)
                }
            } else {
                val errorMessage = RepositoryUtils.formatResponseMessage(
                    httpResponse = httpResponse,
                    action = "message(...)",
                    responseMessage = userSettingsResponse.data?.message
                )
                val exception = RepositoryUtils.createFailureException(
                        httpResponse = httpResponse,
                        errorCode = userSettingsResponse.data?.errorCode,
                        repository = this@ZSSDKRepository,
                        errorBody = userSettingsResponse.errorBody,
                        responseMessage = errorMessage
                    )
                Failure(exception)
            }
    }

    suspend fun inPersonDocumentSigning(
        requestId: String,
        actionId: String,
        fieldDataList: List<FieldData>?,
        hostEmailID: String,
        signatureBitmap: Bitmap?,
        initialBitmap: Bitmap?,
        stampBitmap: Bitmap?
    ): com.zoho.sign.sdk.network.Response<String> {

        // This uses the same contract as fetchAllowedCloudProviders: "success" or an error
        // message, which is returned as a Failure.
        val result = zssdkUtil.fetchAuthToken()

        if (result != "success") {
            return Failure(ZSSDKFailureException(message = result))
        }

        val fieldDataJson = OthersSignDataPostParamProvider.getPostParams(fieldDataList)
        val signApiService = NetworkProvider.getSignApiService()

        // An empty host email is sent as null rather than as an encoded empty string. Any other
        // value is URL-encoded first.
        val hostEmailIDEncoded = if (hostEmailID.isEmpty()) {null} else {zssdkUtil.encodeUrlParam(hostEmailID)}

        // Each part stays null when its bitmap is null, so only supplied images become parts.
        val signatureImagePart = signatureBitmap?.let { zssdkUtil.createBitmapPart(it, "signature") }
        val initialImagePart = initialBitmap?.let { zssdkUtil.createBitmapPart(it, "initial") }
        val stampImagePart = stampBitmap?.let { zssdkUtil.createBitmapPart(it, "stamp") }
        // This flow never sends drag-and-drop images. The argument is always null.
        val dragAndDropImages: MultipartBody.Part? = null

        val signResponse = signApiService.signActionAsHostSuspend(requestId, actionId, fieldDataJson, hostEmailIDEncoded,
            signatureImagePart, initialImagePart, stampImagePart, dragAndDropImages)

        val httpResponse = signResponse.httpResponse

        // Success needs an HTTP 2xx status and a body status of "success". A null status is read
        // as "" and fails the check.
        return if (httpResponse.isSuccessful && getStringOrDefault(signResponse.data?.status, "") == "success") {
            // The server message is returned both as the result value and as the message. It
            // becomes "" when absent.
            signResponse.data?.let { response ->
                Success(getStringOrDefault(response.message, ""), message = getStringOrDefault(response.message, ""))
            } ?: run {
                val errorMessage = RepositoryUtils.formatResponseMessage(
                    httpResponse = httpResponse,
                    action = "message(...)",
                    responseMessage = signResponse.data?.message
                    )
                val exception = RepositoryUtils.createFailureException(
                        httpResponse = httpResponse,
                        errorCode = signResponse.data?.errorCode,
                        repository = this@ZSSDKRepository,
                        errorBody = signResponse.errorBody,
                        responseMessage = errorMessage
                    )
                Failure(exception)
            }
        } else {
            // The fields read from data can be null when the body is absent. The raw errorBody
            // still goes to the exception.
            val errorMessage = RepositoryUtils.formatResponseMessage(
                httpResponse = httpResponse,
                action = "message(...)",
                responseMessage = signResponse.data?.message
                )
            val exception = RepositoryUtils.createFailureException(
                    httpResponse = httpResponse,
                    errorCode = signResponse.data?.errorCode,
                    repository = this@ZSSDKRepository,
                    errorBody = signResponse.errorBody,
                    responseMessage = errorMessage
                )
            Failure(exception)
        }
    }

    fun setScopeName(scopeName: String) {
        zssdkDataPreferences.setScopeName(scopeName)
    }

    suspend fun fetchFieldTypeList(): com.zoho.sign.sdk.network.Response<List<DomainFieldType>> {

        // The token must be fetched before the sign API call. The call is skipped when the result
        // isn't "success".
        val result = zssdkUtil.fetchAuthToken()

        if (result != "success") {
            return Failure(ZSSDKFailureException(message = result))
        }

        val signApiService = NetworkProvider.getSignApiService()
        val redirectUrl = zssdkUtil.getClientCallback().getRedirectUri()
        val fieldTypeResponse = signApiService.getFieldTypes(redirectUrl)

        val httpResponse = fieldTypeResponse.httpResponse

        // The status is compared without a default. A missing body or status never equals
        // "success" and falls to the else branch.
        return if (httpResponse.isSuccessful && fieldTypeResponse.data?.status == "success") {
            fieldTypeResponse.data?.let {
                Success(it.asDomainModel(), message = getStringOrDefault(it.message, ""))
            } ?: run {
                val errorMessage = RepositoryUtils.formatResponseMessage(
                    httpResponse = httpResponse,
                    action = "message(...)",
                    responseMessage = fieldTypeResponse.data?.message
                    )
                val exception = RepositoryUtils.createFailureException(
                        httpResponse = httpResponse,
                        errorCode = fieldTypeResponse.data?.errorCode,
                        repository = this@ZSSDKRepository,
                        errorBody = fieldTypeResponse.errorBody,
                        responseMessage = errorMessage
                    )
                Failure(exception)
            }
        } else {
            // The message and error code come from data, which may be null here. The raw errorBody
            // is passed on for the exception.
            val errorMessage = RepositoryUtils.formatResponseMessage(
                httpResponse = httpResponse,
                action = "message(...)",
                responseMessage = fieldTypeResponse.data?.message
                )
            val exception = RepositoryUtils.createFailureException(
                    httpResponse = httpResponse,
                    errorCode = fieldTypeResponse.data?.errorCode,
                    repository = this@ZSSDKRepository,
                    errorBody = fieldTypeResponse.errorBody,
                    responseMessage = errorMessage
                )
            Failure(exception)
        }
    }
}
