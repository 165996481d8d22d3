/*
 * Adapts a span callback that takes an item to one that takes only an index, looking up items[i]
 * and rebuilding the span from its packed value.
 */
package com.zoho.scanner.engine.ui.tray

import lazygrid.ApiRequestBuilder
import lazygrid.GridItemSpan

class ItemSpanLambda(
    private val span: (ApiRequestBuilder, Int, Any?) -> GridItemSpan,
    private val items: List<Any?>
) : Function2<ApiRequestBuilder, Int, GridItemSpan> {
    override fun invoke(scope: ApiRequestBuilder, i: Int) = GridItemSpan(
        span(
            scope,
            i,
            items[i]
        ).packedValue
    )
}
