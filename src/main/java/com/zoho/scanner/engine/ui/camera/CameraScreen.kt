/*
 * Shows the document-scanner camera screen in Compose, gating the live view on the camera
 * permission. CameraScreen reads the permission status, launches the system request once when it
 * can still be asked, and re-reads the status on each resume; it shows LiveCamera only when the
 * status is GRANTED and PermissionNeeded otherwise. LiveCamera creates a ScanCamera once its
 * PreviewView exists and receives live states, capture starts, pages and errors through one
 * listener. It forwards each page to onPage. On each capture start it snapshots the preview, crops
 * it to the detected outline, and animates that crop into the pages stack while the frozen frame
 * covers the preview.
 */
package com.zoho.scanner.engine.ui.camera

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.view.HapticFeedbackConstants
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.view.PreviewView
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.zoho.scanner.engine.camera.android.CameraPermission
import com.zoho.scanner.engine.camera.android.ScanCamera
import com.zoho.scanner.engine.camera.capture.PageDiagnostics
import com.zoho.scanner.engine.core.model.Page
import com.zoho.scanner.engine.core.session.AutoCaptureGate
import com.zoho.scanner.engine.ui.R
import com.zoho.scanner.engine.ui.theme.DoneButton
import com.zoho.scanner.engine.ui.theme.ScanIconButton
import com.zoho.scanner.engine.ui.theme.ScanIcons
import com.zoho.scanner.engine.ui.theme.ScanTheme
import com.zoho.scanner.engine.ui.theme.ScanTopBar
import com.zoho.scanner.engine.ui.theme.ScanType
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Length in milliseconds of the white shutter flash, which fades from 0.8 alpha to 0.
 */
private const val FLASH_MS = 280
/**
 * Length in milliseconds of the page's flight to the stack; the frozen frame fades over the same
 * time because both follow fly.value.
 */
private const val FLY_MS = 500
/**
 * With FLY_MS, the frozen frame stays up for about 450 + 500 = 950 ms after each capture.
 */
private const val HOLD_MS = 450L // pause before the captured page flies to the stack

/**
 * The caller owns the page list: it passes pageCount and lastThumb back in, and receives each
 * captured page through onPage. The close, done and open-pages actions are passed straight down.
 */
@Composable
fun CameraScreen(
    config: ScanCamera.Config, pageCount: Int,
    lastThumb: ImageBitmap?,
    onPage: (Page, PageDiagnostics) -> Unit,
    onDone: () -> Unit,
    onOpenPages: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The OS permission dialog is requested as soon as this screen composes.
    val context = LocalContext.current
    // A context that is not itself an Activity gives null here, and the status then starts as
    // CAN_REQUEST, so the request is still launched.
    val activity = context as? Activity
    // The first status is read once per composition; after that, only the launcher result and the
    // resume observer change it.
    var permission by remember {
        mutableStateOf(activity?.let { CameraPermission.status(it) } ?: CameraPermission.Status.CAN_REQUEST)
    }
    // A denial is recorded before the status is re-read, in that order. Without an activity, only
    // the raw grant result decides between GRANTED and BLOCKED.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()) { granted ->
        if (!granted) CameraPermission.recordDenied(context)
        // Without a host activity, fall back to the grant result.
        permission = activity?.let { CameraPermission.status(it) }
            ?: if (granted) CameraPermission.Status.GRANTED else CameraPermission.Status.BLOCKED
    }
    // Keyed on Unit, so this runs once when the screen enters composition; GRANTED and BLOCKED
    // skip the dialog.
    LaunchedEffect(Unit) {
        if (permission == CameraPermission.Status.CAN_REQUEST)
            launcher.launch(Manifest.permission.CAMERA)
    }
    // Back from the Settings screen re-reads; a grant renders the live view.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on lifecycleOwner, so a new owner gets its own observer and the old one is removed.
    // Without an activity, a resume changes nothing.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && activity != null)
                permission = CameraPermission.status(activity)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    Box(modifier.fillMaxSize().background(Color.Black)) {
        // CAN_REQUEST and BLOCKED both show PermissionNeeded; only BLOCKED makes its button open
        // the app settings instead of asking again.
        when (permission) {
            CameraPermission.Status.GRANTED -> LiveCamera(config, pageCount, lastThumb, onPage, onDone,
                onOpenPages, onClose)
            else -> PermissionNeeded(
                blocked = permission == CameraPermission.Status.BLOCKED,
                onAllow = { launcher.launch(Manifest.permission.CAMERA) },
                onOpenSettings = { CameraPermission.openAppSettings(context) },
                onClose = onClose)
        }
    }
}

