/*
 * Backs a two-page ViewPager for choosing a sketch colour. Page 0 shows a grid of preset colours
 * from a resource array above a grid of recent colours read from UserPreferences. Page 1 shows a
 * ColorPicker wheel with an optional circular preview. Both pages inflate the same layout, and the
 * view fields hold whichever page was inflated last, so later calls such as setColor or
 * setTickEnabled act on those views. Requests made before the grid adapters exist are stored in
 * color and the flag fields, and initAdapters replays them.
 */
package com.zoho.android.documentscanner.adapters

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.LinearLayout
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.handdraw.CircularView
import com.zoho.android.documentscanner.handdraw.ColorPicker
import com.zoho.android.documentscanner.interfaces.ColorChangeListener
import com.zoho.android.documentscanner.utils.UserPreferences
import androidx.viewpager.widget.PagerAdapter

/**
 * isDialogFragment is passed to each SketchColorsAdapter this class creates; mListener may be
 * null, but showColorPicker asserts it non-null.
 */
class SketchColorPickerAdapter(
    private val context: Context,
    private val mListener: ColorChangeListener?,
    private val isDialogFragment: Boolean
) :
    PagerAdapter(), AdapterView.OnItemClickListener {

    private var gridViewLayout: LinearLayout? = null
    /**
     * Overwritten by every instantiateItem call, so it refers only to the most recently inflated
     * page.
     */
    private var viewItem: View? = null
    /**
     * Fixed at false, so getCount and instantiateItem always take the two-page path.
     */
    private val isTablet = false
    private var isDefault = false

    private var colorPickerViewLayout: FrameLayout? = null

    private var recentAdapter: SketchColorsAdapter? = null
    private var noteColorsAdapter: SketchColorsAdapter? = null
    private var colorPickerView: ColorPicker? = null
    private var colorPreview: CircularView? = null
    /**
     * Kept so the tick state can be applied to grid adapters created after setTickEnabled was
     * called.
     */
    private var gridTickEnabled = false
    private var recentPosition = 0

    private var recentColors: GridView? = null

    private var isSettingView = false
    /**
     * Pending-request flags: each is set while the adapters are missing and handled in
     * initAdapters.
     */
    private var removeGridColorSelect = false
    private var setGridColor = false
    /**
     * Last colour passed to selectColor; showColorPicker and setupPickerLayout also read it.
     */
    private var color = 0

    private var userPreferences: UserPreferences? = null
    private var gridView: GridView? = null
    /**
     * Builds fresh adapters for both grids each time page 0 is inflated, then applies any
     * selection or tick state requested earlier; gridView and recentColors must already be found.
     */
    fun initAdapters() {
        val colorArray = context.resources.getIntArray(R.array.note_set_note_fg_bg)
        val colorsList = ArrayList<Int>(colorArray.size)
        for (colorValue in colorArray) {
            colorsList.add(colorValue)
        }
        noteColorsAdapter = SketchColorsAdapter(context, colorsList, isDialogFragment)
        gridView!!.adapter = noteColorsAdapter

        // Recent colors
        if (userPreferences == null) {
            userPreferences = UserPreferences(context)
        }

        val preferences = userPreferences!!
        val savedSketchColorList = ArrayList<Int>()
        // The saved count defaults to 0; each colour is stored under its own indexed key, so a
        // count of 2 reads sketchColor0 and sketchColor1.
        val savedColorCount = preferences.getInt(0, "sketchColorSize")
        // Recent colors default
        if (savedColorCount == 0) {
            savedSketchColorList.add(Color.parseColor("#000000"))
            savedSketchColorList.add(Color.GRAY)
            savedSketchColorList.add(Color.GREEN)
        }
        for (i in 0 until savedColorCount) {
            savedSketchColorList.add(preferences.getInt(0, "sketchColor$i"))
        }
        recentAdapter = SketchColorsAdapter(context, savedSketchColorList, isDialogFragment)
        recentColors!!.adapter = recentAdapter
        // Replays a selectColor call that arrived before the adapters existed.
        if (setGridColor) {
            selectColor(color)
        }
        if (removeGridColorSelect) {
            // Both adapters were assigned above, so this clears both highlights and resets the
            // flag.
            if (recentAdapter != null && noteColorsAdapter != null) {
                recentAdapter!!.selectedPosition = AdapterView.INVALID_POSITION
                noteColorsAdapter!!.selectedPosition = AdapterView.INVALID_POSITION
                removeGridColorSelect = false
            } else {
                removeGridColorSelect = true
            }
            if (viewItem != null) {
                viewItem!!.findViewById<View>(2131364792).visibility = View.GONE
            }
            // Pushes the remembered tick state into the newly created adapters.
            setTickEnabled(gridTickEnabled)
        }
    }

    /**
     * Highlights the colour in the grids, or queues it, and moves the wheel only if the picker
     * page has been inflated.
     */
    fun setColor(color: Int) {
        selectColor(color)
        if (colorPickerView != null) {
            colorPickerView!!.setColor(color)
        }
    }

    /**
     * Needs a non-null mListener and an inflated picker page; either missing throws through the !!
     * assertions.
     */
    fun showColorPicker() {
        colorPickerViewLayout!!.visibility = View.VISIBLE
        colorPickerView!!.visibility = View.VISIBLE
        colorPickerView!!.setOnColorChangeListener(mListener!!)
        colorPickerView!!.setColor(color)
    }

    fun setPreviewColor(lastSetColor: Int) {
        if (colorPreview != null) {
            colorPreview!!.backgroundCircleColor = lastSetColor
        }
    }

    /**
     * The page object is the inflated view itself, so removing it from the container discards the
     * page.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View?)
    }

    /**
     * If the picker is not inflated yet, it only records isDefault and isSettingView and returns.
     * Otherwise it gives the picker weight 4 in its row, right-aligns the matrix container with 40
     * px of right padding and shows the preview in the current colour.
     */
    fun setupPickerLayout() {
        if (colorPickerView == null) {
            isDefault = true
            isSettingView = true
            return
        }
        val weight = 4f
        val params =
            LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, weight)
        colorPickerView!!.layoutParams = params
        val r = viewItem!!.findViewById<LinearLayout>(R.id.matrix)
        r.gravity = Gravity.RIGHT
        val color_preview = viewItem!!.findViewById<LinearLayout>(R.id.matrix)
        color_preview.setPadding(0, 0, 40, 0)
        colorPreview!!.visibility = View.VISIBLE
        colorPreview!!.backgroundCircleColor = color
        isDefault = false
    }

    /**
     * The preset grid is checked first, so a colour found in both grids highlights only the preset
     * swatch. A colour found in neither grid leaves the existing highlight unchanged.
     */
    fun selectColor(color: Int) {
        if (recentAdapter == null || noteColorsAdapter == null) {
            this.color = color
            setGridColor = true
            return
        }
        if (noteColorsAdapter!!.getColorPosition(color) != -1) {
            selectNoteColor(noteColorsAdapter!!.getColorPosition(color))
        } else if (recentAdapter!!.getColorPosition(color) != -1) {
            recentAdapter!!.selectedPosition = recentAdapter!!.getColorPosition(color)
            noteColorsAdapter!!.selectedPosition = AdapterView.INVALID_POSITION
        }
        setGridColor = false
    }

    /**
     * Both adapters must exist; the two grids never show a highlight at the same time.
     */
    fun selectNoteColor(position: Int) {
        noteColorsAdapter!!.selectedPosition = position
        recentAdapter!!.selectedPosition = AdapterView.INVALID_POSITION
    }

    /**
     * Returns 2 under the current flags: page 0 holds the grids and page 1 the picker.
     */
    override fun getCount(): Int {
        return if (isTablet && !isSettingView) 1 else 2
    }

    /**
     * Updates the adapters right away if they exist; otherwise initAdapters applies the stored
     * value later.
     */
    fun setTickEnabled(enabled: Boolean) {
        gridTickEnabled = enabled
        if (recentAdapter != null && noteColorsAdapter != null) {
            recentAdapter!!.setTickEnabled(gridTickEnabled)
            noteColorsAdapter!!.setTickEnabled(gridTickEnabled)
        }
    }

    /**
     * For example, position 1 hides the grid container and shows the picker, while position 0
     * hides the picker and builds the grid adapters. Each call re-finds every view into the shared
     * fields.
     */
    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        viewItem = inflater.inflate(R.layout.shape_color_picker, collection, false)
        gridViewLayout = viewItem!!.findViewById<View>(R.id.gridViewContainer) as LinearLayout?
        colorPickerViewLayout =
            viewItem!!.findViewById<View>(R.id.colorPickerViewContainer) as FrameLayout?
        colorPickerView = viewItem!!.findViewById<View>(R.id.colorPickerView) as ColorPicker?
        gridView = viewItem!!.findViewById<View>(R.id.gridView) as GridView?
        recentColors = viewItem!!.findViewById<View>(R.id.recentColors) as GridView?
        colorPreview = viewItem!!.findViewById<View>(R.id.color_preview) as CircularView?
        if (isTablet && !isSettingView) {
            gridViewLayout!!.visibility = View.VISIBLE
            gridView!!.onItemClickListener = this
            recentColors!!.onItemClickListener = this
            initAdapters()
            showColorPicker()
            if (isTablet) {
                val params =
                    LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                colorPickerViewLayout!!.layoutParams = params
                gridViewLayout!!.layoutParams = params
            }
            collection.addView(viewItem)
        } else {
            if (position == 1) {
                gridViewLayout!!.visibility = View.GONE
                showColorPicker()
                collection.addView(viewItem)
            } else {
                gridViewLayout!!.visibility = View.VISIBLE
                colorPickerViewLayout!!.visibility = View.GONE
                colorPickerView!!.visibility = View.GONE
                gridView!!.onItemClickListener = this
                recentColors!!.onItemClickListener = this
                initAdapters()
                collection.addView(viewItem)
            }
        }
        // Returns the view, so isViewFromObject can match pages by equality.
        return viewItem!!
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    /**
     * Dispatches on the id of the tapped grid; the third onColorChanged argument is true only for
     * a tap on the recent grid.
     */
    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, rowId: Long) {
        when (parent.id) {
            R.id.gridView -> {
                selectNoteColor(position)
                // Keeps the wheel in sync with the tapped swatch; the picker page must have been
                // inflated, or this throws.
                colorPickerView!!.setColor(noteColorsAdapter!!.getItem(position)!!)
                if (mListener != null) {
                    mListener.onColorChanged(
                        noteColorsAdapter!!.getItem(position)!!,
                        false,
                        false
                    )
                }
            }

            R.id.recentColors -> {
                recentPosition = position
                recentAdapter!!.selectedPosition = position
                noteColorsAdapter!!.selectedPosition = AdapterView.INVALID_POSITION
                colorPickerView!!.setColor(recentAdapter!!.getItem(position)!!)
                if (mListener != null) {
                    mListener.onColorChanged(recentAdapter!!.getItem(position)!!, false, true)
                }
            }
        }
    }
}
