/*
 * Declares suspending network operations for BYOK API keys, completions, images, language
 * detection and translation. None returns a value, and each takes an optional suspending onError
 * callback that receives an ErrorResponse.
 */
package com.zoho.notebook_api_kit.repo

import com.zoho.notebook_api_kit.response.ErrorResponse

interface ZiaNetworkRepository {
    /**
     * Since onError defaults to an empty lambda, a caller that omits it gets no ErrorResponse at
     * all; pass a handler wherever the error matters.
     */
    suspend fun createByokApiKey(onError: suspend (ErrorResponse) -> Unit = {})

    suspend fun deleteByokApiKey(onError: suspend (ErrorResponse) -> Unit = {})

    suspend fun detectLanguage(onError: suspend (ErrorResponse) -> Unit = {})

    suspend fun getByokApiKey(onError: suspend (ErrorResponse) -> Unit = {})

    suspend fun getChatCompletion(onError: suspend (ErrorResponse) -> Unit = {})

    suspend fun getImageFromIa(onError: suspend (ErrorResponse) -> Unit = {})

    suspend fun getTextCompletion(onError: suspend (ErrorResponse) -> Unit = {})

    suspend fun getTranslateLanguage(onError: suspend (ErrorResponse) -> Unit = {})

    suspend fun mapByokApiKey(onError: suspend (ErrorResponse) -> Unit = {})

    suspend fun translateText(onError: suspend (ErrorResponse) -> Unit = {})
}
