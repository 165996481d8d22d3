/*
 * Extends BaseResponse with the value of the "email_id" key, null when absent.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ShareErrorResponse(
    @SerialName("email_id")
    var emailId: String? = null
) : BaseResponse()
