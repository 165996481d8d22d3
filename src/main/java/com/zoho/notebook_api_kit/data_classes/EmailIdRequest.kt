/*
 * Request body carrying one email address, serialized under the key email_id.
 */
package com.zoho.notebook_api_kit.data_classes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EmailIdRequest(
    @SerialName("email_id")
    private val emailId: String)
