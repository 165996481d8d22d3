/*
 * Shows the colors from the colors string array as a six-column grid inside this FrameLayout. The
 * grid's adapter is built during construction, before any listener exists, so a listener reaches
 * it only through setOnColorSelectedListener. Linking a ViewPager makes the highlighted color
 * follow the pager's current page index.
 */
package com.zoho.android.documentscanner.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.ColorViewBinding

class ColorView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private lateinit var mBinding: ColorViewBinding
    private var pager: ViewPager? = null
    private lateinit var adapter: ColorPickerAdapter
    private lateinit var colorChoices: Array<String>
    var colorSelectedListener: OnColorSelectedListener? = null
    private var selectedColorValue: Int = 0

    /**
     * The adapter was created with a null listener, so it is handed the listener here as well;
     * assigning the colorSelectedListener property alone does not reach the adapter.
     */
    fun setOnColorSelectedListener(colorSelectedListener: OnColorSelectedListener) {
        this.colorSelectedListener = colorSelectedListener
        adapter.setListener(colorSelectedListener)
    }

    fun setViewPager(pager: ViewPager) {
        this.pager = pager
        // Keep the selected color in sync with the current page
        this.pager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // The page index is used directly as the selected value, so page 2 highlights the
                // third color; the full refresh then redraws the grid.
                adapter.setSelectedColorValue(position)
                adapter.notifyDataSetChanged()
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }

    init {
        // Inflated without a parent and attached by addView at the end of init, so the binding
        // root becomes this view's only child.
        val binding = ColorViewBinding.inflate(LayoutInflater.from(context), null, false)
        mBinding = binding
        mBinding.colorGrid.setHasFixedSize(true)
        mBinding.colorGrid.layoutManager = GridLayoutManager(context, 6)
        colorChoices = context.resources.getStringArray(R.array.colors)
        adapter = ColorPickerAdapter(context, colorChoices, colorSelectedListener)
        mBinding.colorGrid.adapter = adapter
        addView(mBinding.root)
    }

}
