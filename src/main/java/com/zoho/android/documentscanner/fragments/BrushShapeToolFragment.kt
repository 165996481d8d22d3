/*
 * Shows a set of shape buttons and turns each tap into a shape inserted through the shape SDK.
 * onCreateView creates the binding, onViewCreated routes every button to onClick, and onClick logs
 * an analytics event before asking the registered listener for the SDK. The listener must be set
 * through setSketchShapeToolsOnClickListener. Until then, taps only record analytics and insert
 * nothing.
 */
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

class BrushShapeToolFragment : BaseFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView; onViewCreated and onClick read it, so touching it before the view
     * exists throws.
     */
    private lateinit var mBinding: BrushShapeToolLayoutBinding
    /**
     * Stays null until the setter runs; every insert in onClick is skipped while it is null.
     */
    private var sketchShapeToolsOnClickListener: SketchShapeToolsOnClickListener? = null
    private var iAppsEditableLayout: ViewGroup? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = BrushShapeToolLayoutBinding.inflate(inflater,null,false)
        return mBinding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All six buttons share this fragment as their handler, and onClick tells them apart by
        // view id.
        mBinding.llSquare.setOnClickListener(this)
        mBinding.llCircle.setOnClickListener(this)
        mBinding.llArrow.setOnClickListener(this)
        mBinding.llCallout.setOnClickListener(this)
        mBinding.llLine.setOnClickListener(this)
        mBinding.llTriangle.setOnClickListener(this)
    }




    /**
     * A null view or an unmatched id falls through the when and does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            mBinding.llSquare.id -> {
                Analytics.trackEvent(ZAEvents.EDIT_MARKUP.SHAPE_SQUARE)
                // The analytics event is already tracked even when getShapeSdk returns null and no
                // shape is added.
                sketchShapeToolsOnClickListener?.getShapeSdk()?.let {
                    it.insertNewShape(Fields.GeometryField.PresetShapeGeometry.RECT)
                }
            }
            mBinding.llCircle.id -> {
                Analytics.trackEvent(ZAEvents.EDIT_MARKUP.SHAPE_CIRCLE)
                sketchShapeToolsOnClickListener?.getShapeSdk()?.let {
                    it.insertNewShape(Fields.GeometryField.PresetShapeGeometry.OVAL)
                }
            }
            mBinding.llArrow.id -> {
                Analytics.trackEvent(ZAEvents.EDIT_MARKUP.SHAPE_ARROW)
                sketchShapeToolsOnClickListener?.getShapeSdk()?.let {
                    // The arrow passes a fixed size of 400 by 100 with a stroke of 5.0; the other
                    // shapes take the SDK's default size and stroke.
                    it.insertNewShape(Fields.GeometryField.PresetShapeGeometry.RIGHT_ARROW, 400.0f, 100.0f, 5.0f)
                }
            }
            mBinding.llCallout.id -> {
                Analytics.trackEvent(ZAEvents.EDIT_MARKUP.SHAPE_SPEECH_BUBBLE)
                sketchShapeToolsOnClickListener?.getShapeSdk()?.let {
                    it.insertNewShape(Fields.GeometryField.PresetShapeGeometry.OVAL_CALLOUT)
                }

            }
            mBinding.llLine.id -> {
                Analytics.trackEvent(ZAEvents.EDIT_MARKUP.SHAPE_LINE)
                sketchShapeToolsOnClickListener?.getShapeSdk()?.let {
                    it.insertNewShape(Fields.GeometryField.PresetShapeGeometry.LINE)
                }
            }
            mBinding.llTriangle.id -> {
                Analytics.trackEvent(ZAEvents.EDIT_MARKUP.SHAPE_TRIANGLE)
                sketchShapeToolsOnClickListener?.getShapeSdk()?.let {
                    it.insertNewShape(Fields.GeometryField.PresetShapeGeometry.ISOSCELES_TRIANGLE)
                }
            }
        }

    }


    /**
     * The parameter is typed as BrushesFragment, so only that class can register here, although
     * the field holds the wider interface.
     */
    fun setSketchShapeToolsOnClickListener(sketchShapeToolsOnClickListener: BrushesFragment) {
        this.sketchShapeToolsOnClickListener = sketchShapeToolsOnClickListener
    }

}
