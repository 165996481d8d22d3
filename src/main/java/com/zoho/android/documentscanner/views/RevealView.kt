/*
 * Shows the image's bitmap with a second bitmap over the part below a horizontal line set by a
 * percentage of the view height. setPercentage moves the line and redraws, while setSecondBitmap
 * only stores the overlay for the next draw.
 */
package com.zoho.android.documentscanner.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class RevealView : AppCompatImageView {


  private var mPaint: Paint? = null

  private var mAnimationPercentage = 0f

  private var secondBitmap: Bitmap? = null

  private var mPath: Path? = null

  constructor(
    context: Context,
    attrs: AttributeSet,
  ) : super(context, attrs) {
    setPercentage(0)
    mPaint = Paint()
    mPaint!!.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_OVER))
    mPath = Path()
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)


    // The drawable must be a BitmapDrawable; both bitmaps are drawn unscaled from the top-left.
    val bd = drawable as BitmapDrawable
    val bitmap = bd.bitmap
    if (bitmap != null && secondBitmap != null) {
      canvas.drawBitmap(bitmap, 0F, 0F, null)

      mPath?.reset()
      // At 40 percent on a 500 px tall view the line sits at y = 200, and the overlay fills from
      // there down.
      mPath?.moveTo(0F, height * mAnimationPercentage)
      mPath?.lineTo(width.toFloat(), height * mAnimationPercentage)
      mPath?.lineTo(width.toFloat(), height.toFloat())
      mPath?.lineTo(0F, height.toFloat())
      mPath?.close()
      canvas.drawPath(mPath!!, mPaint!!)
      // Clipping to the path keeps the second bitmap inside the region below the line.
      canvas.clipPath(mPath!!)
      canvas.drawBitmap(secondBitmap!!, 0F, 0F, null)
    }
  }

  fun setPercentage(p: Int) {
    var percentage = p
    // Values above 100 are capped at 100.
    if (percentage > 100) percentage = 100
    this.mAnimationPercentage = percentage / 100.0f
    invalidate()
  }

  fun setSecondBitmap(secondBitmap: Bitmap) {
    this.secondBitmap = secondBitmap
  }


}