/**
 * Owns the camera binding and all capture animation state for the granted case. Every button
 * handler reaches the camera through a nullable reference, so taps made before binding or after
 * disposal do nothing.
 */
@Composable
private fun LiveCamera(
    config: ScanCamera.Config, pageCount: Int,
    lastThumb: ImageBitmap?,
    onPage: (Page, PageDiagnostics) -> Unit,
    onDone: () -> Unit,
    onOpenPages: () -> Unit,
    onClose: () -> Unit,
) {
    val colors = ScanTheme.colors
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Null until the PreviewView exists; it is set back to null when the effect disposes.
    var camera by remember { mutableStateOf<ScanCamera?>(null) }
    // The latest LiveState from onLive; it is null until the first one arrives, and statusText
    // then shows searching.
    var live by remember { mutableStateOf<ScanCamera.LiveState?>(null) }
    // True from onCaptureStarted until onPage or onError. While it is true, the shutter is
    // disabled and its ring is drawn full.
    var capturing by remember { mutableStateOf(false) }
    // A local flag only: it is flipped and then pushed to the camera, never read back from it.
    var torch by remember { mutableStateOf(false) }
    // remember has no key here, so a later config with a different autoCapture does not reset the
    // user's choice.
    var auto by remember { mutableStateOf(config.autoCapture) }
    var errorText by remember { mutableStateOf<String?>(null) }
    // The listener is bound once per camera, so it reads the latest onPage and thumbnail through
    // these holders without rebinding the camera.
    val currentOnPage by rememberUpdatedState(onPage)
    val currentThumb by rememberUpdatedState(lastThumb)
    // Set by the AndroidView factory. That change re-runs the camera effect, which first runs
    // while this is still null.
    var previewView by remember { mutableStateOf<PreviewView?>(null) }
    val view = LocalView.current
    val scope = rememberCoroutineScope()
    val flash = remember { Animatable(0f) }
    // Runs from 0 to 1 for each capture; it drives the flying image's position and size and the
    // frozen frame's fade.
    val fly = remember { Animatable(0f) }
    // The captured page and the preview-space rect it flies from.
    var flying by remember { mutableStateOf<Pair<ImageBitmap, Rect>?>(null) }
    // The full preview frame, held on screen while the page flies off.
    var frozen by remember { mutableStateOf<ImageBitmap?>(null) }
    // Shown on the pages stack until the real thumbnail arrives.
    var standIn by remember { mutableStateOf<ImageBitmap?>(null) }
    // Both are in root coordinates and serve as the start and end of the flight; they stay
    // Rect.Zero until first laid out.
    var previewBounds by remember { mutableStateOf(Rect.Zero) }
    var stackBounds by remember { mutableStateOf(Rect.Zero) }

    // Each new lastThumb from the caller drops standIn, so the real thumbnail replaces it on the
    // stack.
    LaunchedEffect(lastThumb) { standIn = null }
    // Counts the captured page while it is in flight or shown as standIn. For example, pageCount 2
    // with a page flying gives 3.
    val shownCount = pageCount + if (standIn == null && flying == null) 0 else 1

    // Runs on every capture start, whether manual or automatic. It gives haptic feedback, flashes
    // the screen, and then, if a preview frame is available, starts the frozen-frame and flight
    // sequence.
    fun captureFeedback() {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        // The flash has its own coroutine, so it fades independently of the hold and the flight.
        scope.launch {
            flash.snapTo(0.8f)
            flash.animateTo(0f, tween(FLASH_MS))
        }
        // PreviewView returns no bitmap when it has no frame. Then only the haptic feedback and
        // flash happen, with no frozen frame and no flight.
        val bitmap = previewView?.bitmap ?: return
        // Crop to the outline's bounding box, or keep the whole frame when
        // there is no outline or it is too small.
        val crop = live?.outline?.let { outline ->
            val xs = outline.corners.map { it.x.coerceIn(0.0, 1.0) }
            val ys = outline.corners.map { it.y.coerceIn(0.0, 1.0) }
            Rect(xs.min().toFloat(), ys.min().toFloat(), xs.max().toFloat(), ys.max().toFloat())
                .takeIf { it.width > 0.05f && it.height > 0.05f }
        } ?: Rect(0f, 0f, 1f, 1f)
        // The clamps keep the origin inside the bitmap and the size between 1 pixel and the
        // remaining edge, as createBitmap requires. For example, on a 1080-wide bitmap with a crop
        // of 0.1–0.9, left is 108 and the width is at most 864, within the 972 pixels left.
        val left = (bitmap.width * crop.left).toInt().coerceIn(0, bitmap.width - 1)
        val top = (bitmap.height * crop.top).toInt().coerceIn(0, bitmap.height - 1)
        val cropped = Bitmap.createBitmap(
            bitmap, left, top,
            (crop.width * bitmap.width).toInt().coerceIn(1, bitmap.width - left),
            (crop.height * bitmap.height).toInt().coerceIn(1, bitmap.height - top),
        )
        val page = cropped.asImageBitmap()
        // The same normalized crop is mapped onto the preview's root bounds. For example, bounds
        // with top 200 and height 1440 and a crop top of 0.2 give 200 + 288 = 488.
        val from = Rect(
            previewBounds.left + previewBounds.width * crop.left,
            previewBounds.top + previewBounds.height * crop.top,
            previewBounds.left + previewBounds.width * crop.right,
            previewBounds.top + previewBounds.height * crop.bottom,
        )
        // The uncropped frame, stretched over the whole preview box until the flight ends.
        frozen = bitmap.asImageBitmap()
        flying = page to from
        // Compared by identity after the flight to tell whether the caller delivered a new
        // thumbnail in the meantime.
        val thumbBefore = currentThumb
        scope.launch {
            // Snapping to 0 restarts the shared animatable at the preview position for each
            // capture; fly stays at 0 during the hold.
            fly.snapTo(0f)
            delay(HOLD_MS)
            fly.animateTo(1f, tween(FLY_MS, easing = FastOutSlowInEasing))
            // standIn is set before flying is cleared, unless the real thumbnail already arrived,
            // so at no point are both null while the page is still uncounted. frozen goes last, so
            // the preview stays covered until the page has landed.
            if (currentThumb === thumbBefore) standIn = page
            flying = null
            frozen = null
        }
    }

    // Any change of config, PreviewView or lifecycle owner closes the old camera and builds a new
    // one. The first run, before the PreviewView exists, creates nothing.
    DisposableEffect(config, previewView, lifecycleOwner) {
        val v = previewView
        val cam = if (v != null) ScanCamera(context, config) else null
        camera = cam
        if (v != null && cam != null) {
            cam.bind(lifecycleOwner, v, object : ScanCamera.Listener {
                override fun onLive(state: ScanCamera.LiveState) {
                    live = state
                }

                // The auto flag is not used here, so manual and automatic captures get the same
                // feedback.
                override fun onCaptureStarted(auto: Boolean) {
                    capturing = true
                    captureFeedback()
                }

                // capturing is cleared before the page is forwarded, so the shutter is enabled
                // again even if the caller's handler is slow.
                override fun onPage(page: Page, diagnostics: PageDiagnostics) {
                    capturing = false
                    currentOnPage(page, diagnostics)
                }

                // An exception without a message still shows text: its simple class name.
                override fun onError(error: Throwable) {
                    capturing = false
                    errorText = error.message ?: error.javaClass.simpleName
                }
            })
        }
        // Clearing the reference stops the torch, auto and shutter handlers from reaching the
        // closed camera.
        onDispose {
            cam?.close()
            camera = null
        }
    }

    Box(Modifier.fillMaxSize().background(Color.Black)) {
        Column(Modifier.fillMaxSize()) {
            // The torch and auto controls each flip their local flag first and then send the new
            // value to the camera.
            ScanTopBar(
                leading = {
                    ScanIconButton(ScanIcons.Close, stringResource(R.string.scan_close), onClose)
                },
                trailing = {
                    val tIcon = if (torch) ScanIcons.FlashOn else ScanIcons.FlashOff
                    val tDesc = stringResource(if (torch) R.string.scan_flash_on else R.string.scan_flash_off)
                    ScanIconButton(tIcon, tDesc, { torch = !torch; camera?.setTorch(torch) })
                    AutoChip(auto) { auto = !auto; camera?.setAutoCapture(auto) }
                },
            )
            // A full-width 3:4 box (width / height = 0.75). Its root bounds become the flight's
            // starting area.
            Box(
                Modifier.fillMaxWidth()
                    .aspectRatio(0.75f)
                    .onGloballyPositioned { previewBounds = it.boundsInRoot() }
            ) {
                // The factory runs once per AndroidView, and storing the view in state starts the
                // camera binding.
                AndroidView(
                    factory = { ctx -> PreviewView(ctx).also { previewView = it } },
                    modifier = Modifier.fillMaxSize(),
                )
                val state = live
                // The detected outline, tinted once the gate is ready to capture.
                Canvas(Modifier.fillMaxSize()) {
                    // Nothing is drawn until an outline exists.
                    val outline = state?.outline ?: return@Canvas
                    // Nothing is drawn over a frozen capture.
                    if (frozen != null) return@Canvas
                    // Holding, Fire and Capturing count as ready; Waiting and Searching keep the
                    // plain outline tint.
                    val ready = state.gate is AutoCaptureGate.GateState.Holding ||
                        state.gate == AutoCaptureGate.GateState.Fire ||
                        state.gate == AutoCaptureGate.GateState.Capturing
                    val tint = if (ready) colors.outlineReady else colors.outline
                    // Normalized corners are scaled to the canvas size and joined in order into a
                    // closed shape. It is filled at 16% alpha and then stroked 3 dp wide.
                    val path = Path().apply {
                        outline.corners.forEachIndexed { i, p ->
                            val x = (p.x * size.width).toFloat()
                            val y = (p.y * size.height).toFloat()
                            if (i == 0) moveTo(x, y) else lineTo(x, y)
                        }
                        close()
                    }
                    drawPath(path, tint.copy(alpha = 0.16f))
                    drawPath(path, tint, style = Stroke(width = 3.dp.toPx(), join = StrokeJoin.Round))
                }
                // During the hold, fly is 0, so the frame is fully opaque under a 50% black veil.
                // Both the frame and the veil fade to nothing as the flight finishes.
                frozen?.let { image ->
                    Image(
                        image, null,
                        Modifier.fillMaxSize().graphicsLayer { alpha = 1f - fly.value },
                        contentScale = ContentScale.FillBounds,
                    )
                    Box(
                        Modifier.fillMaxSize()
                            .graphicsLayer { alpha = (1f - fly.value) * 0.5f }
                            .background(Color.Black)
                    )
                }
                // Shutter flash.
                Box(Modifier.fillMaxSize().graphicsLayer { alpha = flash.value }.background(Color.White))
                // While a page is flying, the pill shows the captured-page message with the shown
                // count instead of the gate status.
                val hint = if (flying != null) {
                    stringResource(R.string.scan_page_captured, shownCount)
                } else {
                    statusText(state, capturing, auto)
                }
                // The dot turns to the accent colour only while the gate is Holding.
                HintPill(
                    hint,
                    done = flying != null,
                    holding = state?.gate is AutoCaptureGate.GateState.Holding,
                    modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 16.dp),
                )
            }
            // The message appears under the preview. Its timer is keyed on the text, so a
            // different message restarts the 4 s countdown.
            errorText?.let { message ->
                Text(
                    message, Modifier.fillMaxWidth().padding(8.dp),
                    color = colors.error, textAlign = TextAlign.Center, style = ScanType.body,
                )
                // The error clears itself after a few seconds.
                LaunchedEffect(message) {
                    delay(4000L)
                    errorText = null
                }
            }
            // Takes all the height left under the preview and centres the controls in it.
            Column(
                Modifier.fillMaxWidth()
                    .weight(1f)
                    .navigationBarsPadding()
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Center,
            ) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Box(Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                        // standIn takes precedence over lastThumb. The stack's root bounds are
                        // where the flight ends.
                        PagesStack(
                            standIn ?: lastThumb, shownCount,
                            Modifier.onGloballyPositioned { stackBounds = it.boundsInRoot() },
                            onOpenPages,
                        )
                    }
                    // The hold progress fills the ring; otherwise the ring is full while capturing
                    // and empty at rest.
                    val holding = live?.gate as? AutoCaptureGate.GateState.Holding
                    ShutterButton(
                        progress = holding?.progress ?: if (capturing) 1f else 0f,
                        enabled = !capturing,
                        onClick = { camera?.capture(false) },
                    )
                    Box(Modifier.weight(1f), contentAlignment = Alignment.CenterEnd) {
                        // Enabled when shownCount is above zero, so a first page still in flight
                        // already enables Done.
                        DoneButton(stringResource(R.string.scan_done), onDone, shownCount > 0, 48.dp)
                    }
                }
                Spacer(Modifier.height(10.dp))
                // The equal-weight boxes on either side keep the 96 dp caption centred under the
                // shutter; 52 dp matches the stack card's width.
                Row(Modifier.fillMaxWidth()) {
                    Box(Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                        Text(
                            stringResource(R.string.scan_camera_pages), Modifier.width(52.dp),
                            color = colors.onSurfaceVariant, textAlign = TextAlign.Center,
                            style = ScanType.caption,
                        )
                    }
                    Text(
                        stringResource(
                            if (auto) R.string.scan_camera_auto_caption else R.string.scan_camera_manual_caption
                        ),
                        Modifier.width(96.dp),
                        color = colors.onSurfaceVariant, textAlign = TextAlign.Center,
                        style = ScanType.caption,
                    )
                    Spacer(Modifier.weight(1f))
                }
            }
        }
        // The captured page travels from its spot in the preview to the pages stack.
        flying?.let { (page, from) ->
            val density = LocalDensity.current
            val t = fly.value
            val to = stackBounds
            val left = from.left + (to.left - from.left) * t
            val top = from.top + (to.top - from.top) * t
            val width = from.width + (to.width - from.width) * t
            val height = from.height + (to.height - from.height) * t
            val corner = RoundedCornerShape((6 + 2 * t).dp)
            // Sizes are in pixels and are converted to dp through the density; Crop scaling keeps
            // the page's proportions as the box narrows.
            Image(
                page, null,
                Modifier.offset { IntOffset(left.roundToInt(), top.roundToInt()) }
                    .size(with(density) { width.toDp() }, with(density) { height.toDp() })
                    .shadow(16.dp * (1 - t), corner)
                    .clip(corner)
                    .border((3 * (1 - t) + 2 * t).dp, Color.White, corner),
                contentScale = ContentScale.Crop,
            )
        }
    }
}

