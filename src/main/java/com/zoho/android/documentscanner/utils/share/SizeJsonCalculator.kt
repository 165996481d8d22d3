/*
 * Builds a JSON of estimated compressed sizes for the given preview paths at four quality levels.
 * It uses the sheet's estimator and Gson, with a cache subdirectory as scratch space. Any
 * exception returns null.
 */
package com.zoho.android.documentscanner.utils.share

import android.content.Context
import com.zoho.android.documentscanner.size.CompressedSize
import com.zoho.android.documentscanner.size.FileQualitySize
import java.io.File

internal class SizeJsonCalculator(
    private val sheet: NewShareBottomSheet,
    private val ctx: Context,
    private val pagePaths: Array<String>,
) {
    fun calculate(): String? = try {
        val tempDir = File(ctx.cacheDir, "size_calc_temp").also { if (!it.exists()) it.mkdirs() }
        // One estimate per quality level, serialized together as JSON
        val sizes = ArrayList<CompressedSize>()
        // Added in the order 100, 80, 60, 40, so index 0 holds the highest quality.
        sizes.add(sheet.estimateCompressedSizes(ctx, pagePaths, 100, tempDir))
        sizes.add(sheet.estimateCompressedSizes(ctx, pagePaths, 80, tempDir))
        sizes.add(sheet.estimateCompressedSizes(ctx, pagePaths, 60, tempDir))
        sizes.add(sheet.estimateCompressedSizes(ctx, pagePaths, 40, tempDir))
        sheet.sizeGson.toJson(FileQualitySize(sizes))
    } catch (_: Exception) { null }
}
