package com.zoho.android.documentscanner.sync.response

import S9.c_2

class TagJoinResponse : BaseResponse() {

    @c_2("associated_time")
    private var associated_time: Long? = null

    @c_2("resource_id")
    private var resource_id: String? = null

    /**
     * A mutable ArrayList, so whoever holds it can change the list in place.
     */
    @c_2("tag_ids")
    var tagIds: ArrayList<String>? = null

}
