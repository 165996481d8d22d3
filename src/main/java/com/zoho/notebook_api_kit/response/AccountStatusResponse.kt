/*
 * Account-status reply that adds a nullable account_active flag to whatever BaseResponse carries.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccountStatusResponse(
    @SerialName("account_active")
    val accountActive: Boolean? = null,
) : BaseResponse()
