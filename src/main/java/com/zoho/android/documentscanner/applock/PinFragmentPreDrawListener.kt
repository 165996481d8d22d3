/*
 * Once the four-digit PIN view is about to draw, focuses the first PIN field and schedules a
 * PinFragmentTask.
 */
package com.zoho.android.documentscanner.applock

import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import com.zoho.android.documentscanner.R

class PinFragmentPreDrawListener(private val fragment: PinFragment) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // Unregistering first makes this run only once per registration.
        fragment.fourDigitView!!.viewTreeObserver.removeOnPreDrawListener(this)
        val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.addRule(RelativeLayout.BELOW, R.id.password_success_text)

        // Request focus for the input text once the view is fully rendered
        fragment.pin1!!.requestFocus()
        // Runs the task 300 ms later via the view's message queue.
        fragment.pin1!!.postDelayed(PinFragmentTask(fragment, 2), 300)
        return true
    }
}
