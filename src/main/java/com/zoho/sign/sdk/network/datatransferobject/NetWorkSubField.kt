/*
 * Holds one sub-field's position, size, page number, name, id and two flags, read by Gson from
 * snake_case JSON keys, with a default value for every field.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and a key
 * missing from the JSON keeps that default.
 */
@Keep
data class NetWorkSubField(
    @Expose @SerializedName("x_value") val xValue: Float = 0f,
    @Expose @SerializedName("y_value") val yValue: Float = 0f,
    @Expose @SerializedName("width") val width: Float = 0f,
    @Expose @SerializedName("height") val height: Float = 0f,
    @Expose @SerializedName("page_no") val pageNo: Int = 0,
    @Expose @SerializedName("sub_field_name") val subFieldName: String? = "",
    @Expose @SerializedName("sub_field_id") val subFieldId: String? = "",
    @Expose @SerializedName("is_deleted") val isDeleted: Boolean = false,
    @Expose @SerializedName("default_value") val defaultValue: Boolean = false,
    @Expose @SerializedName("id") val id: Int = 0,
)
