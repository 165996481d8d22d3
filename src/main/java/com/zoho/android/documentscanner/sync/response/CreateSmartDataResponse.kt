package com.zoho.android.documentscanner.sync.response

import json.JsonFieldName

/**
 * Every field is private and nullable. Outside the class the object is used only as a whole,
 * through equals, hashCode and toString, which the data class derives from all fields.
 */
data class CreateSmartDataResponse(
    @JsonFieldName("code")
    private val code: Int? = null,

    @JsonFieldName("created_time")
    private val createdTime: Long? = null,

    @JsonFieldName("data_json")
    private val dataJson: String? = null,

    @JsonFieldName("document_id")
    private val documentId: String? = null,

    @JsonFieldName("is_edited")
    private val isEdited: Boolean? = null,

    @JsonFieldName("message")
    private val message: String? = null,

    @JsonFieldName("modified_time")
    private val modifiedTime: Long? = null,

    @JsonFieldName("smartdata_id")
    private val smartdataId: String? = null,

    @JsonFieldName("status")
    private val status: String? = null,

    @JsonFieldName("type")
    private val type: String? = null,

    @JsonFieldName("type_value")
    private val typeValue: Int? = null
) {
}
