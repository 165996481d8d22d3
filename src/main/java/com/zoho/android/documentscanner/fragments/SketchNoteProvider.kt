/*
 * Supplies helpers for the sketch note fragment. Any mode other than 0 or 1 instead shows a short
 * toast and closes the hosting activity as cancelled.
 */
package com.zoho.android.documentscanner.fragments

import android.app.Activity
import android.widget.Toast
import com.zoho.android.documentscanner.utils.MarkUpUtils
import com.zoho.android.documentscanner.widgets.ProgressDialog

class SketchNoteProvider(val fragment: SketchNoteFragment, val mode: Int) : () -> Any {
    override fun invoke(): Any  {
        when (mode) {
                0 -> return MarkUpUtils(fragment.mActivity!!)

                1 -> return ProgressDialog(fragment.mActivity!!)

                else -> {
                    Toast.makeText(fragment.requireContext(), fragment.getString(2131951840), Toast.LENGTH_SHORT).show()
                    // The result is set before finish so the caller receives RESULT_CANCELED; the
                    // transition override follows finish to animate the exit.
                    fragment.mActivity?.setResult(Activity.RESULT_CANCELED)
                    fragment.mActivity?.finish()
                    fragment.mActivity?.overridePendingTransition(2130772082, 2130772076)
                    return Unit
                }
            }
    }
}
