/*
 * Records one image's evaluation, pairing its ground-truth quad with the pipeline's prediction and
 * timing, and derives the DetectionMetrics scores from them, each null when no quad was predicted.
 */
package com.zoho.scanner.engine.detect.eval

import com.zoho.scanner.engine.core.geometry.ImageSize
import com.zoho.scanner.engine.core.geometry.Quad
import com.zoho.scanner.engine.core.geometry.StillPx

data class EvalRecord(
    val image: String,
    val group: String,
    val size: ImageSize,
    val truth: Quad<StillPx>,
    /** Null when the pipeline produced no quad. */
    val predicted: Quad<StillPx>?,
    /** Time taken, in milliseconds. */
    val millis: Double,
) {
    /**
     * Recomputed on every read, not cached; EvalSummary reads it several times per record.
     */
    val cornerError: Double? get() = predicted?.let { DetectionMetrics.cornerError(it, truth, size) }
    val contentLoss: Double? get() = predicted?.let { DetectionMetrics.contentLoss(it, truth) }

    val deskLeakage: Double? get() = predicted?.let { DetectionMetrics.deskLeakage(it, truth) }
}
