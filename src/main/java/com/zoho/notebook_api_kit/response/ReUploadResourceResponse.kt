/*
 * Holds a re-upload reply: the base response's fields plus re-uploaded resource data.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ReUploadResourceResponse : BaseResponse() {
    /**
     * Read from the JSON key resource_ids; stays null if absent.
     */
    @SerialName("resource_ids")
    var resourceIds: MutableList<ReUploadResourceData>? = null
}
