/*
 * Maps the opacity bar's progress to a value for manualShapeSDK.applyOpacity, applied to the fill
 * when the fill tab's checked button is msFill. Drags send interim values, and releasing the bar
 * sends the finalized one.
 */
package com.zoho.android.documentscanner.fragments

import android.widget.SeekBar

internal class ManualShapeOpacitySeekBarListener(
    private val fragment: BrushesFragment
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(p0: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            if (progress > 10) {
                p0?.progress = progress
                // Progress of 10 or less is ignored. For example, 50 gives (90 - 50) / 100 = 0.4,
                // nudged up to the next float. At 95 the base becomes 100, giving just above 0.05.
                val value =
                    Math.nextUp(((if (progress >= 90) 100 else 90) - progress) / 100f)
                fragment.manualShapeSDK.applyOpacity(
                    value, fragment.shapeFormatLayoutBinding.msFillTab.checkedRadioButtonId
                            == fragment.shapeFormatLayoutBinding.msFill.id, fromUser, false
                )
            }
        }
    }

    override fun onStartTrackingTouch(p0: SeekBar?) {
    }

    override fun onStopTrackingTouch(p0: SeekBar?) {
        val progress = p0?.progress ?: 0
        if (progress > 10) {
            p0?.progress = progress
            val value =
                Math.nextUp(((if (progress >= 90) 100 else 90) - progress) / 100f)
            fragment.manualShapeSDK.applyOpacity(
                value,
                isFillTabSelected = fragment.shapeFormatLayoutBinding.msFillTab.checkedRadioButtonId
                        == fragment.shapeFormatLayoutBinding.msFill.id,
                fromUser = true,
                isValueFinalized = true
            )
        }
    }
}
