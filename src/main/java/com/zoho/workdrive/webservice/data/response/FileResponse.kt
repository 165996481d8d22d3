/*
 * Maps a response whose data key is a single FileInfo, exposed as a public property, with the
 * fields ApiError adds.
 */
package com.zoho.workdrive.webservice.data.response

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.zoho.workdrive.webservice.data.ApiError
import com.zoho.workdrive.webservice.data.model.FileInfo

@JsonInclude(JsonInclude.Include.NON_NULL)
class FileResponse : ApiError() {

    @JsonProperty("data")
    var file: FileInfo? = null
}
