/*
 * Maps one tag reply on top of BaseResponse: its id, name, and creation and modification times.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

class TagResponse : BaseResponse() {

    @SerializedName("created_time")
    var createdTime: Long? = null

    @SerializedName("modified_time")
    var modifiedTime: Long? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("tag_id")
    var tagId: String? = null

}
