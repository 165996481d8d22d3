/*
 * Casts its argument to a RequestBuilder and passes it to RequestDispatcher inside a
 * ListParametersConfigurer, together with the captured paging, token, content-type and refresh
 * values.
 */
package com.zoho.notebook_api_kit.network

import api.responsemeta.RequestDispatcher
import request.RequestBuilder

class GetRequestAction(val pageId: Int, val authToken: String, val pageSize: Int, val contentType: String, val forceRefresh: Boolean) : Function1<Any?, Unit> {
  override fun invoke(param: Any?) {
    val requestBuilder = param as RequestBuilder
    val forceRefresh = this.forceRefresh
    val pageSize = this.pageSize
    val pageId = this.pageId
    val authToken = this.authToken
    val contentType = this.contentType
    // ListParametersConfigurer takes pageSize last, after forceRefresh, which is not this
    // constructor's order, so keep the argument order when editing.
    RequestDispatcher.dispatch(ListParametersConfigurer(requestBuilder, pageId, authToken, contentType, forceRefresh, pageSize))
  }
}
