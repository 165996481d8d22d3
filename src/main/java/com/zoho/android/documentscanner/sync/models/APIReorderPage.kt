package com.zoho.android.documentscanner.sync.models

import com.google.gson.annotations.SerializedName

/**
 * The target index here is an Int, while APIPage holds it as a Long.
 */
class APIReorderPage {

    /*Target page index*/
    @SerializedName("target_page_index")
    var targetPageIndex: Int? = null

    /*Precursor ID*/
    @SerializedName("pre_cursor_page_id")
    var preCursorPageId: String? = null

    /*(Optional)Time when page was modified*/
    @SerializedName("modified_time")
    var modifiedTime: Long? = null
}
