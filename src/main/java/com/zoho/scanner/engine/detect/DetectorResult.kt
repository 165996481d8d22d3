package com.zoho.scanner.engine.detect

import com.zoho.scanner.engine.core.geometry.Normalized
import com.zoho.scanner.engine.core.geometry.Quad

/** Result of a [PageDetector] run: quad in normalized coords + confidence. */
data class DetectorResult(
    val quad: Quad<Normalized>,
    val confidence: Float,
    /** Optional per-corner scores, ordered like the quad (used for refinement). */
    val cornerScores: List<Float>? = null,
)
