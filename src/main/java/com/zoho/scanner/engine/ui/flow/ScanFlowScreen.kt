/*
 * Hosts a full-screen scan flow in Compose. It builds one ScanFlow, renders the screen that
 * ScanFlow's state names, and wires each screen's buttons to ScanFlow methods. ScanFlow gets three
 * things: a render function that exports a page to a JPEG under the pages directory, a single
 * background thread to run it on, and a poster that queues callbacks on the main looper. The final
 * pages, or null on cancel, go to onResult. A spinner scrim covers the screen while finishing is
 * in progress.
 */
package com.zoho.scanner.engine.ui.flow

import android.os.Handler
import android.os.Looper
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.scanner.engine.camera.android.ScanCamera
import com.zoho.scanner.engine.core.android.PageExporter
import com.zoho.scanner.engine.ui.PageResult
import com.zoho.scanner.engine.ui.R
import com.zoho.scanner.engine.ui.ScanConfig
import com.zoho.scanner.engine.ui.ScanResult
import com.zoho.scanner.engine.ui.camera.CameraScreen
import com.zoho.scanner.engine.ui.crop.CropScreen
import com.zoho.scanner.engine.ui.review.ReviewScreen
import com.zoho.scanner.engine.ui.theme.ScanTheme
import com.zoho.scanner.engine.ui.tray.TrayScreen
import java.io.File
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Longest side in pixels for decoding the still shown on the crop screen. The camera thumbnail is
 * decoded at 240 instead.
 */
private const val CROP_DISPLAY_SIDE = 2400

/** [ScanFlowScreen] with the default camera content. */
@Composable
public fun ScanFlowScreen(
    config: ScanConfig,
    workDir: File,
    onResult: (ScanResult?) -> Unit,
) {
    // Spreads the CameraSlot fields, in order, into the default CameraScreen.
    ScanFlowScreen(config, workDir, onResult) { slot ->
        CameraScreen(slot.config, slot.pageCount, slot.lastThumb, slot.onPage, slot.onDone, slot.onOpenPages, slot.onClose)
    }
}

/**
 * Full-screen scan flow: camera, review, crop and tray. Pages are exported under
 * `[workDir]/pages`, camera stills go to `[workDir]/stills`.
 */
