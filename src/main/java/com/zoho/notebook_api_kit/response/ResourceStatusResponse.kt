/*
 * Serializable status reply that declares no fields beyond those inherited from BaseResponse.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable

@Serializable
class ResourceStatusResponse:BaseResponse()
