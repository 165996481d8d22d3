package com.zoho.sign.sdk.network.datatransferobject.queryparam

import com.zoho.sign.sdk.network.gson

/**
 * Serializes as {"page_context":{"start_index":<startIndex>,"search_columns":{…}}}; the caller
 * URL-encodes it. An empty search map leaves search_columns out.
 */
object FoldersQueryParamProvider {

    fun getQueryParams(startIndex: Int, searchCriteria: Map<String, String>): String {
        val pageContext = linkedMapOf<String, Any>("start_index" to startIndex)
        if (searchCriteria.isNotEmpty()) pageContext["search_columns"] = searchCriteria
        return gson.toJson(mapOf("page_context" to pageContext))
    }
}
