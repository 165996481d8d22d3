package com.zoho.scanner.engine.ui.flow

import androidx.compose.ui.graphics.ImageBitmap
import com.zoho.scanner.engine.camera.android.ScanCamera
import com.zoho.scanner.engine.camera.capture.PageDiagnostics
import com.zoho.scanner.engine.core.model.Page

/** What the scan flow hands its camera content: the camera config, the page stack and the callbacks. */
class CameraSlot(
    val config: ScanCamera.Config,
    val pageCount: Int,
    val lastThumb: ImageBitmap?,
    val onPage: (Page, PageDiagnostics) -> Unit,
    val onDone: () -> Unit,
    val onOpenPages: () -> Unit,
    val onClose: () -> Unit,
)
