/*
 * Writes a fixed set of query parameters onto a Ktor request builder, with the set chosen by an
 * integer case number. The class is a function object: a caller builds it with an
 * HttpRequestBuilder and an index, then invokes it once. Each branch of a single when expression
 * appends its keys to that builder's URL. Two branches also attach a download progress listener to
 * the request.
 */
package com.zoho.notebook_api_kit.network

import io.ktor.client.plugins.onDownload
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.ParametersBuilder
import io.ktor.utils.io.ByteReadChannel
import kotlin.jvm.internal.Ref

/** Adds the query parameters of one request; [index] selects which request's set is written to [builder]. */
class QueryParameterSetter(val builder: HttpRequestBuilder, val index: Int) : (ParametersBuilder) -> Unit {
    /**
     * The result is Unit because every branch ends in a parameter or onDownload call. Ktor's
     * parameter appends the value's toString under the key, so 0 becomes "0" and false becomes
     * "false". A null value adds nothing. Invoking twice on the same builder appends each non-null
     * key a second time.
     */
    override fun invoke(parameters: ParametersBuilder): Unit =
        when (index) {
            0 -> {
                // Keys appear in the query in call order, with sort_column and view_type dropped
                // as null. For this case the added part is
                // limit=0&save_state=false&offset=0&smart_details=false&include_share=false.
                builder.parameter("limit", 0)
                builder.parameter("sort_column", null)
                builder.parameter("view_type", null)
                builder.parameter("save_state", false)
                builder.parameter("offset", 0)
                builder.parameter("smart_details", false)
                builder.parameter("include_share", false)
            }

            1 -> {
                builder.parameter("limit", 0)
                builder.parameter("offset", 0)
                builder.parameter("sort_column", null)
            }

            2 -> {
                // size is null, so only the listener registration takes effect here. The listener
                // gets an empty read channel and a fresh LongRef whose element starts at 0.
                builder.parameter("size", null)
                builder.onDownload(CoverThumbnailProgressListener(ByteReadChannel.Empty, Ref.LongRef()))
            }

            3 -> {
                builder.parameter("include_premium", false)
                builder.parameter("include_public", false)
                builder.parameter("include_cover_img", false)
            }

            4 -> builder.parameter("include_premium", false)
            5 -> {
                builder.parameter("limit", 0)
                builder.parameter("offset", 0)
                builder.parameter("parent_ids", null)
                builder.parameter("resource_type", null)
            }

            6 -> {
                builder.parameter("limit", 0)
                builder.parameter("offset", 0)
                builder.parameter("smart_details", false)
            }

            7 -> {
                builder.parameter("limit", 0)
                builder.parameter("sort_column", null)
                builder.parameter("view_type", null)
                builder.parameter("save_state", false)
                builder.parameter("offset", 0)
            }

            8 -> {
                builder.parameter("app_id", null)
                builder.parameter("platform", null)
            }

            9 -> {
                builder.parameter("app_id", null)
                builder.parameter("platform", null)
                builder.parameter("app_version", null)
                builder.parameter("change_log", false)
                builder.parameter("locale", null)
            }

            10 -> {
                builder.parameter("ID", null)
                builder.parameter("fs", null)
                // This follows the same pattern as case 2 with a different listener type. ID and
                // fs are both null, so the request gains only the listener and no query keys.
                builder.onDownload(ProfilePicProgressListener(ByteReadChannel.Empty, Ref.LongRef()))
            }

            11 -> {
                builder.parameter("country_code", null)
                builder.parameter("language", null)
            }

            // This case writes the same two keys as case 8, and both values are null, so neither
            // case changes the URL.
            12 -> {
                builder.parameter("app_id", null)
                builder.parameter("platform", null)
            }

            13 -> {
                builder.parameter("limit", 0)
                builder.parameter("offset", 0)
            }

            14 -> {
                builder.parameter("filter", null)
                builder.parameter("include_public", false)
                builder.parameter("include_cover_img", false)
                // This is the only branch that writes a string literal, and it is passed through
                // unchanged.
                builder.parameter("cover_resource_type", "NOTEBOARD")
            }

            15 -> {
                builder.parameter("offset", 0)
                builder.parameter("limit", 0)
                builder.parameter("sort_column", null)
                builder.parameter("include_share", null)
                builder.parameter("resource_type", null)
            }

            16 -> {
                builder.parameter("offset", 0)
                builder.parameter("limit", 0)
                builder.parameter("sort_column", null)
            }

            // Cases 16, 17 and 28 write the same keys. Case 28 puts limit before offset, which
            // changes only their order in the query string.
            17 -> {
                builder.parameter("offset", 0)
                builder.parameter("limit", 0)
                builder.parameter("sort_column", null)
            }

            18 -> {
                builder.parameter("query", null)
                builder.parameter("offset", 0)
                builder.parameter("limit", 0)
                builder.parameter("boardlist_id", null)
            }

            19 -> {
                builder.parameter("query", null)
                builder.parameter("limit", 0)
                builder.parameter("offset", 0)
            }

            20 -> {
                builder.parameter("limit", 0)
                builder.parameter("view_type", null)
                builder.parameter("save_state", false)
                builder.parameter("offset", 0)
            }

            21 -> {
                // The safe call on a null list yields null, so email_ids is not appended. Cases 22
                // and 23 behave the same way.
                val list = (null as List<String>?)?.joinToString(",")
                builder.parameter("email_ids", list)
            }

            22 -> {
                val list = (null as List<String>?)?.joinToString(",")
                builder.parameter("email_ids", list)
            }

            23 -> {
                val list = (null as List<String>?)?.joinToString(",")
                builder.parameter("email_ids", list)
            }

            24 -> {
                builder.parameter("limit", 0)
                builder.parameter("sort_column", null)
                builder.parameter("view_type", null)
                // Unlike case 0, the flags here are true, so save_state=true, smart_details=true
                // and favorite=true follow limit=0.
                builder.parameter("save_state", true)
                builder.parameter("offset", 0)
                builder.parameter("smart_details", true)
                builder.parameter("favorite", true)
            }

            25 -> {
                builder.parameter("limit", 0)
                builder.parameter("offset", 0)
            }

            26 -> builder.parameter("include_download_url", false)
            27 -> {
                builder.parameter("limit", 0)
                builder.parameter("view_type", null)
                builder.parameter("sort_column", null)
                // save_state is null here rather than false, so it is omitted, while
                // prefetch=false and offset=0 are written.
                builder.parameter("save_state", null)
                builder.parameter("prefetch", false)
                builder.parameter("offset", 0)
            }

            28 -> {
                builder.parameter("limit", 0)
                builder.parameter("offset", 0)
                builder.parameter("sort_column", null)
            }

            else -> {
                // Any index not matched above, including negatives and values past 28, gets
                // limit=0&offset=0. These are the same keys as cases 13 and 25.
                builder.parameter("limit", 0)
                builder.parameter("offset", 0)
            }
        }
}
