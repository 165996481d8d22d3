package com.zoho.android.documentscanner.scanengine

import android.content.Context
import android.graphics.BitmapFactory
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleCoroutineScope
import com.zoho.scanner.engine.core.geometry.ImageSize
import com.zoho.scanner.engine.core.geometry.Quad
import com.zoho.scanner.engine.core.geometry.StillPx
import com.zoho.scanner.engine.ui.crop.CropCanvas
import com.zoho.scanner.engine.ui.crop.CropState
import com.zoho.scanner.engine.ui.crop.rememberCropState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Crop flow:
// [open] decodes a display-sized bitmap of the original JPEG (long side [DISPLAY_LONG_SIDE])
// off the main thread and hands it to the engine's crop host.
// The user adjusts corners + rotation; the corners come back through [quad] as [StillPx]
// coordinates of the original image.
@Suppress("ViewConstructor")
class EngineCropView(context: Context) : FrameLayout(context) {

    private val compose: ComposeView = ComposeView(context)

    // Retained handle from the latest [open] so [hasChanges] can delegate to the engine's own
    // change tracking (`CropState.isChanged`).
    var cropState: CropState? = null

    init {
        addView(
            compose,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
        )
    }

    /**
     * Whether the crop differs from the crop it was opened with, as tracked by the engine
     * (`CropState.isChanged`). False before crop opens.
     */
    fun hasChanges(): Boolean = cropState?.isChanged == true

    /**
     * Returns at once; decoding runs on IO and the result is shown from the scope's dispatcher.
     * Calling it again replaces the shown content.
     */
    fun open(
        scope: LifecycleCoroutineScope,
        originalPath: String,
        points: Quad<StillPx>?,
        rotateDegrees: Int,
        onFailed: () -> Unit,
    ) {
        scope.launch {
            val loaded = withContext(Dispatchers.IO) {
                // Header-only decode reads the full original width and height without allocating
                // pixels, so corners stay in original-image pixels while the screen shows the
                // smaller bitmap.
                val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeFile(originalPath, bounds)
                val display = EditFilters.decodeScaledBitmap(DISPLAY_LONG_SIDE, originalPath)
                // An unreadable header or a failed scaled decode both lead to onFailed, and
                // nothing is shown.
                if (display == null || bounds.outWidth <= 0) null else {
                    ImageSize(bounds.outWidth, bounds.outHeight) to display
                }
            }
            if (loaded == null) {
                onFailed()
                return@launch
            }
            val (origDim, display) = loaded
            // Compose draws an ImageBitmap, so wrap the raw Bitmap.
            val image = display.asImageBitmap()
            // Brings any integer into 0..359. Kotlin's % keeps the sign, so -90 stays -90, then
            // becomes 270 after adding 360 and reducing again.
            val normRot = ((rotateDegrees % 360) + 360) % 360
            compose.setContent {
                // The page opens on its saved corners; there is no fresh detection here.
                val state = rememberCropState(origDim, null, points, normRot)
                // Keeps the engine's state so [hasChanges] and [quad] can read it.
                cropState = state
                CropCanvas(state, image)
            }
        }
    }

    /**
     * Snapshot the current quad in STILL-pixels coords (per
     * [Quad]). `null` before the crop has opened.
     */
    val quad: Quad<StillPx>?
        get() = cropState?.quad

    private companion object {
        /**
         * On-screen rendering resolution (longest edge).
         */
        const val DISPLAY_LONG_SIDE: Int = 2400
    }
}
