/*
 * Draws a pinned copy of the current section's header over the list after each draw pass. On every
 * onDrawOver it inflates a new header view from the listener's layout, binds it for the section of
 * the first visible child, and measures it to the list's width. It then looks for the child under
 * the header's bottom edge: if that child is a header, the pinned one is drawn shifted up,
 * otherwise at the top. The listener supplies the section lookup, layout, binding and header test.
 */
package com.zoho.sign.sdk.editor.util

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the header of the section at the top of the list drawn over the list, and lets the next
 * header push it up as it arrives.
 */
class ZSSDKHeaderItemDecoration(private val listener: StickyHeaderInterface) : RecyclerView.ItemDecoration() {

    interface StickyHeaderInterface {
        /** The position of the header of the section the item at [itemPosition] belongs to. */
        fun getHeaderPositionForItem(itemPosition: Int): Int

        fun getHeaderLayoutId(): Int

        fun bindHeader(header: View, headerPosition: Int)

        fun isHeader(itemPosition: Int): Boolean
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        // An empty list has no first child, so nothing is drawn; a child without an adapter
        // position is skipped too.
        val topChild = parent.getChildAt(0) ?: return
        val topChildPosition = parent.getChildAdapterPosition(topChild)
        if (topChildPosition == RecyclerView.NO_POSITION) return

        val headerPosition = listener.getHeaderPositionForItem(topChildPosition)
        // A fresh view is inflated and bound on every frame, so bindHeader must set everything the
        // header shows.
        val header = LayoutInflater.from(parent.context).inflate(listener.getHeaderLayoutId(), parent, false)
        listener.bindHeader(header, headerPosition)
        fixLayoutSize(parent, header)

        // The header is laid out at (0, 0), so its bottom equals its measured height.
        val contactPoint = header.bottom
        val childInContact = childInContact(parent, contactPoint)
        if (childInContact != null && listener.isHeader(parent.getChildAdapterPosition(childInContact))) {
            moveHeader(canvas, header, childInContact)
            return
        }
        drawHeader(canvas, header)
    }

    private fun drawHeader(canvas: Canvas, header: View) {
        canvas.save()
        canvas.translate(0f, 0f)
        header.draw(canvas)
        canvas.restore()
    }

    private fun moveHeader(canvas: Canvas, currentHeader: View, nextHeader: View) {
        canvas.save()
        // The header is drawn so that its bottom meets the next header's top. With a 40 px header
        // and the next header's top at 25, it is drawn at -15, so only its lower 25 px show.
        canvas.translate(0f, (nextHeader.top - currentHeader.height).toFloat())
        currentHeader.draw(canvas)
        canvas.restore()
    }

    private fun childInContact(parent: RecyclerView, contactPoint: Int): View? {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Only the child whose span contains the contact point qualifies: top <= point <
            // bottom.
            if (child.bottom > contactPoint && child.top <= contactPoint) return child
        }
        return null
    }

    /** Measures and lays out the header at the list's width, as the list would. */
    private fun fixLayoutSize(parent: ViewGroup, view: View) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        // The list's padding is subtracted; a MATCH_PARENT header in a 1080 px list with 16 px
        // padding on each side gets exactly 1048 px.
        val childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams.width)
        val childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams.height)
        view.measure(childWidthSpec, childHeightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
