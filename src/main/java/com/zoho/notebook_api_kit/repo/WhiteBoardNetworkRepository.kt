/*
 * Declares suspend operations for sharing a whiteboard, reading details and user lists for boards
 * shared to or by the caller, and updating, unsharing or removing users; each takes a suspend
 * callback receiving an ErrorResponse and returns Unit.
 */
package com.zoho.notebook_api_kit.repo

import com.zoho.notebook_api_kit.response.ErrorResponse

interface WhiteBoardNetworkRepository {

    /**
     * The callback defaults to an empty lambda, so an ErrorResponse passed to it has no effect
     * unless the caller supplies a handler.
     */
    suspend fun shareWhiteBoard(errorResponse: suspend (ErrorResponse) -> Unit = {})

    suspend fun getDetailOfWhiteBoardSharedToMe(errorResponse: suspend (ErrorResponse) -> Unit = {})

    suspend fun getSharedDetailOfWhiteBoardSharedToMe(errorResponse: suspend (ErrorResponse) -> Unit = {})

    suspend fun getUsersFromWhiteBoardSharedByMe(errorResponse: suspend (ErrorResponse) -> Unit = {})

    suspend fun getUsersFromWhiteBoardSharedToMe(errorResponse: suspend (ErrorResponse) -> Unit = {})

    suspend fun unShareWhiteBoardSharedToMe(errorResponse: suspend (ErrorResponse) -> Unit = {})

    suspend fun updateWhiteBoardSharedByMe(errorResponse: suspend (ErrorResponse) -> Unit = {})

    suspend fun removeUsersFromWhiteBoardSharedByMe(errorResponse: suspend (ErrorResponse) -> Unit = {})
}
