/*
 * Sealed base giving its subclasses nullable code, message and status fields.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable

@Serializable
sealed class BaseResponse {
    var code: Int? = null
    var message: String? = null
    var status: String? = null
}
