/*
 * Supplies a suspend callback taking a nullable ErrorResponse; invoke accepts null and returns
 * with no effect.
 */
package com.zoho.notebook_api_kit.repo

import com.zoho.notebook_api_kit.response.ErrorResponse

internal class GetNotesInNoteBookSharedToMeErrorHandler : suspend (ErrorResponse?) -> Unit {
    override suspend fun invoke(errorResponse: ErrorResponse?) {
        // The error is ignored.
    }
}
