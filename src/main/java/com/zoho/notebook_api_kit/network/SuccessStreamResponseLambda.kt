package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.extensions.SuccessResponse

/**
 * The success callback of a streamed download, as toSuccessStreamResponse reports progress to it.
 */
typealias SuccessStreamResponseLambda = suspend (SuccessResponse<Any?>) -> Unit
