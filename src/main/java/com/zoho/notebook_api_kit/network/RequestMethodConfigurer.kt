/*
 * Turns a fixed integer kind into one request-configuring action on a RequestBuilder. Depending on
 * the kind, it sets a named query parameter, dispatches a QueryParameterSetter or
 * ParameterConfigurer through RequestDispatcher, or attaches a download listener through
 * DownloadExtensions.onDownload. Unlike ParameterConfigurer, unmatched kinds still do something
 * here, because the else branch dispatches a setter.
 */
package com.zoho.notebook_api_kit.network

import download.DownloadExtensions
import kotlin.jvm.internal.Ref
import params.RequestParams
import request.RequestBuilder
import api.responsemeta.RequestDispatcher

/**
 * Request-builder lambdas selected by [kind] that set query parameters or download listeners.
 */
class RequestMethodConfigurer(val kind: Int) : (Any?) -> Unit  {
    override fun invoke(p1: Any?) {

        when (kind) {
            // These fifteen kinds only cast the argument, so passing a non-builder still fails
            // here even though nothing is configured.
            0, 1, 3, 5, 7, 9, 10, 12, 13, 17, 20, 22, 23, 26, 28 -> {
                p1 as RequestBuilder
            }
            2 -> {
                val b = p1 as RequestBuilder
                RequestParams.parameter(b, "registration_id", null)
            }
            4 -> {
                val b = p1 as RequestBuilder
                // Selectors per kind: 4 passes 10, 6 passes 6, 8 passes 11, 14 passes 8, 16 passes
                // 7, 21 passes 9, and every unlisted kind such as 29 passes 13.
                RequestDispatcher.dispatch(QueryParameterSetter(b, 10))
            }
            6 -> {
                val b = p1 as RequestBuilder
                RequestDispatcher.dispatch(QueryParameterSetter(b, 6))
            }
            8 -> {
                val b = p1 as RequestBuilder
                RequestDispatcher.dispatch(QueryParameterSetter(b, 11))
            }
            11 -> {
                val b = p1 as RequestBuilder
                val part = io.ktor.utils.io.m.b
                // Each invocation creates a new LongRef starting at 0, so listeners from separate
                // calls never share it; kind 18 does the same with DownloadBinExtension.
                DownloadExtensions.onDownload(b, DownloadFontExtension(part, Ref.LongRef()))
            }
            14 -> {
                val b = p1 as RequestBuilder
                RequestDispatcher.dispatch(QueryParameterSetter(b, 8))
            }
            15 -> {
                val b = p1 as RequestBuilder
                RequestParams.parameter(b, "resourceid", null)
            }
            16 -> {
                val b = p1 as RequestBuilder
                RequestDispatcher.dispatch(QueryParameterSetter(b, 7))
            }
            18 -> {
                val b = p1 as RequestBuilder
                val part = io.ktor.utils.io.m.b
                DownloadExtensions.onDownload(b, DownloadBinExtension(part, Ref.LongRef()))
            }
            19 -> {
                val b = p1 as RequestBuilder
                // Uses the ParameterConfigurer constructor that takes a builder, which gives kind
                // 4 and does not keep b.
                RequestDispatcher.dispatch(ParameterConfigurer(b))
            }
            21 -> {
                val b = p1 as RequestBuilder
                RequestDispatcher.dispatch(QueryParameterSetter(b, 9))
            }
            24 -> {
                val b = p1 as RequestBuilder
                RequestParams.parameter(b, "export_type", null)
            }
            25 -> {
                val b = p1 as RequestBuilder
                RequestParams.parameter(b, "country", null)
            }
            27 -> {
                val b = p1 as RequestBuilder
                RequestParams.parameter(b, "request_time", null)
            }
            else -> {
                val b = p1 as RequestBuilder
                RequestDispatcher.dispatch(QueryParameterSetter(b, 13))
            }
        }
        }

}
