/*
 * Writes five list query parameters, captured at construction, onto the captured request; the
 * ParametersBuilder that invoke receives is ignored.
 */
package com.zoho.notebook_api_kit.network

import app.network.model.ParametersBuilder
import http.RequestBuilder
import params.RequestParams

/**
 * Adds the list query parameters to [request].
 */
class ListParametersConfigurer(
    val request: RequestBuilder,
    val limit: Int,
    val sortColumn: String,
    val viewType: String,
    val saveState: Boolean,
    val offset: Int,
) : (ParametersBuilder) -> Unit {
        /**
         * Parameters are added in a fixed order: limit, sort_column, view_type, save_state,
         * offset. All values come from constructor fields, so every invocation writes the same
         * five values.
         */
        override fun invoke(parameters: ParametersBuilder) {
            val integer = limit
            val requestBuilder = request
            RequestParams.addParameter(requestBuilder, "limit", integer)
            RequestParams.addParameter(requestBuilder, "sort_column", sortColumn)
            RequestParams.addParameter(requestBuilder, "view_type", viewType)
            RequestParams.addParameter(requestBuilder, "save_state", saveState)
            RequestParams.addParameter(requestBuilder, "offset", offset)
        }
}
