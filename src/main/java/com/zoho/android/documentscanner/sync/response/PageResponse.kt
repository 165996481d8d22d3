/*
 * Extends BaseResponse with one page's state as Gson reads it from snake_case JSON. This covers
 * crop points and rotation, both kept as strings, along with the filter, type, order, owning
 * document, resource status, image types and nested edit-tool metadata. Every field is nullable
 * and starts as null.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

class PageResponse : BaseResponse() {
    @SerializedName("crop_points")
    var cropPoints: String? = null

    @SerializedName("rotate_degree")
    var rotateDegree: String? = null

    @SerializedName("selected_filter")
    var selectedFilter: String? = null

    @SerializedName("created_time")
    var createdTime: Long? = null

    @SerializedName("modified_time")
    var modifiedTime: Long? = null

    @SerializedName("page_type")
    var pageType: String? = null

    /**
     * Page order is a Double, so fractional positions are kept as sent.
     */
    @SerializedName("page_order")
    var pageOrder: Double? = null

    @SerializedName("page_id")
    var pageId: String? = null

    @SerializedName("document_id")
    var documentId: String? = null

    @SerializedName("pre_cursor_page_id")
    var preCursorPageId: String? = null

    @SerializedName("resource_status")
    var resourceStatus: Int? = null

    /**
     * This is the only private field here, so it has no outside accessor.
     */
    @SerializedName("status_modified_time")
    private var statusModifiedTime: Long? = null

    @SerializedName("page_image_types")
    var pageImageTypes: List<String>? = null

    @SerializedName("edit_tools_meta")
    var editToolsMetaResponse: EditToolsMetaResponse? = null
}
