/*
 * Decodes a JSON object whose installation_id key is required, because the property has no
 * default.
 */
package com.zoho.notebook_api_kit.response

@kotlinx.serialization.Serializable
data class InstallationResponse(
    @kotlinx.serialization.SerialName("installation_id")
    private val installationId:String
) : BaseResponse()
