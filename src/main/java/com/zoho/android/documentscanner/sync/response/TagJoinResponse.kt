/*
 * Lists the tag ids linked to a resource, with the resource id and association time kept private.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

class TagJoinResponse : BaseResponse() {

    @SerializedName("associated_time")
    private var associatedTime: Long? = null

    @SerializedName("resource_id")
    private var resourceId: String? = null

    @SerializedName("tag_ids")
    var tagIds: ArrayList<String>? = null

}
