/*
 * Serializable record of one action: who performed it, who it was shared to, and its name, time
 * and app.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Action(
    @SerialName("action_by_user_details")
    var actionByUserDetails: ActionByUserDetails? = null,
    @SerialName("shared_to_user_details")
    var sharedToUserDetails: SharedToUserDetails? = null,
    @SerialName("action_name")
    var actionName: String? = null,
    @SerialName("action_time")
    var actionTime: String? = null,
    var appName: String? = null,
)
