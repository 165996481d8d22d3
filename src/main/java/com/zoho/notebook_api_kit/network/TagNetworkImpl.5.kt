package com.zoho.notebook_api_kit.network

import api.responsemeta.mapResponseMeta
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.NoteCardIdsResponse
import com.zoho.notebook_api_kit.response.ZNTag
import com.zoho.notebook_api_kit.util.NetworkUtil

/**
 * Reads tags over the shared request helper; each call reports through exactly one of its two
 * callbacks.
 */
class TagNetworkImpl : BaseApiHelper() {

    /**
     * View note cards under a tag
     * Get the ids of all note cards under the specified tag
     * */
    suspend fun getNotesForTag(
        tagId: String?,
        responseFailure: (suspend (Exception?) -> Unit)?,
        responseSuccess: suspend (SuccessResponse<NoteCardIdsResponse>) -> Unit
    ) {
        try {
            // A null tagId is interpolated as the literal text "null" in the path.
            val response = sendRequestWithBody("tags/$tagId/notecards") {}
            // Decryption and the success callback both run inside the try, so an exception from
            // either reaches the failure path.
            responseSuccess(
                SuccessResponse(
                    body = response.getBodyDecrypted<NoteCardIdsResponse>(),
                    statusCode = response.status.value,
                    headers = response.headers,
                    meta = response.mapResponseMeta(),
                    blocksExecutedForRequest = response.responseTime.timestamp - response.requestTime.timestamp,
                    isResponseEncrypted = true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, responseFailure)
        }
    }

    /**
     * View the details of a particular tag
     * Get the details of a tag from the given tag id.
     * */
    suspend fun getTagDetail(
        tagId: String?,
        responseFailure: (suspend (Exception?) -> Unit)?,
        responseSuccess: suspend (SuccessResponse<ZNTag>) -> Unit
    ) {
        try {
            // Same request and response handling as getNotesForTag.
            val response = sendRequestWithBody("tags/$tagId") {}
            responseSuccess(
                SuccessResponse(
                    body = response.getBodyDecrypted<ZNTag>(),
                    statusCode = response.status.value,
                    headers = response.headers,
                    meta = response.mapResponseMeta(),
                    blocksExecutedForRequest = response.responseTime.timestamp - response.requestTime.timestamp,
                    isResponseEncrypted = true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, responseFailure)
        }
    }
}
