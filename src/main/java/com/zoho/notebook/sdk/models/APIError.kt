package com.zoho.notebook.sdk.models

import com.zoho.notebook.sdk.StatusCode

/** An API failure: the server's code and message, and the [StatusCode] it maps to. */
data class APIError(
    var code: Int? = null,
    var message: String? = null,
    var statusCode: StatusCode? = null,
) {
    constructor(statusCode: StatusCode) : this(statusCode.code, statusCode.name, statusCode)
}
