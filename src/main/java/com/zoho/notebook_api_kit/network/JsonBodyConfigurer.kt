/*
 * Acts as one function object whose behaviour is picked by caseIndex: form cases cast the receiver
 * to FormBuilder and add jsonString as the "JSONString" part, while request cases cast it to
 * RequestBuilder, set a LazyBody built from a nested configurer, and call execute(null). Each
 * nested configurer carries the same jsonString with a different index. For example, case 5 builds
 * JsonBodyConfigurer(jsonString, 11), and index 11 is a form case whose invoke on a FormBuilder
 * adds that part. The only state is the two constructor values, so one instance can be invoked
 * repeatedly with the same effect. The receiver must have the type the chosen case casts to, or
 * the cast throws ClassCastException.
 */
package com.zoho.notebook_api_kit.network

import http.RequestBuilder
import net.syvevex.FormBuilder
import net.syvevex.LazyBody
import params.RequestParams

/**
 * Form-data and request-body lambdas for a JSON payload; [caseIndex] selects which one runs.
 */
class JsonBodyConfigurer(
    val jsonString: String,
    val caseIndex: Int,
) : (Any) -> Any {
        /**
         * Every case that completes returns Unit, never the builder. An index outside the listed
         * ones, such as 29 or -1, falls to the else branch and is handled like a form case.
         */
        override fun invoke(receiver: Any): Any {
            // Indices 0–3, 8–11, 13, 14 and 25–28 are form cases that expect a FormBuilder.
            // Indices 4–7, 12 and 15–24 are request cases that expect a RequestBuilder.
            when (caseIndex) {
                // Case 9 is the form case that request case 7 nests, in the same way that 11, 8,
                // 13, 14, 10, 27, 25, 28 and 26 are nested by cases 5, 6, 12, 15, 16, 17, 18, 20
                // and 21.
                9 -> {
                    val form = receiver as FormBuilder
                    FormBuilder.addDefaultPart(
                        form,
                        "JSONString",
                        this.jsonString
                    )
                }
                0 -> {
                    val form = receiver as FormBuilder
                    FormBuilder.addDefaultPart(
                        form,
                        "JSONString",
                        this.jsonString
                    )
                    throw NullPointerException()
                }
                1 -> {
                    val form = receiver as FormBuilder
                    FormBuilder.addDefaultPart(
                        form,
                        "JSONString",
                        this.jsonString
                    )
                }
                2 -> {
                    val form = receiver as FormBuilder
                    FormBuilder.addDefaultPart(
                        form,
                        "JSONString",
                        this.jsonString
                    )
                }
                3 -> {
                    val form = receiver as FormBuilder
                    FormBuilder.addDefaultPart(
                        form,
                        "JSONString",
                        this.jsonString
                    )
                }
                8 -> {
                    val form = receiver as FormBuilder
                    FormBuilder.addDefaultPart(
                        form,
                        "JSONString",
                        this.jsonString
                    )
                }
                10 -> {
                    val form = receiver as FormBuilder
                    FormBuilder.addDefaultPart(
                        form,
                        "JSONString",
                        this.jsonString
                    )
                }
                11 -> {
                    val form = receiver as FormBuilder
                    FormBuilder.addDefaultPart(
                        form,
                        "JSONString",
                        this.jsonString
                    )
                }
                25 -> {
                    val form = receiver as FormBuilder
                    FormBuilder.addDefaultPart(
                        form,
                        "JSONString",
                        this.jsonString
                    )
                }
                26 -> {
                    val form = receiver as FormBuilder
                    FormBuilder.addDefaultPart(
                        form,
                        "JSONString",
                        this.jsonString
                    )
                }
                27 -> {
                    val form = receiver as FormBuilder
                    FormBuilder.addDefaultPart(
                        form,
                        "JSONString",
                        this.jsonString
                    )
                }
                28 -> {
                    val form = receiver as FormBuilder
                    FormBuilder.addDefaultPart(
                        form,
                        "JSONString",
                        this.jsonString
                    )
                }
                13 -> {
                    val form = receiver as FormBuilder
                    FormBuilder.addDefaultPart(
                        form,
                        "JSONString",
                        this.jsonString
                    )
                }
                14 -> {
                    val form = receiver as FormBuilder
                    FormBuilder.addDefaultPart(
                        form,
                        "JSONString",
                        this.jsonString
                    )
                }
                // Case 4 is the only request case that adds a query parameter, setting limit to 0
                // before the body is attached. Its nested configurer is RequestBodyConfigurer with
                // index 25, not this class.
                4 -> {
                    val request = receiver as RequestBuilder
                    RequestParams.addParameter(request, "limit", 0)
                    val body = LazyBody(com.bumptech.glide.c_2.a(RequestBodyConfigurer(this.jsonString, 25)))
                    // Every request case assigns body before calling execute(null), so the body is
                    // already set on the builder when execute runs.
                    request.body = body
                    request.execute(null)
                }
                5 -> {
                    val request = receiver as RequestBuilder
                    // Index 11 belongs to a form case, so the nested configurer, when invoked on a
                    // FormBuilder, adds the same JSONString part that this instance would.
                    val body = LazyBody(com.bumptech.glide.c_2.a(JsonBodyConfigurer(this.jsonString, 11)))
                    request.body = body
                    request.execute(null)
                }
                6 -> {
                    val request = receiver as RequestBuilder
                    val body = LazyBody(com.bumptech.glide.c_2.a(JsonBodyConfigurer(this.jsonString, 8)))
                    request.body = body
                    request.execute(null)
                }
                7 -> {
                    val request = receiver as RequestBuilder
                    val body = LazyBody(com.bumptech.glide.c_2.a(JsonBodyConfigurer(this.jsonString, 9)))
                    request.body = body
                    request.execute(null)
                }
                12 -> {
                    val request = receiver as RequestBuilder
                    val body = LazyBody(com.bumptech.glide.c_2.a(JsonBodyConfigurer(this.jsonString, 13)))
                    request.body = body
                    request.execute(null)
                }
                15 -> {
                    val request = receiver as RequestBuilder
                    val body = LazyBody(com.bumptech.glide.c_2.a(JsonBodyConfigurer(this.jsonString, 14)))
                    request.body = body
                    request.execute(null)
                }
                16 -> {
                    val request = receiver as RequestBuilder
                    val body = LazyBody(com.bumptech.glide.c_2.a(JsonBodyConfigurer(this.jsonString, 10)))
                    request.body = body
                    request.execute(null)
                }
                17 -> {
                    val request = receiver as RequestBuilder
                    val body = LazyBody(com.bumptech.glide.c_2.a(JsonBodyConfigurer(this.jsonString, 27)))
                    request.body = body
                    request.execute(null)
                }
                18 -> {
                    val request = receiver as RequestBuilder
                    // Cases 18 and 4 both nest index 25, but case 18 nests this class while case 4
                    // nests RequestBodyConfigurer, so the two can behave differently.
                    val body = LazyBody(com.bumptech.glide.c_2.a(JsonBodyConfigurer(this.jsonString, 25)))
                    request.body = body
                    request.execute(null)
                }
                19 -> {
                    val request = receiver as RequestBuilder
                    // Cases 19, 22, 23 and 24 nest ApiRequestAction with indices 3, 1, 2 and 0
                    // respectively, instead of a form case of this class.
                    val body = LazyBody(com.bumptech.glide.c_2.a(ApiRequestAction(this.jsonString, 3)))
                    request.body = body
                    request.execute(null)
                }
                20 -> {
                    val request = receiver as RequestBuilder
                    val body = LazyBody(com.bumptech.glide.c_2.a(JsonBodyConfigurer(this.jsonString, 28)))
                    request.body = body
                    request.execute(null)
                }
                21 -> {
                    val request = receiver as RequestBuilder
                    val body = LazyBody(com.bumptech.glide.c_2.a(JsonBodyConfigurer(this.jsonString, 26)))
                    request.body = body
                    request.execute(null)
                }
                22 -> {
                    val request = receiver as RequestBuilder
                    val body = LazyBody(com.bumptech.glide.c_2.a(ApiRequestAction(this.jsonString, 1)))
                    request.body = body
                    request.execute(null)
                }
                23 -> {
                    val request = receiver as RequestBuilder
                    val body = LazyBody(com.bumptech.glide.c_2.a(ApiRequestAction(this.jsonString, 2)))
                    request.body = body
                    request.execute(null)
                }
                24 -> {
                    val request = receiver as RequestBuilder
                    val body = LazyBody(com.bumptech.glide.c_2.a(ApiRequestAction(this.jsonString, 0)))
                    request.body = body
                    request.execute(null)
                }
                else -> {
                    // Any unlisted index ends here and needs a FormBuilder receiver. A
                    // RequestBuilder passed with an unknown index therefore throws
                    // ClassCastException rather than being executed.
                    val form = receiver as FormBuilder
                    FormBuilder.addDefaultPart(
                        form,
                        "JSONString",
                        this.jsonString
                    )
                }
            }
            return Unit
        }
}
