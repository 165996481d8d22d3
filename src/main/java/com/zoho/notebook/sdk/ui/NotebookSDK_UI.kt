/*
 * Starts the notebook list screen for a result under request code 100, passing a mode extra, and
 * holds the extra key names used with it. Callers match the returned result against
 * SHOW_NOTEBOOK_CODE.
 */
package com.zoho.notebook.sdk.ui

import android.app.Activity
import android.content.Intent

class NotebookSDK_UI {
    companion object {
        const val SHOW_NOTEBOOK_CODE = 100
        const val MODE = "MODE"
        const val NOTEBOOK_ID = "NOTEBOOK_ID"
        const val NOTEBOOK_NAME = "NOTEBOOK_NAME"

        fun showNotebookList(activity: Activity, mode: String) {
            val intent = Intent(activity, NotebookListActivity::class.java).apply {
                putExtra(MODE, mode)
            }
            activity.startActivityForResult(intent, SHOW_NOTEBOOK_CODE)
        }

        /**
         * The overload without a mode always passes "PRODUCTION".
         */
        fun showNotebookList(activity: Activity) {
            val intent = Intent(activity, NotebookListActivity::class.java).apply {
                putExtra(MODE, "PRODUCTION")
            }
            activity.startActivityForResult(intent, SHOW_NOTEBOOK_CODE)
        }
    }
}
