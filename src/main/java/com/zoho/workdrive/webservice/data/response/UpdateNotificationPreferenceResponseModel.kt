/*
 * Maps an update reply with a meta block and a data array of FileInfo, next to the ApiError
 * fields.
 */
package com.zoho.workdrive.webservice.data.response

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.zoho.workdrive.webservice.data.ApiError
import com.zoho.workdrive.webservice.data.model.FileInfo

@JsonInclude(JsonInclude.Include.NON_NULL)
class UpdateNotificationPreferenceResponseModel : ApiError() {

    @JsonProperty("meta")
    private var meta: NotificationMeta? = null

    /**
     * Defaults to an empty list, so a reply without data gives an empty list rather than null.
     */
    @JsonProperty("data")
    private var data: List<FileInfo>? = ArrayList<FileInfo>()

}
