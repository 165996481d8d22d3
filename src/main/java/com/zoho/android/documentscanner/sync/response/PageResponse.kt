package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

/**
 * Every field starts as null and stays null unless it is set.
 */
class PageResponse : BaseResponse() {
    @SerializedName("crop_points")
    var crop_points: String? = null

    /**
     * Held as text, not a number, so parse it before doing any arithmetic.
     */
    @SerializedName("rotate_degree")
    var rotate_degree: String? = null

    @SerializedName("selected_filter")
    var selected_filter: String? = null

    @SerializedName("created_time")
    var created_time: Long? = null

    @SerializedName("modified_time")
    var modified_time: Long? = null

    @SerializedName("page_type")
    var page_type: String? = null

    /**
     * Stored as a Double, so orders can be fractional and compare numerically.
     */
    @SerializedName("page_order")
    var page_order: Double? = null

    @SerializedName("page_id")
    var page_id: String? = null

    @SerializedName("document_id")
    var document_id: String? = null

    @SerializedName("pre_cursor_page_id")
    var pre_cursor_page_id: String? = null

    @SerializedName("resource_status")
    var resource_status: Int? = null

    /**
     * Private with no accessor, so code outside this class cannot read it.
     */
    @SerializedName("status_modified_time")
    private var status_modified_time: Long? = null

    @SerializedName("page_image_types")
    var pageImageTypes: List<String>? = null

    @SerializedName("edit_tools_meta")
    var editToolsMetaResponse: EditToolsMetaResponse? = null
}
