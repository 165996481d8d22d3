package com.zoho.notebook_api_kit.network

import api.responsemeta.RequestDispatcher
import app.media.MessageBase
import app.network.model.CommonHeaders
import app.network.model.HeaderBuilder
import app.network.model.ParametersBuilder
import params.RequestParams
import request.RequestBuilder
import request.configure

/** Request lambda without captured values; [variant] selects which request it configures. */
class RequestSpecAction(val variant: Int) : Function1<Any?, Unit> {
  constructor(param: RequestBuilder) : this(25)

  /**
   * The argument is cast without a check, so an argument of the wrong builder type throws
   * ClassCastException.
   */
  override fun invoke(param: Any?) {
    when (variant) {
      // Cast-only variants (0, 2, 4, 5, 6, 9, 11, 20, 23 and the else branch) make no change; a
      // cast that fails is their only effect.
      0 -> {
        param as RequestBuilder
      }
      1 -> {
        val requestBuilder = param as RequestBuilder
        // The numbers given to QueryParameterSetter and QueryParamsSetter are their own selectors;
        // they do not match this class's variant numbers.
        RequestDispatcher.dispatch(QueryParameterSetter(requestBuilder, 27))
      }
      2 -> {
        param as RequestBuilder
      }
      3 -> {
        val requestBuilder = param as RequestBuilder
        RequestDispatcher.dispatch(QueryParamsSetter(requestBuilder, 2))
      }
      4 -> {
        param as RequestBuilder
      }
      5 -> {
        param as RequestBuilder
      }
      6 -> {
        param as RequestBuilder
      }
      7 -> {
        val requestBuilder = param as RequestBuilder
        RequestDispatcher.dispatch(QueryParameterSetter(requestBuilder, 29))
        // Variant 7 dispatches query setter 29 and then applies header variant 26; variant 13 does
        // the same with query setter 0 and header variant 27.
        configure(requestBuilder, RequestSpecAction(26))
      }
      8 -> {
        val requestBuilder = param as RequestBuilder
        // Variant 8 sets no parameters here and applies only MethodConfigurer 14 to the builder.
        configure(requestBuilder, MethodConfigurer(14))
      }
      9 -> {
        param as RequestBuilder
      }
      10 -> {
        val requestBuilder = param as RequestBuilder
        RequestParams.setParam(requestBuilder, "email_ids", (null as Iterable<Any?>?)!!.joinToString(","))
      }
      11 -> {
        param as RequestBuilder
      }
      12 -> {
        val requestBuilder = param as RequestBuilder
        RequestDispatcher.dispatch(QueryParameterSetter(requestBuilder, 24))
      }
      13 -> {
        val requestBuilder = param as RequestBuilder
        RequestDispatcher.dispatch(QueryParamsSetter(requestBuilder, 0))
        configure(requestBuilder, RequestSpecAction(27))
      }
      14 -> {
        val requestBuilder = param as RequestBuilder
        RequestDispatcher.dispatch(RequestSpecAction(requestBuilder))
      }
      15 -> {
        val requestBuilder = param as RequestBuilder
        RequestDispatcher.dispatch(QueryParamsSetter(requestBuilder, 1))
      }
      16 -> {
        val requestBuilder = param as RequestBuilder
        RequestParams.setParam(requestBuilder, "ids", (null as Iterable<Any?>?)!!.joinToString(","))
      }
      17 -> {
        val requestBuilder = param as RequestBuilder
        RequestDispatcher.dispatch(QueryParamsSetter(requestBuilder, 7))
      }
      18 -> {
        val requestBuilder = param as RequestBuilder
        // Variant 18 is the only variant that sets a fixed value: smart_details is set to true.
        RequestParams.setParam(requestBuilder, "smart_details", true)
      }
      19 -> {
        val requestBuilder = param as RequestBuilder
        RequestParams.setParam(requestBuilder, "email_ids", (null as Iterable<Any?>?)!!.joinToString(","))
      }
      20 -> {
        param as RequestBuilder
      }
      21 -> {
        val requestBuilder = param as RequestBuilder
        RequestDispatcher.dispatch(QueryParamsSetter(requestBuilder, 6))
      }
      22 -> {
        val requestBuilder = param as RequestBuilder
        RequestParams.setParam(requestBuilder, "ids", (null as Iterable<Any?>?)!!.joinToString(","))
      }
      23 -> {
        param as RequestBuilder
      }
      24 -> {
        val requestBuilder = param as RequestBuilder
        RequestDispatcher.dispatch(QueryParamsSetter(requestBuilder, 3))
      }
      25 -> {
        param as ParametersBuilder
        throw NullPointerException()
      }
      26 -> {
        // Variants 26 and 27 are the same; both expect a HeaderBuilder, not a RequestBuilder, and
        // are meant to be run through configure by variants 7 and 13.
        val headerBuilder: MessageBase = param as HeaderBuilder
        val commonHeaders = CommonHeaders.headers
        headerBuilder.addHeader("Accept", "*/*")
      }
      27 -> {
        val headerBuilder: MessageBase = param as HeaderBuilder
        val commonHeaders = CommonHeaders.headers
        headerBuilder.addHeader("Accept", "*/*")
      }
      28 -> {
        val requestBuilder = param as RequestBuilder
        RequestDispatcher.dispatch(QueryParamsSetter(requestBuilder, 4))
      }
      else -> {
        param as RequestBuilder
      }
    }
  }
}
