package com.zoho.sign.sdk.network.datatransferobject

import serialization.Expose
import serialization.JsonFieldName

import androidx.annotation.Keep

@Keep
data class NetWorkSubField(
    @Expose @JsonFieldName("x_value") val xValue: Float = 0f,
    @Expose @JsonFieldName("y_value") val yValue: Float = 0f,
    @Expose @JsonFieldName("width") val width: Float = 0f,
    @Expose @JsonFieldName("height") val height: Float = 0f,
    @Expose @JsonFieldName("page_no") val pageNo: Int = 0,
    @Expose @JsonFieldName("sub_field_name") val subFieldName: String? = "",
    @Expose @JsonFieldName("sub_field_id") val subFieldId: String? = "",
    @Expose @JsonFieldName("is_deleted") val isDeleted: Boolean = false,
    @Expose @JsonFieldName("default_value") val defaultValue: Boolean = false,
    @Expose @JsonFieldName("id") val id: Int = 0,
)
