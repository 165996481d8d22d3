/*
 * Contact list response; contacts stays null, not empty, when its key is absent.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable

@Serializable
data class ContactListResponse (
    val contacts: List<Contact>? = null
) : BaseResponse()
