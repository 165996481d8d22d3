/*
 * Declares a serializable response with no fields of its own beyond BaseResponse.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable

@Serializable
class NetworkResponse : BaseResponse()
