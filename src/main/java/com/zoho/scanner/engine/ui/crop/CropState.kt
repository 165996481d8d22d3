package com.zoho.scanner.engine.ui.crop

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import com.zoho.scanner.engine.core.geometry.ImageSize
import com.zoho.scanner.engine.core.geometry.Quad
import com.zoho.scanner.engine.core.geometry.StillPx

/**
 * One crop-editor session's state: the quad being adjusted, the rotation for the
 * kept image, and a [version] counter bumped by tap edits (Auto, Full page, Rotate, Reset).
 */
class CropState(
    /** The still's size — the whole geometry contract, no bitmap required. */
    val stillSize: ImageSize,
    /** Null when the scan found no page. */
    detected: Quad<StillPx>?,
    /** Where this session opens; null opens on the whole frame. */
    initial: Quad<StillPx>?,
    /** Rotation this session opens at. */
    val initialRotation: Int = 0,
    density: Float,
) {
    /** The gesture editor. Its quad is not snapshot state, so tap edits bump [version]. */
    internal val editor = CropEditor(stillSize, detected, initial, touchRadiusPx = density * 24.0)

    /**
     * auto, fullPage and reset ignore the editor's Boolean result, so a tap edit bumps this even
     * when the quad was rejected. Drags never bump it.
     */
    internal var version by mutableIntStateOf(0)
    /**
     * rotate keeps this below 360: 270 becomes 0.
     */
    var rotation by mutableIntStateOf(initialRotation)
        private set
    /**
     * This reads the editor's plain field, so it does not trigger recomposition by itself.
     */
    val quad: Quad<StillPx> get() = editor.quad

    /**
     * This matches the editor's own opening quad, so isChanged compares against what reset
     * restores.
     */
    private val openedQuad = initial ?: Quad.fullFrame(stillSize)

    /** Whether the quad or rotation differs from what this session opened on; reading [version] subscribes to tap edits. */
    val isChanged: Boolean get() = version.let { editor.quad != openedQuad || rotation != initialRotation }

    /** Rotate a further 90°. */
    fun rotate() { rotation = (rotation + 90) % 360; version++ }

    /** Whether the scan found a page. */
    val isPageFound: Boolean get() = editor.isPageFound()

    /** The detected quad, or the whole frame when nothing was detected. */
    fun auto() { editor.auto(); version++ }

    /** The whole frame. */
    fun fullPage() { editor.fullPage(); version++ }

    /** Back to the quad and rotation this session opened on. */
    fun reset() { editor.reset(); rotation = initialRotation; version++ }
}
