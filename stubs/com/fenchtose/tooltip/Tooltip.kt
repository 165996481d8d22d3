// Stand-in for the fenchtose Tooltip library (com.fenchtose.tooltip), which no registry serves:
// a content view shown in a container next to an anchor view, dismissed on a tap outside it.
package com.fenchtose.tooltip

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class Tooltip private constructor(
    private val container: ViewGroup,
    private val frame: FrameLayout,
    private val listener: Listener?
) {
    fun interface Listener {
        fun onDismissed()
    }

    /** The pointer drawn from the tooltip to its anchor: its size and colour. */
    class Tip(val width: Int, val height: Int, val color: Int)

    var isShown: Boolean = true
        private set

    fun dismiss() {
        if (!isShown) return
        isShown = false
        container.removeView(frame)
        frame.removeAllViews()
        listener?.onDismissed()
    }

    class Builder(private val context: Context) {
        private var anchor: View? = null
        private var position = BOTTOM
        private var content: View? = null
        private var container: ViewGroup? = null
        private var listener: Listener? = null
        private var tip: Tip? = null

        fun anchor(view: View, position: Int) = apply { anchor = view; this.position = position }
        fun content(view: View) = apply { content = view }
        fun into(viewGroup: ViewGroup) = apply { container = viewGroup }
        fun withListener(listener: Listener) = apply { this.listener = listener }
        fun withTip(tip: Tip) = apply { this.tip = tip }

        /** Adds the content over the container, beside the anchor on the chosen side. */
        fun show(): Tooltip {
            val parent = container!!
            val view = content!!
            (view.parent as? ViewGroup)?.removeView(view)
            val frame = FrameLayout(context)
            val tooltip = Tooltip(parent, frame, listener)
            frame.setOnClickListener { tooltip.dismiss() }
            frame.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            parent.addView(frame, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            val anchorView = anchor
            if (anchorView != null) {
                val rect = Rect()
                anchorView.getDrawingRect(rect)
                parent.offsetDescendantRectToMyCoords(anchorView, rect)
                // The tip only moves the content away from the anchor by its height; no pointer is
                // drawn and its width and colour go unused, unlike the library, which draws the
                // tip toward the anchor.
                val tipHeight = tip?.height ?: 0
                view.post {
                    when (position) {
                        TOP -> { view.x = rect.left.toFloat(); view.y = (rect.top - view.height - tipHeight).toFloat() }
                        LEFT -> { view.x = (rect.left - view.width - tipHeight).toFloat(); view.y = rect.top.toFloat() }
                        RIGHT -> { view.x = (rect.right + tipHeight).toFloat(); view.y = rect.top.toFloat() }
                        else -> { view.x = rect.left.toFloat(); view.y = (rect.bottom + tipHeight).toFloat() }
                    }
                }
            }
            return tooltip
        }
    }

    companion object {
        const val TOP = 0
        const val BOTTOM = 1
        const val LEFT = 2
        const val RIGHT = 3
    }
}
