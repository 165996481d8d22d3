/*
 * Shows a dialog where the user picks one of four stroke widths for a sketch brush and, for some
 * brushes, an opacity. newInstance packs a screen position, a brush id and a colour into the
 * arguments. onCreateView places the dialog window at that point, and onViewCreated highlights the
 * stored width and wires up the four size rows and the alpha slider. A row click or a slider move
 * saves the value in UserPreferences under a key picked by the brush id, then notifies the
 * listener given to setSketchToolsOnClickListener, if one is set.
 */
package com.zoho.android.documentscanner.fragments

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.BrushDrawToolSizeLayoutBinding
import com.zoho.android.documentscanner.interfaces.ColorChangeListener
import com.zoho.android.documentscanner.interfaces.SketchToolsOnClickListener
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.UserPreferences

class BrushDrawToolSizeFragment : DialogFragment(), View.OnClickListener {

    // Brush ids: 33 pencil, 22 pen, 44 marker, 55 eraser
    private var brush: Int? = null
    /**
     * Assigned only in onCreateView, so onClick, selectSizeByValue and highlightSize throw if they
     * are called before the view is created.
     */
    private lateinit var mBinding: BrushDrawToolSizeLayoutBinding
    /**
     * Stays null until setSketchToolsOnClickListener is called; until then, preferences are still
     * saved but no callback fires.
     */
    private var sketchToolsOnClickListener: SketchToolsOnClickListener? = null


    companion object {
        const val TAG = "SimpleDialog"
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_SUBTITLE = "KEY_SUBTITLE"
        private const val KEY_TOOL_HEIGHT = "KEY_TOOL_HEIGHT"
        private const val KEY_TOOL_WIDTH = "KEY_TOOL_WIDTH"
        private const val EACH_BRUSH_SIZE_VALUE = 25

        /** The size dialog for a brush, placed at (width, height) on the screen, in its colour. */
        fun newInstance(height: Int, width: Int, brush: Int, color: Int): BrushDrawToolSizeFragment {
            val fragment = BrushDrawToolSizeFragment()
            // These keys must match the getInt reads in onCreateView and onViewCreated; height is
            // later used as the window's y offset and width as its x offset.
            fragment.arguments = Bundle().apply {
                putInt("height", height)
                putInt("width", width)
                putInt("brush", brush)
                putInt("color", color)
            }
            return fragment
        }
    }


    /**
     * Each branch restyles the rows and also saves a width; the widths 50, 75, 100 and 125 are the
     * only values selectSizeByValue maps to a row. A null view gives a null id that matches no
     * branch, so the assertions inside only run on a real view.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            mBinding.rlSizeOne.id -> {
                highlightSize(mBinding.rlSizeOne, mBinding.sizeViewOne)
                view!!.setWidth(50)
            }
            mBinding.rlSizeTwo.id -> {
                highlightSize(mBinding.rlSizeTwo, mBinding.sizeViewTwo)
                view!!.setWidth(75)
            }
            mBinding.rlSizeThree.id -> {
                highlightSize(mBinding.rlSizeThree, mBinding.sizeViewThree)
                view!!.setWidth(100)
            }
            mBinding.rlSizeFour.id -> {
                highlightSize(mBinding.rlSizeFour, mBinding.sizeViewFour)
                view!!.setWidth(125)
            }
        }
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // getInt returns 0 for a missing key and null only when there are no arguments, which the
        // later assertions then turn into an exception.
        brush = arguments?.getInt("brush")
        val height = arguments?.getInt("height")
        val width = arguments?.getInt("width")
        // Needs the fragment to be shown as a dialog; with no dialog window this assertion throws.
        val window: Window = dialog?.window!!
        val layoutParams = window.attributes
        // With top-left gravity, x and y are offsets from the top-left corner instead of from the
        // centre.
        layoutParams.gravity = Gravity.TOP or Gravity.LEFT
        layoutParams.x = width!!

        // The eraser popup is shifted down by an extra offset
        val source =
            if (brush == 55) height!!.plus(resources.getDimension(R.dimen._15sdp).toInt()) else height!!
        layoutParams.y = source
        Log.logInfo("soutceAfter", "${layoutParams.x}/${source}/${height}/$width")
        window.attributes = layoutParams
        // Inflated with no parent because the dialog supplies the container for the returned root.
        mBinding = BrushDrawToolSizeLayoutBinding.inflate(inflater, null, false)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        val window: Window = dialog?.window!!
        val params: WindowManager.LayoutParams = window.attributes
        // Dims the screen behind the dialog to half strength, and the transparent background
        // leaves only the layout's own shapes visible.
        params.dimAmount = 0.5f
        window.attributes = params
        window.setBackgroundDrawableResource(android.R.color.transparent)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.apply {
            rlSizeOne.setOnClickListener(this@BrushDrawToolSizeFragment)
            rlSizeTwo.setOnClickListener(this@BrushDrawToolSizeFragment)
            rlSizeThree.setOnClickListener(this@BrushDrawToolSizeFragment)
            rlSizeFour.setOnClickListener(this@BrushDrawToolSizeFragment)
        }
        val context = view.context
        // Pencil and pen restore their saved opacity, which defaults to 255 when nothing is
        // stored. The marker's slider is set to a fixed 100, and the eraser leaves the slider
        // unchanged.
        if (brush == 33) {
            mBinding.pointerOne.visibility = View.VISIBLE
            val width = UserPreferences(context).getPencilWidth()
            val opacity = UserPreferences(context).getInt2(255, "pencilOpacity")
            mBinding.rlSlider.oldAlphaValue = opacity
            selectSizeByValue(width)
        } else if (brush == 22) {
            mBinding.pointerTwo.visibility = View.VISIBLE
            val width = UserPreferences(context).getPenWidth()
            val opacity = UserPreferences(context).getInt2(255, "penOpacity")
            mBinding.rlSlider.oldAlphaValue = opacity
            selectSizeByValue(width)
        } else if (brush == 44) {
            mBinding.pointerThree.visibility = View.VISIBLE
            val width = UserPreferences(context).getMarkerWidth()
            mBinding.rlSlider.oldAlphaValue = 100
            selectSizeByValue(width)
        } else if (brush == 55) {
            mBinding.pointerFour.visibility = View.VISIBLE
            val width = UserPreferences(context).getEraserWidth()
            selectSizeByValue(width)
        }
        // Marker and eraser have no transparency row, so the separator and slider are hidden and
        // the sub container is shrunk to the small dimension.
        if (brush == 55 || brush == 44) {
            mBinding.viewSeparator.visibility = View.GONE
            mBinding.rlTransparency.visibility = View.GONE
            val height = resources.getDimension(R.dimen._15sdp).toInt()
            mBinding.llSubContainer.layoutParams.height = height
            Log.logInfo("lop", height.toString())
        }
        // Throws if the fragment was created without arguments, for example not through
        // newInstance.
        val color = arguments!!.getInt("color")
        Log.logInfo("color-before", color.toString())
        mBinding.rlSlider.setColor(color)
        mBinding.rlSlider.setOnAlphaChangeListener(object : ColorChangeListener {
            override fun onColorChanged(newColor: Int, isFromGradient: Boolean, isSwiping: Boolean) {}
            // Only preview changes are acted on: each slider movement saves the opacity and calls
            // the listener, while the other three callbacks do nothing.
            override fun onColorPreviewChanged(newColor: Int) {
                view.setOpacity(newColor)
            }

            override fun onColorSelected(selectedColor: Int) {}
            override fun onDarkModeChanged(isDarkMode: Boolean) {}
        })
    }

    /**
     * Saves the opacity under the key for pencil, pen or marker; for the eraser or an unknown id
     * nothing is saved, but the listener is still called through onSizeChanged with the opacity
     * and brush id.
     */
    private fun View.setOpacity(opacity: Int) {
        if (brush == 33) {
            UserPreferences(context).saveInt(opacity, "pencilOpacity")
        } else if (brush == 22) {
            UserPreferences(context).saveInt(opacity, "penOpacity")
        } else if (brush == 44) {
            UserPreferences(context).saveInt(opacity, "markerOpacity")

        }
        sketchToolsOnClickListener?.onSizeChanged(opacity, brush)
    }

