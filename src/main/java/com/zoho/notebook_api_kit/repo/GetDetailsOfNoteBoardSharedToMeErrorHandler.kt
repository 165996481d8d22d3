/*
 * Provides a suspendable ErrorResponse callback whose invoke returns at once with no effect.
 */
package com.zoho.notebook_api_kit.repo

import com.zoho.notebook_api_kit.response.ErrorResponse

class GetDetailsOfNoteBoardSharedToMeErrorHandler  : suspend (ErrorResponse) -> Unit {
    override suspend fun invoke(errorResponse: ErrorResponse) {}
}
