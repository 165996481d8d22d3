/*
 * Decodes a registered-device listing: message, status and Registration entries; absent keys stay
 * null.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable

@Serializable
data class RegisteredDeviceListResponse(val message: String? = null,
                                        val registrations: MutableList<Registration>? = null,
                                        val status: String? = null
)
