package com.zoho.notebook_api_kit.repo

import com.zoho.notebook_api_kit.response.ErrorResponse

/**
 * Called like a function from a coroutine; invoking never throws or changes state.
 */
internal class UnregisterSyncCallback{
    // The error response is ignored.
    operator suspend fun invoke(response: ErrorResponse) {}
}
