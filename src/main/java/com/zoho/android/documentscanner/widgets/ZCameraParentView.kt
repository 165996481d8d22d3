/*
 * Lets the user lift an item out of a RecyclerView strip along the bottom of the layout and drop
 * it again, by watching touches in dispatchTouchEvent rather than intercepting them. A gesture
 * counts only if its DOWN lands inside the strip. Releasing in the upper half can snapshot the
 * item under the DOWN x into a bitmap drawn above all children. Releasing in the lower half
 * animates that snapshot, if one exists, and then shows the hidden item again. The hover fields,
 * mSelectedView and isAnimationPlaying are shared by the touch handler, the animator callbacks and
 * dispatchDraw, and touches are swallowed while the animation runs.
 */
package com.zoho.android.documentscanner.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.interfaces.CameraUiListener
import com.zoho.android.documentscanner.interfaces.DocAnimationListener

class ZCameraParentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {
    /**
     * Bottom edge for all strip geometry: the strip spans from mDisplayHeight minus the
     * RecyclerView's height down to mDisplayHeight, and half of it splits release positions.
     */
    private var mDisplayHeight = 0
    private var myRecyclerView: RecyclerView? = null
    private lateinit var mCameraUiListener: CameraUiListener

    /**
     * X of the DOWN that began a strip gesture; it later picks which item to lift, and is 0 after
     * a reset.
     */
    private var mDownX = 0f

    /**
     * Pointer id of that DOWN, or -1 when no strip gesture is active, which makes ACTION_UP ignore
     * the release.
     */
    private var mActivePointerId = 0
    private var mItemPosition = 0


    /**
     * Item currently lifted; it stays INVISIBLE while its snapshot is shown and is made visible
     * when the drop animation ends.
     */
    private var mSelectedView: View? = null

    private var mCurrentCount = 0

    /**
     * True from animator start to end; while set, dispatchTouchEvent consumes every event without
     * passing it on.
     */
    private var isAnimationPlaying = false

    /**
     * This member and the next one are used for animating the dragging of the item
     */
    private var mHoverCell: BitmapDrawable? = null


    /**
     * Bounds the hover drawable is painted at; rebuilt on each animation frame.
     */
    private var mHoverCellCurrentBounds: Rect? = null
    /**
     * Bounds fixed when the item is lifted; animation frames reuse its left and right so only the
     * vertical position changes.
     */
    private var mOriginalHoverCellBounds: Rect? = null


    override fun dispatchDraw(canvas: Canvas) {

        // draw the views first, then draw the
        // hover cell to keep it above all others
        super.dispatchDraw(canvas)
        if (mHoverCell != null) {
            mHoverCell!!.draw(canvas)
        }
    }

