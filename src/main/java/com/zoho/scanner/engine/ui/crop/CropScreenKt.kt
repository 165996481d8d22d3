/*
 * Builds the crop screen: a top bar with cancel and done, a canvas that draws the still under a
 * dimmed outline with drag handles, and a bottom bar of crop actions. CropState holds the editor,
 * the rotation and a version counter. Touch gestures feed down, move, up and cancel into the
 * editor and bump the version, and the Canvas reads the version, so every bump redraws it. A
 * CropViewport built from the measured inset rect maps still points to screen points, and drawing,
 * hit testing and gesture exclusion rects all go through it. While a handle is dragged, a loupe
 * shows the area around it enlarged by MAGNIFICATION.
 */
package com.zoho.scanner.engine.ui.crop

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.zoho.scanner.engine.core.geometry.ImageSize
import com.zoho.scanner.engine.core.geometry.Point
import com.zoho.scanner.engine.core.geometry.Quad
import com.zoho.scanner.engine.core.geometry.StillPx
import com.zoho.scanner.engine.core.geometry.ViewPx
import com.zoho.scanner.engine.ui.R
import com.zoho.scanner.engine.ui.theme.BarAction
import com.zoho.scanner.engine.ui.theme.BottomActionBar
import com.zoho.scanner.engine.ui.theme.DoneButton
import com.zoho.scanner.engine.ui.theme.ScanIcons
import com.zoho.scanner.engine.ui.theme.ScanTheme
import com.zoho.scanner.engine.ui.theme.ScanTopBar
import com.zoho.scanner.engine.ui.theme.ScanType
import kotlin.math.atan2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Zoom factor of the loupe: at 2.0, a 10 px stretch of the canvas around the target fills 20 px
 * inside the lens.
 */
private const val MAGNIFICATION = 2.0

/**
 * Crop canvas: draws the still inside an inset rect with the current outline and handles over it,
 * lets one finger drag a handle, and shows a magnifier around the dragged handle.
 */
