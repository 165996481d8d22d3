package com.zoho.scanner.engine.core.android

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.zoho.scanner.engine.core.geometry.Quad
import com.zoho.scanner.engine.core.geometry.StillPx
import com.zoho.scanner.engine.core.geometry.Transform
import com.zoho.scanner.engine.core.image.RgbImage
import com.zoho.scanner.engine.core.model.Page
import com.zoho.scanner.engine.core.render.Filter
import com.zoho.scanner.engine.core.render.PageRenderer
import java.io.File
import java.io.IOException
import kotlin.comparisons.maxOf

/** Long-side cap used by [PageExporter.ExportConfig] when none is given. */
const val DEFAULT_EXPORT_LONG_SIDE = 3508

/**
 * Decodes a saved [Page]'s original still, re-applies its quad through a [Transform], and flattens
 * it with the page's [Filter] and rotation into one final pixel buffer.
 */
object PageExporter {

    /**
     * Decode a saved still, map its quad into the decoded buffer's pixel space, flatten, and write
     * the result as JPEG to [target].
     *
     * Throws `IOException` if the still won't decode or if the decoded file's orientation doesn't
     * match the [Page]'s stored still size.
     *
     * Pass [focalLengthPx] in the still's native resolution; it is rescaled to the decoded buffer.
     */
    fun export(
        page: Page,
        target: File,
        config: ExportConfig = ExportConfig(),
        focalLengthPx: Double? = null,
    ): Page {
        // The same maxLongSide both picks the decode sample size and caps the rendered output.
        val still = decodeStill(page, config.maxLongSide, focalLengthPx)
        PageRenderer.render(
            source = still.image,
            quad = still.quad,
            rotation = page.rotation,
            filter = page.filter,
            targetLongSide = config.maxLongSide,
            focalLengthPx = still.focalLengthPx
        ).writeJpeg(target, config.jpegQuality)
        // This is reached only after writeJpeg returns, so a failed encode or rename leaves the
        // caller's Page unchanged.
        return page.withRendered(target.path)
    }

    /**
     * Decode a saved still at [targetLongSide], apply the quad / filter / rotation, and return the
     * flattened [RgbImage] — the same [PageRenderer] path that [export] writes to disk.
     *
     * [focalLengthPx] is given in the still's native resolution.
     */
    fun preview(
        page: Page,
        targetLongSide: Int,
        focalLengthPx: Double? = null,
    ): RgbImage {
        val still = decodeStill(page, targetLongSide, focalLengthPx)
        return PageRenderer.render(
            source = still.image,
            quad = still.quad,
            rotation = page.rotation,
            filter = page.filter,
            targetLongSide = targetLongSide,
            focalLengthPx = still.focalLengthPx
        )
    }

    /**
     * Build tiles for a page under [filters] from a one-pass decoded still: decode →
     * [PageRenderer.renderAll], keyed by [Filter].
     *
     * [focalLengthPx] is given in the still's native resolution.
     */
    fun thumbnails(
        page: Page,
        filters: Collection<Filter>,
        targetLongSide: Int,
        focalLengthPx: Double? = null,
    ): Map<Filter, RgbImage> {
        // One decode is shared by every filter in filters.
        val still = decodeStill(page, targetLongSide, focalLengthPx)
        return PageRenderer.renderAll(
            source = still.image,
            quad = still.quad,
            rotation = page.rotation,
            filters = filters,
            targetLongSide = targetLongSide,
            focalLengthPx = still.focalLengthPx
        )
    }

    /**
     * Apply only the filter (no quad crop, no rotation) to a *flattened* bitmap.
     *
     * Each call goes Bitmap → RgbImage → Bitmap.
     */
    fun applyFilter(flattened: Bitmap, filter: Filter): Bitmap =
        PageRenderer.applyFilter(flattened.toRgbImage(), filter).toBitmap()

