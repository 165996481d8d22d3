/*
 * Describes one outgoing request and builds it from a path relative to the configured base URL.
 * Builder gathers headers, query parameters, a string body and an optional multipart file through
 * chained setters. build appends the query string to the path and then prepends the base URL.
 * AppticsNetworkImpl reads the four resulting fields to send the request.
 */
package com.zoho.apptics.core.network

import com.zoho.apptics.core.getAppticsDataProcessor
import com.zoho.apptics.core.di.AppticsCoreGraph
import java.io.File
import java.net.URL
import java.net.URLEncoder

internal class AppticsRequest(
    val url: URL,
    val headers: HashMap<String, String>?,
    val body: String?,
    val multipart: AppticsMultiPartFormData?
) {
    /**
     * Each setter returns the builder through apply so calls can chain. build appends the query to
     * path itself, so calling build twice on one builder repeats the query string.
     */
    data class Builder(
        private var path: String,
        private var headers: HashMap<String, String>? = null,
        private var queryParams: HashMap<String, String>? = null,
        private var body: String? = null,
        private var multipart: AppticsMultiPartFormData? = null
    ) {

        fun setBody(requestBody : String) = apply {
            this.body = requestBody
        }

        fun build(): AppticsRequest {
            // For example, params {a=1, b=x y} turn /p into /p?a=1&b=x+y. Only values are
            // URL-encoded, no & follows the last pair, and the HashMap decides the order of the
            // pairs. An empty map adds just "?".
            queryParams?.apply {
                path += """?"""
                entries.forEachIndexed { i, it ->
                    path += it.key  + """=""" + URLEncoder.encode(it.value)
                    if (i != size - 1) {
                        path += """&"""
                    }
                }
            }
            // The base URL is prepended, so path must be a path relative to it.
            val requestURL = URL(getAppticsDataProcessor().getBaseUrl() + path)
            return AppticsRequest(requestURL, headers, body, multipart)
        }

        fun setHeaders(headers: HashMap<String, String>) = apply {
            this.headers = headers
        }

        fun setMultipart(multipart: AppticsMultiPartFormData) = apply {
            this.multipart = multipart
        }

        fun setQueryParams(queryParams: HashMap<String, String>) = apply {
            this.queryParams = queryParams
        }
    }

    /**
     * Holds the field name, file name and file for one multipart part. The network layer only logs
     * contentType.
     */
    data class AppticsMultiPartFormData(
        val name: String,
        val fileName: String,
        val contentType: String,
        val file: File
    )

}
