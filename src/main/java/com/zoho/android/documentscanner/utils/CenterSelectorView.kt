/*
 * Shows a horizontal list of strings with a small dot fixed under its centre, and scrolls the
 * chosen item so it sits centred above the dot. setItems installs a SelectorAdapter, then after
 * layout pads the list so any item can reach the middle. The adapter's callback leads to
 * selectItem, which updates the state, recentres, calls onItemSelected and pulses the dot. When a
 * position has no laid-out view yet, the code scrolls there and posts a CenterSelectorTask back
 * onto the list.
 */
package com.zoho.android.documentscanner.utils

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.businesscard.CardTouchListener

class CenterSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val recyclerView: RecyclerView
    private val indicatorDot: View
    private var items: List<String> = emptyList()
    /**
     * Index into items of the current choice. setItems and selectItem copy it into the adapter so
     * the two stay in step.
     */
    private var selectedIndex = 0

    /**
     * Called with the chosen string only from selectItem, after state and scrolling are updated.
     * setItems does not call it for the default item.
     */
    var onItemSelected: ((String) -> Unit)? = null

    init {
        recyclerView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setOnTouchListener(CardTouchListener(2))
        }
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        indicatorDot = View(context).apply {
            // Converts 5 dp to pixels with the system display density, e.g. density 3 gives a 15
            // px square dot.
            val size = (5 * Resources.getSystem().displayMetrics.density).toInt()
            layoutParams = LayoutParams(size, size).apply {
                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                bottomMargin = (8 * Resources.getSystem().displayMetrics.density).toInt()
            }
            setBackgroundResource(R.drawable.selector_dot)
        }
        addView(indicatorDot)
    }

    private lateinit var adapter: SelectorAdapter

    /**
     * Must run before any selection, because selectItem uses the lateinit adapter. A defaultItem
     * missing from the list gives indexOf -1, which becomes index 0.
     */
    fun setItems(defaultItem: String, list: List<String>) {
        items = list
        selectedIndex = items.indexOf(defaultItem).coerceAtLeast(0)
        adapter = SelectorAdapter(items, selectedIndex) { index -> selectItem(index) }
        recyclerView.adapter = adapter
        // Posted because the list's width is still 0 until it has been laid out, and the padding
        // below depends on it.
        recyclerView.post { applyItemsLayout() }
    }

    private fun applyItemsLayout() {
        // With zero or one item there is nothing to centre, so the list goes back to the start
        // with clipping turned back on.
        if (items.size <= 1) {
            scrollToStart()
        } else {
            // Half the list's width of padding on each side lets even the first and last items
            // scroll to the middle. With clipToPadding off, items are still drawn inside that
            // padding.
            val halfWidth = recyclerView.width / 2
            recyclerView.setPadding(halfWidth, 0, halfWidth, 0)
            recyclerView.clipToPadding = false
            centerItem(selectedIndex)
        }
    }

    /**
     * Order matters: state and adapter are updated first, so the callback and any rebinding see
     * the new index. The callback then receives items[index].
     */
    private fun selectItem(index: Int) {

        selectedIndex = index
        adapter.setSelectedIndex(index)
        if(items.size>1) {
            centerItem(index)
        }

        onItemSelected?.invoke(items[index])

        // Pulses the dot to 1.3 times its size over 100 ms, then back to normal over another 100
        // ms.
        indicatorDot.animate()
            .scaleX(1.3f).scaleY(1.3f).setDuration(100)
            .withEndAction{
                indicatorDot.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
            }.start()
    }


    /**
     * Turns clipping back on, because applyItemsLayout may have turned it off for a longer list.
     */
    fun scrollToStart(attempt: Int = 0) {
        recyclerView.clipToPadding = true
        recyclerView.scrollToPosition(0)

        recyclerView.post(CenterSelectorTask(this, attempt, 0))
    }


    // Retries on the next frame (up to 8 times) until the first child has been laid out
    fun updateCenterPadding(attempt: Int) {
        // Pads both sides so a lone first item is centred. With a 1000 px list and a 300 px child,
        // each side gets (1000 - 300) / 2 = 350 px. A child wider than the list gives 0 rather
        // than a negative value.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstChild = layoutManager.findViewByPosition(0)
            ?: recyclerView.getChildAt(0)
        val recyclerWidth = recyclerView.width

        // Before layout there may be no child or no width, so the work is re-posted while attempt
        // is below 8.
        if (firstChild == null || recyclerWidth == 0) {
            if (attempt < 8) {
                recyclerView.post(CenterSelectorTask(this, attempt, 2))
            }
            return
        }

        if (firstChild.width != 0) {
            val sidePadding = ((recyclerWidth - firstChild.width) / 2).coerceAtLeast(0)
            recyclerView.setPadding(sidePadding, 0, sidePadding, 0)
            recyclerView.requestLayout()
        } else if (attempt < 8) {
            recyclerView.post(CenterSelectorTask(this, attempt, 3))
        }
    }

    fun centerItem(position: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        /**
         * findViewByPosition for offScreen view it will return null,
         * so fall back to scrollToPositiom(I)
         */
        val child = layoutManager.findViewByPosition(position)
        if (child != null) {
            val childLeft = child.left
            val childWidth = child.width
            val recyclerWidth = recyclerView.width
            // offset is where the child's left edge must sit for it to be centred. With a 1000 px
            // list and a 200 px child, offset is 400; a child at left 700 scrolls by 300.
            val offset = (recyclerWidth / 2) - (childWidth / 2)
            recyclerView.smoothScrollBy(childLeft - offset, 0)
        } else {
            recyclerView.scrollToPosition(position)
            // The position is passed as the task's second argument here, where the other calls
            // pass the attempt count.
            recyclerView.post(CenterSelectorTask(this, position, 1))
        }
    }

}
