/*
 * Builds request bodies that carry a JSON payload string, acting as a one-argument function whose
 * branch is chosen by index. Branches that take a RequestBuilder either set a LazyBody around a
 * second configurator or build a header-style body directly. Branches that take a FormBuilder add
 * a single JSONString part holding payload. The outer and inner configurators share the same
 * payload, so one string flows from the request level down to the form part. Index 8 also
 * registers a download listener.
 */
package com.zoho.notebook_api_kit.network

import com.bumptech.glide.c_2
import net.syvevex.FormBuilder
import net.syvevex.HeadersBody
import net.syvevex.LazyBody
import download.onDownload
import http.FormParametersBuilder
import http.MediaTypes
import io.ktor.utils.io.ByteReadChannel
import kotlin.jvm.internal.Ref
import request.RequestBuilder
import util.setContentType

/**
 * Configures request bodies and form parts; [index] selects the branch and [payload] is the JSON string sent.
 */
class RequestConfigurator(val payload: String, val index: Int): (Any?) -> Unit {
    /**
     * The argument's type depends on index. Indexes 0, 4–8, 10, 11, 13–16 and 22–25 expect a
     * RequestBuilder. All others, including out-of-range values, expect a FormBuilder, and a
     * mismatch throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                val builder = value as RequestBuilder;
                // Index 0 wraps a JsonStringFormConfigurer with index 17, passing payload through
                // unchanged. Index 5 does the same with index 25.
                builder.body = LazyBody(c_2.a(JsonStringFormConfigurer(payload, 17)));
                // Every branch that assigns body also resets bodyType to null right after.
                builder.bodyType = null;
                Unit;
            }
            1 -> {
                val builder = value as FormBuilder;
                // Form branches add one part named JSONString whose value is payload exactly as
                // given.
                builder.addDefaultPart(key = "JSONString", value = payload);
                Unit;
            }
            2 -> {
                val builder = value as FormBuilder;
                builder.addDefaultPart(key = "JSONString", value = payload);
                Unit;
            }
            3 -> {
                val builder = value as FormBuilder;
                builder.addDefaultPart(key = "JSONString", value = payload);
                Unit;
            }
            4 -> {
                val builder = value as RequestBuilder;
                // For example, RequestConfigurator(p, 4) applied to a RequestBuilder sets a
                // LazyBody around RequestConfigurator(p, 3). That inner configurator, applied to a
                // FormBuilder, adds JSONString = p.
                builder.body = LazyBody(c_2.a(RequestConfigurator(payload, 3)));
                builder.bodyType = null;
                Unit;
            }
            5 -> {
                val builder = value as RequestBuilder;
                builder.body = LazyBody(c_2.a(JsonStringFormConfigurer(payload, 25)));
                builder.bodyType = null;
                Unit;
            }
            6 -> {
                val builder = value as RequestBuilder;
                builder.body = LazyBody(c_2.a(RequestConfigurator(payload, 2)));
                builder.bodyType = null;
                Unit;
            }
            7 -> {
                val builder = value as RequestBuilder;
                // Index 7 sets the JSON content type and builds a parameters object with one
                // entry, JSONString = payload, wrapped in a HeadersBody instead of a form.
                builder.setContentType(MediaTypes.JSON);
                val parametersBuilder = FormParametersBuilder(5);
                parametersBuilder.append("JSONString", payload);
                builder.body = HeadersBody(parametersBuilder.build());
                builder.bodyType = null;
                Unit;
            }
            8 -> {
                val builder = value as RequestBuilder;
                builder.setContentType(MediaTypes.JSON);
                val parametersBuilder = FormParametersBuilder(5);
                // The x-service and event-id entries are appended with null values. Only x-cli-msg
                // carries payload.
                parametersBuilder.append("x-service", null);
                parametersBuilder.append("event-id", null);
                parametersBuilder.append("x-cli-msg", payload);
                builder.body = HeadersBody(parametersBuilder.build());
                builder.bodyType = null;
                // Index 8 is the only branch here that registers a download listener. It uses an
                // empty channel and a new LongRef created on each call.
                builder.onDownload(
                    DownloadFromUDServerExtension(
                        outChannelStream = ByteReadChannel.Empty,
                        contentLength = Ref.LongRef()
                    )
                )
                Unit;
            }
            9 -> {
                val builder = value as FormBuilder;
                builder.addDefaultPart(key = "JSONString", value = payload);
                Unit;
            }
            10 -> {
                val builder = value as RequestBuilder;
                // Request-level branches pair with form-level indexes as follows: 4→3, 6→2, 10→12,
                // 11→9, 13→20, 14→18, 15→17, 16→21 and 22→19.
                builder.body = LazyBody(c_2.a(RequestConfigurator(payload, 12)));
                builder.bodyType = null;
                Unit;
            }
            11 -> {
                val builder = value as RequestBuilder;
                builder.body = LazyBody(c_2.a(RequestConfigurator(payload, 9)));
                builder.bodyType = null;
                Unit;
            }
            12 -> {
                val builder = value as FormBuilder;
                builder.addDefaultPart(key = "JSONString", value = payload);
                Unit;
            }
            13 -> {
                val builder = value as RequestBuilder;
                builder.body = LazyBody(c_2.a(RequestConfigurator(payload, 20)));
                builder.bodyType = null;
                Unit;
            }
            14 -> {
                val builder = value as RequestBuilder;
                builder.body = LazyBody(c_2.a(RequestConfigurator(payload, 18)));
                builder.bodyType = null;
                Unit;
            }
            15 -> {
                val builder = value as RequestBuilder;
                builder.body = LazyBody(c_2.a(RequestConfigurator(payload, 17)));
                builder.bodyType = null;
                Unit;
            }
            16 -> {
                val builder = value as RequestBuilder;
                builder.body = LazyBody(c_2.a(RequestConfigurator(payload, 21)));
                builder.bodyType = null;
                Unit;
            }
            17 -> {
                // Indexes 17 to 21 are the form targets reached from the request branches 13, 14,
                // 15, 16 and 22.
                val builder = value as FormBuilder;
                builder.addDefaultPart(key = "JSONString", value = payload);
                Unit;
            }
            18 -> {
                val builder = value as FormBuilder;
                builder.addDefaultPart(key = "JSONString", value = payload);
                Unit;
            }
            19 -> {
                val builder = value as FormBuilder;
                builder.addDefaultPart(key = "JSONString", value = payload);
                Unit;
            }
            20 -> {
                val builder = value as FormBuilder;
                builder.addDefaultPart(key = "JSONString", value = payload);
                Unit;
            }
            21 -> {
                val builder = value as FormBuilder;
                builder.addDefaultPart(key = "JSONString", value = payload);
                Unit;
            }
            22 -> {
                val builder = value as RequestBuilder;
                builder.body = LazyBody(c_2.a(RequestConfigurator(payload, 19)));
                builder.bodyType = null;
                Unit;
            }
            23 -> {
                val builder = value as RequestBuilder;
                // Indexes 23, 24 and 25 each delegate to the form index three higher, that is 26,
                // 27 and 28.
                builder.body = LazyBody(c_2.a(RequestConfigurator(payload, 26)));
                builder.bodyType = null;
                Unit;
            }
            24 -> {
                val builder = value as RequestBuilder;
                builder.body = LazyBody(c_2.a(RequestConfigurator(payload, 27)));
                builder.bodyType = null;
                Unit;
            }
            25 -> {
                val builder = value as RequestBuilder;
                builder.body = LazyBody(c_2.a(RequestConfigurator(payload, 28)));
                builder.bodyType = null;
                Unit;
            }
            26 -> {
                val builder = value as FormBuilder;
                builder.addDefaultPart(key = "JSONString", value = payload);
                Unit;
            }
            27 -> {
                val builder = value as FormBuilder;
                builder.addDefaultPart(key = "JSONString", value = payload);
                Unit;
            }
            28 -> {
                val builder = value as FormBuilder;
                builder.addDefaultPart(key = "JSONString", value = payload);
                Unit;
            }
            else -> {
                // Any index outside 0..28 is treated as a form branch and adds the JSONString
                // part.
                val builder = value as FormBuilder;
                builder.addDefaultPart(key = "JSONString", value = payload);
                Unit;
            }
        }
    }
}
