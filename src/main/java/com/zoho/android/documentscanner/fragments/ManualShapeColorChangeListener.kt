/*
 * Routes colours from the shape format panel's colour picker to the shape the panel is formatting.
 * When BrushesFragment shows the format for a detected shape, colours go to
 * sketchToolsOnClickListener with that shape's index and path index. Otherwise they go to
 * manualShapeSDK, and apply to the fill when the fill tab's checked button is msFill. Toggling
 * dark mode either restores the last saved colour or reapplies the picked one.
 */
package com.zoho.android.documentscanner.fragments

import android.content.res.ColorStateList
import com.zoho.android.documentscanner.interfaces.ColorChangeListener

internal class ManualShapeColorChangeListener(
    private val fragment: BrushesFragment
) : ColorChangeListener {
    override fun onColorChanged(rgb: Int, fromUser: Boolean, isValueFinalized: Boolean) {
        // Kept so the light-mode branch of onDarkModeChanged can reapply it and tint
        // msColorViewEight with it.
        fragment.colorPickerSelectedColorForManualShape = rgb
        if (fragment.isShowingFormatForDetectedShape) {
            fragment.sketchToolsOnClickListener?.onRgbChanged(
                rgb,
                fragment.indexOfDetectedShape,
                fragment.indexOfDetectedShapePath
            )
        } else {
            fragment.manualShapeSDK?.apply {
                applyColor(
                    rgb, fragment.shapeFormatLayoutBinding.msFillTab.checkedRadioButtonId
                            == fragment.shapeFormatLayoutBinding.msFill.id, false
                )
            }
        }
    }

    override fun onColorSelected(rgb: Int) {
    }

    override fun onColorPreviewChanged(rgb: Int) {
    }

    override fun onDarkModeChanged(isDarkMode: Boolean) {
        // Turning dark mode on reverts to the last colour saved for the current kind of shape and
        // highlights its swatch.
        if (isDarkMode) {
            if (fragment.isShowingFormatForDetectedShape) {
                fragment.highlightMatchingShapeColor(fragment.lastSavedColorForDS)
                fragment.sketchToolsOnClickListener?.onRgbChanged(
                    fragment.lastSavedColorForDS,
                    fragment.indexOfDetectedShape,
                    fragment.indexOfDetectedShapePath
                )
            } else {
                fragment.highlightMatchingShapeColor(fragment.lastSavedColorForMS)
                fragment.apply {
                    manualShapeSDK.applyColor(
                        lastSavedColorForMS, fragment.shapeFormatLayoutBinding.msFillTab.checkedRadioButtonId
                                == shapeFormatLayoutBinding.msFill.id, false
                    )
                }
            }
        } else {
            // Turning dark mode off selects msViewEightSelector, tints its colour view with the
            // picked colour, and applies that colour with the last flag true, where onColorChanged
            // passes false.
            fragment.updateShapeSelection(fragment.shapeFormatLayoutBinding.msViewEightSelector)
            fragment.shapeFormatLayoutBinding.msColorViewEight.backgroundTintList =
                ColorStateList.valueOf(
                    fragment.colorPickerSelectedColorForManualShape
                )
            if (fragment.isShowingFormatForDetectedShape) {
                fragment.sketchToolsOnClickListener?.onRgbChanged(
                    fragment.colorPickerSelectedColorForManualShape,
                    fragment.indexOfDetectedShape,
                    fragment.indexOfDetectedShapePath
                )
            } else {
                fragment.manualShapeSDK?.apply {
                    applyColor(
                        fragment.colorPickerSelectedColorForManualShape,
                        fragment.shapeFormatLayoutBinding.msFillTab.checkedRadioButtonId
                                == fragment.shapeFormatLayoutBinding.msFill.id,
                        true
                    )
                }
            }
        }
        // Runs after every dark mode change, whether it is switched on or off.
        fragment.sketchToolsOnClickListener?.onResetClicked()
    }
}
