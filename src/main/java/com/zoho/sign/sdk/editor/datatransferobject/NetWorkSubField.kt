/*
 * Gson-mapped subfield of a document field, holding its position and size on a page, page number,
 * name, id and flags. Every property has a default, so JSON keys that are absent keep 0, empty or
 * false.
 */
package com.zoho.sign.sdk.editor.datatransferobject

import com.google.gson.annotations.SerializedName

data class NetWorkSubField(
    @SerializedName("x_value")
    val xValue: Float = 0F,
    @SerializedName("y_value")
    val yValue: Float = 0F,
    @SerializedName("width")
    val width: Float = 0F,
    @SerializedName("height")
    val height: Float = 0F,
    @SerializedName("page_no")
    val pageNo: Int = 0,
    @SerializedName("sub_field_name")
    val subFieldName: String? = "",
    @SerializedName("sub_field_id")
    val subFieldId: String? = "",
    @SerializedName("is_deleted")
    val isDeleted: Boolean = false,
    @SerializedName("default_value")
    val defaultValue: Boolean = false,
    @SerializedName("id")
    val id: Int = 0
)
