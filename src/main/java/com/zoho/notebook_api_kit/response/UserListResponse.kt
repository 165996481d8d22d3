/*
 * Deserialized user list, plus share errors read from the error_response JSON key; missing fields
 * stay null.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserListResponse(
    var users: List<UserData>? = null,
    @SerialName("error_response")
    var shareErrorResponse: List<ShareErrorResponse>? = null
) : BaseResponse()
