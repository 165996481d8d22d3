/*
 * Names the HTTP status codes the library checks, plus 60000, a non-HTTP code reported for SSL
 * failures.
 */
package com.zoho.notebook_api_kit.util

internal object HttpStatusCodes {
    const val SUCCESS = 200
    const val SUCCESS_CREATE = 201
    const val NO_CONTENT = 204
    const val SSL_EXCEPTION = 60000

    private val SUCCESS_STATUS_CODES = setOf(SUCCESS, SUCCESS_CREATE)

    private val SUCCESS_FOR_SHAREDLIST = setOf(SUCCESS, NO_CONTENT)
}
