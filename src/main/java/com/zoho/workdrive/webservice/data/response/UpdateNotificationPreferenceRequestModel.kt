/*
 * Wraps a list of notification preference entries under data for an update and extends ApiError.
 */
package com.zoho.workdrive.webservice.data.response

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.zoho.workdrive.webservice.data.ApiError
import com.zoho.workdrive.webservice.data.model.NotificationPreferenceRequest

@JsonInclude(JsonInclude.Include.NON_NULL)
class UpdateNotificationPreferenceRequestModel : ApiError() {

    /**
     * Starts as an empty list, so NON_NULL still writes "data":[] unless the list is set to null.
     */
    @JsonProperty("data")
    private var data: List<NotificationPreferenceRequest>? = ArrayList<NotificationPreferenceRequest>()

}
