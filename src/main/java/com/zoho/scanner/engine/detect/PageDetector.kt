package com.zoho.scanner.engine.detect

import com.zoho.scanner.engine.core.image.RgbImage

/**
 * The detector seam used by [StillPageFinder]. [detect] returns null when no plausible page is found.
 */
interface PageDetector {
    val id: String
    /**
     * The returned quad is normalized, so it does not depend on the size of the image that was
     * passed in.
     */
    fun detect(image: RgbImage): DetectorResult?
}
