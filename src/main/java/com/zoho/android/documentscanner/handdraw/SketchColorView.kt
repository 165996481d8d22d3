/*
 * A FrameLayout that inflates a color picker layout and fills its SketchCustomViewPager with a
 * SketchColorPickerAdapter. It also links a CirclePageIndicator to that pager. The adapter, pager
 * and indicator are lateinit and set only in initView, so every method other than
 * setColorChangeListener needs initView to have run first. The listener must be set before
 * initView, because the adapter receives it only when it is built. The remaining methods forward
 * color choice, preview, tick display and paging settings to the adapter or pager.
 */
package com.zoho.android.documentscanner.handdraw

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.adapters.SketchColorPickerAdapter
import com.zoho.android.documentscanner.interfaces.ColorChangeListener
import com.zoho.android.documentscanner.widgets.CirclePageIndicator

class SketchColorView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private lateinit var mAdapter: SketchColorPickerAdapter
    private lateinit var mPager: SketchCustomViewPager
    private lateinit var mIndicator: CirclePageIndicator
    private lateinit var mContext: Context
    private var mListener: ColorChangeListener? = null
    private var noteColor: Int = 0
    private var isDialogFragment: Boolean = false

    fun refresh() {
        mAdapter.setupPickerLayout()
    }

    fun initView(context: Context,color :Int) {
        this.mContext = context
        noteColor = color
        isDialogFragment = false
        // Inflated without a parent and attached with addView at the end. If inflation gives null,
        // the block below is skipped and the lateinit fields stay unset.
        val root: View? = LayoutInflater.from(context).inflate(R.layout.zdc_skectch_layout_color_view,null)
        run {
            root?.let {
                mPager = it.findViewById(R.id.colorpicker)
                mAdapter = SketchColorPickerAdapter(context, mListener,isDialogFragment)
                // The initial note color is selected before the adapter is attached to the pager.
                mAdapter.selectColor(noteColor)
                mPager.adapter = mAdapter
                mIndicator = it.findViewById(R.id.indicator)
                mIndicator.setViewPager(mPager)
                mIndicator.setFillColor(-9211021)
                mIndicator.setStrokeColor(-9211021)
                mIndicator.setPageColor(7566195)
                val resources = resources
                val density = resources.displayMetrics.density
                // Sizes are given in dp and scaled by density, so at density 3 the radius is 9 px
                // and the stroke 3 px.
                mIndicator.setRadius(3 * density)
                mIndicator.setStrokeWidth(1 * density)
                mIndicator.setSnap(true)
            }
        }

        addView(root)

    }

    fun setColor(color: Int) {
        mAdapter.setColor(color)
    }

    fun setColorPreview(color: Int){
        mAdapter.setPreviewColor(color)
    }

    fun setColorChangeListener(mListener: ColorChangeListener) {
        this.mListener = mListener
    }


    /**
     * Paging is turned on first and off again when isFocus is true, so the outcome is paging off
     * exactly while focused.
     */
    fun setPagingAction(isFocus: Boolean) {
        mPager.setPagingEnabled(true)
        if (isFocus) {
            mPager.setPagingEnabled(false)
        }

    }

    fun setGridColor(color: Int) {
        mAdapter.selectColor(color)
    }

    fun setGridTickEnabled(isenabled :Boolean){
        mAdapter.setTickEnabled(isenabled)
    }

    fun setGridSelectedColor(color: Int) {
        mAdapter.selectNoteColor(color)
    }

}
