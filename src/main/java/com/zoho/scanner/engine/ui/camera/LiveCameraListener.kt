package com.zoho.scanner.engine.ui.camera

import android.view.View
import androidx.camera.view.PreviewView
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.ImageBitmap
import com.zoho.scanner.engine.camera.android.ScanCamera
import com.zoho.scanner.engine.camera.capture.PageDiagnostics
import com.zoho.scanner.engine.core.geometry.ViewPx
import com.zoho.scanner.engine.core.model.Page
import kotlinx.coroutines.CoroutineScope

/** Wires the [ScanCamera.Listener] callbacks to the Compose state + callbacks. */
private class LiveCameraListener(
    private val liveDelegate: MutableState<ScanCamera.LiveState?>,
    private val capturingDelegate: MutableState<Boolean>,
    private val view: View,
    private val scope: CoroutineScope,
    private val flash: Animatable<Float, AnimationVector1D>,
    private val previewViewDelegate: MutableState<PreviewView?>,
    private val previewBoundsDelegate: MutableState<ViewPx?>,
    private val frozenDelegate: MutableState<ImageBitmap?>,
    private val flyingDelegate: MutableState<FlyingFrame?>,
    private val fly: Animatable<Float, AnimationVector1D>,
    private val standInDelegate: MutableState<ImageBitmap?>,
    private val pageCallbackDelegate: State<(Page, PageDiagnostics) -> Unit>,
    private val errorTextDelegate: MutableState<String?>,
) : ScanCamera.Listener {
    override fun onLive(state: ScanCamera.LiveState) { liveDelegate.value = state }
    /**
     * The auto flag is ignored, so manual and automatic captures get identical feedback.
     */
    override fun onCaptureStarted(auto: Boolean) {
        capturingDelegate.value = true
        captureFeedback(
            view, scope, flash, previewViewDelegate, liveDelegate,
            previewBoundsDelegate, frozenDelegate, flyingDelegate, fly, standInDelegate,
        )
    }
    override fun onPage(page: Page, diagnostics: PageDiagnostics) {
        capturingDelegate.value = false
        // Reads the holder's current value on every page, so a callback replaced after this
        // listener was built is still the one invoked.
        pageCallbackDelegate.value.invoke(page, diagnostics)
    }
    /**
     * Uses the exception's simple class name when it has no message, so this path never writes
     * null into the error text.
     */
    override fun onError(error: Throwable) { capturingDelegate.value = false; standInDelegate.value = null; errorTextDelegate.value = error.message ?: error.javaClass.simpleName }
}
