/*
 * Six-digit counterpart of the four-digit listener: when the PIN layout is about to draw, focuses
 * the first field and schedules a SixDigitPinFragmentTask.
 */
package com.zoho.android.documentscanner.applock

import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import com.zoho.android.documentscanner.R

internal class SixDigitPinFragmentPreDrawListener(private val fragment: SixDigitPinFragment) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        val fragmentBinding = fragment.mBinding
        // Removed on first callback so the focus and task run only once.
        fragmentBinding.sixDigitPinLayout!!.viewTreeObserver.removeOnPreDrawListener(this)

        val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.addRule(RelativeLayout.BELOW, R.id.password_success_text)

        // Request focus for the input text once the view is fully rendered
        fragmentBinding.pin1!!.requestFocus()
        fragmentBinding.pin1!!.postDelayed(SixDigitPinFragmentTask(fragment, 1), 300)
        // Returning true lets the current draw pass proceed.
        return true
    }
}
