package com.zoho.sign.sdk.network.datatransferobject.queryparam

import com.zoho.sign.sdk.network.gson
import java.net.URLEncoder

/**
 * The contact and sign-host lists are searched by name; a null or blank key asks for the whole list.
 */
object UserContactsQueryParamProvider {

    fun getQueryParams(searchKey: String?): String =
        SearchQueryParamProvider.getQueryParams("name", searchKey)
}

/**
 * Serializes as {"page_context":{"start_index":1,"search_columns":{<column>:<value>}}}, URL-encoded
 * because the rest service sends data with encoded = true.
 */
object SearchQueryParamProvider {

    fun getQueryParams(column: String, value: String?): String {
        val pageContext = linkedMapOf<String, Any>("start_index" to 1)
        if (!value.isNullOrBlank()) pageContext["search_columns"] = mapOf(column to value)
        return URLEncoder.encode(gson.toJson(mapOf("page_context" to pageContext)), "UTF-8")
    }
}
