/*
 * Writes a fixed set of query parameters into the captured requestBuilder, with the integer
 * variant choosing which set. The class is a one-argument function object, so it can be passed
 * where a (Any?) -> Unit callback is expected. Each call casts its argument to ParametersBuilder
 * but writes every parameter through requestBuilder, so the same builder collects parameters
 * across repeated calls. Each branch writes its names in a fixed order, with 0, false or null as
 * the value.
 */
package com.zoho.notebook_api_kit.network

import app.network.model.ParametersBuilder
import params.param
import request.RequestBuilder

/**
 * Adds query parameters to [requestBuilder]; [variant] selects which set is added.
 */
public class QueryParamsSetter(public val requestBuilder: RequestBuilder, public val variant: Int) :
  (Any?) -> Unit {
  /**
   * A variant from 0 to 22 picks its own branch, and any other value falls through to the else
   * branch. For example, a variant of 23 or -1 writes query then action, the same as variant 9.
   */
  public override fun invoke(p1: Any?) {
    // The cast runs before any parameter is written. It throws ClassCastException if the argument
    // is not a ParametersBuilder, and also if it is null, since the target type is non-nullable;
    // in either case requestBuilder is left untouched.
    p1 as ParametersBuilder
    when (variant) {
      0 -> {
        requestBuilder.param("limit", 0)
        requestBuilder.param("offset", 0)
      }
      1 -> {
        requestBuilder.param("limit", 0)
        // Variants 1 and 6 share their first six names in the same order and differ only in the
        // last one: shared here, include_share there.
        requestBuilder.param("sort_column", null)
        requestBuilder.param("view_type", null)
        requestBuilder.param("save_state", false)
        requestBuilder.param("offset", 0)
        requestBuilder.param("smart_details", false)
        requestBuilder.param("shared", false)
      }
      2 -> {
        requestBuilder.param("limit", 0)
        requestBuilder.param("offset", 0)
        requestBuilder.param("sort_column", null)
        requestBuilder.param("reminder_resources", false)
        requestBuilder.param("favorite", false)
      }
      3 -> {
        requestBuilder.param("limit", 0)
        requestBuilder.param("offset", 0)
      }
      4 -> {
        requestBuilder.param("limit", 0)
        requestBuilder.param("offset", 0)
        requestBuilder.param("include_share", true)
      }
      5 -> {
        requestBuilder.param("limit", 0)
        requestBuilder.param("offset", 0)
        requestBuilder.param("sort_column", null)
      }
      6 -> {
        requestBuilder.param("limit", 0)
        requestBuilder.param("sort_column", null)
        requestBuilder.param("view_type", null)
        requestBuilder.param("save_state", false)
        requestBuilder.param("offset", 0)
        requestBuilder.param("smart_details", false)
        requestBuilder.param("include_share", false)
      }
      7 -> {
        requestBuilder.param("limit", 0)
        requestBuilder.param("offset", 0)
        requestBuilder.param("sort_column", null)
      }
      // Variants 8, 9, 10 and the else branch write only query and action, with no paging names.
      8 -> requestBuilder.param("action", null)
      9 -> {
        requestBuilder.param("query", null)
        requestBuilder.param("action", null)
      }
      10 -> requestBuilder.param("query", null)
      11 -> {
        requestBuilder.param("country_code", null)
        requestBuilder.param("platform", null)
        requestBuilder.param("banner_url", null)
      }
      12 -> {
        requestBuilder.param("platform", null)
        requestBuilder.param("source", null)
        requestBuilder.param("country_code", null)
      }
      13 -> {
        requestBuilder.param("notebook_plan_id", null)
        requestBuilder.param("feature_id", null)
        requestBuilder.param("language", null)
        requestBuilder.param("country", null)
      }
      14 -> {
        requestBuilder.param("platform", null)
        requestBuilder.param("notebook_plan_id", null)
      }
      15 -> {
        requestBuilder.param("action", null)
        requestBuilder.param("include_expired_plans", false)
        requestBuilder.param("include_purchase_platform", false)
      }
      16 -> {
        requestBuilder.param("platform", null)
        requestBuilder.param("darkMode", false)
        requestBuilder.param("language", null)
        requestBuilder.param("country", null)
      }
      17 -> {
        requestBuilder.param("plan_platform_code", null)
        requestBuilder.param("language", null)
        requestBuilder.param("country", null)
      }
      // This is the same set of names as variant 15, but the two flags are passed as the string
      // "false" rather than the Boolean false. Whatever param does with the value type therefore
      // applies differently here.
      18 -> {
        requestBuilder.param("action", null)
        requestBuilder.param("include_expired_plans", "false")
        requestBuilder.param("include_purchase_platform", "false")
      }
      // Variants 19 and 20 write offset before limit, the reverse of the order in variants 0, 3, 4
      // and 22.
      19 -> {
        requestBuilder.param("offset", 0)
        requestBuilder.param("limit", 0)
      }
      20 -> {
        requestBuilder.param("offset", 0)
        requestBuilder.param("limit", 0)
      }
      21 -> {
        requestBuilder.param("name", null)
        requestBuilder.param("category", null)
      }
      22 -> {
        requestBuilder.param("sort_column", null)
        requestBuilder.param("limit", 0)
        requestBuilder.param("offset", 0)
      }
      else -> {
        // This branch catches every variant outside 0 to 22.
        requestBuilder.param("query", null)
        requestBuilder.param("action", null)
      }
    }
  }
}
