/*
 * Provides a suspendable ErrorResponse callback; invoke ignores its argument and returns
 * immediately.
 */
package com.zoho.notebook_api_kit.repo

import com.zoho.notebook_api_kit.response.ErrorResponse

class DeleteNoteBoardErrorHandler : suspend (ErrorResponse) -> Unit {
    override suspend fun invoke(errorResponse: ErrorResponse) {}
}
