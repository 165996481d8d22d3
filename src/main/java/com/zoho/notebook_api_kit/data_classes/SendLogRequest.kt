/*
 * Carries a log or error report as a serializable payload: platform, app version, failing method,
 * request URL and error response, each optional.
 */
package com.zoho.notebook_api_kit.data_classes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps properties to snake_case keys, with timestamp written as "_zl_timestamp"; every
 * field defaults to null, so the report can be filled in step by step.
 */
@Serializable
data class SendLogRequest(
    var platform: String? = null,
    @SerialName("registration_id")
    var registrationId: String? = null,
    @SerialName("_zl_timestamp")
    var timestamp: Long? = null,
    @SerialName("app_version")
    var appVersion: String? = null,
    @SerialName("log_type")
    var logType: String? = null,
    var comments: String? = null,
    var tags: String? = null,
    @SerialName("method_name")
    var methodName: String? = null,
    @SerialName("error_response")
    var errorResponse: String? = null,
    @SerialName("request_url")
    var requestUrl: String? = null
)