    /**
     * A value other than the four known widths, such as 60, falls back to highlighting the first
     * row. This is only visual: no preference is written, so the stored width stays 60.
     */
    fun selectSizeByValue(width: Int) {
        when (width) {
            50 -> highlightSize(mBinding.rlSizeOne, mBinding.sizeViewOne)
            75 -> highlightSize(mBinding.rlSizeTwo, mBinding.sizeViewTwo)
            100 -> highlightSize(
                mBinding.rlSizeThree,
                mBinding.sizeViewThree
            )
            125 -> highlightSize(
                mBinding.rlSizeFour,
                mBinding.sizeViewFour
            )
            else -> highlightSize(mBinding.rlSizeOne, mBinding.sizeViewOne)
        }
    }

    /**
     * Uses the receiver view only for its context. The brush id picks the preference key, and an
     * unknown id skips saving but still sends onStrokeChanged with the width.
     */
    fun View.setWidth(width: Int) {

        if (brush == 33) {
            val value = width
            UserPreferences(context).saveInt(value, "pencilWidth")

        } else if (brush == 22) {
            val value = width
            UserPreferences(context).saveInt(value, "penWidth")

        } else if (brush == 44) {
            val value = width
            UserPreferences(context).saveInt(value, "markerWidth")

        } else if (brush == 55) {
            val value = width
            UserPreferences(context).saveInt(value, "eraserWidth")

        }
        sketchToolsOnClickListener?.onStrokeChanged(width, brush)
    }

    /**
     * Removes the chosen row and size view from the lists of all four. The chosen row gets the
     * _220b_white background and its size view the grey_bottom_color tint, and the other three get
     * the two colours swapped. If the layout passed in is not one of the four, nothing is removed
     * and every row gets the unselected style.
     */
    fun highlightSize(layout: RelativeLayout, view: View) {
        val layouts: MutableList<RelativeLayout> = mutableListOf(
            mBinding.rlSizeOne,
            mBinding.rlSizeTwo,
            mBinding.rlSizeThree,
            mBinding.rlSizeFour
        )

        val views: MutableList<View> = mutableListOf(
            mBinding.sizeViewOne,
            mBinding.sizeViewTwo,
            mBinding.sizeViewThree,
            mBinding.sizeViewFour
        )

        layouts.remove(layout)
        views.remove(view)
        layout.setBackgroundColor(
            resources.getColor(
                R.color._220b_white
            )
        )
        view.backgroundTintList = ColorStateList.valueOf(
            resources.getColor(
                R.color.grey_bottom_color
            )
        )

        for (l in layouts) {
            l.setBackgroundColor(
                resources.getColor(
                    R.color.grey_bottom_color
                )
            )
        }

        for (v in views) {
            v.backgroundTintList =
                ColorStateList.valueOf(
                    resources.getColor(
                        R.color._220b_white
                    )
                )
        }
    }


    /**
     * The field is read each time a callback fires, so a listener set after the dialog is shown
     * still receives later changes.
     */
    fun setSketchToolsOnClickListener(sketchToolsOnClickListener: SketchToolsOnClickListener) {
        this.sketchToolsOnClickListener = sketchToolsOnClickListener
    }
}
