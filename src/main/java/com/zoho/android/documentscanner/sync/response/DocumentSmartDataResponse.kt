package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so an absent value and an explicit null are indistinguishable
 * here.
 */
data class DocumentSmartDataResponse(
    @SerializedName("smartdata_id")
    var smartdata_id : String? = null,
    @SerializedName("document_id")
    var document_id : String? = null,
    @SerializedName("type")
    var type : String? = null,
    @SerializedName("type_value")
    var type_value : Int? = null,
    @SerializedName("data")
    var data: BusinessCardDetails? = null,
    @SerializedName("is_edited")
    var is_edited : Boolean? = null,
    @SerializedName("created_time")
    var created_time : Long? = null,
    @SerializedName("modified_time")
    var modified_time: Long? = null
)
