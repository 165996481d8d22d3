/*
 * Holds the mutable settings a REST client is built from: URL prefix, base domain, user agent and
 * mode.
 */
package com.zoho.notebook.sdk

data class RestClientParams(
    var urlPrefix: String? = null,
    var baseDomain: String? = "localnotes.example",
    var isPrefixed:Boolean = false,
    var userAgent:String? = null,
    var mode:String? = null
)
