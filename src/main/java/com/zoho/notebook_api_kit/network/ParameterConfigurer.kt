/*
 * Turns a fixed integer kind into one request-configuring action: invoke casts its untyped
 * argument to the builder type that kind expects. It then either sets named query parameters
 * through RequestParams.parameter, or wraps the builder in a QueryParameterSetter with a per-kind
 * selector and passes it to RequestDispatcher.dispatch. The kind set at construction is the only
 * state, so an instance repeats the same branch on every call. The argument must be of the
 * expected builder type, because a wrong type or null fails at the cast.
 */
package com.zoho.notebook_api_kit.network

import app.network.model.ParametersBuilder
import params.RequestParams
import request.RequestBuilder
import api.responsemeta.RequestDispatcher

/**
 * Request-builder lambdas selected by [kind] that set query parameters.
 */
class ParameterConfigurer(val kind: Int) : (Any?) -> Unit  {

    /**
     * Fixes kind at 4; the builder argument is neither stored nor read.
     */
    constructor(requestBuilder: RequestBuilder) : this(4)

    override fun invoke(p1: Any?) {
        // Kinds are matched exactly, so an unlisted one such as 0 or 2 reaches the else branch,
        // which only performs the cast.
        when (kind) {
            1 ->{
                val b = p1 as RequestBuilder
                RequestParams.parameter(b, "in_app_notification_id", null)
            }
            3 ->{
                val b = p1 as RequestBuilder
                RequestParams.parameter(b, "filter", null)
            }
            4 ->{
                p1 as ParametersBuilder
                throw NullPointerException()
            }
            6 ->{
                val b = p1 as RequestBuilder
                // Selectors are not derived from kind: kind 6 passes 12, 8 passes 17, 20 passes 14
                // and 27 passes 20.
                RequestDispatcher.dispatch(QueryParameterSetter(b, 12))
            }
            8 ->{
                val b = p1 as RequestBuilder
                RequestDispatcher.dispatch(QueryParameterSetter(b, 17))
            }
            11 ->{
                val b = p1 as RequestBuilder
                val emailIds: Iterable<Any?>? = null
                RequestParams.parameter(b, "email_ids", emailIds!!.joinToString(","))
            }
            16 ->{
                val b = p1 as RequestBuilder
                RequestParams.parameter(b, "sort_column", null)
                RequestParams.parameter(b, "precursor_noteboard_id", null)
            }
            18 ->{
                val b = p1 as RequestBuilder
                RequestDispatcher.dispatch(QueryParameterSetter(b, 18))
            }
            20 ->{
                val b = p1 as RequestBuilder
                RequestDispatcher.dispatch(QueryParameterSetter(b, 14))
            }
            21 ->{
                val b = p1 as RequestBuilder
                RequestDispatcher.dispatch(QueryParameterSetter(b, 15))
            }
            22 ->{
                val b = p1 as RequestBuilder
                RequestDispatcher.dispatch(QueryParameterSetter(b, 16))
            }
            23 ->{
                val b = p1 as RequestBuilder
                RequestParams.parameter(b, "precursor_noteboard_id", null)
            }
            27 ->{
                val b = p1 as RequestBuilder
                RequestDispatcher.dispatch(QueryParameterSetter(b, 20))
            }
            28 ->{
                val b = p1 as RequestBuilder
                RequestDispatcher.dispatch(QueryParameterSetter(b, 23))
            }
            else ->{
                p1 as RequestBuilder
            }
        }
    }

}