/**
 * When on, the chip gets an accent-tinted fill and an accent border; when off, it is transparent
 * with the outline-variant border.
 */
@Composable
private fun AutoChip(on: Boolean, onClick: () -> Unit) {
    val colors = ScanTheme.colors
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier.height(36.dp),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = if (on) colors.accent.copy(alpha = 0.16f) else Color.Transparent,
            contentColor = colors.onSurface,
        ),
        border = BorderStroke(1.dp, if (on) colors.accent else colors.outlineVariant),
        contentPadding = PaddingValues(start = 10.dp, end = 14.dp),
    ) {
        Icon(ScanIcons.Auto, null, Modifier.size(18.dp))
        Spacer(Modifier.width(6.dp))
        Text(
            stringResource(if (on) R.string.scan_camera_auto_on else R.string.scan_camera_auto_off),
            style = ScanType.label,
        )
    }
}

/** The status line shown in the hint pill for the current gate state. */
@Composable
private fun statusText(state: ScanCamera.LiveState?, capturing: Boolean, auto: Boolean): String {
    // Checked in priority order: capturing, then no outline (searching), then the manual hint when
    // auto is off, and only then the gate. For example, with auto on, an outline present and
    // Waiting(BLURRY), the result is the blurry wait text.
    val id = if (capturing) {
        R.string.scan_camera_capturing
    } else if (state == null || state.outline == null) {
        R.string.scan_camera_searching
    } else if (!auto) {
        R.string.scan_camera_manual_hint
    } else {
        // Fire shares the hold text with Holding; every WaitReason maps to its own text except the
        // two moving reasons, which share one.
        when (val gate = state.gate) {
            is AutoCaptureGate.GateState.Holding, AutoCaptureGate.GateState.Fire -> R.string.scan_camera_hold
            AutoCaptureGate.GateState.Capturing -> R.string.scan_camera_capturing
            is AutoCaptureGate.GateState.Waiting -> when (gate.reason) {
                AutoCaptureGate.WaitReason.BLURRY -> R.string.scan_camera_wait_blurry
                AutoCaptureGate.WaitReason.DEVICE_MOVING, AutoCaptureGate.WaitReason.OUTLINE_MOVING ->
                    R.string.scan_camera_wait_moving
                AutoCaptureGate.WaitReason.LOW_CONFIDENCE -> R.string.scan_camera_wait_confidence
                AutoCaptureGate.WaitReason.IMPLAUSIBLE_OUTLINE -> R.string.scan_camera_wait_outline
                AutoCaptureGate.WaitReason.SAME_PAGE -> R.string.scan_camera_wait_same_page
            }
            AutoCaptureGate.GateState.Searching -> R.string.scan_camera_searching
        }
    }
    return stringResource(id)
}

