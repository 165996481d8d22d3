/*
 * Hides the fragment's title editor whenever the custom edit text reports an IME back press.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.interfaces.EditTextImeBackListener
import com.zoho.android.documentscanner.widgets.CustomEditText

class SetToolbarImeBackListener(private val fragment:PageEditFragment):EditTextImeBackListener {
    override fun onImeBackPressed(view: CustomEditText) {
        fragment.hideTitleEditor()
    }
}
