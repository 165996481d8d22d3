/*
 * Shows four drawing tools (pencil, pen, highlighter and eraser) as views, where the selected tool
 * sits raised at full opacity and the others sit lowered and half transparent. After the first
 * layout pass it reads the stored brush id, places the views instantly and reports the selection
 * through onDrawToolClicked. Each tap on a different tool saves its id, swaps the two tools in a
 * 150 ms animation and calls onDrawToolSelected. A tap on the tool that is already selected calls
 * onDrawToolLongClicked instead. selectedView and selectedYPosition carry the selection between
 * these calls, so setSketchDrawToolsListener must run before the first layout for the initial
 * report to arrive.
 */
package com.zoho.android.documentscanner.fragments

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.BrushDrawToolLayoutBinding
import com.zoho.android.documentscanner.interfaces.SketchDrawToolsOnClickListener

class BrushDrawToolFragment : BaseFragment(), View.OnClickListener {

    /**
     * The tool view that is currently raised; it is null until selectBrushTool matches a stored
     * id, and onClick compares taps against it by reference.
     */
    private var selectedView: View? = null
    /**
     * The y of the tool chosen on first layout, recorded before any view moves; every later
     * selection rises to this same y.
     */
    private var selectedYPosition = 0f
    /**
     * Colour of the current tool, read from stored preferences or, for the eraser, from a colour
     * resource.
     */
    private var selectedColor = 0
    private var pencilView: RelativeLayout? = null
    private var penView: RelativeLayout? = null
    private var markerView: RelativeLayout? = null
    private var eraserView: RelativeLayout? = null
    private var imgPencilNib: ImageView? = null
    private var imgPenNib: ImageView? = null
    private var imgMarkerNib: ImageView? = null
    private var imgEraser: ImageView? = null
    private var imgPencilBody: ImageView? = null
    private var imgPenBody: ImageView? = null
    private var imgMarkerBody: ImageView? = null
    private var imgPencilNibTip: ImageView? = null
    private var imgPenNibTip: ImageView? = null
    private var imgMarkerNibTip: ImageView? = null
    private var preview_nib: ImageView? = null
    private var penNibType = 0
    private var markerNibType = 0
    private var eraserType = 0
    private var pencilNibType = 0
    private var diff_pencil_nib = 0
    private var diff_pen_nib = 0
    private var diff_marker_nib = 0
    private var diff_eraser_size = 0
    private var sketchDrawToolsOnClickListener: SketchDrawToolsOnClickListener? = null
    private lateinit var mBinding: BrushDrawToolLayoutBinding
    /**
     * Opacity for tools that are not selected; the selected tool is set to 1.
     */
    private val brushUnselectAlphaValue = 0.5f

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        mBinding = BrushDrawToolLayoutBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pencilView = view.findViewById(R.id.pencil) as RelativeLayout?
        penView = view.findViewById(R.id.pen) as RelativeLayout?
        markerView = view.findViewById(R.id.highlighter) as RelativeLayout?
        eraserView = view.findViewById(R.id.eraser) as RelativeLayout?
        imgPencilNib = view.findViewById(R.id.pencilNib) as ImageView?
        imgPenNib = view.findViewById(R.id.penNib) as ImageView?
        imgMarkerNib = view.findViewById(R.id.markerNib) as ImageView?
        imgEraser = view.findViewById(R.id.ivEraser) as ImageView?
        imgPencilBody = view.findViewById(R.id.pencilBody) as ImageView?
        imgPenBody = view.findViewById(R.id.penBody) as ImageView?
        imgMarkerBody = view.findViewById(R.id.markerBody) as ImageView?
        imgPencilNibTip = view.findViewById(R.id.pencilNibTip) as ImageView?
        imgPenNibTip = view.findViewById(R.id.penNibTip) as ImageView?
        imgMarkerNibTip = view.findViewById(R.id.markerNibTip) as ImageView?
        pencilView!!.setOnClickListener(this)
        penView!!.setOnClickListener(this)
        markerView!!.setOnClickListener(this)
        eraserView!!.setOnClickListener(this)
        diff_pencil_nib = 2
        diff_pen_nib = 3
        diff_marker_nib = 3
        diff_eraser_size = 6
        // y and height are still 0 before layout, so positioning waits for the first global
        // layout; the listener removes itself so this runs once.
        mBinding.brushDrawMainlayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // 33 is the key passed to getInt2 with "brushId", not a brush id; the stored value
                // picks the tool through the ids in selectBrushTool.
                selectBrushTool(userPreferences.getInt2(33, "brushId"))
                mBinding.brushDrawMainlayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        val pencilColor = userPreferences.getPencilColor()
        if (imgPencilNib != null) {
            // SRC_ATOP paints the stored colour over the nib's visible pixels and keeps its
            // transparency, so the nib outline shows the tool's colour.
            imgPencilNib!!.drawable.setColorFilter(pencilColor, PorterDuff.Mode.SRC_ATOP)
            imgPencilNib!!.requestLayout()
        }
        val penColor = userPreferences.getPenColor()
        if (imgPenNib != null) {
            imgPenNib!!.drawable.setColorFilter(penColor, PorterDuff.Mode.SRC_ATOP)
            imgPenNib!!.requestLayout()
        }
        val markerColor = userPreferences.getMarkerColor()
        if (imgMarkerNib != null) {
            imgMarkerNib!!.drawable.setColorFilter(markerColor, PorterDuff.Mode.SRC_ATOP)
            imgMarkerNib!!.requestLayout()
        }
    }

    override fun onClick(view: View) {
        // Set only when the tapped tool is already selected, which turns the tap into a long-click
        // report.
        var isLongClick = false
        when (view.id) {
            R.id.pencil -> if (selectedView !== pencilView) {
                // The id is saved before the animation, so the choice persists and selectBrushTool
                // restores it the next time the view is laid out.
                userPreferences.saveInt(33, "brushId")
                selectedColor = userPreferences.getPencilColor()
                // animateToolSelection reads selectedView as the tool being lowered, so
                // selectedView must be updated only after this call.
                animateToolSelection(pencilView!!)
                selectedView = pencilView
            } else {
                isLongClick = true
            }
            R.id.pen -> if (selectedView !== penView) {
                userPreferences.saveInt(22, "brushId")
                selectedColor = userPreferences.getPenColor()
                animateToolSelection(penView!!)
                selectedView = penView
            } else {
                isLongClick = true
            }
            R.id.highlighter -> if (selectedView !== markerView) {
                userPreferences.saveInt(44, "brushId")
                selectedColor = userPreferences.getMarkerColor()
                animateToolSelection(markerView!!)
                selectedView = markerView
            } else {
                isLongClick = true
            }
            R.id.eraser -> if (selectedView !== eraserView) {
                userPreferences.saveInt(55, "brushId")
                // The eraser has no stored colour, so its colour comes from a resource.
                selectedColor = mActivity!!.resources.getColor(2131099829)
                animateToolSelection(eraserView!!)
                selectedView = eraserView
            } else {
                isLongClick = true
            }
            else -> {
            }
        }
        // Ids not matched above leave isLongClick false, so they still reach onDrawToolSelected.
        if (sketchDrawToolsOnClickListener != null) {
            if (isLongClick) {
                sketchDrawToolsOnClickListener!!.onDrawToolLongClicked(view)
            } else {
                // isLongClick is always false on this branch.
                sketchDrawToolsOnClickListener!!.onDrawToolSelected(view, isLongClick)
            }
        }
    }

    /**
     * Lowers the previous tool (selectedView) and raises the tapped one at the same time, both
     * over 150 ms. selectedView must still hold the old tool when this runs.
     */
    private fun animateToolSelection(view: View) {
        selectedView!!.alpha = brushUnselectAlphaValue
        view.alpha = 1F
        val animators: MutableList<ObjectAnimator> = ArrayList()
        // The "y" property is the top edge in the parent, so the old tool ends at a quarter of its
        // own height, e.g. height 200 gives y = 50.
        animators.add(ObjectAnimator.ofFloat(selectedView, "y", selectedView!!.y, (selectedView!!.height / 4).toFloat()))
        // The new tool moves back to the y recorded on first layout, not to a height-based value.
        animators.add(ObjectAnimator.ofFloat(view, "y", view.y, selectedYPosition))
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(*animators.toTypedArray())
        animatorSet.duration = 150
        animatorSet.start()
    }

    /**
     * Selects the brush with the ID passed
     *
     * @param brushId stored brush id (22 pen, 33 pencil, 44 marker, 55 eraser)
     */
    private fun selectBrushTool(brushId: Int) {
        // Ids outside 22, 33, 44 and 55 match no branch, so no view moves and selectedView is
        // unchanged.
        when (brushId) {
            33 -> {
                // The y is read before moveViewsDown runs, while the chosen tool is still at its
                // laid-out position.
                selectedYPosition = pencilView!!.y
                selectedColor = userPreferences.getPencilColor()
                moveViewsDown(penView!!, markerView!!, eraserView!!)
                selectedView = pencilView
                penView!!.alpha = brushUnselectAlphaValue
                markerView!!.alpha = brushUnselectAlphaValue
                eraserView!!.alpha = brushUnselectAlphaValue
            }
            22 -> {
                selectedYPosition = penView!!.y
                selectedColor = userPreferences.getPenColor()
                moveViewsDown(pencilView!!, markerView!!, eraserView!!)
                selectedView = penView
                pencilView!!.alpha = brushUnselectAlphaValue
                markerView!!.alpha = brushUnselectAlphaValue
                eraserView!!.alpha = brushUnselectAlphaValue
            }
            44 -> {
                selectedYPosition = markerView!!.y
                selectedColor = userPreferences.getMarkerColor()
                moveViewsDown(pencilView!!, penView!!, eraserView!!)
                selectedView = markerView
                pencilView!!.alpha = brushUnselectAlphaValue
                penView!!.alpha = brushUnselectAlphaValue
                eraserView!!.alpha = brushUnselectAlphaValue
            }
            55 -> {
                selectedYPosition = eraserView!!.y
                selectedColor = mActivity!!.resources.getColor(2131099829)
                moveViewsDown(pencilView!!, penView!!, markerView!!)
                selectedView = eraserView
                pencilView!!.alpha = brushUnselectAlphaValue
                penView!!.alpha = brushUnselectAlphaValue
                markerView!!.alpha = brushUnselectAlphaValue
            }
        }
        // onDrawToolClicked reports the restored selection. Taps are reported by onClick through
        // different callbacks.
        if (sketchDrawToolsOnClickListener != null) {
            sketchDrawToolsOnClickListener!!.onDrawToolClicked(selectedView!!)
        }
    }

    /**
     * Moves three views down to a quarter of their height
     *
     * @param view1 View to be moved down
     * @param view2 View to be moved down
     * @param view3 View to be moved down
     */
    private fun moveViewsDown(view1: View, view2: View, view3: View) {
        // The view's y is set to height / 4, an absolute position in the parent rather than an
        // offset from its current y. For example, a view 160 tall ends at y = 40.
        val animatorView1 = ObjectAnimator.ofFloat(view1, "y",
                view1.y, (view1.height / 4).toFloat())
        // A duration of 0 jumps straight to the end value on the first animation frame, so the
        // first layout shows no motion.
        animatorView1.duration = 0
        animatorView1.start()
        val animatorView2 = ObjectAnimator.ofFloat(view2, "y",
                view2.y, (view2.height / 4).toFloat())
        animatorView2.duration = 0
        animatorView2.start()
        val animatorView3 = ObjectAnimator.ofFloat(view3, "y", view3.y,
                (view3.height / 4).toFloat())
        animatorView3.duration = 0
        animatorView3.start()
    }

    /**
     * Stores the receiver for selection callbacks. Without it, onClick and selectBrushTool still
     * change the views but report nothing.
     */
    fun setSketchDrawToolsListener(sketchDrawToolsOnClickListener: SketchDrawToolsOnClickListener) {
        this.sketchDrawToolsOnClickListener = sketchDrawToolsOnClickListener
    }
}
