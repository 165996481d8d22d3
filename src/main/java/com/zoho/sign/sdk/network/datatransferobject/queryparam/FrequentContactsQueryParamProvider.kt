package com.zoho.sign.sdk.network.datatransferobject.queryparam

import com.zoho.sign.sdk.network.gson
import java.net.URLEncoder

/**
 * Serializes as {"request_id":<id>}, URL-encoded because the rest service sends data with
 * encoded = true.
 */
object FrequentContactsQueryParamProvider {

    fun getQueryParams(requestId: String): String =
        URLEncoder.encode(gson.toJson(mapOf("request_id" to requestId)), "UTF-8")
}
