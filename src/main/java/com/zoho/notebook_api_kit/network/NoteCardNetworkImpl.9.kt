package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.MindMapResponse
import com.zoho.notebook_api_kit.response.ZNNoteCard
import com.zoho.notebook_api_kit.util.NetworkUtil
import responsemeta.getResponseMeta

/**
 * ZNNoteCard Network Implementation using Ktor
 */
class NoteCardNetworkImpl : BaseApiHelper() {

    /**
     * Retrieves the details of the note shared to the current user.
     */
    suspend fun getDetailsOfNoteSharedToMe(
        onException: (suspend (Exception) -> Unit)? = null,
        onSuccess: (suspend (SuccessResponse<ZNNoteCard>) -> Unit)
    ) {
        try {
            val endPoint = "share/notecards/null/details"

            // No extra request configuration is applied.
            val response = sendRequestWithBody(
                endPoint = endPoint
            ) { }

            response.let {
                // Elapsed time between request and response, in milliseconds, e.g. sent at 1000
                // and received at 1250 gives 250.
                val timeTaken = it.responseTime.timestamp - it.requestTime.timestamp
                val successResponse = SuccessResponse(
                    responseObject = it.getBodyDecrypted<ZNNoteCard>(),
                    responseCode = it.status.value.toInt(),
                    responseHeaders = it.headers,
                    responseMeta = it.getResponseMeta(),
                    timeTaken = timeTaken,
                    status = true,
                    100
                )
                // onSuccess runs inside the try, so an exception thrown by the callback is also
                // caught below and reported through onException.
                onSuccess(successResponse)
            }

        } catch (e: Exception) {
            // Any failure, including body decryption or decoding, ends here, and onSuccess is not
            // called.
            NetworkUtil.handleException(e, onException)
        }
    }

    /**
     * Retrieves the mindmap of a notecard.
     */
    suspend fun getMindMap(
        onException: (suspend (Exception) -> Unit)? = null,
        onSuccess: (suspend (SuccessResponse<MindMapResponse>) -> Unit)
    ) {
        try {
            val endPoint = "notecards/null/mindmap"

            val response = sendRequestWithBody(
                endPoint = endPoint
            ) { }

            response.let {
                // Same round-trip measure as for shared-note details.
                val timeTaken = it.responseTime.timestamp - it.requestTime.timestamp
                val successResponse = SuccessResponse(
                    responseObject = it.getBodyDecrypted<MindMapResponse>(),
                    responseCode = it.status.value.toInt(),
                    responseHeaders = it.headers,
                    responseMeta = it.getResponseMeta(),
                    timeTaken = timeTaken,
                    status = true,
                    100
                )
                // Exceptions from this callback also go to onException.
                onSuccess(successResponse)
            }

        } catch (e: Exception) {
            NetworkUtil.handleException(e, onException)
        }
    }

}
