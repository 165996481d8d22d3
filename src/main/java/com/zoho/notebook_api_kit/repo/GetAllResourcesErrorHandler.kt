/*
 * Passable wherever a suspend ErrorResponse handler is expected; invoking it changes no state.
 */
package com.zoho.notebook_api_kit.repo

import com.zoho.notebook_api_kit.response.ErrorResponse

class GetAllResourcesErrorHandler : suspend (ErrorResponse) -> Unit {
    override suspend fun invoke(errorResponse: ErrorResponse) {}
}
