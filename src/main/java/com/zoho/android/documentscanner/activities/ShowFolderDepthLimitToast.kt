/*
 * Shows a short toast telling the user that folder nesting stops at 10 levels. Call it on the main
 * thread.
 */
package com.zoho.android.documentscanner.activities

import android.widget.Toast

fun showFolderDepthLimitToast(activity: FolderContentActivity) {
    Toast.makeText(activity, "Oops! You can't create folders deeper than 10 levels.", Toast.LENGTH_SHORT)
            .show()
}
