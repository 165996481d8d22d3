/*
 * Sorting status record: start_time, device and status each decode to null when their JSON key is
 * missing.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CustomSorting(
    @SerialName("start_time") private var startTime: Long? = null,
    private var device: String? = null,
    private var status: String? = null
)
