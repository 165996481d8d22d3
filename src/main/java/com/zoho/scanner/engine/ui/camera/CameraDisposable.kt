package com.zoho.scanner.engine.ui.camera

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.zoho.scanner.engine.camera.android.ScanCamera

/**
 * Closes the camera when this effect is disposed and, if the state still holds that
 * same camera, clears it so a later composition creates a new one.
 */
private class CameraDisposable(
    private val camera: ScanCamera?,
    private val cameraDelegate: MutableState<ScanCamera?>,
) : DisposableEffectResult {
    override fun dispose() {
        camera?.close()
        // This is an identity check. If a newer camera already replaced this one in the state,
        // that newer one stays.
        if (cameraDelegate.value === camera) cameraDelegate.value = null
    }
}
