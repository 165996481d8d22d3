package com.zoho.notebook_api_kit.repo

import com.zoho.notebook_api_kit.response.ErrorResponse

// Default failure callback: the error is ignored.
internal class GetTranscriptLanguageErrorCallback : suspend (ErrorResponse) -> Unit {
    /**
     * Completes without suspending; the response is neither logged, stored nor rethrown.
     */
    override suspend fun invoke(response: ErrorResponse) {
    }
}
