/*
 * Extends BaseResponse with optional domain and subdomain strings, both defaulting to null.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable

@Serializable
data class WMSDomainResponse(
    val domain: String? = null,
    val subdomain: String? = null
) : BaseResponse()
