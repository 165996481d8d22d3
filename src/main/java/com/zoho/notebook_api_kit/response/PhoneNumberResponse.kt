/*
 * Decodes a phone number and its toll-free flag, each null when its JSON key is missing.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class PhoneNumberResponse(
	@SerialName("phone_number") val phoneNumber: String? = null,
	@SerialName("is_toll_free_number") val isTollFreeNumber: Boolean? = null,
) : BaseResponse()
