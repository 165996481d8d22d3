package com.zoho.notebook_api_kit

/**
 * What the host app gives the API kit: the OAuth header value sent with every request, the
 * user's data-centre URL parts, and a sink for the kit's log lines.
 */
abstract class ZNApiConfig {
    /** The Authorization header value, or null when the user has no token. */
    abstract fun getAuthToken(): String?

    /** The domain, location and mode the base URLs are built from; null when unknown. */
    internal abstract fun getUrlModel(): UrlConstructionModel?

    abstract fun printLog(tag: String, message: String)
}