    /**
     * Decode a saved still at a sampled resolution and map the page's stored full-resolution
     * quad onto that buffer. The sample size is a power of two chosen from the quad's long side
     * (or the still's, without a quad) so the sampled dimension stays at least twice
     * [targetLongSide] whenever any downsampling happens.
     *
     * Post-decode validation runs BEFORE quad rescaling: re-pointing a [Page] at a file with a
     * different orientation would silently corrupt the geometry, so it is rejected with an
     * `IOException`.
     */
    internal fun decodeStill(
        page: Page,
        targetLongSide: Int,
        focalLengthPx: Double?,
    ): DecodedStill {
        // Size from the quad's longest edge; pages without a quad fall back to the still's long side.
        val quad = page.quad
        // The quad is in stored full-resolution pixels. Sizing by its longest edge keeps the
        // cropped region, not the whole still, at about twice the target after sampling.
        val sizingDimension = quad?.let { maxOf(it.topLength, it.bottomLength, it.leftLength, it.rightLength) }
            ?: page.stillSize.longSide.toDouble()
        val sampleSize = sampleSizeFor(sizingDimension, targetLongSide)
        val options = BitmapFactory.Options().apply {
            // inSampleSize only downsamples by whole factors, and sampleSizeFor keeps it a power
            // of two.
            inSampleSize = sampleSize
            inPreferredConfig = Bitmap.Config.ARGB_8888
        }
        val decoded = BitmapFactory.decodeFile(page.stillPath, options)
            ?: throw IOException("Could not decode still ${page.stillPath}")
        // toRgbImage copies the pixels into a fresh array, so the decoded bitmap can be recycled
        // whether or not conversion throws.
        val sampled = try {
            decoded.toRgbImage()
        } finally {
            decoded.recycle()
        }

        // Validate aspect family — orientation only, not pixel size.
        val sampledSize = sampled.size
        val storedLandscape = page.stillSize.width > page.stillSize.height
        val sampledLandscape = sampledSize.width > sampledSize.height
        // Square storedLandscape is false; accept a square sampled buffer either way.
        if (sampledLandscape != storedLandscape && sampledSize.width != sampledSize.height) {
            throw IOException(
                "Still ${page.stillPath} is ${sampledSize.width}x${sampledSize.height}, page says ${page.stillSize}"
            )
        }
        // Re-derive mapping from the page's stored stillSize to the sampled buffer.
        val sampledTransform = Transform.resize<StillPx, StillPx>(page.stillSize, sampledSize)
        // A page without a quad keeps a null quad here.
        val sampledQuad = quad?.let { sampledTransform.map(it) }
        // Focal length scales with width. For example, 3200 px on a 4000-wide still sampled to
        // 1000 wide becomes 800.
        val sampledFocal = focalLengthPx?.let { it * sampledSize.width / page.stillSize.width.toDouble() }
        return DecodedStill(sampled, sampledQuad, sampledFocal)
    }

    /** A sampled still's pixels paired with its quad and focal length remapped into them. */
    internal data class DecodedStill(
        val image: RgbImage,
        val quad: Quad<StillPx>?,
        val focalLengthPx: Double?,
    )

    /**
     * Largest power-of-two `inSampleSize` for which [pageLongSide] divided by it is still at least
     * [targetLongSide] * 2; 1 when no halving keeps that margin.
     */
    internal fun sampleSizeFor(pageLongSide: Double, targetLongSide: Int): Int {
        var sampleSize = 1
        /**
         * Each doubling must leave the side at least twice the target. For 4000 with target 1000
         * this gives 2, since 2000 ≥ 2000 but 4 would leave 1000. A side under four times the
         * target stays at 1.
         */
        while (pageLongSide / (sampleSize * 2) >= targetLongSide * 2.0) sampleSize *= 2
        return sampleSize
    }

    /** Defaults: long side capped at [DEFAULT_EXPORT_LONG_SIDE], q85. */
    data class ExportConfig(
        /** Cap on the rendered off-screen bitmap's long side. */
        val maxLongSide: Int = DEFAULT_EXPORT_LONG_SIDE,
        /** JPEG quality for [writeJpeg]. */
        val jpegQuality: Int = DEFAULT_JPEG_QUALITY,
    )
}
