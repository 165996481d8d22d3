/*
 * Mirrors the brightness listener for contrast: a drag becomes a signed offset saved on the
 * selected page and shown in its label, then adjustments are reapplied, and release logs one
 * analytics event.
 */
package com.zoho.android.documentscanner.edit.editFromCamera

import android.widget.SeekBar
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.utils.Analytics

class ContrastSeekBarListener(private val activity: EditFromCameraActivity) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            // Same shift as brightness: progress 60 stores -40 and progress 100 stores 0; calls
            // not marked fromUser are ignored entirely.
            val value = progress - 100
            activity.binding.contrastValueLabel.setText(value.toString())
            activity.selectedPage.pageContrast = value
            activity.debounceApplyAdjustment()
        }
    }
    override fun onStartTrackingTouch(seekBar: SeekBar?) { /* not used */
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        Analytics.trackEvent(
            ZAEvents.EDIT_ADJUST.CONTRAST_ADJUST
        )
    }
}
