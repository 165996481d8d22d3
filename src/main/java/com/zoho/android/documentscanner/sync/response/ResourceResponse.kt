/*
 * Carries two id lists from a reply on top of BaseResponse: resource_ids and failed_resource_ids,
 * either of which may be null.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

class ResourceResponse : BaseResponse() {

    @SerializedName("failed_resource_ids")
    var failedResourceIds: List<String>? = null

    @SerializedName("resource_ids")
    var resourceIds: List<String>? = null

}
