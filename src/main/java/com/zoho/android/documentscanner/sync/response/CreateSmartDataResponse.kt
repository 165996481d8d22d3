/*
 * Gson-mapped reply to creating smart data. Every property is private, so outside code sees it
 * only through the data-class equals, hashCode and toString, which cover all eleven fields.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

data class CreateSmartDataResponse(
    @SerializedName("code")
    private val code: Int? = null,

    @SerializedName("created_time")
    private val createdTime: Long? = null,

    @SerializedName("data_json")
    private val dataJson: String? = null,

    @SerializedName("document_id")
    private val documentId: String? = null,

    @SerializedName("is_edited")
    private val isEdited: Boolean? = null,

    @SerializedName("message")
    private val message: String? = null,

    @SerializedName("modified_time")
    private val modifiedTime: Long? = null,

    @SerializedName("smartdata_id")
    private val smartdataId: String? = null,

    @SerializedName("status")
    private val status: String? = null,

    @SerializedName("type")
    private val type: String? = null,

    @SerializedName("type_value")
    private val typeValue: Int? = null
) {
}
