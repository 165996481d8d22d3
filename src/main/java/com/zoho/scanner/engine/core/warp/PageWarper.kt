package com.zoho.scanner.engine.core.warp

import com.zoho.scanner.engine.core.geometry.Homography
import com.zoho.scanner.engine.core.geometry.Point
import com.zoho.scanner.engine.core.geometry.Quad
import com.zoho.scanner.engine.core.image.Parallel
import com.zoho.scanner.engine.core.image.RgbImage
import com.zoho.scanner.engine.core.image.downscaleBoxBlocks
import com.zoho.scanner.engine.core.image.sampleBilinear
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.sqrt

/**
 * Samples the source image through the planned [WarpPlanner.WarpPlan] to produce the cropped,
 * fronto-parallel RGB page. Each output pixel centre `(col + 0.5, row + 0.5)` is mapped through
 * `pageToSource` and the source is bilinear-sampled there.
 *
 * When the page covers at least 2x2 source pixels per output pixel on average, the source is
 * first reduced by box-mean blocks of that integer factor (restricted to the page's bounding box
 * plus a margin of [MARGIN_BLOCKS] blocks) and the homography is recomposed into block
 * coordinates, so bilinear sampling reads block averages instead of skipping source pixels.
 */
internal object PageWarper {

    private const val MARGIN_BLOCKS = 2

    fun warp(source: RgbImage, plan: WarpPlanner.WarpPlan): RgbImage {
        val outW = plan.outputSize.width
        val outH = plan.outputSize.height
        var pageToSource = plan.pageToSource.homography
        val mapped = plan.pageToSource.map(Quad(Point(0.0, 0.0), Point(outW.toDouble(), 0.0), Point(outW.toDouble(), outH.toDouble()), Point(0.0, outH.toDouble())))
        val corners = mapped.corners
        // Integer source pixels per output pixel along each axis, from the area ratio. For
        // example, a page covering 4000x3000 source pixels warped to 1000x750 gives sqrt(16) = 4.
        val meanScale = floor(sqrt(mapped.area / (outW.toDouble() * outH))).toInt()
        val warpSource = if (meanScale >= 2) {
            val denseW = (source.width / meanScale).coerceAtLeast(1)
            val denseH = (source.height / meanScale).coerceAtLeast(1)
            val boxX0 = (floor(corners.minOf { it.x } / meanScale).toInt() - MARGIN_BLOCKS).coerceIn(0, denseW - 1)
            val boxY0 = (floor(corners.minOf { it.y } / meanScale).toInt() - MARGIN_BLOCKS).coerceIn(0, denseH - 1)
            // The lower bounds of boxX0 + 1 and boxY0 + 1 keep the cropped block region at least
            // one block wide and tall, even when the page corners fall outside the image.
            val boxX1 = (ceil(corners.maxOf { it.x } / meanScale).toInt() + MARGIN_BLOCKS).coerceIn(boxX0 + 1, denseW)
            val boxY1 = (ceil(corners.maxOf { it.y } / meanScale).toInt() + MARGIN_BLOCKS).coerceIn(boxY0 + 1, denseH)
            // Source pixels -> block coordinates of the cropped, downscaled image.
            val toBlocks = Homography.translate(-boxX0.toDouble(), -boxY0.toDouble()) * Homography.scale(1.0 / meanScale, 1.0 / meanScale)
            // Left-multiplying applies toBlocks after the page-to-source map, so a source x
            // becomes x / meanScale - boxX0, which matches the cropped block image.
            pageToSource = toBlocks * pageToSource
            source.downscaleBoxBlocks(meanScale, boxX0, boxY0, boxX1, boxY1)
        } else {
            source
        }

        val m = pageToSource.m
        val out = RgbImage(outW, outH)
        // Each call writes only rows startRow until endRow of out, so workers never write the same
        // pixel.
        Parallel.forRows(outH, outW) { startRow, endRow ->
            for (row in startRow until endRow) {
                val v = row + 0.5
                for (col in 0 until outW) {
                    val u = col + 0.5
                    val den = m[6] * u + m[7] * v + m[8]
                    val sx = (m[0] * u + m[1] * v + m[2]) / den
                    val sy = (m[3] * u + m[4] * v + m[5]) / den
                    out.pixels[row * outW + col] = warpSource.sampleBilinear(sx, sy)
                }
            }
        }
        return out
    }
}
