package com.zoho.android.documentscanner.sync.response

import serialization.JsonFieldName

/**
 * Every field starts as null and stays null unless it is set.
 */
class PageResponse : BaseResponse() {
    @JsonFieldName("crop_points")
    var crop_points: String? = null

    /**
     * Held as text, not a number, so parse it before doing any arithmetic.
     */
    @JsonFieldName("rotate_degree")
    var rotate_degree: String? = null

    @JsonFieldName("selected_filter")
    var selected_filter: String? = null

    @JsonFieldName("created_time")
    var created_time: Long? = null

    @JsonFieldName("modified_time")
    var modified_time: Long? = null

    @JsonFieldName("page_type")
    var page_type: String? = null

    /**
     * Stored as a Double, so orders can be fractional and compare numerically.
     */
    @JsonFieldName("page_order")
    var page_order: Double? = null

    @JsonFieldName("page_id")
    var page_id: String? = null

    @JsonFieldName("document_id")
    var document_id: String? = null

    @JsonFieldName("pre_cursor_page_id")
    var pre_cursor_page_id: String? = null

    @JsonFieldName("resource_status")
    var resource_status: Int? = null

    /**
     * Private with no accessor, so code outside this class cannot read it.
     */
    @JsonFieldName("status_modified_time")
    private var status_modified_time: Long? = null

    @JsonFieldName("page_image_types")
    var pageImageTypes: List<String>? = null

    @JsonFieldName("edit_tools_meta")
    var editToolsMetaResponse: EditToolsMetaResponse? = null
}
