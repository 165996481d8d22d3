/*
 * Handles touch for the recipient list: vertical drags reorder rows and a left swipe deletes one.
 * Moves and swipes are turned into adapter positions and passed to the listener, which owns the
 * data. While a swipe is in progress, onChildDraw paints a primary-colored strip with a delete
 * icon in the space the row leaves behind. It also fades the row by how far the row has moved. All
 * other action states use the default drawing.
 */
package com.zoho.sign.sdk.creator.adapter.callback

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.creator.adapter.listener.SignSDKItemTouchHelperListener
import com.zoho.sign.sdk.extension.drawableToBitmap
import com.zoho.sign.sdk.extension.getPrimaryColor
import kotlin.math.abs

internal class SignSDKCustomItemTouchHelperCallback(
    private val context: Context,
    private val itemTouchHelperListener: SignSDKItemTouchHelperListener
) :
    ItemTouchHelper.SimpleCallback(DRAG_FLAGS, SWIPE_FLAG) {

    /**
     * Gap between the item's edge and the delete icon, taken from the 16dp dimension.
     */
    private var margin: Float = context.resources.getDimension(R.dimen.sign_sdk_16dp)

    private val primaryColor: Int = getPrimaryColor(context)


    override fun isLongPressDragEnabled(): Boolean {
        // A long press never starts a drag, so a drag begins only when code calls startDrag on the
        // helper.
        return false
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // Only the positions are passed on; the listener swaps the data and notifies the adapter.
        itemTouchHelperListener.onMove(viewHolder.adapterPosition, target.adapterPosition)
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        itemTouchHelperListener.onSwiped(viewHolder.adapterPosition)
        val itemView: View = viewHolder.itemView
        // The view was faded while it was being drawn, so alpha is reset to keep a reused holder
        // from staying transparent.
        itemView.alpha = 1.0f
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
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            val itemView: View = viewHolder.itemView
            val p = Paint()
            val margin = margin
            // A positive dX means the row moved right, so the strip grows from the left edge.
            if (dX > 0) {
                /* Set your color for positive displacement */p.color = primaryColor

                // Draw Rect with varying right side, equal to the item's left side plus
                // displacement dX
                c.drawRect(
                    itemView.left.toFloat(), itemView.top.toFloat(), itemView.left + dX,
                    itemView.bottom.toFloat(), p
                )

                // Set the image icon for Right swipe
                val delete: Bitmap = BitmapFactory.decodeResource(
                    context.resources,
                    R.drawable.sign_sdk_ic_delete
                )
                // The icon is centred vertically: for top 100, bottom 200 and a 40px icon, it is
                // drawn at y 130.
                c.drawBitmap(
                    delete, itemView.left + margin,
                    itemView.top + (itemView.bottom.toFloat() - itemView.top - delete.height) / 2, p
                )
            } else {
                /* Set your color for negative displacement */p.color = primaryColor

                // Draw Rect with varying left side, equal to the item's right side
                // plus negative displacement dX
                c.drawRect(
                    itemView.right + dX, itemView.top.toFloat(),
                    itemView.right.toFloat(), itemView.bottom.toFloat(), p
                )

                // Set the image icon for Left swipe
                val delete: Bitmap = ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.sign_sdk_ic_delete,
                    context.theme
                )!!.drawableToBitmap()
                // The icon sits one margin in from the right edge; for right 1080, a margin of 48
                // and a 64px icon, x is 968.
                c.drawBitmap(
                    delete, itemView.right - margin.toFloat() - delete.width, itemView
                        .top + (itemView.bottom.toFloat() - itemView.top -
                            delete.height) / 2,
                    p
                )
            }
            // Fade out the view as it is swiped out of the parent's bounds
            val alpha: Float = 1.0f - abs(dX) / viewHolder.itemView.width
            // Example: dX -270 on a row 1080px wide gives alpha 0.75, and a full-width swipe
            // brings it to 0.
            viewHolder.itemView.alpha = alpha
            // Translation is set by hand because this branch skips the default drawing that would
            // apply it.
            viewHolder.itemView.translationX = dX
        } else {
            super.onChildDraw(
                c,
                recyclerView,
                viewHolder,
                dX,
                dY,
                actionState,
                isCurrentlyActive
            )
        }
    }

    companion object {
        private const val DRAG_FLAGS = ItemTouchHelper.UP or ItemTouchHelper.DOWN
        /**
         * Only leftward swipes are enabled, so swipe drawing normally takes the negative-dX
         * branch.
         */
        private const val SWIPE_FLAG = ItemTouchHelper.LEFT
    }

}
