package com.zoho.android.documentscanner.sync.models

/**
 * The target index here is an Int, while APIPage holds it as a Long.
 */
class APIReorderPage {

    /*Target page index*/
    var target_page_index: Int? = null

    /*Precursor ID*/
    var pre_cursor_page_id: String? = null

    /*(Optional)Time when page was modified*/
    var modified_time: Long? = null
}
