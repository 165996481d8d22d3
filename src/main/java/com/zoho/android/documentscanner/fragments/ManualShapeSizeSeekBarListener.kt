/*
 * Keeps the shape size bar and the selected shape's size in step. User drags above 10 resize the
 * manual shape through manualShapeSDK.applySize, or, for a detected shape, pass the raw progress
 * to sketchToolsOnClickListener.onColorRgbChanged. Releasing the bar sends the final size to
 * manualShapeSDK. Changes not made by the user pull the bar back to the SDK's strokeWidth instead.
 */
package com.zoho.android.documentscanner.fragments

import android.widget.SeekBar

internal class ManualShapeSizeSeekBarListener(
    private val fragment: BrushesFragment
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(p0: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            if (progress > 10) {
                p0?.progress = progress
                if (!fragment.isShowingFormatForDetectedShape) {
                    // The fill tab state is read but does not affect the size change
                    fragment.shapeFormatLayoutBinding.msFillTab.checkedRadioButtonId
                    fragment.shapeFormatLayoutBinding.msFill.id
                    // The size is half the progress: 40 gives 20f, sent as not yet finalized.
                    fragment.manualShapeSDK.applySize(
                        progress / 2f,
                        fromUser,
                        false
                    )
                } else if (fromUser) {
                    fragment.sketchToolsOnClickListener?.onColorRgbChanged(
                        progress,
                        fragment.indexOfDetectedShape, fragment.indexOfDetectedShapePath
                    )
                }
            }
        } else {
            // Reads the first selected shape; the bar follows strokeWidth only when
            // isShapeSelected confirms that shape.
            val associatorId = fragment.manualShapeSDK.shapeState.selectedShapesList[0].associatorId
            if (associatorId != null && fragment.isShapeSelected(associatorId)) {
                p0?.progress = fragment.manualShapeSDK.strokeWidth.toInt()
            }
        }
    }

    override fun onStartTrackingTouch(p0: SeekBar?) {
    }

    override fun onStopTrackingTouch(p0: SeekBar?) {
        val value = p0?.progress ?: 0
        if (value > 10) {
            p0?.progress = value
            // The fill tab state is read but does not affect the size change
            fragment.shapeFormatLayoutBinding.msFillTab.checkedRadioButtonId
            fragment.shapeFormatLayoutBinding.msFill.id
            // Releasing the bar applies value / 2f with both flags true, whichever kind of shape
            // the panel shows.
            fragment.manualShapeSDK.applySize(
                value / 2f,
                true,
                true
            )
        }
    }
}
