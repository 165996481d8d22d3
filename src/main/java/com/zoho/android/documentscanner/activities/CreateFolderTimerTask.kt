/*
 * Runs the activity's createFolder when a java.util.Timer fires this task.
 */
package com.zoho.android.documentscanner.activities

import java.util.TimerTask

class CreateFolderTimerTask(
        private val activity: FolderContentActivity
) : TimerTask() {
    override fun run() {
        activity.createFolder()
    }
}
