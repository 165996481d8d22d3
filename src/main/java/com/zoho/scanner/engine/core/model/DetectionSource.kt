package com.zoho.scanner.engine.core.model

/**
 * How a detection result was produced.
 */
public enum class DetectionSource {
    /** From a live preview frame. */
    LIVE,

    /** From the full-resolution still. */
    STILL,

    /** From the still, refined further. */
    STILL_REFINED,

    /** Detected at preview resolution and then rescaled up. */
    PREVIEW_FALLBACK,

    /** Set by the user by hand. */
    MANUAL,

    /** Nothing was found. */
    NONE,
}
