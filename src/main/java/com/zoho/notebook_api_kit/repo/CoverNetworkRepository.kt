package com.zoho.notebook_api_kit.repo

import com.zoho.notebook_api_kit.extensions.SuccessResponse
import io.ktor.utils.io.ByteReadChannel

interface CoverNetworkRepository {

    /**
     * The body of cover [id] goes to [success] (progress reports first, then the final response);
     * a failure goes to [error]. The overload below ignores failures.
     */
    suspend fun downloadCover(
        id: String,
        success: suspend (SuccessResponse<ByteReadChannel>) -> Unit,
        error: suspend (Any) -> Unit,
    )

    // Downloads the cover and ignores any error response
    suspend fun downloadCover(
        id: String,
        success: suspend (SuccessResponse<ByteReadChannel>) -> Unit,
    ) = downloadCover(id, success) {}
}
