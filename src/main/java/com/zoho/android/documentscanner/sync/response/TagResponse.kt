package com.zoho.android.documentscanner.sync.response

import S9.c_2

/**
 * All fields are nullable and default to null.
 */
class TagResponse : BaseResponse() {

    @c_2("created_time")
    var createdTime: Long? = null

    @c_2("modified_time")
    var modifiedTime: Long? = null

    @c_2("name")
    var name: String? = null

    @c_2("tag_id")
    var tagId: String? = null

}
