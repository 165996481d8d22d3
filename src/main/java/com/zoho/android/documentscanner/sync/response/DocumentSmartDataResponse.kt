/*
 * Holds one smart-data record for a document as Gson reads it from JSON. Every field is nullable
 * and defaults to null, so a key missing from the payload leaves its field null.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

data class DocumentSmartDataResponse(
    @SerializedName("smartdata_id")
    var smartdataId : String? = null,
    @SerializedName("document_id")
    var documentId : String? = null,
    @SerializedName("type")
    var type : String? = null,
    @SerializedName("type_value")
    var typeValue : Int? = null,
    @SerializedName("data")
    var data: BusinessCardDetails? = null,
    @SerializedName("is_edited")
    var isEdited : Boolean? = null,
    @SerializedName("created_time")
    var createdTime : Long? = null,
    @SerializedName("modified_time")
    var modifiedTime: Long? = null
)
