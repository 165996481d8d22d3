/*
 * Does the same steps as ShowRetakeAlertFinish: it cancels with a delete_page extra of true,
 * finishes, plays the slide-out-to-bottom transition and shows the retake toast.
 */
package com.zoho.android.documentscanner.edit.editFromCamera

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import com.zoho.android.documentscanner.R

class ShowRetakeAlertFinishAlt(private val activity: EditFromCameraActivity) {
    operator fun invoke(){
        val data = Intent()
        data.putExtra("delete_page", true)
        activity.setResult(Activity.RESULT_CANCELED, data)
        // overridePendingTransition comes right after finish() so that the exit animation applies
        // to this closing screen.
        activity.finish()
        activity.overridePendingTransition(R.anim.no_animation, R.anim.slide_out_to_bottom)
        Toast.makeText(activity, activity.getString(R.string.page_retake_message_toast), Toast.LENGTH_SHORT).show()
    }
}