@Composable
public fun ScanFlowScreen(
    config: ScanConfig,
    workDir: File,
    onResult: (ScanResult?) -> Unit,
    camera: @Composable (CameraSlot) -> Unit,
) {
    // The poster lambda passed to ScanFlow queues its runnables through this handler, so they run
    // on the main thread.
    val callbackHandler = remember { Handler(Looper.getMainLooper()) }
    // One named thread runs every export in submission order. It is remembered so that
    // recomposition does not create new executors.
    val renderExecutor = remember { Executors.newSingleThreadExecutor { runnable -> Thread(runnable, "scan-render") } }
    // Keyed on Unit, so this runs once. On leaving composition the executor stops taking new
    // tasks, and already queued exports may still finish.
    DisposableEffect(Unit) { onDispose { renderExecutor.shutdown() } }
    // The pages directory is created before any export writes into it. It is rebuilt only when
    // workDir changes.
    val pagesDir = remember(workDir) { File(workDir, "pages").apply { mkdirs() } }
    val exportConfig = remember(config) { PageExporter.ExportConfig(config.exportLongSide, config.jpegQuality) }
    val flow = remember {
        // Created once for this composition with the render function, executor, poster, page limit
        // and review-after-capture flag.
        ScanFlow(
            { page ->
                val exported = PageExporter.export(page, File(pagesDir, page.id + ".jpg"), exportConfig)
                // Throws IllegalArgumentException from the render function when the exporter
                // reports no rendered path.
                requireNotNull(exported.renderedPath)
            },
            renderExecutor,
            { callbackHandler.post(it) },
            config.maxPages,
            config.reviewAfterCapture,
        )
    }
    // Each new ScanFlow state recomposes the screen below.
    val state by flow.state.collectAsState()
    // Restarts only when one of the two flags changes. finished is tested first, so if both are
    // true the pages are returned rather than null.
    LaunchedEffect(state.finished, state.cancelled) {
        when {
            // Pages keep their session order, each converted by PageResult.of.
            state.finished -> onResult(ScanResult(state.session.pages.map { PageResult.of(it) }))
            state.cancelled -> onResult(null)
        }
    }
    // System back goes to flow.back instead of the default back action.
    BackHandler { flow.back() }
    // Camera stills go under workDir/stills. The config is rebuilt when workDir or config changes.
    val cameraConfig = remember(workDir, config) {
        ScanCamera.Config(File(workDir, "stills"), config.autoCapture)
    }

    val session = state.session
    // The finishing overlay is drawn after the active screen, so it stacks on top of it.
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        when (val screen = state.screen) {
            ScanFlow.Screen.Camera -> {
                // Thumbnail of the newest page: its rendered output if ready, else the raw still.
                val lastEntry = session.entries.lastOrNull()
                val lastPage = lastEntry?.page
                val lastPath = lastPage?.renderedPath ?: lastPage?.stillPath
                var thumb by remember { mutableStateOf<ImageBitmap?>(null) }
                // Re-decodes on the IO dispatcher whenever the newest path changes, for example
                // when a render finishes and replaces the still path. A null path clears the
                // thumbnail.
                LaunchedEffect(lastPath) {
                    thumb = lastPath?.let { withContext(Dispatchers.IO) { decodeForDisplay(it, 240) } }
                }
                // The second argument of the page callback is ignored. Each captured page gets the
                // configured default filter before it reaches ScanFlow.
                camera(
                    CameraSlot(
                        cameraConfig,
                        session.size,
                        thumb,
                        { page, _ -> flow.onCaptured(page.withFilter(config.defaultFilter)) },
                        flow::done,
                        flow::openTray,
                        flow::cancel,
                    ),
                )
            }
            is ScanFlow.Screen.Review -> {
                val index = session.indexOf(screen.id)
                val entry = session.entry(screen.id)
                val page = entry?.page
                if (page == null) {
                    // The page is gone; fall back to the tray.
                    LaunchedEffect(Unit) { flow.openTray() }
                } else {
                    // The page number is shown 1-based: the third of five pages appears as 3 of 5.
                    ReviewScreen(
                        page,
                        index + 1,
                        session.size,
                        config.filtersShown,
                        { flow.setFilter(page.id, it) },
                        { flow.rotate(page.id, true) },
                        { flow.openCrop(page.id) },
                        { flow.retake(page.id) },
                        { flow.delete(page.id) },
                        flow::openCamera,
                        flow::openTray,
                        flow::done,
                    )
                }
            }
            is ScanFlow.Screen.Crop -> {
                val entry = session.entry(screen.id)
                val page = entry?.page
                // One decode per page entry.
                var still by remember(screen.id) { mutableStateOf<ImageBitmap?>(null) }
                // Keyed on the still path. Until decoding finishes, or if the page is missing,
                // still stays null and the spinner shows. Decoding uses a 2400-pixel long side.
                LaunchedEffect(page?.stillPath) {
                    still = page?.let { withContext(Dispatchers.IO) { decodeForDisplay(it.stillPath, CROP_DISPLAY_SIDE) } }
                }
                val image = still
                if (page != null && image != null) {
                    // Receives both the detected quad and the page's current quad. Confirming
                    // stores the quad and rotation, and the other callback reopens review for the
                    // same page.
                    CropScreen(
                        image,
                        page.stillSize,
                        page.detection.quad,
                        page.quad,
                        page.rotation,
                        { quad, rotation -> flow.setQuad(page.id, quad, rotation) },
                        { flow.openReview(page.id) },
                    )
                } else {
                    Progress(null)
                }
            }
            ScanFlow.Screen.Tray -> {
                // state.deletes goes along with the session so the tray can offer undo for pending
                // deletions.
                TrayScreen(
                    session,
                    state.deletes,
                    flow::openReview,
                    flow::move,
                    flow::delete,
                    flow::undoDelete,
                    flow::retake,
                    flow::retry,
                    flow::insertAt,
                    flow::openCamera,
                    flow::done,
                )
            }
        }
        // The overlay shows only while finishing has started and finished is not yet set. After
        // that, the effect above delivers the result.
        if (state.finishing && !state.finished) {
            Progress(stringResource(R.string.scan_finishing))
        }
    }
}

/** Full-screen scrim with a spinner and optional [text]. */
@Composable
private fun Progress(text: String?) {
    val colors = ScanTheme.colors
    Column(
        Modifier.fillMaxSize().background(colors.scrim),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator(color = colors.onScrim)
        // The crop screen passes null, giving a bare spinner. Finishing passes a label, which adds
        // the spacer and text.
        if (text != null) {
            Spacer(Modifier.height(12.dp))
            Text(text, color = colors.onScrim)
        }
    }
}
