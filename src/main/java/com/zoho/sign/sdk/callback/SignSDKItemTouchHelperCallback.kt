/*
 * Connects a RecyclerView's ItemTouchHelper to a SignSDkItemTouchHelperListener, so vertical drags
 * report moves and swipes toward the start edge report dismissals, both by adapter position. While
 * a row is being swiped, the callback draws its own primary-color band with a delete icon, then
 * fades and shifts the row; other states use the default drawing.
 */
package com.zoho.sign.sdk.callback

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.adapter.SignSDkItemTouchHelperListener
import com.zoho.sign.sdk.extension.drawableToBitmap
import com.zoho.sign.sdk.extension.getPrimaryColor

internal class SignSDKItemTouchHelperCallback(private val mContext:Context, private val mAdapter:SignSDkItemTouchHelperListener, swipe_enabled: Boolean): ItemTouchHelper.Callback()
{

    /**
     * The 16F default is replaced in init by the sign_sdk_16dp dimension in pixels. It is the gap
     * between the icon and the row's edge.
     */
    private var margin:Float = 16F
    private val primaryColor:Int

    init {
        margin = mContext.resources.getDimension(R.dimen.sign_sdk_16dp)
        primaryColor = mContext.getPrimaryColor()
    }

    private var isItemViewSwipeEnabled: Boolean = swipe_enabled

    override fun isItemViewSwipeEnabled(): Boolean {
        return isItemViewSwipeEnabled
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
        // START means leftward in left-to-right layouts (dX < 0) and rightward in right-to-left
        // ones (dX > 0), so each layout direction uses one branch of onChildDraw.
        val swipeFlags = ItemTouchHelper.START
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        mAdapter.onItemMove(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    override fun isLongPressDragEnabled(): Boolean {
        // With long-press drag off, a drag begins only when ItemTouchHelper.startDrag is called
        // for a holder.
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        mAdapter.onItemDismiss(viewHolder.adapterPosition, direction)
        // onChildDraw faded the row during the swipe, so full alpha is restored here to keep a
        // reused view from staying faded.
        viewHolder.itemView.alpha = 1f
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        if(actionState == ItemTouchHelper.ACTION_STATE_SWIPE){
            val itemView = viewHolder.itemView
            val p = Paint()
            var icon: Bitmap

            if(dX > 0){
                p.color = primaryColor
                c.drawRect(itemView.left.toFloat(), itemView.top.toFloat(), itemView.left + dX,
                    itemView.bottom.toFloat(), p)
                icon = BitmapFactory.decodeResource(mContext.resources, R.drawable.sign_sdk_ic_delete)
                // The icon is centred vertically: with top 100, bottom 300 and a 48px icon, it is
                // drawn at y 176.
                c.drawBitmap(icon,
                    itemView.left + margin,
                    itemView.top + (itemView.bottom.toFloat() - itemView.top - icon.height) / 2,
                    p)
            }else{
                p.color = primaryColor
                c.drawRect(itemView.right+dX, itemView.top.toFloat(),
                    itemView.right.toFloat(), itemView.bottom.toFloat(), p)
                icon = ResourcesCompat.getDrawable(mContext.resources, R.drawable.sign_sdk_ic_delete, null)!!.drawableToBitmap()
                c.drawBitmap(icon,
                    itemView.right - margin - icon.width,
                    itemView.top + (itemView.bottom.toFloat() - itemView.top - icon.height) / 2,
                    p)
            }
            // The fade is linear in distance: a 1000px row swiped 250px gets alpha 0.75, and alpha
            // reaches 0 at a full-width swipe.
            val alpha = 1.0f - Math.abs(dX) / viewHolder.itemView.width
            viewHolder.itemView.alpha = alpha
            // The translation is set here because the default drawing in super is skipped during a
            // swipe.
            viewHolder.itemView.translationX = dX
        }else{
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }

}
