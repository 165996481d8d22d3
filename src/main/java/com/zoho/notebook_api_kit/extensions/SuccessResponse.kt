package com.zoho.notebook_api_kit.extensions

import app.network.model.JsonBody
import app.network.model.ResponseHeaders
import app.network.model.ResponseMeta
import app.network.model.DEFAULT

/**
 * With out T, a SuccessResponse of a subtype can stand in for one of its supertype.
 */
data class SuccessResponse<out T>(
    private val response: T,
    val status: Int = -1,
    val headers: ResponseHeaders = JsonBody.EMPTY,
    val contentType: ResponseMeta? = ResponseMeta.DEFAULT,
    val timeTaken: Long = -1,
    val isTransferCompleted: Boolean = false,
    val progress: Int = 0,
    val tempFilePath: String? = null,
    val contentLength: Long? = null
) {
    /**
     * This is the only way to read the private response.
     */
    fun getResponse(): T = response
}
