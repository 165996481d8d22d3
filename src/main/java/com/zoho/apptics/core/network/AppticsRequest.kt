package com.zoho.apptics.core.network

import com.zoho.apptics.core.getAppticsDataProcessor
import com.zoho.apptics.core.di.AppticsCoreGraph
import java.io.File
import java.net.URL
import java.net.URLEncoder

/**
 * The url is already absolute, with the base URL and query string applied by Builder.build().
 */
internal class AppticsRequest(
    val url: URL,
    val headers: HashMap<String, String>?,
    val body: String?,
    val multipart: AppticsMultiPartFormData?
) {
    data class Builder(
        private var url: String,
        private var headers: HashMap<String, String>? = null,
        private var queryParams: HashMap<String, String>? = null,
        private var body: String? = null,
        private var multipart: AppticsMultiPartFormData? = null
    ) {

        fun setBody(requestBody : String){
            this.body = requestBody
        }

        /**
         * Only values are URL-encoded; keys are appended as given. Pairs follow HashMap iteration
         * order. For example, "/sync" with {k=a b} becomes "/sync?k=a+b". An empty map still
         * appends a lone "?".
         */
        fun build(): AppticsRequest {
            queryParams?.apply {
                url += """?"""
                entries.forEachIndexed { i, it ->
                    url += it.key  + """=""" + URLEncoder.encode(it.value)
                    if (i != size - 1) {
                        url += """&"""
                    }
                }
            }
            val context = AppticsCoreGraph.appContext

            // The base URL is prepended, so url must be a path relative to it.
            val requestURL = URL(getAppticsDataProcessor().getBaseUrl() + url)
            return AppticsRequest(requestURL, headers, body, multipart)
        }

        fun setHeaders(headers: HashMap<String, String>) {
            this.headers = headers
        }

        fun setMultipart(multipart: AppticsMultiPartFormData) {
            this.multipart = multipart
        }

        fun setQueryParams(queryParams: HashMap<String, String>) {
            this.queryParams = queryParams
        }
    }

    data class AppticsMultiPartFormData(
        val name: String,
        val fileName: String,
        val contentType: String,
        val file: File
    )

}
