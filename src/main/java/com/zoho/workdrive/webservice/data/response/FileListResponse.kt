/*
 * Maps a data array of FileInfo into a list and extends ApiError.
 */
package com.zoho.workdrive.webservice.data.response

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.zoho.workdrive.webservice.data.ApiError
import com.zoho.workdrive.webservice.data.model.FileInfo

@JsonInclude(JsonInclude.Include.NON_NULL)
class FileListResponse : ApiError() {

    @JsonProperty("data")
    private var files: List<FileInfo>? = null

    /**
     * Lets code fill the list without JSON; the ArrayList is stored as given, and null clears it.
     */
    fun setFiles(files: ArrayList<FileInfo>?) {
        this.files = files
    }
}
