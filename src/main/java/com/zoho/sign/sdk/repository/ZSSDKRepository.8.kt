package com.zoho.sign.sdk.repository

import android.graphics.Bitmap
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.getIntOrDefault
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.nonBlankOrDefault
import com.zoho.sign.sdk.interfaces.ZSSDKProgressListener
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.datatransferobject.asDomainModel
import com.zoho.sign.sdk.network.datatransferobject.postparam.SignDataPostParamProvider
import com.zoho.sign.sdk.network.datatransferobject.queryparam.UserContactsQueryParamProvider
import com.zoho.sign.sdk.util.ZSSDKUtil

/**
 * Each call fetches the auth token first and returns Success or Failure typed as Any, so callers
 * must check the runtime type.
 */
internal class ZSSDKRepository(
    private val zssdkUtil: ZSSDKUtil
) {

    companion object

    /**
     * Function to submit other signature request
     */
    suspend fun sendOtherSignRequest(
        requestId: String,
        documentId: String,
        isSimpleSign: Boolean,
        hostedPage: String?,
        role: List<ZSSDKUserRole>?,
        field: LinkedHashMap<String, ArrayList<ZSSDKOtherSignInputField>>?,
        action: ArrayList<ZSSDKOtherSignUserAction>?,
        isPublic: Boolean,
        type: List<ZSSDKOtherSignFieldType>?,
        typeAll: Boolean,
        appendValue: Boolean,
        certificateAppendValue: Boolean,
        email: String?,
        fullNameImage: Bitmap?,
        initialsImage: Bitmap?,
        date: String?,
        time: String?
    ): Any {
        val auth = zssdkUtil.fetchAuthToken()
        // fetchAuthToken yields "success" or an error text; any other value ends the call here
        // with that text as the error, before any network request.
        if (auth != "success") return Failure(exception = ZSSDKFailureException(error = auth))
        try {
            // The non-null assertion on param below throws if getPostParams returns null, and that
            // exception is not caught here.
            val param = SignDataPostParamProvider.getPostParams(
                documentId = documentId,
                isSimpleSign = isSimpleSign,
                hostedPage = hostedPage,
                role = role,
                field = field,
                action = action,
                autoVerifySelectedTypes = type,
                isPublic = isPublic,
                otherSign = true,
                appendValue = appendValue,
                certificateAppendValue = certificateAppendValue,
                email = email,
                fullNameImage = fullNameImage,
                initialsImage = initialsImage,
                autoVerifyAllTypes = typeAll
            )
            val scheduleVal = SignDataPostParamProvider.getScheduleData(
                date = date,
                time = time
            )
            val datum = NetworkProvider.getSignApiService().submitRequestWithSchedule(
                requestId = requestId,
                param = param!!,
                scheduleMap = scheduleVal,
                redirectUri = zssdkUtil.getClientCallback().getRedirectUri()
            )
            // All three conditions must hold; a missing body or a status other than "success"
            // falls through to Failure even when the HTTP call succeeded.
            return if (datum.response.isSuccessful && datum.body?.status.getStringOrDefault("") == "success" && datum.body != null) {
                Success(
                    data = datum.body!!.asDomainModel(),
                    message = datum.body!!.message.getStringOrDefault("")
                )
            } else {
                // Prefers a non-blank message from the body and falls back to the HTTP status
                // message.
                return Failure(
                    getFailureException(
                        datum.errorBody,
                        datum.body?.message.nonBlankOrDefault(datum.response.message()),
                        datum.response.code().getIntOrDefault(datum.body?.errorCode)
                    )
                )
            }
        } catch (e: ZSSDKFailureException) {
            // Only ZSSDKFailureException becomes a Failure; any other exception propagates to the
            // caller.
            return Failure(exception = e)
        }
    }

    /**
     * Function to download template document as pdf
     */
    suspend fun downloadTemplateDocumentAsPdf(
        templateId: String,
        fileName: String,
        listener: ZSSDKProgressListener
    ): Any {
        // Runs before the auth check, so the download network is cleared even when the token fetch
        // fails.
        NetworkProvider.clearDownloadNetwork()
        val auth = zssdkUtil.fetchAuthToken()
        if (auth != "success") return Failure(exception = ZSSDKFailureException(error = auth))
        // fileName serves as both the request id for progress reporting and the id of the
        // download.
        val datum = NetworkProvider.getSignDownloadApiService(
            listener = listener, requestId = fileName
        ).downloadTemplateDocumentPdf(
            url = templateId,
            id = fileName,
            redirectUri = zssdkUtil.getClientCallback().getRedirectUri()
        )
        if (datum.response.isSuccessful && datum.body != null) {
            val pair = zssdkUtil.downloadDocumentPdf(
                url = templateId,
                id = fileName,
                requestdocumentName = "",
                body = datum.body!!
            )
            // A second value other than "success" is treated as an error text and reported with
            // the fixed code 21.
            if (pair.second == "success") {
                // The caller receives the file name paired with the first value from
                // downloadDocumentPdf.
                return Success(data = Pair(fileName, pair.first))
            } else return Failure(exception = ZSSDKFailureException(21, pair.second as String))

        }
        else return Failure(
            exception = getFailureException(
                datum.errorBody,
                datum.response.message(),
                datum.response.code()
            )
        )
    }

    /**
     * Function to get all user contacts
     */
    suspend fun getUserContacts(): Any {
        val auth = zssdkUtil.fetchAuthToken()
        if (auth != "success") return Failure(exception = ZSSDKFailureException(error = auth))
        // Null is passed, so no extra query filter is supplied.
        val param = UserContactsQueryParamProvider.getQueryParams(null)
        val datum = NetworkProvider.getSignApiService().getContactList(
            param = param,
            redirectUri = zssdkUtil.getClientCallback().getRedirectUri()
        )
        return if (datum.response.isSuccessful && datum.body?.status.getStringOrDefault("") == "success" && datum.body != null) {
            Success(
                data = datum.body!!.asDomainModel(),
                message = datum.body!!.message.getStringOrDefault("")
            )
        } else {
            return Failure(
                exception = getFailureException(
                    datum.errorBody,
                    datum.body?.message.nonBlankOrDefault(datum.response.message()),
                    datum.response.code().getIntOrDefault(datum.body?.errorCode)
                )
            )
        }
    }

}
