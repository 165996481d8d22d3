package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.NoteCardStatusResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import api.responsemeta.E2_2

/**
 * Both methods share one flow: send, decrypt the body, then wrap it. Any exception along the way
 * is handed to NetworkUtil.handleException with onFailure, which may be null.
 */
class NoteCardNetworkImpl : NoteCardNetworkInterface {

    /**
     * Moves a notecard shared to the current user to trash.
     *
     * Endpoint: `share/notebooks/null/notecards`
     */
    override suspend fun trashNoteSharedToMe(
        onFailure: (suspend (e: Exception) -> Unit)?,
        onSuccess: suspend (responseModel: SuccessResponse<NoteCardStatusResponse>) -> Unit
    ) {
        try {
            val response = sendRequest(
                url = "share/notebooks/null/notecards",
                requestConstructor = { }
            )

            val contentLength = response.e().i - response.d().i
            // If decryption throws, onSuccess is never called and the exception goes to the catch
            // below.
            val body: NoteCardStatusResponse = response.getBodyDecrypted<NoteCardStatusResponse>()

            val successResponseModel = SuccessResponse(
                body,
                response.f().a,
                response.a(),
                E2_2.c(response),
                contentLength,
                true,
                100
            )
            // onSuccess runs inside the try, so an exception it throws is also routed to onFailure
            // after success handling has begun.
            onSuccess(successResponseModel)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onFailure)
        }
    }

    /**
     * Stops sharing a notecard shared to the current user.
     *
     * Endpoint: `share/notecards/null`
     */
    override suspend fun unShareNoteSharedToMe(
        onFailure: (suspend (e: Exception) -> Unit)?,
        onSuccess: suspend (responseModel: SuccessResponse<NoteCardStatusResponse>) -> Unit
    ) {
        try {
            val response = sendRequest(
                url = "share/notecards/null",
                requestConstructor = { }
            )

            val contentLength = response.e().i - response.d().i
            // A decryption failure skips onSuccess, as in trashNoteSharedToMe.
            val body: NoteCardStatusResponse = response.getBodyDecrypted<NoteCardStatusResponse>()

            val successResponseModel = SuccessResponse(
                body,
                response.f().a,
                response.a(),
                E2_2.c(response),
                contentLength,
                true,
                100
            )
            // As above, an exception from onSuccess still reaches onFailure.
            onSuccess(successResponseModel)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onFailure)
        }
    }
}
