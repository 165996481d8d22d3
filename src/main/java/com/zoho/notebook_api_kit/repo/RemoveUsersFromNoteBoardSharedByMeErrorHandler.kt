/*
 * Implements the suspend (ErrorResponse) -> Unit type with an invoke that does nothing.
 */
package com.zoho.notebook_api_kit.repo

import com.zoho.notebook_api_kit.response.ErrorResponse

class RemoveUsersFromNoteBoardSharedByMeErrorHandler : suspend (ErrorResponse) -> Unit {
    override suspend fun invoke(errorResponse: ErrorResponse) {}
}
