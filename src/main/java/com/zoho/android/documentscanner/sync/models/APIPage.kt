package com.zoho.android.documentscanner.sync.models

import com.google.gson.annotations.SerializedName

/**
 * Every field starts null; the rotate degree is carried as a string, not a number.
 */
class APIPage {

    /*Target page index*/
    @SerializedName("target_page_index")
    var targetPageIndex: Long? = null

    /*Nullable Rotate Degree of the page*/
    @SerializedName("rotate_degree")
    var rotateDegree: String? = null

    /*(Optional)Time when page was created*/
    @SerializedName("created_time")
    var createdTime: Long? = null

    /*(Optional)Time when page was modified*/
    @SerializedName("modified_time")
    var modifiedTime: Long? = null

    /*(Optional)Crop points of the page*/
    @SerializedName("crop_points")
    var cropPoints: String? = null

    /*(Optional)Selected filter page*/
    @SerializedName("selected_filter")
    var selectedFilter: String? = null

    /*(Optional)Page type*/
    @SerializedName("page_type")
    var pageType: String? = null

    /*Edit tools metadata*/
    @SerializedName("edit_tools_meta")
    var editToolsMeta: EditToolsMeta? = null
}
