package com.zoho.scanner.engine.core.model

import com.zoho.scanner.engine.core.geometry.Quad
import com.zoho.scanner.engine.core.geometry.StillPx

/**
 * The result of page detection for one frame of input.
 *
 * @property quad The detected corners in **still-image** space. Null when [source]
 * is [DetectionSource.NONE].
 * @property confidence A 0..1 score.
 * @property source Which path produced this result.
 */
public data class Detection(
    val quad: Quad<StillPx>?,
    val confidence: Float,
    val source: DetectionSource,
) {
    init {
        // A quad is present exactly when source is not NONE, so a NONE result can never hold
        // corners.
        require((quad == null) == (source == DetectionSource.NONE)) {
            "A quad is required unless source is NONE (source=$source)"
        }
        // NaN fails this check too, since it lies in no range.
        require(confidence in 0f..1f) { "Confidence must be in 0..1, got $confidence" }
    }

    public companion object {
        public val NOT_FOUND: Detection = Detection(null, 0f, DetectionSource.NONE)
    }
}
