/*
 * Tag list whose code, message and status stay private, and whose tags can also be reassigned.
 */
package com.zoho.android.documentscanner.sync.response

data class AllTagsResponse(

    private var code: Int? = null,

    private var message: String? = null,

    private var status: String? = null,

    var tags: List<TagResponse>? = null

)