@Composable
fun CropCanvas(state: CropState, still: ImageBitmap, modifier: Modifier = Modifier, showHintText: Boolean = true) {
  val colors = ScanTheme.colors

  val density = LocalDensity.current
  val editor = state.editor

  // Area inside the canvas where the still is laid out
  var canvasRect by remember { mutableStateOf<ScreenRect?>(null) }
  val rotation = state.rotation

  // Maps a point on the still to where that point sits on screen
  val viewport = canvasRect?.let { CropViewport(state.stillSize, it, rotation = rotation) }

  // Where the user's finger is on the canvas
  var finger by remember { mutableStateOf<Point<ViewPx>?>(null) }
  // Position of the canvas inside the root view
  var origin by remember { mutableStateOf(Offset.Zero) }
  // The app's main view, used to set system gesture exclusion rects
  val view = LocalView.current
  // Read only when placing the magnifier, so the loupe stays clear of the system bars and cutouts.
  val insets = WindowInsets.safeDrawing
  // Margin kept free around the still
  val margin = with(density) { 28.dp.toPx() }.toDouble()

  // Keeps the system edge gestures away from the handles, cleared again on dispose.
  DisposableEffect(state.version, viewport, origin) {
    // The effect is keyed on state.version, so each edit runs onDispose to clear the old rects and
    // then sets new ones for the moved handles; the editor's rects are in canvas coordinates and
    // are shifted by origin into root coordinates.
    if (viewport != null) {
      view.setSystemGestureExclusionRects(editor.gestureExclusionRects(viewport).map { rect ->
        android.graphics.Rect(
          (rect.left + origin.x).roundToInt(),
          (rect.top + origin.y).roundToInt(),
          (rect.right + origin.x).roundToInt(),
          (rect.bottom + origin.y).roundToInt()
        )
      })
    }

    // Clearing on dispose keeps stale rects from blocking system back gestures after the screen
    // leaves.
    onDispose {
      view.setSystemGestureExclusionRects(emptyList())
    }
  }

  Box(modifier
    .onGloballyPositioned { coordinates ->
      origin = coordinates.positionInRoot()
      // Worked example at density 3: margin is 84 px and hintSpace 156 px, so a 1080 x 1800 box
      // gives the rect (84, 84, 996, 1560).
      val width = coordinates.size.width.toDouble()
      val height = coordinates.size.height.toDouble()
      // Room left below the still for the hint text
      val hintSpace = if (showHintText) with(density) { 52.dp.toPx() }.toDouble() else 0.0
      // Too small a box leaves canvasRect as it was, null before the first fit, so nothing is
      // drawn and touches are ignored.
      if (width > 2 * margin && height > 2 * margin + hintSpace) {
        val rect = ScreenRect(margin, margin, width - margin, height - margin - hintSpace)
        // Writing only on change avoids a needless recomposition, and because pointerInput is
        // keyed on canvasRect it also avoids restarting the gesture handler on every layout pass.
        if (canvasRect != rect) {
          canvasRect = rect
        }
      }
    }
    .pointerInput(editor, rotation, canvasRect) {
      // Each loop handles one touch sequence, from first finger down until that finger lifts or
      // the block is cancelled.
      awaitEachGesture {
        // requireUnconsumed = false lets a handle drag start even if another handler already
        // consumed the down.
        val down = awaitFirstDown(requireUnconsumed = false)
        // viewport is the one captured when this block last started; the keys restart it when the
        // canvas rect or rotation changes.
        if (viewport == null) return@awaitEachGesture
        val pointerId = down.id.value.toInt()
        // When onDown returns false the touch is left unconsumed, the finger is not tracked and no
        // magnifier appears.
        if (!editor.onDown(pointerId, down.position.toPoint(), viewport)) return@awaitEachGesture
        down.consume()
        finger = down.position.toPoint()
        // Bumping the version redraws the canvas and reruns the gesture exclusion effect.
        state.version += 1
        try {
          while (true) {
            val event = awaitPointerEvent()
            // Events for other pointers are skipped, so only the finger that started the drag
            // moves the handle.
            val change = event.changes.firstOrNull { it.id == down.id } ?: continue
            if (change.pressed) {
              editor.onMove(pointerId, change.position.toPoint(), viewport)
              finger = change.position.toPoint()
              change.consume()
              state.version += 1
            } else {
              // Lifting the finger ends the drag; the finally block still runs afterwards.
              editor.onUp(pointerId)
              break
            }
          }
        } finally {
          // The finally block runs on a normal lift and also when the coroutine is cancelled, so
          // the editor hears onCancel in both cases and the loupe is hidden by clearing finger.
          editor.onCancel(pointerId)
          finger = null
          state.version += 1
        }
      }
    }) {
    Canvas(Modifier.fillMaxSize()) {
      // Reading the version redraws the canvas on every edit
      state.version
      // Nothing can be mapped to screen until the layout has produced a canvas rect.
      if (viewport == null) return@Canvas

      // Drawing order matters: still first, then the scrim and outline over it, then the magnifier
      // on top of both.
      drawStill(still, viewport)
      drawOutline(editor, viewport, colors.accent)

      // The magnifier around the dragged handle
      val fingerPoint = finger
      val dragging = editor.dragging
      if (fingerPoint != null && dragging != null) {
        // Safe drawing insets are moved into canvas coordinates by subtracting origin and clamped
        // at 0; e.g. a 100 px top inset with origin.y 200 gives a top of 0. The bottom edge is not
        // inset.
        val bounds = ScreenRect(
          max(0.0, insets.getLeft(this, layoutDirection).toDouble() - origin.x),
          max(0.0, insets.getTop(this).toDouble() - origin.y),
          min(size.width.toDouble(), size.width.toDouble() - insets.getRight(this, layoutDirection)),
          size.height.toDouble()
        )
        val radius = 56.dp.toPx().toDouble()
        val center = Magnifier.center(fingerPoint, bounds, radius, 36.dp.toPx().toDouble())
        // The loupe centers on the dragged handle's screen position and falls back to the finger
        // when handles has no entry for it.
        val target = editor.handles(viewport)[dragging]
        drawMagnifier(still, editor, viewport, target ?: fingerPoint, center, radius, colors.accent)
      }
    }

    if (showHintText) {
      // The hint text and its color both depend on whether the editor reports a found page.
      val hintRes = if (editor.isPageFound()) R.string.scan_crop_hint else R.string.scan_crop_no_page
      Text(
        text = stringResource(hintRes),
        modifier = Modifier
          .align(Alignment.BottomCenter)
          .padding(start = 24.dp, end = 24.dp, bottom = 12.dp)
          .clip(RoundedCornerShape(16.dp))
          .background(colors.surfaceContainer.copy(alpha = 0.9f))
          .padding(horizontal = 14.dp, vertical = 6.dp),
        color = if (editor.isPageFound()) colors.onSurfaceVariant else colors.onSurface,
        textAlign = TextAlign.Center,
        style = ScanType.body,
      )
    }
  }
}

/**
 * Stacks the top bar, the crop canvas and the action bar on black; the canvas takes all height
 * left over through weight, and Done reports the current quad and rotation.
 */
