/*
 * Draws a white border with blue L-shaped corner handles and lets the user resize the view by
 * dragging near one of its four corners. A drag resizes the view by rewriting its FrameLayout
 * margins and size around a center captured on touch down, so this view must sit in a FrameLayout
 * for touches to be handled here. Each move applies the corner delta, then in order a minimum
 * size, the optional aspect ratio, clamping to the parent, and repositioning inside the parent.
 * After each applied step the new bounds go to borderChangeListener.
 */
package com.zoho.android.documentscanner.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.zoho.android.documentscanner.R
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

class ResizeBorderView @JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

  // Width divided by height to keep while resizing; null lets width and height change
  // independently.
  private var aspectRatio: Float? = null
  // Receives the view's new bounds in parent pixels, built from its margins and size, after each
  // applied resize step.
  var borderChangeListener: ((Rect) -> Unit)? = null

  // Length in pixels of each arm of the corner handles drawn in onDraw.
  private val cornerLength = 50f
  // A touch starts a resize only when it lands within this many pixels of a view corner.
  private val touchRadius = 75f

  private lateinit var borderPaint: Paint
  private lateinit var cornerPaint: Paint

  enum class Corner { TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT }

  private var activeCorner: Corner? = null
  private var lastX = 0f
  private var lastY = 0f
  // Center of the view in parent coordinates, captured on touch down; resizing grows and shrinks
  // around it, and boundary correction moves it.
  private var initialCenterX = 0f
  private var initialCenterY = 0f
  private var blue = resources.getColor(R.color.blue, null)

  init {
    borderPaint = Paint().apply {
      color = Color.WHITE
      strokeWidth = 4f
      style = Paint.Style.STROKE
    }

    cornerPaint = Paint().apply {
      color = blue
      strokeWidth = 10f
      style = Paint.Style.STROKE
      strokeCap = Paint.Cap.ROUND
    }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    val w = width.toFloat()
    val h = height.toFloat()
    // Inset by half the stroke so the whole stroke stays inside the view instead of being cut off
    // at the edges.
    val offset = borderPaint.strokeWidth / 2

    canvas.drawRect(offset, offset, w - offset, h - offset, borderPaint)

    // Draw corner handles
    canvas.drawLine(offset, offset, offset + cornerLength, offset, cornerPaint)
    canvas.drawLine(offset, offset, offset, offset + cornerLength, cornerPaint)

    canvas.drawLine(w - offset - cornerLength, offset, w - offset, offset, cornerPaint)
    canvas.drawLine(w - offset, offset, w - offset, offset + cornerLength, cornerPaint)

    canvas.drawLine(offset, h - offset, offset + cornerLength, h - offset, cornerPaint)
    canvas.drawLine(offset, h - offset - cornerLength, offset, h - offset, cornerPaint)

    canvas.drawLine(
      w - offset - cornerLength,
      h - offset,
      w - offset,
      h - offset,
      cornerPaint
    )
    canvas.drawLine(
      w - offset,
      h - offset - cornerLength,
      w - offset,
      h - offset,
      cornerPaint
    )
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {

    val touchX = event.x
    val touchY = event.y

    val params = layoutParams as? FrameLayout.LayoutParams ?: return super.onTouchEvent(event)

    when (event.actionMasked) {

      MotionEvent.ACTION_DOWN -> {

        val w = width.toFloat()
        val h = height.toFloat()

        // Distances are measured from the view's own corners in local coordinates; on a 300x200
        // view a touch at (20, 30) is about 36 px from the top-left corner and selects it.
        val distTL = hypot(touchX - 0, touchY - 0).toFloat()
        val distTR = hypot(touchX - w, touchY - 0).toFloat()
        val distBL = hypot(touchX - 0, touchY - h).toFloat()
        val distBR = hypot(touchX - w, touchY - h).toFloat()

        // Checks run in this order, so on a view small enough that two corners are both in range,
        // the earlier corner wins.
        activeCorner = when {
          distTL < touchRadius -> Corner.TOP_LEFT
          distTR < touchRadius -> Corner.TOP_RIGHT
          distBL < touchRadius -> Corner.BOTTOM_LEFT
          distBR < touchRadius -> Corner.BOTTOM_RIGHT
          else -> null
        }

        if (activeCorner != null) {
          // Raw screen coordinates are used because the view itself moves during the drag, which
          // would shift its local coordinates.
          lastX = event.rawX
          lastY = event.rawY

          // Store initial center of view
          val leftMargin = params.leftMargin.toFloat()
          val topMargin = params.topMargin.toFloat()
          // Treats the margins and layout width and height as the view's pixel position and size
          // within the parent.
          val centerX = leftMargin + params.width / 2f
          val centerY = topMargin + params.height / 2f
          initialCenterX = centerX
          initialCenterY = centerY

          // Keeps the parent from taking over the gesture while a corner is dragged.
          parent.requestDisallowInterceptTouchEvent(true)
          return true
        }

        // Declining the down event means the rest of this gesture is not delivered to this view.
        return false
      }

      MotionEvent.ACTION_MOVE -> {

        if (activeCorner == null) return true

        // Deltas are relative to the previous move event, not to touch down, since lastX and lastY
        // are refreshed on every move.
        val dx = event.rawX - lastX
        val dy = event.rawY - lastY

        // The last touch point is updated even when no resize can be applied
        run resize@{
          val parentView = parent as? View ?: return@resize
          val lp = layoutParams as? FrameLayout.LayoutParams ?: return@resize

          val parentWidth = parentView.width.toFloat()
          val parentHeight = parentView.height.toFloat()

          if (parentWidth <= 0 || parentHeight <= 0) return@resize

          // Track current rect dimensions
          var newWidth = lp.width.toFloat()
          var newHeight = lp.height.toFloat()

          // -----------------------------
          // 1. Resize from selected corner
          // -----------------------------
          when (activeCorner) {

            // With the center fixed, a size change is split over both sides: dragging the top-left
            // corner 20 px left adds 20 px of width and moves each vertical edge 10 px outward.
            Corner.TOP_LEFT -> {
              newWidth -= dx
              newHeight -= dy
            }

            Corner.TOP_RIGHT -> {
              newWidth += dx
              newHeight -= dy
            }

            Corner.BOTTOM_LEFT -> {
              newWidth -= dx
              newHeight += dy
            }

            Corner.BOTTOM_RIGHT -> {
              newWidth += dx
              newHeight += dy
            }

            else -> {}
          }

          // -----------------------------
          // 2. Enforce minimum size
          // -----------------------------
          val minSize = 80f * resources.displayMetrics.density

          newWidth = max(newWidth, minSize)
          newHeight = max(newHeight, minSize)

          // -----------------------------
          // 3. Maintain aspect ratio
          // -----------------------------
          aspectRatio?.let { ratio ->

            if (newWidth / newHeight > ratio) {
              // too wide → grow height
              newHeight = newWidth / ratio
            } else {
              // too tall → grow width
              newWidth = newHeight * ratio
            }

            // Ensure ratio version also respects min size
            if (newWidth < minSize) {
              newWidth = minSize
              newHeight = newWidth / ratio
            }
            if (newHeight < minSize) {
              newHeight = minSize
              newWidth = newHeight * ratio
            }
          }

          // -----------------------------
          // 4. Clamp inside parent bounds
          // -----------------------------
          if (newWidth > parentWidth) {
            newWidth = parentWidth
            aspectRatio?.let { ratio ->
              newHeight = newWidth / ratio
            }
          }

          if (newHeight > parentHeight) {
            newHeight = parentHeight
            aspectRatio?.let { ratio ->
              newWidth = newHeight * ratio
            }
          }

          // Re-clamp after ratio adjustment
          if (newWidth > parentWidth) {
            newWidth = parentWidth
            aspectRatio?.let { ratio ->
              newHeight = newWidth / ratio
            }
          }

          // -----------------------------
          // 5. Apply new position
          // -----------------------------
          var newLeft = initialCenterX - newWidth / 2f
          var newTop = initialCenterY - newHeight / 2f

          // Boundary correction
          if (newLeft < 0f) {
            initialCenterX = newWidth / 2f
            newLeft = 0f
          }

          if (newTop < 0f) {
            initialCenterY = newHeight / 2f
            newTop = 0f
          }

          if (newLeft + newWidth > parentWidth) {
            newLeft = parentWidth - newWidth
            initialCenterX = newWidth / 2f + newLeft
          }

          if (newTop + newHeight > parentHeight) {
            newTop = parentHeight - newHeight
            initialCenterY = newHeight / 2f + newTop
          }

          newLeft = max(0f, min(newLeft, parentWidth - newWidth))
          newTop = max(0f, min(newTop, parentHeight - newHeight))

          // Sizes and margins are truncated to whole pixels, and the listener receives these
          // truncated values.
          lp.width = newWidth.toInt()
          lp.height = newHeight.toInt()
          lp.leftMargin = newLeft.toInt()
          lp.topMargin = newTop.toInt()

          layoutParams = lp
          requestLayout()
          invalidate()

          val left = lp.leftMargin
          val top = lp.topMargin
          val right = left + lp.width
          val bottom = top + lp.height

          borderChangeListener?.invoke(
            Rect(left, top, right, bottom)
          )
        }

        // Updated even when the resize block exits early, so skipped movement is not carried into
        // the next event.
        lastX = event.rawX
        lastY = event.rawY

        return true
      }

      // Ends the drag and lets the parent intercept touches again.
      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
        activeCorner = null
        parent.requestDisallowInterceptTouchEvent(false)
        return true
      }
    }

    return super.onTouchEvent(event)
  }

  // Takes effect on the next move event; the current size is not adjusted here.
  fun setAspectRatio(ratio: Float?) {
    aspectRatio = ratio
  }
}
