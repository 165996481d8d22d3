/*
 * Acts as one function object whose caseIndex picks a single action on the receiver. Cases either
 * only cast it to RequestBuilder, dispatch a further configurer through RequestDispatcher, attach
 * a LazyBody and execute, add a JSONString form part, or add a header. Dispatching cases form
 * chains. For example, case 2 dispatches MethodConfigurer(request, 6), whose invoke expects a
 * ParametersBuilder. The secondary constructor drops its request, so nested instances differ only
 * by index. Every path that completes returns Unit.
 */
package com.zoho.notebook_api_kit.network

import app.network.model.HeaderBuilder
import app.network.model.ParametersBuilder
import com.zoho.notebook_api_kit.data_classes.NoteCardSharingRequest
import encoding.JsonEncoder
import http.RequestBuilder
import net.syvevex.FormBuilder
import net.syvevex.LazyBody

/**
 * Request-method, header and form-data lambdas; [caseIndex] selects which one runs.
 */
class MethodConfigurer(
    val caseIndex: Int,
) : (Any) -> Any {

        // The request is accepted but not retained.
        constructor(request: RequestBuilder, caseIndex: Int) : this(caseIndex)

        /**
         * Indices 0, 8–13, 17, 18, 21–24, 28 and any unlisted value only cast the receiver. Their
         * sole observable effect is a ClassCastException when the receiver is not a
         * RequestBuilder.
         */
        override fun invoke(receiver: Any): Any {
            when (caseIndex) {
                0 -> {
                    receiver as RequestBuilder
                }
                1 -> {
                    val request = receiver as RequestBuilder
                    // Cases 1, 4, 5, 19, 20 and 26 dispatch QueryParameterSetter with indices 21,
                    // 22, 19, 25, 28 and 26 respectively, each built around the same request.
                    api.responsemeta.RequestDispatcher.dispatch(QueryParameterSetter(request, 21))
                }
                2 -> {
                    val request = receiver as RequestBuilder
                    api.responsemeta.RequestDispatcher.dispatch(MethodConfigurer(request, 6))
                }
                3 -> {
                    val request = receiver as RequestBuilder
                    api.responsemeta.RequestDispatcher.dispatch(MethodConfigurer(request, 7))
                }
                4 -> {
                    val request = receiver as RequestBuilder
                    api.responsemeta.RequestDispatcher.dispatch(QueryParameterSetter(request, 22))
                }
                5 -> {
                    val request = receiver as RequestBuilder
                    api.responsemeta.RequestDispatcher.dispatch(QueryParameterSetter(request, 19))
                }
                8 -> {
                    receiver as RequestBuilder
                }
                9 -> {
                    receiver as RequestBuilder
                }
                10 -> {
                    receiver as RequestBuilder
                }
                11 -> {
                    receiver as RequestBuilder
                }
                12 -> {
                    receiver as RequestBuilder
                }
                13 -> {
                    receiver as RequestBuilder
                }
                15 -> {
                    val form = receiver as FormBuilder
                    val encoder = JsonEncoder.DEFAULT
                    // Case 15 is the form case that case 25 nests for its body. It uses the same
                    // "JSONString" part name as JsonBodyConfigurer.
                    FormBuilder.addDefaultPart(form, "JSONString", encoder.encode(NoteCardSharingRequest.Companion.serializer(), null))
                }
                16 -> {
                    val request = receiver as RequestBuilder
                    // Case 16 is the only case that dispatches ApiRequestBuilder.
                    api.responsemeta.RequestDispatcher.dispatch(ApiRequestBuilder(request))
                }
                17 -> {
                    receiver as RequestBuilder
                }
                18 -> {
                    receiver as RequestBuilder
                }
                19 -> {
                    val request = receiver as RequestBuilder
                    api.responsemeta.RequestDispatcher.dispatch(QueryParameterSetter(request, 25))
                }
                20 -> {
                    val request = receiver as RequestBuilder
                    api.responsemeta.RequestDispatcher.dispatch(QueryParameterSetter(request, 28))
                }
                21 -> {
                    receiver as RequestBuilder
                }
                22 -> {
                    receiver as RequestBuilder
                }
                23 -> {
                    receiver as RequestBuilder
                }
                24 -> {
                    receiver as RequestBuilder
                }
                25 -> {
                    val request = receiver as RequestBuilder
                    // The primary constructor is used here because the form case needs no request.
                    // The body is assigned before execute(null), the same order that
                    // JsonBodyConfigurer follows.
                    val body = LazyBody(com.bumptech.glide.c_2.a(MethodConfigurer(15)))
                    request.body = body
                    request.execute(null)
                }
                26 -> {
                    val request = receiver as RequestBuilder
                    api.responsemeta.RequestDispatcher.dispatch(QueryParameterSetter(request, 26))
                }
                27 -> {
                    val request = receiver as RequestBuilder
                    // Case 27 dispatches QueryParamsSetter, a different class from the
                    // QueryParameterSetter used by the other dispatching cases.
                    api.responsemeta.RequestDispatcher.dispatch(QueryParamsSetter(request, 5))
                }
                28 -> receiver as RequestBuilder
                6 -> {
                    receiver as ParametersBuilder
                    throw NullPointerException()
                }
                7 -> {
                    receiver as ParametersBuilder
                    throw NullPointerException()
                }
                14 -> {
                    val headers = receiver as HeaderBuilder
                    // Case 14 is the only case that expects a HeaderBuilder receiver.
                    headers.addHeader("X-ZOHO-Request-From", null)
                }
                else -> receiver as RequestBuilder
            }
            return Unit
        }
}
