/*
 * Adjusts an outgoing request according to the branch chosen by index, acting as a one-argument
 * function that returns Unit. Each branch casts its argument to RequestBuilder, or to FormBuilder
 * for index 7, and may then add query parameters or register a download listener. Some branches
 * hand the builder on to a QueryParamsSetter through dispatch. The same instance can be applied to
 * many builders because it keeps no state beyond index.
 */
package com.zoho.notebook_api_kit.network

import net.syvevex.FormBuilder
import download.onDownload
import io.ktor.utils.io.ByteReadChannel
import kotlin.jvm.internal.Ref
import params.addParam
import request.RequestBuilder
import util.dispatch

/**
 * Configures query parameters and download listeners of requests; [index] selects the branch.
 */
class QueryConfigurator(val index: Int): (Any?) -> Unit {
    /**
     * The cast in each branch is the contract. Passing the wrong builder type throws
     * ClassCastException, even in branches that do nothing else. Index 7 needs a FormBuilder and
     * every other index needs a RequestBuilder.
     */
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                val builder = value as RequestBuilder;
                Unit
            }
            1 -> {
                val builder = value as RequestBuilder;
                // Adds a "size" query parameter whose value is null, then attaches a thumbnail
                // download listener.
                builder.addParam(name = "size", value = null);
                // Each call builds a new listener with an empty read channel and a fresh LongRef.
                // Because of this, no content length or stream is shared between requests
                // configured by the same instance.
                builder.onDownload(
                    GetThumbNailExtension(
                        outChannelStream = ByteReadChannel.Empty,
                        contentLength = Ref.LongRef()
                    )
                )
                Unit;
            }
            2 -> {
                val builder = value as RequestBuilder;
                Unit;
            }
            3 -> {
                val builder = value as RequestBuilder;
                // Index 3 attaches an OCR resource download listener and adds no query parameters.
                builder.onDownload(
                    GetOcrResourceExtension(
                        outChannelStream = ByteReadChannel.Empty,
                        contentLength = Ref.LongRef()
                    )
                )
                Unit;
            }
            4 -> {
                val builder = value as RequestBuilder;
                Unit;
            }
            5 -> {
                val builder = value as RequestBuilder;
                Unit;
            }
            6 -> {
                val builder = value as RequestBuilder;
                Unit;
            }
            7 -> {
                // This is the only branch that expects a FormBuilder. It adds a fixed JSONString
                // part in which to_notecard_id holds the quoted text "null" rather than a JSON
                // null.
                val builder = value as FormBuilder;
                builder.addDefaultPart(key = "JSONString", value = "{\"to_notecard_id\":\"null\"}");
                Unit;
            }
            8 -> {
                val builder = value as RequestBuilder;
                Unit;
            }
            9 -> {
                val builder = value as RequestBuilder;
                Unit;
            }
            10 -> {
                val builder = value as RequestBuilder;
                // Index 10 mirrors index 1: a null "size" parameter plus a shared-resource
                // thumbnail listener with its own empty channel and new LongRef.
                builder.addParam(name = "size", value = null);
                builder.onDownload(
                    DownloadSharedResourceThumbNailExtension(
                        outChannelStream = ByteReadChannel.Empty,
                        contentLengthRef = Ref.LongRef()
                    )
                )
                Unit;
            }
            11 -> {
                val builder = value as RequestBuilder;
                Unit;
            }
            12 -> {
                val builder = value as RequestBuilder;
                // Index 12 attaches an embedded-resource download listener without touching query
                // parameters.
                builder.onDownload(
                    DownloadEmbedResourceExtension(
                        outChannelStream = ByteReadChannel.Empty,
                        contentLength = Ref.LongRef()
                    )
                )
                Unit;
            }
            13 -> {
                val builder = value as RequestBuilder;
                Unit;
            }
            14 -> {
                val builder = value as RequestBuilder;
                // Index 14 registers a listener for fetching a resource from a version, again with
                // a fresh LongRef per call.
                builder.onDownload(
                    GetResourceFromVersionExtension(
                        outChannelStream = ByteReadChannel.Empty,
                        contentLengthRef = Ref.LongRef()
                    )
                )
                Unit;
            }
            15 -> {
                val builder = value as RequestBuilder;
                // Indexes 15 and 18 both add "content" set to the Boolean false.
                builder.addParam(name = "content", value = false);
                Unit;
            }
            16 -> {
                val builder = value as RequestBuilder;
                // Adds a "category" query parameter with a null value.
                builder.addParam(name = "category", value = null);
                Unit;
            }
            17 -> {
                val builder = value as RequestBuilder;
                Unit;
            }
            18 -> {
                val builder = value as RequestBuilder;
                builder.addParam(name = "content", value = false);
                Unit;
            }
            19 -> {
                val builder = value as RequestBuilder;
                Unit;
            }
            20 -> {
                val builder = value as RequestBuilder;
                // Index 20 is the only numbered branch that forwards the builder. It passes the
                // same builder to a QueryParamsSetter with index 21 through dispatch.
                dispatch(QueryParamsSetter(builder, 21));
                Unit;
            }
            21 -> {
                val builder = value as RequestBuilder;
                Unit;
            }
            22 -> {
                val builder = value as RequestBuilder;
                Unit;
            }
            23 -> {
                val builder = value as RequestBuilder;
                Unit;
            }
            24 -> {
                val builder = value as RequestBuilder;
                Unit;
            }
            25 -> {
                val builder = value as RequestBuilder;
                Unit;
            }
            26 -> {
                val builder = value as RequestBuilder;
                Unit;
            }
            27 -> {
                val builder = value as RequestBuilder;
                Unit;
            }
            28 -> {
                val builder = value as RequestBuilder;
                Unit;
            }
            else -> {
                val builder = value as RequestBuilder;
                // Any index outside 0..28, such as -1 or 29, lands here and forwards the builder
                // to a QueryParamsSetter with index 22.
                dispatch(QueryParamsSetter(builder, 22));
                Unit;
            }
        }
    }
}
