/*
 * Turns user drags on the brightness slider into a signed offset on the activity's selected page,
 * shows it in a label and requests a reapply of adjustments; an analytics event fires at each drag
 * release.
 */
package com.zoho.android.documentscanner.edit.editFromCamera

import android.widget.SeekBar
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.utils.Analytics

class BrightnessSeekBarListener(private val activity: EditFromCameraActivity) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            // Progress is shifted down by 100, so progress 130 stores +30 and progress 0 stores
            // -100; the fromUser check keeps progress set from code from rewriting the page.
            val value = progress - 100
            activity.binding.brightnessValueLabel.setText(value.toString())
            activity.selectedPage.pageBrightness = value
            activity.debounceApplyAdjustment()
        }
    }
    override fun onStartTrackingTouch(seekBar: SeekBar?) { /* not used */ }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        Analytics.trackEvent(
            ZAEvents.EDIT_ADJUST.BRIGHTNESS_ADJUST
        )
    }
}
