/*
 * Handles swipe-only gestures for recipient rows: the SimpleCallback is built with no drag
 * directions and with left and right swipes, and long-press drag is turned off. A finished swipe
 * sends the row's position to the listener's onItemDismiss and resets the row's alpha. During a
 * swipe, onChildDraw paints a rectangle in the signSdkRejected color over the uncovered side,
 * draws a delete icon inset by margin and centered vertically, then fades and shifts the row.
 * onMove passes positions to onItemMove but reports that no move took place.
 */
package com.zoho.sign.sdk.creator.helpercallback

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.zoho.sign.sdk.AppResources
import com.zoho.sign.sdk.creator.interfaces.ZSSDKItemTouchHelperAdapter

class ZSSDKRecipientCustomItemTouchHelperCallback(
    private val context: Context,
    private val itemTouchHelperListener: ZSSDKItemTouchHelperAdapter
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
    
    /**
     * Both values are read once, when the object is built, from the context passed in.
     */
    private val primaryColor = context.getColor(com.zoho.sign.sdk.AppResources.color.signSdkRejected)
    private var margin = context.resources.getDimension(com.zoho.sign.sdk.AppResources.dimen.sign_sdk_16dp)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        itemTouchHelperListener.onItemMove(
            viewHolder.adapterPosition,
            target.adapterPosition
        )
        // Returning false tells ItemTouchHelper that the items did not change places.
        return false
    }

    override fun onSwiped(
        viewHolder: RecyclerView.ViewHolder,
        direction: Int
    ) {
        itemTouchHelperListener.onItemDismiss(viewHolder.adapterPosition)
        viewHolder.itemView.alpha = ZSSDKItemTouchHelperCallback.ALPHA_FULL
    }

    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Action state 1 is a swipe: paint the delete background and icon behind the moving item
        if (actionState == 1) {
            val view = viewHolder.itemView
            val paint = Paint()

            // A positive dX is a swipe to the right, which uncovers the left side; the rectangle
            // runs from view.left to x = dX.
            if (dX > 0) {
                paint.color = primaryColor
                c.drawRect(
                    view.left.toFloat(),
                    view.top.toFloat(),
                    dX,
                    view.bottom.toFloat(),
                    paint
                )
                val deleteIcon =
                    BitmapFactory.decodeResource(
                        context.resources,
                        AppResources.drawable.sign_sdk_ic_delete
                    )
                // The icon is placed margin px in from the left edge and centered vertically: with
                // top 100, bottom 200 and an icon 48 px tall, y = 100 + (100 - 48) / 2 = 126.
                c.drawBitmap(
                    deleteIcon,
                    view.left + margin,
                    view.top + (view.bottom - view.top - deleteIcon.height) / 2F,
                    paint
                )
            } else {
                // A zero or negative dX colors the strip from view.right + dX to view.right; with
                // right 1080 and dX -200 that is 880 to 1080.
                paint.color = primaryColor
                c.drawRect(
                    view.right + dX,
                    view.top.toFloat(),
                    view.right.toFloat(),
                    view.bottom.toFloat(),
                    paint
                )
                // The drawable is tinted white; anything that is not a BitmapDrawable is drawn at
                // its intrinsic size into a new ARGB_8888 bitmap, so that drawBitmap can use it.
                val drawable = context.getDrawable(AppResources.drawable.sign_sdk_ic_delete)!!
                drawable.setTint(Color.WHITE)
                val deleteIcon =
                    if (drawable is BitmapDrawable) {
                        drawable.bitmap
                    } else {
                        val bitmap = Bitmap.createBitmap(
                            drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
                        )
                        val canvas = Canvas(bitmap)
                        drawable.setBounds(0, 0, canvas.width, canvas.height)
                        drawable.draw(canvas)
                        bitmap
                    }
                // The icon's right edge sits margin px inside the row's right edge, using the same
                // vertical centering as the right-swipe branch.
                c.drawBitmap(
                    deleteIcon,
                    view.right - margin - deleteIcon.width,
                    view.top + (view.bottom - view.top - deleteIcon.height) / 2F,
                    paint
                )
            }
            // The fade is the same as in ZSSDKItemTouchHelperCallback: at half the row's width,
            // alpha is 0.5.
            val alpha: Float = ZSSDKItemTouchHelperCallback.ALPHA_FULL - Math.abs(dX) / viewHolder.itemView.width
            viewHolder.itemView.alpha = alpha
            viewHolder.itemView.translationX = dX
        } else {
            // Drags and the idle state use the default ItemTouchHelper drawing.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }
}
