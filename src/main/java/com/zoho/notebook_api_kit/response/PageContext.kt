/*
 * Maps a page's view, sort and paging settings from JSON keys into nullable fields; as a plain
 * class it compares by identity.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PageContext {
    @SerialName("view_type")
    private var viewType: String? = null

    @SerialName("sort_type")
    private var sortType: String? = null

    @SerialName("sort_order")
    private var sortOrder: String? = null

    @SerialName("page_offset")
    private var pageOffset: Int? = null

    @SerialName("page_limit")
    private var pageLimit: Int? = null
}
