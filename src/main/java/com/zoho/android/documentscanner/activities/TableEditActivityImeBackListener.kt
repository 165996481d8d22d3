/*
 * Lets the keyboard's back key end title editing, so the title field does not stay in edit mode.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.interfaces.EditTextImeBackListener
import com.zoho.android.documentscanner.widgets.CustomEditText

class TableEditActivityImeBackListener(private val activity: TableEditActivity) : EditTextImeBackListener {
    override fun onImeBackPressed(view: CustomEditText) {
        activity.exitTitleEdit()
    }
}