@Composable
fun CropScreen(
  still: ImageBitmap,
  stillSize: ImageSize,
  detected: Quad<StillPx>?,
  initial: Quad<StillPx>?,
  rotation: Int,
  onDone: (Quad<StillPx>, Int) -> Unit,
  onCancel: () -> Unit,
  modifier: Modifier = Modifier,
) {
  val colors = ScanTheme.colors
  // A change to any input creates a fresh state, so edits made so far are dropped.
  val state = rememberCropState(stillSize, detected, initial, rotation)

  Column(modifier.fillMaxSize().background(Color.Black)) {
    ScanTopBar(
      {
        TextButton(onClick = onCancel) {
          Text(stringResource(R.string.scan_cancel), color = colors.onSurface, style = ScanType.label)
        }
      },
      stringResource(R.string.scan_crop_title),
      true,
    ) {
      DoneButton(stringResource(R.string.scan_done), { onDone(state.quad, state.rotation) })
    }
    CropCanvas(state, still, Modifier.fillMaxWidth().weight(1f))

    val ui = ScanIcons
    // Each action is a method reference on state; it changes the editor or rotation, and the
    // canvas redraws from that state.
    BottomActionBar(
      listOf(
        BarAction(ui.Wand, stringResource(R.string.scan_crop_auto), state::auto),
        BarAction(ui.FullPage, stringResource(R.string.scan_crop_full), state::fullPage),
        BarAction(ui.Rotate, stringResource(R.string.scan_rotate), state::rotate),
        BarAction(ui.Reset, stringResource(R.string.scan_crop_reset), state::reset),
      ),
    )
  }
}

// Builds the crop state for one capture from the image size, detected quad, edited quad and rotation.
@Composable
fun rememberCropState(stillSize: ImageSize, detected: Quad<StillPx>?, initial: Quad<StillPx>?, rotation: Int = 0): CropState {
  // The raw pixels-per-dp factor is handed to CropState alongside the image data.
  val density = LocalDensity.current.density
  // These keys match the inputs, so the same capture keeps its state across recompositions.
  return remember(stillSize, detected, initial, rotation) {
    CropState(stillSize,
      detected,
      initial,
      rotation,
      density)
  }
}

/**
 * Round loupe at [center] showing the still and outline around [target] at [MAGNIFICATION] times,
 * with a crosshair marking the target and an accent ring around the loupe.
 */
private fun DrawScope.drawMagnifier(
  still: ImageBitmap,
  editor: CropEditor, viewport: CropViewport, target: Point<ViewPx>,
  center: Point<ViewPx>, radius: Double, accent: Color,
) {
  val lensCenter = center.toOffset()
  val lensRadius = radius.toFloat()
  val lens = Path()
  // The lens is a circle of radius around the loupe center, used as a clip for everything inside
  // it.
  lens.addOval(Rect(lensCenter.x - lensRadius, lensCenter.y - lensRadius, lensCenter.x + lensRadius, lensCenter.y + lensRadius))

  clipPath(lens) {
    // Black fills any part of the lens that the still does not cover.
    drawRect(Color.Black)
    withTransform({
      // Together the two steps map a point p to center + (p - target) * 2, so target lands on the
      // loupe center; with target (100, 200) and center (300, 150), the point (110, 200) lands at
      // (320, 150).
      translate((center.x - target.x * MAGNIFICATION).toFloat(), (center.y - target.y * MAGNIFICATION).toFloat())
      scale(MAGNIFICATION.toFloat(), MAGNIFICATION.toFloat(), Offset.Zero)
    }) {
      drawStill(still, viewport)
      // The 1dp stroke is drawn inside the scaled space, so it shows 2dp wide in the loupe.
      drawPath(outlinePath(editor.quad, viewport), accent, style = Stroke(width = 1.dp.toPx()))
    }

    // Crosshair in the middle of the loupe
    val crossCenter = center.toOffset()
    // The crosshair is drawn outside the transform, so its size is not magnified.
    val arm = 12.dp.toPx()
    drawLine(Color.White, crossCenter.copy(x = crossCenter.x - arm), crossCenter.copy(x = crossCenter.x + arm), 1.5.dp.toPx())
    drawLine(Color.White, crossCenter.copy(y = crossCenter.y - arm), crossCenter.copy(y = crossCenter.y + arm), 1.5.dp.toPx())
  }

  // The ring is drawn after the clip ends so its full 3dp stroke shows around the lens edge.
  drawCircle(accent, lensRadius, center.toOffset(), style = Stroke(width = 3.dp.toPx()))
}

