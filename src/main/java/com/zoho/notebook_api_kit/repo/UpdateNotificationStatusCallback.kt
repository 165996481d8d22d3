package com.zoho.notebook_api_kit.repo

import com.zoho.notebook_api_kit.response.ErrorResponse

/**
 * Function-style suspend call; an empty body means no error reaches callers.
 */
internal class UpdateNotificationStatusCallback {
    // The error response is ignored.
    operator suspend fun invoke(response: ErrorResponse) {}
}
