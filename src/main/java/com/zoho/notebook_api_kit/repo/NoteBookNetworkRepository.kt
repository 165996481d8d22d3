package com.zoho.notebook_api_kit.repo

import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.response.ErrorResponse
import com.zoho.notebook_api_kit.response.NoteBookListResponse

/**
 * The notebooks of the signed-in user, a page at a time.
 */
interface NoteBookNetworkRepository {

    /**
     * Loads page [pageToLoad] of [perPage] notebooks in [orderBy] order (a leading minus sorts
     * descending) for the view [type]; [recent] asks for the recently used ones first.
     */
    suspend fun getNotebooks(
        perPage: Int,
        orderBy: String,
        type: String,
        recent: Boolean,
        pageToLoad: Int,
        successResponse: suspend (SuccessResponse<NoteBookListResponse>) -> Unit,
        errorResponse: suspend (ErrorResponse) -> Unit,
    )
}
