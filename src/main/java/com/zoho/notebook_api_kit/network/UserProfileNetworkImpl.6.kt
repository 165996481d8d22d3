package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.response.AccountStatusResponse
import com.zoho.notebook_api_kit.response.ExportPasswordResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import kotlinx.serialization.json.Json
import api.responsemeta.ResponseMapper
import kotlin.reflect.typeOf

internal class UserProfileNetworkImpl() : BaseApiHelper {
    /**
     * Results arrive through the callbacks rather than a return value; if onSuccess throws,
     * onError runs after it.
     */
    suspend fun getUserAccountStatus(
        onSuccess: suspend (SuccessResponse<AccountStatusResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val requestId = RequestConfigurer(0x0000000E)
            val path = "userprofile/accounts/status"
            val response = sendRequestWithBody(
                path = path,
                requestId = requestId
            )
            // This value comes from the response alone, so the parsing below adds nothing to it.
            val processingTime = response.e().i - response.d().i
             val responseBody: AccountStatusResponse =
                 if (response is DecryptedHttpResponse) {
                     // Unknown keys are ignored so that extra fields in a decrypted body do not
                     // fail the decode.
                     try {
                         Json { ignoreUnknownKeys = true }
                             .decodeFromString(AccountStatusResponse.serializer(), "")
                     } catch (e: Exception) {
                         // The original error is kept as the cause and the target type is named,
                         // so the outer catch can tell which response failed to parse.
                         throw IllegalArgumentException(
                             "Failed to deserialize decrypted JSON to ${AccountStatusResponse::class.simpleName}: ${e.message}",
                             e
                         )
                     }
                 } else {
                     response.b().a(
                         Rc.a_2(
                             AccountStatusResponse::class,
                             try {
                                 typeOf<AccountStatusResponse>()
                             } catch (e: Throwable) {
                                 // If the full type cannot be built by reflection, null is passed
                                 // and only the class is supplied.
                                 null
                             }
                         )
                     ) as AccountStatusResponse
                 }
            onSuccess(
                SuccessResponse(
                    data = responseBody,
                    message = response.f().a,
                    code = response.a(),
                    meta = ResponseMapper.mapResponseMeta(response),
                    processingTime = processingTime,
                    true,
                    100,
                )
            )
        } catch (e: Exception) {
           // Parse errors and exceptions from onSuccess end up here and go to onError through
           // NetworkUtil. Coroutine cancellation is an Exception too, so it takes the same path.
           NetworkUtil.handleException(e,onError)
        }
    }

    /**
     * This follows the same flow as getUserAccountStatus, including onError running if onSuccess
     * throws.
     */
    suspend fun getUserExportPassword(onSuccess: suspend (SuccessResponse<ExportPasswordResponse>) ->Unit, onError:suspend (Exception)->Unit){
        try{
            val requestId = RequestConfigurer(0x00000004)
            val path = "userprofile/exportpassword"

            val response = sendRequestWithBody(
                path = path,
                requestId = requestId
            )
            val processingTime = response.e().i - response.d().i
            val responseBody: ExportPasswordResponse =
              if (response is DecryptedHttpResponse) {
                try {
                    Json { ignoreUnknownKeys = true }.decodeFromString(ExportPasswordResponse.serializer(), "")
                } catch (e: Exception) {
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${ExportPasswordResponse::class.simpleName}: ${e.message}",
                        e
                    )
                }
            } else {
                response.b().a(Rc.a_2(ExportPasswordResponse::class,
                    try {
                        typeOf<ExportPasswordResponse>()
                    } catch (e: Throwable) {
                        null
                    })) as ExportPasswordResponse
            }
            onSuccess(SuccessResponse(
                data = responseBody,
                message = response.f().a,
                code = response.a(),
                meta = ResponseMapper.mapResponseMeta(response),
                processingTime = processingTime,
                true,
                100,
            ))
        }
        catch (e:Exception){
            // Parse failures and exceptions from onSuccess reach onError here as well.
            NetworkUtil.handleException(e,onError)
        }
    }
}
