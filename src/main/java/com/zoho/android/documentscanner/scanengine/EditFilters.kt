package com.zoho.android.documentscanner.scanengine

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils

import com.zoho.scanner.engine.core.android.PageExporter
import com.zoho.scanner.engine.core.render.Filter
import com.zoho.scanner.engine.core.render.LegacyFilterIds

import java.util.LinkedHashMap

import kotlin.math.max

/**
 * Edit-filters backend — applies a legacy filter id to the crop editor's bitmap and builds the
 * filter thumbnail carousel from one shared, downscaled base decode.
 */
object EditFilters {
    /** Source side the base decode is downscaled to before filtering — above the 200px thumbnail slot. */
    private const val THUMBNAIL_SOURCE_SIDE = 480

    /**
     * Applies the legacy [filterMode] (mapped via [LegacyFilterIds.toFilter]) to [cropped] via
     * [PageExporter.applyFilter]. Mode `0` and modes mapping to [Filter.ORIGINAL] return [cropped] itself.
     */
    fun applyLegacyFilter(cropped: Bitmap, filterMode: Int): Bitmap {
        // Mode 0 returns early, and then the input bitmap itself is the result.
        if (filterMode != 0) {
            val filter = LegacyFilterIds.toFilter(filterMode)
            if (filter != Filter.ORIGINAL) {
                return PageExporter.applyFilter(cropped, filter)
            }
        }
        return cropped
    }

    /** Decodes [path] at the largest power-of-2 sample size keeping the long side ≥ [minSide]; null if the bounds can't be read. */
    fun decodeScaledBitmap(minSide: Int, path: String): Bitmap? {
        // A bounds-only decode leaves outWidth and outHeight non-positive on failure, which gives
        // null below.
        val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, opts)
        if (max(opts.outWidth, opts.outHeight) <= 0) return null
        var sample = 1
        // For 4000×3000 with minSide 480, sample goes 2, 4, 8 and stops because 250 < 480, so the
        // long side decodes at 500.
        while (max(opts.outWidth, opts.outHeight) / (sample * 2) >= minSide) sample *= 2
        // The full decode can still return null.
        return BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
    }

    /**
     * Builds the 200×200 thumbnail per entry of [filterIds] from the bitmap at [croppedPath], decoded
     * once and downscaled, then filtered and centre-cropped per filter.
     * Returns null when the base is undecodable.
     */
    fun buildThumbnails(croppedPath: String, filterIds: ArrayList<Int>): LinkedHashMap<Int, Bitmap>? {
        val crop = decodeScaledBitmap(THUMBNAIL_SOURCE_SIDE, croppedPath) ?: return null
        return try {
            LinkedHashMap<Int, Bitmap>(maxOf(filterIds.size, 16)).apply {
                filterIds.forEach { fid ->
                    val filtered = applyLegacyFilter(crop, fid)
                    val thumb = ThumbnailUtils.extractThumbnail(filtered, 200, 200)
                        .let { if (it === crop) it.copy(it.config ?: Bitmap.Config.ARGB_8888, false) else it }
                    // An intermediate is freed only when it is neither the shared base nor the
                    // returned thumbnail.
                    if (filtered !== crop && filtered !== thumb) filtered.recycle()
                    this[fid] = thumb
                }
            }
        } finally {
            // The base is freed only after every filter has used it. A duplicate id keeps its last
            // thumbnail.
            crop.recycle()
        }
    }
}
