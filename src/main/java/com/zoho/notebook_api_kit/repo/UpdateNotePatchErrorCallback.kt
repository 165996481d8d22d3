package com.zoho.notebook_api_kit.repo

import com.zoho.notebook_api_kit.response.ErrorResponse

// Default failure callback: the error is ignored.
internal class UpdateNotePatchErrorCallback : suspend (ErrorResponse) -> Unit {
    /**
     * Returns at once without suspending, so the caller continues straight after failure.
     */
    override suspend fun invoke(response: ErrorResponse) {
    }
}
