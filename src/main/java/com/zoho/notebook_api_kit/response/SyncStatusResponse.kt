/*
 * Reads the sync_status JSON key into a private string, null when absent.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SyncStatusResponse(
    @SerialName("sync_status") private val syncStatus: String? = null
): BaseResponse()
