package com.zoho.notebook_api_kit.network

import Rc.a_2
import com.zoho.notebook_api_kit.data_classes.ShareUserListRequest
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.UpdateSharedNotebookResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import ee.d_2
import api.responsemeta.E2_2
import kotlin.reflect.typeOf

class NoteBookNetworkImpl {
    /**
     * Updates a shared notebook by me
     */
    suspend fun updateNotebookSharedByMe(
        notebookId: String,
        shareUserListRequest: ShareUserListRequest,
        onSuccess: suspend (SuccessResponse<UpdateSharedNotebookResponse>) -> Unit,
        onError: suspend (Exception) -> Unit,
    ) {
        try {
            val domainUrl = "notebooks/$notebookId/share/private/users"
            val body = d_2.d.b(ShareUserListRequest.serializer(), shareUserListRequest)
            val jsonBody = JsonBodyConfigurer(body = body)
            val responseInfo: Dc.c_2 = BaseApiHelper.requestWithBody(
                this,
                target = domainUrl,
                body = jsonBody,
            )
            val duration = responseInfo.e().i-responseInfo.d().i

            // A DecryptedHttpResponse must be read with getBodyDecrypted; the other branch reads
            // the body as it arrives.
            val convertedObj : UpdateSharedNotebookResponse = if(responseInfo is DecryptedHttpResponse){
                responseInfo.getBodyDecrypted<UpdateSharedNotebookResponse>()
            }else {
                responseInfo.b().a(
                    a_2(
                        UpdateSharedNotebookResponse::class,
                        try {
                            // If typeOf throws, null is passed instead, so only the class is given
                            // for decoding.
                            typeOf<UpdateSharedNotebookResponse>()
                        } catch (e: Throwable) {
                            null
                        }
                    )
                ) as UpdateSharedNotebookResponse
            }
            val genericResponse = SuccessResponse(convertedObj,responseInfo.f().a,responseInfo.a(),
                responseMeta = E2_2.c(responseInfo), duration, true, 100)
            // onSuccess runs inside the try, so an exception thrown by the callback is also
            // reported through onError.
            onSuccess(genericResponse)
        } catch (e: Exception) {
            // Any Exception from building, sending or decoding goes to onError here.
            NetworkUtil.handleException(e, onError)
        }
    }


}
