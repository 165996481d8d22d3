package com.zoho.notebook_api_kit.repo

import com.zoho.notebook_api_kit.response.ErrorResponse
import ui.RequestParams

interface CoverNetworkRepository {

    /**
     * The callback gets only an ErrorResponse and may itself suspend; the overload below passes an
     * empty one.
     */
    suspend fun downloadCover(
        name: String,
        params: RequestParams,
        callback: suspend (response: ErrorResponse) -> Unit,
    )

    // Downloads the cover and ignores any error response
    suspend fun downloadCover(
        name: String,
        params: RequestParams,
    ) = downloadCover(name, params) {}
}
