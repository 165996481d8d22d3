package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.UserListResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import api.responsemeta.E2_2
import io.ktor.http.HttpMethod
import kotlin.reflect.typeOf

class NoteCardNetworkImpl {

    /**
     * Sends a DELETE to the share path and passes the user list, status, headers and timing to
     * onSuccess.
     */
    suspend fun removeUserFromNoteSharedByMe(
        onSuccess: suspend (SuccessResponse<UserListResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = BaseApiHelper.sendRequest(this, "notebooks/null/notecards/null/share/private/users") {
                method = HttpMethod.Delete
            }
            
            // Decrypted responses are read with getBodyDecrypted; every other response is decoded
            // through the type info built below.
            val result: UserListResponse = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<UserListResponse>()
            } else {
                // If typeOf throws, null is passed instead, so decoding still runs with only the
                // class.
                val typeInfo = Rc.a_2(
                    UserListResponse::class,
                    try { typeOf<UserListResponse>() } catch (e: Throwable) { null }
                )
                // A body that does not decode to UserListResponse throws here and is routed to
                // onError.
                response.b().a(typeInfo) as UserListResponse
            }
            val statusCode = response.f().a
            val headers = response.a()
            val responseMeta = E2_2.c(response)
            
            // Elapsed time between the request and the response timestamps
            val responseWrapper = SuccessResponse(result, statusCode, headers, responseMeta, response.e().i - response.d().i, true, 100)
            // onSuccess runs inside the try, so an Exception it throws also reaches
            // handleException and onError.
            onSuccess(responseWrapper)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Same flow as removeUserFromNoteSharedByMe; only the request path differs.
     */
    suspend fun removeUserFromNoteSharedByCoOwner(
        onSuccess: suspend (SuccessResponse<UserListResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = BaseApiHelper.sendRequest(this, "share/notecards/null/share/private/users") {
                method = HttpMethod.Delete
            }
            
            val result: UserListResponse = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<UserListResponse>()
            } else {
                val typeInfo = Rc.a_2(
                    UserListResponse::class,
                    try { typeOf<UserListResponse>() } catch (e: Throwable) { null }
                )
                response.b().a(typeInfo) as UserListResponse
            }
            val statusCode = response.f().a
            val headers = response.a()
            val responseMeta = E2_2.c(response)
            
            // Elapsed time between the request and the response timestamps
            val responseWrapper = SuccessResponse(result, statusCode, headers, responseMeta, response.e().i - response.d().i, true, 100)
            onSuccess(responseWrapper)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

}
