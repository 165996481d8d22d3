/*
 * Decodes one optional email address; an absent field leaves it null.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable

@Serializable
data class EmailInAddressResponse(private val email: String? = null) : BaseResponse()
