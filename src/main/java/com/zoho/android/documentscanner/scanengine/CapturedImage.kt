package com.zoho.android.documentscanner.scanengine

import android.graphics.BitmapFactory
import android.graphics.PointF

import com.zoho.scanner.engine.camera.capture.PageDiagnostics
import com.zoho.scanner.engine.core.android.PageExporter
import com.zoho.scanner.engine.core.android.toRgbImage
import com.zoho.scanner.engine.core.android.writeJpeg
import com.zoho.scanner.engine.core.geometry.Point
import com.zoho.scanner.engine.core.geometry.StillPx
import com.zoho.scanner.engine.core.image.rotate
import com.zoho.scanner.engine.core.model.Page
import com.zoho.scanner.engine.core.render.Filter
import com.zoho.scanner.engine.core.render.LegacyFilterIds
import com.zoho.scanner.engine.core.render.PageRenderer

import java.io.File
import java.util.LinkedHashMap

import kotlin.concurrent.thread
import kotlin.math.max

/**
 * One captured scan-engine [Page] together with its crop corners in display orientation.
 */
class CapturedImage internal constructor(
    val imageID: Long,
    private val page: Page,
    private val diagnostics: PageDiagnostics,
) {
    /**
     * Decodes the still, renders it once for [Filter.ORIGINAL] and the legacy [filterId], then writes
     * [cropped], [preview] and [original] on parallel threads and deletes the still.
     * Returns the elapsed milliseconds per stage (`decode`, `render`, `write`).
     */
    fun renderAndWriteFiles(
        filterId: Int,
        original: File,
        cropped: File,
        preview: File,
    ): LinkedHashMap<String, Long> {
        // Stage timings are whole milliseconds since the previous tick, and the map keeps them in
        // the order decode, render, write.
        val timings = LinkedHashMap<String, Long>()
        var mark = System.nanoTime()
        fun tick(stage: String) {
            val now = System.nanoTime()
            timings[stage] = (now - mark) / 1_000_000
            mark = now
        }

        val still = File(page.stillPath)
        // An undecodable still throws IllegalArgumentException before any output file is touched.
        val source = requireNotNull(BitmapFactory.decodeFile(page.stillPath)) { "Unreadable still ${page.stillPath}" }
        // The source bitmap is recycled even when the conversion throws.
        val rgb = try {
            source.toRgbImage()
        } finally {
            source.recycle()
        }
        tick("decode")

        // The quad is stored in still coordinates; scale it to the decoded image.
        val crop = page.quad?.map<StillPx> { p ->
            Point(p.x * rgb.width / page.stillSize.width, p.y * rgb.height / page.stillSize.height)
        }

        val filter = LegacyFilterIds.toFilter(filterId)
        // Both filters render in one call. When the legacy id maps to ORIGINAL, the set has one
        // entry, and cropped and preview are written from the same output.
        val outputs = PageRenderer.renderAll(
            rgb,
            crop,
            page.rotation,
            setOf(Filter.ORIGINAL, filter),
            max(rgb.width, rgb.height),
        )
        tick("render")

        // The original is written from the still file, so the still must stay on disk until this
        // third write has finished.
        val writes = listOf<() -> Unit>(
            { outputs.getValue(Filter.ORIGINAL).writeJpeg(cropped, 100) },
            { outputs.getValue(filter).writeJpeg(preview, 100) },
            {
                // An unrotated still becomes the original as-is; otherwise it is re-encoded rotated.
                val moved = page.rotation % 360 == 0 &&
                    (still.renameTo(original) || runCatching { still.copyTo(original) }.isSuccess)
                // A failed rename or copy is not fatal. The rotated re-encode is the fallback.
                if (!moved) {
                    PageFiles.writeAtomically(original) { tmp -> rgb.rotate(page.rotation).writeJpeg(tmp, 100) }
                }
            },
        )

        // The writes are independent, so each runs on its own thread; the first failure is rethrown.
        val errors = arrayOfNulls<Throwable>(writes.size)
        // Each thread stores its failure in its own slot, so one failed write never stops the
        // other two.
        val threads = writes.mapIndexed { index, write ->
            thread(name = "scan-engine-write-$index") {
                try {
                    write()
                } catch (t: Throwable) {
                    errors[index] = t
                }
            }
        }
        // Joining every thread first keeps the still alive for the original write and makes each
        // errors slot visible here.
        for (t in threads) {
            t.join()
        }
        // The still is deleted even after a failed write. After a rename this delete finds nothing
        // and is harmless.
        still.delete()
        tick("write")

        // Only the lowest-index failure is rethrown, and the timings are lost with it.
        errors.firstOrNull { it != null }?.let { throw it }
        return timings
    }

    fun deleteStillFile() { File(page.stillPath).delete() }

    /** Crop corners mapped into the rotated (display) frame of the still; null without a quad. */
    val pointList: List<PointF>? = page.quad?.let { quad ->
        val rotation = page.rotation
        val width = page.stillSize.width.toDouble()
        val height = page.stillSize.height.toDouble()
        val rotated = quad.corners.map { p ->
            when (rotation) {
                // Example with a 4000×3000 still turned 90°: corner (0,0) maps to (3000,0) in the
                // 3000×4000 display frame.
                90 -> Point(height - p.y, p.x)
                180 -> Point(width - p.x, height - p.y)
                270 -> Point(p.y, width - p.x)
                else -> p
            }
        }
        // Shift the corner order by the number of quarter turns.
        val shift = rotation / 90 % 4
        // With 90°, shift is 1, so the first display corner is the last rotated one. The +4 keeps
        // the index non-negative.
        val reordered = List(4) { i -> rotated[(i - shift + 4) % 4] }
        reordered.map { PointF(it.x.toFloat(), it.y.toFloat()) }
    }

    val hasPointList: Boolean get() = pointList != null

    /** Writes the full-resolution unfiltered original to [tmp]. */
    fun exportOriginalToFile(tmp: File) {
        PageExporter.export(page.withFilter(Filter.ORIGINAL), tmp, PageExporter.ExportConfig(2400, 100))
    }

    private companion object {
        @Deprecated("jpeg-encoding")
        const val APP_JPEG_QUALITY = 100
    }
}
