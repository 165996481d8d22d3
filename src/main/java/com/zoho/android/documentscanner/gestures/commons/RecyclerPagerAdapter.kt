package com.zoho.android.documentscanner.gestures.commons

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.zoho.android.documentscanner.widgets.VPager

/**
 * A PagerAdapter that works with view holders like a RecyclerView adapter: pages are created by
 * onCreateViewHolder, filled by onBindViewHolder, and holders of pages the pager drops are kept
 * and reused for the next pages instead of inflating again.
 *
 * notifyDataSetChanged rebinds every page (getItemPosition answers POSITION_NONE), so a changed
 * list never leaves stale pages on screen.
 */
abstract class RecyclerPagerAdapter<VH : RecyclerPagerAdapter.ViewHolder> : PagerAdapter() {

    /** Holders of removed pages, ready for reuse. */
    private val recycled = ArrayDeque<VH>()

    abstract fun getItemCount(): Int

    /** A new holder for a page of the pager (the holder's view is not yet attached). */
    abstract fun onCreateViewHolder(pager: VPager): VH

    /** Fills the holder's views for the page at position. */
    abstract fun onBindViewHolder(holder: ViewHolder, position: Int)

    /** Called when a page leaves the pager, before its holder is kept for reuse. */
    open fun onRecycleViewHolder(holder: VH) {}

    override fun getCount(): Int = getItemCount()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val holder = recycled.removeFirstOrNull() ?: onCreateViewHolder(container as VPager)
        holder.position = position
        container.addView(holder.itemView)
        onBindViewHolder(holder, position)
        return holder
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        @Suppress("UNCHECKED_CAST")
        val holder = item as VH
        container.removeView(holder.itemView)
        holder.position = NO_POSITION
        onRecycleViewHolder(holder)
        recycled.addLast(holder)
    }

    override fun isViewFromObject(view: View, item: Any): Boolean =
        (item as ViewHolder).itemView === view

    override fun getItemPosition(item: Any): Int = POSITION_NONE

    /** One page's view and the position it shows (NO_POSITION while not in the pager). */
    open class ViewHolder(val itemView: View) {
        var position: Int = NO_POSITION
            internal set
    }

    companion object {
        const val NO_POSITION = -1
    }
}
