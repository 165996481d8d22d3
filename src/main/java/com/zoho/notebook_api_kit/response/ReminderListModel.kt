/*
 * Decodes the reminders for one resource, named by its id and type.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * A missing reminders key leaves null, not an empty list.
 */
@Serializable
data class ReminderListModel(
    @SerialName(value = "resource_id") var resourceId: String? = null,
    @SerialName(value = "resource_type") var resourceType: String? = null,
    var reminders: List<ZNReminder>? = null
): BaseResponse()
