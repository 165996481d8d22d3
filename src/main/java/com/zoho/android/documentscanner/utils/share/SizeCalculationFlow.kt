/*
 * Gathers preview paths from either the one shared page or the page list, then computes a size
 * JSON on the IO dispatcher. It stores that JSON on the sheet, starts persisting it, and refreshes
 * the size label. Any exception ends the flow silently.
 */
package com.zoho.android.documentscanner.utils.share

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.io.File

internal class SizeCalculationFlow(private val sheet: NewShareBottomSheet, private val ctx: Context) {
    suspend fun run(lifecycleScope: CoroutineScope) {
        try {
            val pages = if (sheet.isPageShared) {
                sheet.page?.let { listOf(it) }
            } else {
                sheet.pagesList
            }

            // Pages whose preview path is empty or whose file does not exist are dropped. If none
            // remain, the flow returns before touching the sheet.
            val pagePaths = pages?.mapNotNull {
                if (it.previewPath.isEmpty() || !File(it.previewPath).exists()) null
                else it.previewPath
            }?.toTypedArray()

            if (pagePaths.isNullOrEmpty()) return

            val json = lifecycleScope.async(
                Dispatchers.IO,
            ) {
                SizeJsonCalculator(sheet, ctx, pagePaths).calculate()
            }.await() ?: return

            sheet.fileSizeJson = json

            // Persisting is not awaited
            if (sheet.documentId != 0L) {
                lifecycleScope.async(
                    Dispatchers.IO,
                ) { SizeJsonSaver(sheet, json).save() }
            }

            sheet.updateFileSizeLabel()
        } catch (_: Exception) { }
    }
}
