package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.response.UploadIdResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import kotlin.reflect.typeOf

class ResourceNetworkImpl() {
    suspend fun uploadFileUsingUS(
        request: suspend () -> Dc.c_2,
        onSuccess: suspend (SuccessResponse<UploadIdResponse?>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        // Never reassigned, so the nc.d_2 branch always reports a null response with progress 100.
        var uploadIdResponse:UploadIdResponse? = null
        try {
            val c = request()
            val responseTime = c.e().i - c.d().i
            val responseContent = if(c is DecryptedHttpResponse) {
                val decryptedJson = c.bodyDecrypted()
                try {
                    // A parse failure here is rethrown as IllegalArgumentException, which the
                    // outer catch passes to NetworkUtil.handleException.
                    api.jsonfactory.H6_2.a { }.a(UploadIdResponse.serializer(), decryptedJson)
                } catch (e: Exception) {
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${UploadIdResponse::class.simpleName}: ${e.message}",
                        e
                    )
                }
            }else {
                // Read the body with the type info of UploadIdResponse; the KType is optional
                c.b().a(
                    Rc.a_2(
                        UploadIdResponse::class,
                        try {
                            typeOf<UploadIdResponse>()
                        } catch (e: Throwable) {
                            null
                        }
                    )
                ) as UploadIdResponse
            }
            // Exceptions thrown by onSuccess itself are caught below as well.
            onSuccess(
                SuccessResponse(
                    responseContent,
                    c.f().a,
                    c.a(),
                    api.responsemeta.E2_2.c(c),
                    responseTime,
                    true,
                    100
                )
            )
        } catch (e: nc.d_2) {
            // Still reported as a completed upload, without a parsed response.
           onSuccess(SuccessResponse(uploadIdResponse, serverStatus = true, uploadProgress = 100))
        } catch (e: Exception) {
            // Catches every other exception, including the rethrown parse error. onSuccess is
            // skipped unless it was already the thing that threw.
            NetworkUtil.handleException(e, onError)
        }
    }


}
