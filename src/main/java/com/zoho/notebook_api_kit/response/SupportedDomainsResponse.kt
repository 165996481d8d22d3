/*
 * Decodes the domains string list as a BaseResponse subtype, null when the field is absent.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable

@Serializable
data class SupportedDomainsResponse(
    val domains: List<String>? = null
) : BaseResponse()
