/*
 * Decodes lock duration and current password from JSON into a BaseResponse subclass; read-only
 * fields stay null when absent.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExportPasswordResponse(
    @SerialName("lock_duration")
    private val lockDuration: Int? = null,
    @SerialName("current_password")
    private val currentPassword: String? = null
) : BaseResponse()