/** The pages stack: the latest page, its count badge, and the way into review. */
@Composable
private fun PagesStack(image: ImageBitmap?, count: Int, modifier: Modifier, onClick: () -> Unit) {
    val colors = ScanTheme.colors
    val pagesLabel = stringResource(R.string.scan_camera_pages_count, count)
    Box(modifier.size(60.dp, 76.dp)) {
        Box(
            Modifier.align(Alignment.BottomStart)
                .size(52.dp, 68.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(colors.surfaceContainerHigh)
                .border(2.dp, if (image != null) Color.White else colors.outlineVariant, RoundedCornerShape(8.dp))
                .clickable(enabled = count > 0, onClick = onClick)
                .semantics { contentDescription = pagesLabel }
        ) {
            if (image != null) Image(image, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        }
        // No badge at zero; the badge grows sideways with the count's digits.
        if (count > 0) {
            Box(
                Modifier.align(Alignment.TopEnd)
                    .height(22.dp)
                    .clip(RoundedCornerShape(11.dp))
                    .background(colors.accent)
                    .padding(horizontal = 7.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(count.toString(), color = colors.onAccent, style = ScanType.caption)
            }
        }
    }
}

/** Shown instead of the live view until the camera permission is granted. */
@Composable
private fun PermissionNeeded(
    blocked: Boolean, onAllow: () -> Unit, onOpenSettings: () -> Unit,
    onClose: () -> Unit,
) {
    val colors = ScanTheme.colors
    Column(
        Modifier.fillMaxSize()
            .background(colors.surface)
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        ScanTopBar(
            leading = {
                ScanIconButton(ScanIcons.Close, stringResource(R.string.scan_close), onClose)
            },
        )
        Column(
            Modifier.fillMaxWidth().weight(1f).padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(ScanIcons.Retake, null, modifier = Modifier.size(48.dp),
                tint = colors.onSurfaceVariant)
            Spacer(Modifier.height(16.dp))
            Text(stringResource(R.string.scan_camera_permission_title), color = colors.onSurface,
                textAlign = TextAlign.Center, style = ScanType.title)
            Spacer(Modifier.height(8.dp))
            Text(stringResource(R.string.scan_camera_permission_body), color = colors.onSurfaceVariant,
                textAlign = TextAlign.Center, style = ScanType.body)
            Spacer(Modifier.height(24.dp))
            DoneButton(
                stringResource(if (blocked) R.string.scan_camera_permission_settings
                    else R.string.scan_camera_permission_allow),
                if (blocked) onOpenSettings else onAllow,
                height = 48.dp,
            )
        }
    }
}

/** The status pill over the preview: a check once a page is captured, else a state dot. */
@Composable
private fun HintPill(
    text: String,
    done: Boolean,
    holding: Boolean,
    modifier: Modifier = Modifier,
) {
    val colors = ScanTheme.colors
    Row(
        modifier.height(36.dp)
            .clip(RoundedCornerShape(18.dp))
            .background(colors.scrim)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (done) {
            Icon(ScanIcons.Check, null, Modifier.size(18.dp), tint = Color.White)
        } else {
            Box(
                Modifier.size(8.dp)
                    .clip(CircleShape)
                    .background(if (holding) colors.accent else colors.onSurfaceVariant)
            )
        }
        Spacer(Modifier.width(8.dp))
        Text(text, color = Color.White, maxLines = 1, style = ScanType.label)
    }
}

/** Round shutter; the accent arc shows the auto-capture hold progress. */
@Composable
private fun ShutterButton(progress: Float, enabled: Boolean, onClick: () -> Unit) {
    val colors = ScanTheme.colors
    val label = stringResource(R.string.scan_camera_shutter)
    Box(
        Modifier.size(80.dp)
            .clip(CircleShape)
            .clickable(enabled = enabled, onClick = onClick)
            .semantics { contentDescription = label },
        contentAlignment = Alignment.Center,
    ) {
        Canvas(Modifier.fillMaxSize()) {
            val ring = 5.dp.toPx()
            val half = ring / 2
            drawCircle(
                Color.White.copy(alpha = 0.32f),
                radius = size.minDimension / 2 - half,
                style = Stroke(width = ring),
            )
            // The arc starts at 12 o'clock (−90°) and sweeps clockwise by progress × 360°. For
            // example, a progress of 0.25 sweeps 90°, to 3 o'clock.
            if (progress > 0f) {
                drawArc(
                    colors.accent,
                    startAngle = -90f,
                    sweepAngle = progress * 360f,
                    useCenter = false,
                    topLeft = Offset(half, half),
                    size = Size(size.width - ring, size.height - ring),
                    style = Stroke(width = ring, cap = StrokeCap.Round),
                )
            }
            // The inner disc shrinks from 29 dp to 26 dp and turns grey while disabled.
            drawCircle(
                if (enabled) Color.White else Color(0xFFBDBDBD),
                radius = (if (enabled) 29.dp else 26.dp).toPx(),
            )
        }
    }
}

/** The spoken labels of the camera screen's pages thumbnail and shutter. */
fun renderCameraScreen(label: String, receiver: SemanticsPropertyReceiver) { receiver.contentDescription = label }
/**
 * Like renderCameraScreen, it only sets the receiver's content description to label.
 */
fun renderCameraPreview(label: String, receiver: SemanticsPropertyReceiver) { receiver.contentDescription = label }
