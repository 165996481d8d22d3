/*
 * Closes the edit screen after a retake: it returns RESULT_CANCELED with delete_page set to true,
 * slides the screen out to the bottom, and shows a short retake toast.
 */
package com.zoho.android.documentscanner.edit.editFromCamera

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import com.zoho.android.documentscanner.R

class ShowRetakeAlertFinish(private val activity: EditFromCameraActivity) {
    operator fun invoke(){
        val intent = Intent()
        intent.putExtra("delete_page", true)
        activity.setResult(Activity.RESULT_CANCELED, intent)
        activity.finish()
        activity.overridePendingTransition(R.anim.no_animation, R.anim.slide_out_to_bottom)
        Toast.makeText(activity, activity.getString(R.string.page_retake_message_toast), Toast.LENGTH_SHORT).show()

    }
}
