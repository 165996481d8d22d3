/*
 * Turns user drags on the contrast seek bar into a signed contrast on the selected page, shows it
 * in the label, and asks the activity to reapply it after a debounce; releasing the thumb logs an
 * analytics event.
 */
package com.zoho.android.documentscanner.edit.editFromPreview

import android.widget.SeekBar
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.utils.Analytics

/** Listener for the contrast seek bar to update value label and bitmap. */
class ContrastSeekBarListener(
    private val activity: EditFromPreviewActivity,
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            // Progress is shifted down by 100, so progress 100 gives 0 and progress 30 gives -70.
            val contrast = progress - 100
            activity.binding.contrastValueLabel.text = contrast.toString()
            activity.selectedPage.pageContrast = contrast
            activity.debounceApplyAdjustment()
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        Analytics.trackEvent(ZAEvents.EDIT_ADJUST.CONTRAST_ADJUST)
    }
}
