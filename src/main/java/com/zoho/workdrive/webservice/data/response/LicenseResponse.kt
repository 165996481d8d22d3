/*
 * Maps a data object into one License; it does not extend ApiError.
 */
package com.zoho.workdrive.webservice.data.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.zoho.workdrive.webservice.data.model.License

class LicenseResponse {

    @JsonProperty("data")
    private var licenses: License? = null

}