// Dims everything outside the quad, strokes the outline and draws the corner and edge handles.
private fun DrawScope.drawOutline(editor: CropEditor, viewport: CropViewport, accent: Color) {
  val outlinePath = outlinePath(editor.quad, viewport)
  val scrim = Path()
  // With even-odd fill the inside of the quad is covered twice and left unfilled, so only the area
  // outside the outline is dimmed.
  scrim.fillType = PathFillType.EvenOdd
  scrim.addRect(size.toRect())
  scrim.addPath(outlinePath)
  drawPath(scrim, Color.Black.copy(alpha = 0.5f))

  drawPath(outlinePath, accent, style = Stroke(width = 2.dp.toPx(), join = StrokeJoin.Round))

  // Corner screen positions are needed to find each edge's direction for the pill handles.
  val quadOnScreen = editor.quad.corners.map { viewport.toScreen(it) }
  for ((handle, position) in editor.handles(viewport)) {
    val offset = position.toOffset()
    val active = editor.dragging == handle
    if (handle.isCorner) {
      if (active) {
        val ringColor = Color.White.copy(alpha = 0.35f)
        val ringRadius = 24.dp.toPx()
        val ringWidth = 1.dp.toPx()
        val dash = PathEffect.dashPathEffect(floatArrayOf(3.dp.toPx(), 4.dp.toPx()), 0f)
        drawCircle(ringColor, ringRadius, offset, style = Stroke(width = ringWidth, pathEffect = dash))
      }
      // The dragged corner gets a bigger knob and thicker accent ring than the idle ones.
      val knobRadius = (if (active) 14 else 11).dp.toPx()
      drawCircle(Color.White, knobRadius, offset)
      val knobStroke = (if (active) 5 else 3).dp.toPx()
      drawCircle(accent, knobRadius, offset, style = Stroke(width = knobStroke))
      continue
    }

    // Edge handle: a pill aligned with its edge
    val from = quadOnScreen[handle.edge]
    // Edge i runs from corner i to corner i + 1, wrapping with % 4, so edge 3 goes from corner 3
    // back to corner 0.
    val to = quadOnScreen[(handle.edge + 1) % 4]
    // An edge from (0, 0) to (0, 100) gives 90 degrees, so its pill stands upright along that
    // edge.
    val angle = Math.toDegrees(atan2(to.y - from.y, to.x - from.x)).toFloat()
    val length = (if (active) 36 else 30).dp.toPx()
    val thickness = 10.dp.toPx()
    // Rotating about the handle center keeps the pill centered on the handle while aligning it
    // with the edge.
    rotate(angle, offset) {
      val halfThickness = thickness / 2
      val topLeft = Offset(offset.x - length / 2, offset.y - halfThickness)
      drawRoundRect(Color.White, topLeft, Size(length, thickness), CornerRadius(halfThickness))
      drawRoundRect(accent, topLeft, Size(length, thickness), CornerRadius(halfThickness), style = Stroke(width = 2.dp.toPx()))
    }
  }
}

// Draws the still scaled into the viewport's image rect and rotated about its center.
private fun DrawScope.drawStill(still: ImageBitmap, viewport: CropViewport) {
  val imageRect = viewport.imageRect
  val centerX = ((imageRect.left + imageRect.right) / 2).toFloat()
  val centerY = ((imageRect.top + imageRect.bottom) / 2).toFloat()
  // Size is computed before rotation: with scale 0.5 and a 2000 x 1500 image the still is drawn
  // 1000 x 750, centered on imageRect, and a 90 degree rotation turns it to span 750 wide by 1000
  // tall on screen.
  val drawW = (viewport.scale * viewport.image.width).toFloat()
  val drawH = (viewport.scale * viewport.image.height).toFloat()

  // Rotation is about the image rect's center, so the still turns in place rather than about the
  // canvas origin.
  rotate(viewport.rotation.toFloat(), Offset(centerX, centerY)) {
    drawImage(still,
      IntOffset.Zero,
      IntSize(still.width, still.height),
      IntOffset((centerX - drawW / 2).roundToInt(),
        (centerY - drawH / 2).roundToInt()),
      IntSize(drawW.roundToInt(),
        drawH.roundToInt()))
  }
}

// Closed path through the quad's corners in screen coordinates.
private fun outlinePath(quad: Quad<StillPx>, viewport: CropViewport): Path {
  val path = Path()
  quad.corners.map { viewport.toScreen(it) }.forEachIndexed { index, point ->
    if (index == 0) path.moveTo(point.x.toFloat(), point.y.toFloat())
    else path.lineTo(point.x.toFloat(), point.y.toFloat())
  }

  // Closing adds the last edge, from the final corner back to the first.
  path.close()
  return path
}

/**
 * Converts a double screen point to the float Offset that drawing calls take.
 */
private fun Point<ViewPx>.toOffset(): Offset = Offset(x.toFloat(), y.toFloat())

/**
 * Converts a pointer position to the double point type the editor works in.
 */
private fun Offset.toPoint(): Point<ViewPx> = Point(x.toDouble(), y.toDouble())

/** Done on the crop screen: the edited quad and rotation go to [onDone]. */
fun applyCropChange(onDone: (Quad<StillPx>, Int) -> Any?, state: CropState) = onDone(state.quad, state.rotation)
