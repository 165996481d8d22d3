/*
 * Holds one captured page's diagnostics and flattens them into a string-keyed event map. Decimals
 * use Locale.ROOT, so a device locale never turns the dot into a comma. Optional values are either
 * replaced by a placeholder or left out of the map.
 */
package com.zoho.scanner.engine.camera.capture

import com.zoho.scanner.engine.core.geometry.ImageSize
import com.zoho.scanner.engine.core.model.DetectionSource
import java.util.Locale

/**
 * One capture's diagnostic record — what the live detector thought vs what the still pipeline
 * found, and how long everything took.
 */
data class PageDiagnostics(
    val pageId: String,
    val autoCaptured: Boolean,
    val detectorId: String?,
    val source: DetectionSource,
    val confidence: Float,
    val liveConfidence: Float,
    val refineAccepted: Boolean?,
    val refineShiftFraction: Double?,
    val detectTimedOut: Boolean,
    val orientation: Int = 0,
    val stillSize: ImageSize,
    val modelBackend: String,
    val timingsMs: Map<String, Double>,
    val heapMb: Int,
    val engineVersion: String = "0.1.0",
    /** Age of the live detector's result at capture time; null when not known. */
    val liveModelAgeMs: Long? = null,
) {
    /** Flat key→value form of this record. */
    fun toEventProperties(): Map<String, String> = buildMap {
        put("engine_version", engineVersion)
        put("auto_captured", autoCaptured.toString())
        put("detector", detectorId ?: "none")
        put("source", source.name.lowercase(Locale.ROOT))
        put("confidence", "%.2f".format(Locale.ROOT, confidence))
        put("live_confidence", "%.2f".format(Locale.ROOT, liveConfidence))
        // Unlike the detector, which falls back to "none", an unknown age leaves this key out of
        // the map entirely.
        if (liveModelAgeMs != null) put("live_model_age_ms", liveModelAgeMs.toString())
        put(
            "refine",
            when {
                // Null means refinement did not run, so there are three outcomes rather than two.
                refineAccepted == null -> "skipped"
                refineAccepted -> "accepted"
                else -> "rejected"
            },
        )
        // The fraction becomes a percentage, so 0.034 is written as "3.40".
        refineShiftFraction?.let { put("refine_shift_pct", "%.2f".format(Locale.ROOT, it * 100)) }
        put("detect_timed_out", detectTimedOut.toString())
        put("orientation", orientation.toString())
        // Converting to Double before multiplying avoids Int overflow, and 4000×3000 gives "12.0".
        put("still_mp", "%.1f".format(Locale.ROOT, stillSize.width.toDouble() * stillSize.height / 1_000_000))
        // Only the first word is kept, so "gpu fp16" becomes "gpu", and a value without a space
        // stays whole.
        put("model_backend", modelBackend.substringBefore(' '))
        put("heap_mb", heapMb.toString())
        // Timings are truncated by toLong, so 123.9 is written as "123", and absent keys are
        // skipped. Detect and orient fall back to their "(timed out)" keys.
        timingsMs["shutter→image"]?.let { put("ms_shutter_to_image", "${it.toLong()}") }
        timingsMs["decode+upright"]?.let { put("ms_decode", "${it.toLong()}") }
        (timingsMs["detect"] ?: timingsMs["detect (timed out)"])?.let { put("ms_detect", "${it.toLong()}") }
        (timingsMs["orient"] ?: timingsMs["orient (timed out)"])?.let { put("ms_orient", "${it.toLong()}") }
        timingsMs["shutter→page"]?.let { put("ms_shutter_to_page", "${it.toLong()}") }
    }
}
