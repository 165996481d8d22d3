package com.zoho.android.documentscanner.fragments

import Show.Fields

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.databinding.BrushShapeToolLayoutBinding
import com.zoho.android.documentscanner.interfaces.SketchShapeToolsOnClickListener
import com.zoho.android.documentscanner.shapeannotation.ManualShapeSDK
import com.zoho.android.documentscanner.utils.Analytics

/**
 * This fragment shows the shape palette and adds the chosen preset shape.
 */
class BrushShapeToolFragment : BaseFragment(), View.OnClickListener {

    private lateinit var mBinding: BrushShapeToolLayoutBinding
    private var sketchShapeToolsOnClickListener: SketchShapeToolsOnClickListener? = null
    private var iAppsEditableLayout: ViewGroup? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = BrushShapeToolLayoutBinding.inflate(inflater,null,false)
        return mBinding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every tile routes to onClick, which matches on view id. A new tile needs both a listener
        // here and a branch there.
        mBinding.llSquare.setOnClickListener(this)
        mBinding.llCircle.setOnClickListener(this)
        mBinding.llArrow.setOnClickListener(this)
        mBinding.llCallout.setOnClickListener(this)
        mBinding.llLine.setOnClickListener(this)
        mBinding.llTriangle.setOnClickListener(this)
    }




    /**
     * Analytics is tracked before the SDK is checked, so a click still counts even when no
     * listener or shapeSdk is set and no shape is added.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            mBinding.llSquare.id -> {
                Analytics.trackEvent(ZAEvents.EDIT_MARKUP.SHAPE_SQUARE)
                sketchShapeToolsOnClickListener?.getShapeSdk()?.let {
                    ManualShapeSDK.addPresetShape(it, Fields.GeometryField.PresetShapeGeometry.RECT, 14)
                }
            }
            mBinding.llCircle.id -> {
                Analytics.trackEvent(ZAEvents.EDIT_MARKUP.SHAPE_CIRCLE)
                sketchShapeToolsOnClickListener?.getShapeSdk()?.let {
                    ManualShapeSDK.addPresetShape(it, Fields.GeometryField.PresetShapeGeometry.OVAL, 14)
                }
            }
            mBinding.llArrow.id -> {
                Analytics.trackEvent(ZAEvents.EDIT_MARKUP.SHAPE_ARROW)
                sketchShapeToolsOnClickListener?.getShapeSdk()?.let {
                    // The arrow skips the ManualShapeSDK helper and passes a fixed size of 400 by
                    // 100 with 5.0 directly to the SDK.
                    it.addPresetShapeWithSize(Fields.GeometryField.PresetShapeGeometry.RIGHT_ARROW, 400.0f, 100.0f, 5.0f)
                }
            }
            mBinding.llCallout.id -> {
                Analytics.trackEvent(ZAEvents.EDIT_MARKUP.SHAPE_SPEECH_BUBBLE)
                sketchShapeToolsOnClickListener?.getShapeSdk()?.let {
                    ManualShapeSDK.addPresetShape(it, Fields.GeometryField.PresetShapeGeometry.OVAL_CALLOUT, 14)
                }

            }
            mBinding.llLine.id -> {
                Analytics.trackEvent(ZAEvents.EDIT_MARKUP.SHAPE_LINE)
                sketchShapeToolsOnClickListener?.getShapeSdk()?.let {
                    // The line passes 6 where every other helper-built shape passes 14.
                    ManualShapeSDK.addPresetShape(it, Fields.GeometryField.PresetShapeGeometry.LINE, 6)
                }
            }
            mBinding.llTriangle.id -> {
                Analytics.trackEvent(ZAEvents.EDIT_MARKUP.SHAPE_TRIANGLE)
                sketchShapeToolsOnClickListener?.getShapeSdk()?.let {
                    ManualShapeSDK.addPresetShape(it, Fields.GeometryField.PresetShapeGeometry.ISOSCELES_TRIANGLE, 14)
                }
            }
        }

    }


    /**
     * This must be called before any tile is tapped. Until then, taps only log analytics.
     */
    fun setSketchShapeToolsOnClickListener(sketchShapeToolsOnClickListener: BrushesFragment) {
        this.sketchShapeToolsOnClickListener = sketchShapeToolsOnClickListener
    }

}
