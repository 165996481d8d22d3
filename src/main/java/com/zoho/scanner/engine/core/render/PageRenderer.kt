package com.zoho.scanner.engine.core.render

import com.zoho.scanner.engine.core.geometry.ImageSize
import com.zoho.scanner.engine.core.geometry.Quad
import com.zoho.scanner.engine.core.geometry.StillPx
import com.zoho.scanner.engine.core.image.RgbImage
import com.zoho.scanner.engine.core.image.resizeTo
import com.zoho.scanner.engine.core.image.rotate
import com.zoho.scanner.engine.core.warp.PageWarper
import com.zoho.scanner.engine.core.warp.WarpPlanner

/**
 * Renders a page: warp the quad of the source flat, rotate, then apply filters. The quad is in
 * [StillPx]. See [renderAll] for the staging; [render] is the single-filter convenience.
 */
object PageRenderer {

    /**
     * Below this target long side, binary filters are rendered at twice the target size and
     * then resized down to the output size.
     */
    private const val SUPERSAMPLE_BELOW = 1200

    /** Applies [filter] to an already flattened page, estimating the paper model if needed. */
    fun applyFilter(
        flattened: RgbImage,
        filter: Filter,
    ): RgbImage =
        filter.apply(flattened)

    /** Render one page at [targetLongSide]. */
    fun render(
        source: RgbImage,
        quad: Quad<StillPx>?,
        rotation: Int,
        filter: Filter,
        targetLongSide: Int,
        focalLengthPx: Double? = null,
    ): RgbImage =
        renderAll(source, quad, rotation, listOf(filter), targetLongSide, focalLengthPx)
            .getValue(filter)

    /**
     * Render the same page edits through several [filters], flattening once per resolution.
     * null [quad] = the full frame of [source]. The flattened page and its paper model are
     * computed lazily, only when a filter needs them, and shared between filters.
     */
    fun renderAll(
        source: RgbImage,
        quad: Quad<StillPx>?,
        rotation: Int,
        filters: Collection<Filter>,
        targetLongSide: Int,
        focalLengthPx: Double? = null,
    ): Map<Filter, RgbImage> {
        val effectiveQuad = quad ?: Quad.fullFrame(source.size)
        val plan = WarpPlanner.plan(effectiveQuad, source.size, targetLongSide, focalLengthPx)
        // A rotation that is not a multiple of 180 swaps the output's width and height.
        val outputSize = if (rotation % 180 == 0) plan.outputSize
        else ImageSize(plan.outputSize.height, plan.outputSize.width)
        // Supersample only for small targets with a binary filter in the set, and only when the
        // doubled plan actually gains resolution.
        val superPlan = if (
            targetLongSide < SUPERSAMPLE_BELOW && filters.any { it.isBinary }
        ) {
            val hi = WarpPlanner.plan(
                effectiveQuad,
                source.size,
                targetLongSide * 2,
                focalLengthPx
            )
            // The doubled plan is dropped when it gains nothing, for example when the source
            // cannot supply more pixels. Binary filters then render at the normal size.
            if (hi.outputSize.longSide > plan.outputSize.longSide) hi else null
        } else null

        // These are lazy, so a set of only ORIGINAL and GRAYSCALE never estimates paper. When
        // every filter is supersampled, flat0 is never built.
        val flat0 by lazy { PageWarper.warp(source, plan).rotate(rotation) }
        val estimate0 by lazy { PaperModel.estimate(flat0) }
        // The supersampled flatten and its paper model, only computed for binary filters.
        val flat1 by lazy { PageWarper.warp(source, superPlan!!).rotate(rotation) }
        val estimate1 by lazy { PaperModel.estimate(flat1) }
        return filters.associateWith { filter ->
            when {
                // The result is resized back to outputSize, so every filter in the map has the
                // same dimensions.
                filter.isBinary && superPlan != null -> filter.apply(flat1, estimate1).resizeTo(outputSize.width,
                    outputSize.height
                )
                // AUTO and, when not supersampled, DOCUMENT_BW share this single estimate instead
                // of each estimating their own.
                filter.usesPaperModel -> filter.apply(flat0, estimate0)
                else -> filter.apply(flat0)
            }
        }
    }
}
