package com.zoho.scanner.engine.core.model

import com.zoho.scanner.engine.core.geometry.ImageSize
import com.zoho.scanner.engine.core.geometry.Quad
import com.zoho.scanner.engine.core.geometry.StillPx
import com.zoho.scanner.engine.core.render.Filter

/**
 * One captured page.
 *
 * ## Invariants
 *
 * - [quad] and [detection] are distinct: the working quad may differ from the
 *   detected one.
 * - Rotation and quad are two different transformations: rotating a page does not
 *   change its quad or detection.
 */
public data class Page(
    val id: String,

    /** Path of the full-resolution still. */
    val stillPath: String,
    val stillSize: ImageSize,

    val detection: Detection,

    /** The working quad, or null. */
    val quad: Quad<StillPx>?,

    /** Degrees clockwise, one of 0, 90, 180, 270. */
    val rotation: Int,

    val filter: Filter,

    /** Path of the rendered page, once produced. */
    val renderedPath: String? = null,

    /** Version of the engine that produced this page. */
    val engineVersion: String = ENGINE_VERSION,

    /** Text recognised on the page, once read; it does not change the rendering. */
    val ocrText: String? = null,
) {
    init {
        require(rotation in ROTATIONS) { "Rotation must be one of $ROTATIONS, got $rotation" }
    }

    /** Whether this page has a real document in it, rather than nothing found. */
    public val isPageFound: Boolean get() = detection.source != DetectionSource.NONE

    /**
     * Wraps 270 to 0, so the result stays in ROTATIONS.
     */
    public fun rotatedClockwise(): Page = copy(rotation = (rotation + 90) % 360)

    /**
     * Adding 270 turns back 90 without a negative remainder: 0 becomes 270, where 0 - 90 would
     * give -90 and fail the init check.
     */
    public fun rotatedCounterClockwise(): Page = copy(rotation = (rotation + 270) % 360)

    /**
     * Resets the quad to what detection produced, discarding hand corrections.
     */
    public fun withAutoQuad(): Page = withQuad(detection.quad)

    /**
     * Returns this same instance when the filter is unchanged, so callers can spot a no-op by
     * identity.
     */
    public fun withFilter(newFilter: Filter): Page =
        if (newFilter == filter) this else copy(filter = newFilter)

    public fun withQuad(newQuad: Quad<StillPx>?): Page = copy(quad = newQuad)

    public fun withRendered(path: String): Page = copy(renderedPath = path)

    public companion object {
        private val ROTATIONS = setOf(0, 90, 180, 270)

        // The working quad starts as the detected one and rotation at 0, so a NONE detection gives
        // a null quad.
        public fun create(
            id: String,
            stillPath: String,
            stillSize: ImageSize,
            detection: Detection,
            filter: Filter = Filter.DEFAULT,
        ): Page = Page(
            id = id,
            stillPath = stillPath,
            stillSize = stillSize,
            detection = detection,
            quad = detection.quad,
            rotation = 0,
            filter = filter,
        )
    }
}