    /**
     * Never intercepts, so children keep receiving events; the gesture is followed in
     * dispatchTouchEvent, which sees each event before any child.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }


    override fun dispatchTouchEvent(event: MotionEvent): Boolean {

        // While the drop animation runs, every event goes to the else branch and is consumed.
        if (!isAnimationPlaying) {
            val action = event.action and MotionEvent.ACTION_MASK
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    // Clears any earlier gesture so a DOWN above the strip leaves mActivePointerId
                    // at -1.
                    resetTouchState()
                    // Touches above the strip go straight to the children and never start a
                    // gesture.
                    if (event.y < mDisplayHeight - myRecyclerView!!.height) {
                        return super.dispatchTouchEvent(event)
                    }
                    mCurrentCount = 0
                    mItemPosition = RecyclerView.NO_POSITION
                    mDownX = event.x
                    mActivePointerId = event.getPointerId(0)
                }
                MotionEvent.ACTION_UP -> {
                    // Perform hover if conditions are satisfied
                    if (mActivePointerId != -1) {
                        // Released in the bottom half of the screen: slide the hover cell away.
                        if (event.y > mDisplayHeight - mDisplayHeight / 2) {
                            // Nothing is animated unless an item was lifted by an earlier release
                            // in the upper half.
                            if (mHoverCell != null && mHoverCellCurrentBounds != null) {
                                // Runs once the animation finishes: shows the lifted item again
                                // and clears the touch state.
                                val hideHoverListener = object : DocAnimationListener {
                                    override fun onDocAnimationEnd() {
                                        if (mSelectedView != null) {
                                            if (mSelectedView!!.visibility == View.INVISIBLE) {
                                                mSelectedView!!.visibility = View.VISIBLE
                                            }
                                        }
                                        resetTouchState()
                                    }
                                }
                                try {
                                    // The value falls from 10 to 0 over 300 ms and is used as a
                                    // divisor, so each frame's step grows as the animation
                                    // proceeds.
                                    val valueAnimator =
                                        ValueAnimator.ofFloat(10f, 0f)
                                    valueAnimator.duration = 300
                                    valueAnimator.addListener(object : AnimatorListenerAdapter() {


                                        override fun onAnimationEnd(animation: Animator) {
                                            super.onAnimationEnd(animation)
                                            // Dropping mHoverCell before invalidate stops
                                            // dispatchDraw from painting the snapshot on the next
                                            // frame.
                                            isAnimationPlaying = false
                                            mHoverCell = null
                                            invalidate()
                                            hideHoverListener.onDocAnimationEnd()
                                            resetTouchState()
                                        }

                                        override fun onAnimationStart(animation: Animator) {
                                            super.onAnimationStart(animation)
                                            isAnimationPlaying = true
                                        }


                                    })
                                    valueAnimator.addUpdateListener { animation ->
                                        val value = animation.animatedValue as Float
                                        // New top is the current top plus the gap below the cell
                                        // divided by the value; e.g. top 1500, bottom 1800,
                                        // display height 2000 and value 10 give 1500 + 200 / 10 =
                                        // 1520. Because the current bounds are replaced each
                                        // frame, the steps accumulate.
                                        val addition =
                                            Math.round((mDisplayHeight - mHoverCellCurrentBounds!!.bottom) / value + mHoverCellCurrentBounds!!.top)
                                        // Moves the cell only while the new top is positive and
                                        // the current top is not below the strip's top edge; the
                                        // new rect keeps the original left and right and the
                                        // selected item's height.
                                        if (addition > 0 && mHoverCellCurrentBounds!!.top <= mDisplayHeight - myRecyclerView!!.height) {
                                            mHoverCellCurrentBounds = Rect(
                                                mOriginalHoverCellBounds!!.left, addition,
                                                mOriginalHoverCellBounds!!.right,
                                                addition + mSelectedView!!.height
                                            )
                                            mHoverCell!!.bounds = mHoverCellCurrentBounds!!
                                            invalidate()
                                        } else {
                                            // Otherwise the cell keeps its current bounds for this
                                            // frame.
                                            mHoverCellCurrentBounds = Rect(
                                                mHoverCellCurrentBounds!!.left,
                                                mHoverCellCurrentBounds!!.top,
                                                mHoverCellCurrentBounds!!.right,
                                                mHoverCellCurrentBounds!!.bottom,
                                            )
                                            mHoverCell!!.bounds = mHoverCellCurrentBounds!!
                                            invalidate()
                                        }
                                    }
                                    valueAnimator.start()
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                }
                            }
                        } else {
                            // A second upper-half release while an item is already lifted changes
                            // nothing but is still consumed.
                            if (mHoverCell == null) {
                                // Picks the item under the DOWN x at the RecyclerView's vertical
                                // middle, so the lift depends on where the gesture began, not
                                // where it ended.
                                mSelectedView = myRecyclerView!!.findChildViewUnder(
                                    mDownX,
                                    (myRecyclerView!!.height / 2).toFloat()
                                )
                                if (mSelectedView != null) {
                                    mItemPosition = myRecyclerView!!.getChildAdapterPosition(mSelectedView!!)
                                    // Snapshot the selected item into a drawable drawn above the children
                                    val selectedView = mSelectedView!!
                                    // createBitmap throws if the item has zero width or height.
                                    val bitmap = Bitmap.createBitmap(
                                        selectedView.width,
                                        selectedView.height,
                                        Bitmap.Config.ARGB_8888
                                    )
                                    val bitmapCanvas = Canvas(bitmap)
                                    selectedView.layout(
                                        selectedView.left,
                                        selectedView.top,
                                        selectedView.right,
                                        selectedView.bottom
                                    )
                                    selectedView.draw(bitmapCanvas)
                                    val drawable = BitmapDrawable(resources, bitmap)
                                    // The hover cell starts out covering the item's horizontal
                                    // extent and the full strip height, from the strip's top edge
                                    // to mDisplayHeight.
                                    mOriginalHoverCellBounds = Rect(
                                        selectedView.left,
                                        mDisplayHeight - myRecyclerView!!.height,
                                        selectedView.right,
                                        mDisplayHeight
                                    )
                                    mHoverCellCurrentBounds = Rect(
                                        mOriginalHoverCellBounds!!.left,
                                        mOriginalHoverCellBounds!!.top,
                                        mOriginalHoverCellBounds!!.right,
                                        mOriginalHoverCellBounds!!.bottom
                                    )
                                    drawable.bounds = mHoverCellCurrentBounds!!
                                    mHoverCell = drawable
                                    invalidate()
                                    // Hides the real item so only its snapshot shows; visibility
                                    // comes back through hideHoverListener.
                                    mSelectedView!!.visibility = View.INVISIBLE
                                    return true
                                }
                            }
                            // The release is consumed whether or not an item was found, so
                            // children never see it.
                            return true
                        }
                    } else {
                        // A release whose DOWN fell outside the strip only clears state before
                        // reaching the children.
                        resetTouchState()
                    }
                }
            }
        } else {
            return true
        }
        // DOWNs inside the strip, moves and other actions fall through to normal dispatch.
        return super.dispatchTouchEvent(event)
    }

    fun setUiListener(listener: CameraUiListener) {
        mCameraUiListener = listener
    }


    /**
     * Marks no gesture as active; called at the start of each handled DOWN and again after the
     * drop animation.
     */
    fun resetTouchState() {
        mDownX = 0f
        mItemPosition = RecyclerView.NO_POSITION
        mActivePointerId = -1
    }


}
