/*
 * Supplies a suspend callback taking a non-null ErrorResponse; invoke returns at once, leaving no
 * state or side effect.
 */
package com.zoho.notebook_api_kit.repo

import com.zoho.notebook_api_kit.response.ErrorResponse

internal class DownloadNoteFromVersionSharedToMeErrorHandler : suspend (ErrorResponse) -> Unit {
    override suspend fun invoke(errorResponse: ErrorResponse) {
        // The error is ignored.
    }
}
