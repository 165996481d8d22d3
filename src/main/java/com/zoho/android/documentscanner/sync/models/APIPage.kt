package com.zoho.android.documentscanner.sync.models

/**
 * Every field starts null; the rotate degree is carried as a string, not a number.
 */
class APIPage {

    /*Target page index*/
    var target_page_index: Long? = null

    /*Nullable Rotate Degree of the page*/
    var rotate_degree: String? = null

    /*(Optional)Time when page was created*/
    var created_time: Long? = null

    /*(Optional)Time when page was modified*/
    var modified_time: Long? = null

    /*(Optional)Crop points of the page*/
    var crop_points: String? = null

    /*(Optional)Selected filter page*/
    var selected_filter: String? = null

    /*(Optional)Page type*/
    var page_type: String? = null

    /*Edit tools metadata*/
    var edit_tools_meta: EditToolsMeta? = null
}
