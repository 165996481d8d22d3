package com.zoho.android.documentscanner.sync.response

import S9.c_2

class EditToolsMetaResponse {

    @c_2("resize")
    var resize: ResizeResponse? = null

    @c_2("adjust")
    var adjust: AdjustResponse? = null

    @c_2("rotate_degree")
    var rotateDegree: Int? = null

    @c_2("filter")
    var filter: String? = null

    /**
     * Unlike the other fields, this is non-null and starts as false.
     */
    @c_2("pixel_edited")
    var pixelEdited: Boolean = false

}
