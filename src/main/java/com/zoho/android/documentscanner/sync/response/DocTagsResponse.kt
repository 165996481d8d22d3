/*
 * Adds to BaseResponse the tag ids Gson reads from tag_ids, which are null when the key is absent.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class DocTagsResponse : BaseResponse() {

    @SerializedName("tag_ids")
    var tagIds: ArrayList<String>? = null
}
