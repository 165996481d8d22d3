package com.zoho.notebook_api_kit.repo

import com.zoho.notebook_api_kit.response.ErrorResponse

/**
 * Callable as a function inside coroutines; any error response leaves state untouched.
 */
internal class UpdateLastAccessedTimeCallback {
    // The error response is ignored.
    operator suspend fun invoke(response: ErrorResponse) {}
}
