/*
 * Holds a list of resources alongside the offset, limit and resource type sent with it. Every
 * field is nullable and stays null when its key is absent.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

class GetResourcesResponse {

    @SerializedName("resources")
    var resources: List<Resources>? = null

    @SerializedName("offset")
    var offset: Int? = null

    @SerializedName("limit")
    var limit: Int? = null

    @SerializedName("resource_type")
    var resourceType: String? = null

}
