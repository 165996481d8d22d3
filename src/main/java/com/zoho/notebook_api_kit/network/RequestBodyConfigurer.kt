/*
 * Configures a request payload from one string in two stages chosen by kind. Builder kinds take a
 * RequestBuilder, give it a LazyBody built around a nested configurer that carries the same
 * content, and then call execute(null). Form kinds take a FormBuilder and add the content as a
 * part. The nested configurer is either a JsonBodyConfigurer or another RequestBodyConfigurer with
 * a form kind, so a builder kind and its form kind work as a pair. Content and kind are the only
 * state and are never reassigned.
 */
package com.zoho.notebook_api_kit.network

import net.syvevex.FormBuilder
import net.syvevex.LazyBody
import app.network.model.HeaderBuilder
import app.network.model.JsonContentType
import request.RequestBuilder
import api.responsemeta.ResponseMapper

/**
 * Request-builder and form-data lambdas selected by [kind]; [content] is sent as the payload.
 */
class RequestBodyConfigurer(val content: String, val kind: Int) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            // Kind 12 is the only branch that sets a JSON content type on the builder, and it does
            // so before the body is assigned.
            12 -> {
                val b = p1 as RequestBuilder
                ResponseMapper.applyJsonContentType(b, JsonContentType.VALUE)
                // The nested configurer is only constructed here; this code never invokes it and
                // leaves that to the wrapper handed to LazyBody.
                val bodyConfigurer = JsonBodyConfigurer(content, 3)
                b.body = LazyBody(com.bumptech.glide.c_2.a(bodyConfigurer))
                b.execute(null)
            }
            17 -> {
                val b = p1 as RequestBuilder
                // Pairs are fixed, not derived: 17 uses form kind 18, 3 uses 26, 4 uses 27, 5 uses
                // 20, 6 uses 23, 7 uses 28, 9 uses 22, 10 uses 29, 11 uses 19, 15 uses 21 and 16
                // uses 24.
                val bodyConfigurer = RequestBodyConfigurer(content, 18)
                b.body = LazyBody(com.bumptech.glide.c_2.a(bodyConfigurer))
                b.execute(null)
            }
            8 -> {
                val b = p1 as RequestBuilder
                // This kind belongs to JsonBodyConfigurer, not to this class's form kind 2; 8
                // passes 2, 12 passes 3, 13 passes 0 and 14 passes 1.
                val bodyConfigurer = JsonBodyConfigurer(content, 2)
                b.body = LazyBody(com.bumptech.glide.c_2.a(bodyConfigurer))
                b.execute(null)
            }
            2 -> {
                // Form kind 2 is not produced by any builder branch in this class, so it is
                // reached only when an instance is constructed with kind 2 directly.
                val b = p1 as FormBuilder
                FormBuilder.addDefaultPart(b, "JSONString", content)
            }
            3 -> {
                val b = p1 as RequestBuilder
                val bodyConfigurer = RequestBodyConfigurer(content,26)
                b.body = LazyBody(com.bumptech.glide.c_2.a(bodyConfigurer))
                b.execute(null)
            }
            4 -> {
                val b = p1 as RequestBuilder
                val bodyConfigurer = RequestBodyConfigurer(content,27)
                b.body = LazyBody(com.bumptech.glide.c_2.a(bodyConfigurer))
                b.execute(null)
            }
            5 -> {
                val b = p1 as RequestBuilder
                val bodyConfigurer = RequestBodyConfigurer(content,20)
                b.body = LazyBody(com.bumptech.glide.c_2.a(bodyConfigurer))
                b.execute(null)
            }
            6 -> {
                val b = p1 as RequestBuilder
                val bodyConfigurer = RequestBodyConfigurer(content,23)
                b.body = LazyBody(com.bumptech.glide.c_2.a(bodyConfigurer))
                b.execute(null)
            }
            7 -> {
                val b = p1 as RequestBuilder
                val bodyConfigurer = RequestBodyConfigurer(content,28)
                b.body = LazyBody(com.bumptech.glide.c_2.a(bodyConfigurer))
                b.execute(null)
            }
            9 -> {
                val b = p1 as RequestBuilder
                val bodyConfigurer = RequestBodyConfigurer(content,22)
                b.body = LazyBody(com.bumptech.glide.c_2.a(bodyConfigurer))
                b.execute(null)
            }
            10 -> {
                val b = p1 as RequestBuilder
                val bodyConfigurer = RequestBodyConfigurer(content,29)
                b.body = LazyBody(com.bumptech.glide.c_2.a(bodyConfigurer))
                b.execute(null)
            }
            11 -> {
                val b = p1 as RequestBuilder
                val bodyConfigurer = RequestBodyConfigurer(content,19)
                b.body = LazyBody(com.bumptech.glide.c_2.a(bodyConfigurer))
                b.execute(null)
            }
            13 -> {
                val b = p1 as RequestBuilder
                val bodyConfigurer = JsonBodyConfigurer(content, 0)
                b.body = LazyBody(com.bumptech.glide.c_2.a(bodyConfigurer))
                b.execute(null)
            }
            14 -> {
                val b = p1 as RequestBuilder
                val bodyConfigurer = JsonBodyConfigurer(content, 1)
                b.body = LazyBody(com.bumptech.glide.c_2.a(bodyConfigurer))
                b.execute(null)
            }
            15 -> {
                val b = p1 as RequestBuilder
                val bodyConfigurer = RequestBodyConfigurer(content,21)
                b.body = LazyBody(com.bumptech.glide.c_2.a(bodyConfigurer))
                b.execute(null)
            }
            16 -> {
                val b = p1 as RequestBuilder
                val bodyConfigurer = RequestBodyConfigurer(content,24)
                b.body = LazyBody(com.bumptech.glide.c_2.a(bodyConfigurer))
                b.execute(null)
            }
            18 -> {
                val b = p1 as FormBuilder
                // Every form kind except 19 stores the content under the part name JSONString
                // through addDefaultPart.
                FormBuilder.addDefaultPart(b, "JSONString", content)
            }
            19 -> {
                val b = p1 as FormBuilder
                // The analytics part is reached from builder kind 11 and is the only part given
                // its own header set, which declares the content as application/json.
                b.addPart("analytics", content, HeaderBuilder(5).apply {
                        header("Content-Type","application/json")
                    }.build())
            }
            20 -> {
                val b = p1 as FormBuilder
                FormBuilder.addDefaultPart(b, "JSONString", content)
            }
            21 -> {
                val b = p1 as FormBuilder
                FormBuilder.addDefaultPart(b, "JSONString", content)
            }
            22 -> {
                val b = p1 as FormBuilder
                FormBuilder.addDefaultPart(b, "JSONString", content)
            }
            23 -> {
                val b = p1 as FormBuilder
                FormBuilder.addDefaultPart(b, "JSONString", content)
            }
            24 -> {
                val b = p1 as FormBuilder
                FormBuilder.addDefaultPart(b, "JSONString", content)
            }
            25 -> {
                // Form kind 25, like 2, is not produced by any builder branch here.
                val b = p1 as FormBuilder
                FormBuilder.addDefaultPart(b, "JSONString", content)
            }
            26 -> {
                val b = p1 as FormBuilder
                FormBuilder.addDefaultPart(b, "JSONString", content)
            }
            27 -> {
                val b = p1 as FormBuilder
                FormBuilder.addDefaultPart(b, "JSONString", content)
            }
            28 -> {
                val b = p1 as FormBuilder
                FormBuilder.addDefaultPart(b, "JSONString", content)
            }
            else -> {
                // Builder kind 10 arrives here through form kind 29, as does any unlisted kind
                // such as 0; all of them expect a FormBuilder, so passing a RequestBuilder fails
                // at the cast.
                val b = p1 as FormBuilder
                FormBuilder.addDefaultPart(b, "JSONString", content)
            }
        }
    }
}
