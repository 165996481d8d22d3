package com.zoho.notebook.sdk.models

/** Fields every notebook API answer carries. */
open class APIResponse(
    var code: Int? = null,
    var status: String? = null,
    var message: String? = null,
)
