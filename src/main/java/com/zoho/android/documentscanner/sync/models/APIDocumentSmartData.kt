package com.zoho.android.documentscanner.sync.models

import com.google.gson.annotations.SerializedName

import com.zoho.android.documentscanner.sync.response.BusinessCardDetails

class APIDocumentSmartData {

    /*Type of the data*/
    var type: String? = null

    /*Is edited or not*/
    @SerializedName("is_edited")
    var isEdited: Boolean? = null

    /*Data*/
    var data: BusinessCardDetails? = null

    /*Time when data is created*/
    @SerializedName("created_time")
    var createdTime: Long? = null

    /*Time when data is modified*/
    @SerializedName("modified_time")
    var modifiedTime: Long? = null

    /**
     * Sets an explicit false, which differs from the initial null value of is_edited.
     */
    fun markNotEdited() {
        isEdited = false
    }
}
